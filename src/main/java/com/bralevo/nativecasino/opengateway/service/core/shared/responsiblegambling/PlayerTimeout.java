/*
 * Describes a player timeout built from JSON through fromJson: a code, start and end times kept as
 * strings, a period, a state and a list of notification email strings. fromJson reads every key as
 * required, copies the email array into a new list and passes all values to the constructor;
 * isActive then answers from the state alone.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerTimeout {
    public enum State {
        ACTIVE,
        PENDING,
        EXPIRED
    }
    
    int code;
    String startTime;
    String endTime;
    int period;
    State state;
    List emailNotification;

    public static PlayerTimeout fromJson(JSONObject data) {
        try {
            // The array is copied into a new ArrayList of plain strings, so the object holds no
            // JSON types; an empty array gives an empty list.
            ArrayList emailNotification = new ArrayList();
            JSONArray emailNotificationArray = data.getJSONArray("emailNotification");
            for (int i = 0; i < emailNotificationArray.length(); i++) {
                emailNotification.add(emailNotificationArray.getString(i));
            }
            // state must name a constant exactly in upper case, such as "PENDING"; other text
            // makes valueOf throw an IllegalArgumentException that passes through without the data
            // in its message.
            return new PlayerTimeout(
                data.getInt("code"),
                data.getString("startTime"),
                data.getString("endTime"),
                data.getInt("period"),
                State.valueOf(data.getString("state")),
                emailNotification
            );
        } catch (JSONException ex) {
            // Any missing key or wrong-typed value raises JSONException, which is turned here into
            // an IllegalArgumentException carrying the input.
            throw new IllegalArgumentException("wong player timeout data " + data);
        }   
    }

    public PlayerTimeout(int code, String startTime, String endTime, int period, State state, List emailNotification) {
        this.code = code;
        this.startTime = startTime;
        this.endTime = endTime;
        this.period = period;
        this.state = state;
        this.emailNotification = emailNotification;
    }
    
    public int getCode() {
        return code;
    }
    
    public String getStartTime() {
        return startTime;
    }
    
    public String getEndTime() {
        return endTime;
    }
    
    public int getPeriod() {
        return period;
    }
    
    public State getState() {
        return state;
    }
    
    public List getEmailNotification() {
        return emailNotification;
    }
    
    /**
     * Only ACTIVE counts; PENDING and EXPIRED both give false, as does a null state passed
     * directly to the constructor.
     */
    public boolean isActive() {
        return state == State.ACTIVE;
    }
}
