/*
 * Holds the URLs an HTML5 game works with: a base URL, a real-game URL, a fun-game URL and eight
 * lists of URLs. An instance is built either from a JSON object or from a Parcel written by
 * writeToParcel. The two Parcel methods must agree field by field on order, while the JSON
 * constructor's own order has no effect on the Parcel format.
 */
package com.bralevo.nativecasino.lobby.games;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HTML5ConfigData implements Parcelable{

    private String baseUrl;
    /**
     * The lists start empty so the JSON constructor can append to them; the Parcel constructor
     * replaces them with the lists it reads.
     */
    private List lobbyUrls      = new ArrayList<String>();
    private List hideLoaderUrls = new ArrayList<String>();
    private List openRealGameUrls = new ArrayList<String>();
    private List logoutUrls = new ArrayList<String>();
    private List depositUrls = new ArrayList<String>();
    private List withdrawUrls = new ArrayList<String>();
    private List transactionsUrls = new ArrayList<String>();
    private List supportUrls = new ArrayList<String>();
    private String realGameUrl;
    private String funGameUrl;


    /**
     * Reads baseUrl, then the lists in the order lobby, logout, hide-loader, open-real-game,
     * deposit, withdraw, transactions, support, then the real and fun game URLs.
     */
    protected HTML5ConfigData(Parcel in) {
        baseUrl = in.readString();
        lobbyUrls = in.createStringArrayList();
        logoutUrls = in.createStringArrayList();
        hideLoaderUrls = in.createStringArrayList();
        openRealGameUrls = in.createStringArrayList();
        depositUrls = in.createStringArrayList();
        withdrawUrls = in.createStringArrayList();
        transactionsUrls = in.createStringArrayList();
        supportUrls = in.createStringArrayList();
        realGameUrl = in.readString();
        funGameUrl = in.readString();
    }

    /**
     * The three single URLs are required and throw JSONException when absent; each list key is
     * optional.
     */
    HTML5ConfigData(JSONObject jsonObject) throws JSONException {
        baseUrl = jsonObject.getString("base_url");
        realGameUrl = jsonObject.getString("real_game_url");
        funGameUrl = jsonObject.getString("fun_game_url");
        parseUrlList(jsonObject, (List<String>)lobbyUrls, "lobby_url");
        parseUrlList(jsonObject, (List<String>)hideLoaderUrls, "hide_loader_url");
        parseUrlList(jsonObject, (List<String>)openRealGameUrls, "open_real_game_url");
        parseUrlList(jsonObject, (List<String>)logoutUrls, "logout_url");
        parseUrlList(jsonObject, (List<String>)depositUrls, "deposit_url");
        parseUrlList(jsonObject, (List<String>)withdrawUrls, "withdraw_url");
        parseUrlList(jsonObject, (List<String>)transactionsUrls, "transactions_url");
        parseUrlList(jsonObject, (List<String>)supportUrls, "support_url");
    }

    /**
     * Appends each array element to the list in array order. A missing key leaves the list as it
     * was, while a key holding a non-array value throws JSONException. For example,
     * {"deposit_url":["a","b"]} makes depositUrls [a, b].
     */
    private void parseUrlList(final JSONObject jsonObject, final List<String> list, final String key) throws JSONException {
        if (jsonObject.has(key)) {
            final JSONArray lobbyUrlsJsonArray = jsonObject.getJSONArray(key);
            for (int i = 0; i < lobbyUrlsJsonArray.length(); ++i) {
                list.add(lobbyUrlsJsonArray.getString(i));
            }
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Getters return the stored lists themselves, so a caller's changes show in this object and in
     * any later parceling.
     */
    public List getLobbyUrls() {
        return lobbyUrls;
    }

    public List getLogoutUrls(){return logoutUrls;}

    public List getHideLoaderUrls() {
        return hideLoaderUrls;
    }

    public List getOpenRealGameUrls() {
        return openRealGameUrls;
    }

    public String getRealGameUrl() {
        return realGameUrl;
    }

    public String getFunGameUrl() {
        return funGameUrl;
    }

    public List getDepositUrls() {
        return depositUrls;
    }


    public List getWithdrawUrls() {
        return withdrawUrls;
    }

    public List getTransactionsUrls() {
        return transactionsUrls;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lists are written with writeStringList and come back as ArrayLists from
     * createStringArrayList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(baseUrl);
        dest.writeStringList(lobbyUrls);
        dest.writeStringList(logoutUrls);
        dest.writeStringList(hideLoaderUrls);
        dest.writeStringList(openRealGameUrls);
        dest.writeStringList(depositUrls);
        dest.writeStringList(withdrawUrls);
        dest.writeStringList(transactionsUrls);
        dest.writeStringList(supportUrls);
        dest.writeString(realGameUrl);
        dest.writeString(funGameUrl);
    }

    public static final Creator CREATOR = new HTML5ConfigDataCreator();
}
