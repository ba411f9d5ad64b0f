/*
 * Looks up gateway error texts by numeric code in a JSON asset, using a language-specific file
 * once the user has chosen a language. Messages may contain [N] placeholders, which are filled
 * from varargs, and a [customersupport] token, which becomes an HTML link. Read or parse failures
 * are printed and produce an empty message instead of an exception.
 */
package com.bralevo.nativecasino.utils;

import android.content.Context;

import com.bralevo.nativecasino.common.format.AppPreferences;
import com.bralevo.nativecasino.controller.SessionManager;
import com.bralevo.nativecasino.opengateway.service.core.shared.enums.UrlType;
import com.bralevo.nativecasino.resources.FlagResources;
import com.bralevo.nativecasino.resources.ResourceIds;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorMessages {
    private static String loadErrorTable(Context context) {
        String fileName = "gatewayerrors.json";

        if(AppPreferences.getInstance(context).isLanguageChosen()) {
            // Example: language "EN" loads gatewayerrors_en.json; Locale.ROOT keeps the device
            // locale from changing how the name is lowercased.
            fileName = "gatewayerrors_" + AppPreferences.getInstance(context).getAppLanguage().toLowerCase(Locale.ROOT) + ".json";
        }

        StringBuilder buf = new StringBuilder();

        try {
            InputStream json = context.getAssets().open(fileName);
            BufferedReader in = new BufferedReader(new InputStreamReader(json));
            String str;

            while ((str = in.readLine()) != null) {
                // Line breaks are dropped, which is harmless for JSON, where they can only appear
                // as whitespace between tokens.
                buf.append(str);
            }

            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return buf.toString();
    }

    public static String getErrorMessage(Context context, int errorCode) {
        String message = "";

        try {
            JSONObject errroTable = new JSONObject(loadErrorTable(context)).getJSONObject("errorTable");
            // The code is used as a string key, so 710000 becomes "710000"; a missing key throws
            // and leaves the message empty.
            message = errroTable.getString(String.valueOf(errorCode));
            message = linkCustomerSupport(context, message);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return message;
    }

    public static String getErrorMessage(Context context, int errorCode, String... values) {
        String message = getErrorMessage(context, errorCode);

        if (values != null) {
            //replace placeholders [1]..[N] with the given values
            for(int index = 0; index < values.length; ++index) {
                // Example: values {"5"} turn "wait [1] min" into "wait 5 min"; placeholders
                // without a matching value stay as written.
                message = message.replace("[" + (index + 1) + "]", values[index]);
            }
        }

        return message;
    }

    public static String linkCustomerSupport(Context context, String message) {
        if(message.contains("[customersupport]")) {
            // The flag chooses between a link to the session's customer support URL and a mailto
            // link that shows the support address.
            if(context.getResources().getBoolean(FlagResources.web_customer_support))
                message = message.replace("[customersupport]", String.format("<a href=\"%s\">%s</a>", SessionManager.getInstance().getUrl(UrlType.UT_CUSTOMER_SUPPORT), context.getResources().getString(ResourceIds.customer_support)));
            else
                message = message.replace("[customersupport]", String.format("<a href=\"%s\">%s</a>", String.format("mailto:%s", context.getResources().getString(ResourceIds.customer_support_mail)), context.getResources().getString(ResourceIds.customer_support_mail)));
        }

        return message;
    }
}
