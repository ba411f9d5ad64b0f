package com.bralevo.nativecasino.regulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.bralevo.nativecasino.callbacks.TimeListener;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;
import com.bralevo.nativecasino.resources.ViewIds;
import com.bralevo.nativecasino.utils.RgLimitsDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Spain: the session limits dialog the game opens before a slot session (RgLimitsDialog): the bet
 * limit is checked against the range and the player's balance, and OK hands bet, time limit and
 * notice interval (seconds) to the listener that starts the session.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionLimitsDialogTest {

    @Test
    public void spainSessionLimitsDialogHandsTheChosenLimitsOn() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        StringBuilder conf = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(activity.getAssets().open("server.conf")));
        for (String line; (line = reader.readLine()) != null; ) {
            conf.append(line);
        }
        ConfigManager.init(new JSONObject(conf.toString()).put("regulation", "Spain_EU")
                // MoneyFormatter (which formats the bet) needs an ISO 4217 demo currency; server.conf has "FUN"
                .put("demoCurrency", "XXX"), activity.getPackageName());
        final List<String> started = new ArrayList<>();
        RgLimitsDialog dialog = new RgLimitsDialog();
        dialog.showLimits(activity.getFragmentManager(), null, 1000, new TimeListener() {
            @Override public void onTick(long bet, long time, long interval) { started.add(bet + " " + time + " " + interval); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        Dialog shown = dialog.getDialog();
        EditText bet = (EditText) shown.findViewById(ViewIds.rg_bet_text_edit);
        // more digits than a long holds is out of range, not a crash
        bet.setText("12345678901234567890");
        assertFalse(shown.findViewById(ViewIds.rg_ok_btn).isEnabled());
        bet.setText("5000");
        assertFalse(shown.findViewById(ViewIds.rg_ok_btn).isEnabled());
        bet.setText("500");
        assertTrue(shown.findViewById(ViewIds.rg_ok_btn).isEnabled());
        ((Spinner) shown.findViewById(ViewIds.rg_time_spinner)).setSelection(2);
        shown.findViewById(ViewIds.rg_ok_btn).performClick();
        assertEquals("[500 3600 1800]", started.toString());
    }
}
