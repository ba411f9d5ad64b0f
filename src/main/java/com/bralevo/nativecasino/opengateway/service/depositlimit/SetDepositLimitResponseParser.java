/*
 * Turns a deposit-limit reply into a SetPlayerDepositLimitResponseInfo and passes it to the
 * listener given to the constructor. onMessage gets a JSONObject from getData and copies each key
 * that is present into the builder, using the getter that matches the setter's type. It then calls
 * fireDepositLimitSet once with whatever the builder holds. Absent keys are simply not set on the
 * builder.
 */
package com.bralevo.nativecasino.opengateway.service.depositlimit;

import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.SetPlayerDepositLimitResponseInfo;
import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingListeners;

import org.json.JSONException;
import org.json.JSONObject;

public class SetDepositLimitResponseParser extends ResponseParser {

    public SetDepositLimitResponseParser(ResponsibleGamblingListeners l) {
        super(l);
    }

    @Override
    protected void onMessage(String message) {
        // Created before the try so the listener still receives an object, possibly with nothing
        // set, when parsing throws part way through.
        SetPlayerDepositLimitResponseInfo.Builder builder = new SetPlayerDepositLimitResponseInfo.Builder();
        try {
            // If getData throws JSONException, no key is copied and the listener receives an empty
            // object.
            final JSONObject json = getData(message);

            // Each key is read only when has reports it present. A present value of the wrong type
            // still makes its getter throw, which ends the copying at that key, so every later key
            // stays unset even if its value was valid.
            if (json.has("depositlimitallowed")) {
                // depositlimitallowed, depositlimitneededmultiple and depositlimitneeded are read
                // as int. depositlimittimeperiod, depositlimitperiods,
                // waitingdepositlimittimeperiod and waitingdepositlimitperiodstart are read as
                // String. Every other field is read as double.
                builder.setDepositlimitallowed(json.getInt("depositlimitallowed"));
            }
            if (json.has("depositlimittimeperiod")) {
                  builder.setDepositlimittimeperiod(json.getString("depositlimittimeperiod"));
            }
            if (json.has("depositlimitamount")) {
                builder.setDepositlimitamount(json.getDouble("depositlimitamount"));
            }
            if (json.has("depositlimitremaining")) {
                builder.setDepositlimitremaining(json.getDouble("depositlimitremaining"));
            }
            if (json.has("depositlimitneededmultiple")) {
                builder.setDepositlimitneededmultiple(json.getInt("depositlimitneededmultiple"));
            }
            if (json.has("casinodefaultdepositlimitday")) {
                builder.setCasinodefaultdepositlimitday(json.getDouble("casinodefaultdepositlimitday"));
            }
            if (json.has("casinodefaultdepositlimitweek")) {
                builder.setCasinodefaultdepositlimitweek(json.getDouble("casinodefaultdepositlimitweek"));
            }
            if (json.has("casinodefaultdepositlimitmonth")) {
                builder.setCasinodefaultdepositlimitmonth(json.getDouble("casinodefaultdepositlimitmonth"));
            }
            if (json.has("casinodefaultdepositlimitoverride")) {
                builder.setCasinodefaultdepositlimitoverride(json.getDouble("casinodefaultdepositlimitoverride"));
            }
            if (json.has("daydepositlimit")) {
                builder.setDaydepositlimit(json.getDouble("daydepositlimit"));
            }
            // The week and month reply keys contain remaining, but their values go to
            // setWeekdepositlimit and setMonthdepositlimit, while the day value comes from
            // daydepositlimit.
            if (json.has("weekremainingdepositlimit")) {
                builder.setWeekdepositlimit(json.getDouble("weekremainingdepositlimit"));
            }
            if (json.has("monthremainingdepositlimit")) {
                builder.setMonthdepositlimit(json.getDouble("monthremainingdepositlimit"));
            }
            if (json.has("waitingdaydepositlimit")) {
                builder.setWaitingdaydepositlimit(json.getDouble("waitingdaydepositlimit"));
            }
            if (json.has("waitingweekdepositlimit")) {
                builder.setWaitingweekdepositlimit(json.getDouble("waitingweekdepositlimit"));
            }
            if (json.has("waitingmonthdepositlimit")) {
                builder.setWaitingmonthdepositlimit(json.getDouble("waitingmonthdepositlimit"));
            }
            if (json.has("depositlimiteffectiveremaining")) {
                builder.setDepositlimiteffectiveremaining(json.getDouble("depositlimiteffectiveremaining"));
            }
            if (json.has("depositlimitperiods")) {
                builder.setDepositlimitperiods(json.getString("depositlimitperiods"));
            }
            if (json.has("depositlimitneeded")) {
                builder.setDepositlimitneeded(json.getInt("depositlimitneeded"));
            }
            if (json.has("waitingdepositlimittimeperiod")) {
                builder.setWaitingdepositlimittimeperiod(json.getString("waitingdepositlimittimeperiod"));
            }
            if (json.has("waitingdepositlimitamount")) {
                builder.setWaitingdepositlimitamount(json.getDouble("waitingdepositlimitamount"));
            }
            if (json.has("waitingdepositlimitperiodstart")) {
                builder.setWaitingdepositlimitperiodstart(json.getString("waitingdepositlimitperiodstart"));
            }


        } catch (JSONException e) {
            // The exception is only printed; the listener is not told which keys were skipped.
            e.printStackTrace();
        }
        // Runs after the try/catch, so a JSONException does not stop the notification.
        this.listener.fireDepositLimitSet(builder.createSetPlayerDepositLimitResponseInfo());
    }
}
