/*
 * Builds an IdMessage tagged with PERIOD_REQUEST_ID that carries six values under keys named after
 * the parameters, with periodtype as an int and the rest as String. The puts run as a chain, so a
 * JSONException stops it and every later key is missing. The exception is only printed.
 */
package com.bralevo.nativecasino.opengateway.service.request;

import com.bralevo.nativecasino.opengateway.service.messages.IdMessage;
import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingController;

import org.json.JSONException;

public class PeriodRequest extends IdMessage {

    public PeriodRequest(String period, String enddate, String product, int periodtype, String timeZone, String action) {
        super(ResponsibleGamblingController.PERIOD_REQUEST_ID);
        try {
            put("period",period)
                    .put("enddate",enddate)
                    .put("product",product)
                    .put("periodtype",periodtype)
                    .put("timeZone",timeZone)
                    .put("action",action);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
