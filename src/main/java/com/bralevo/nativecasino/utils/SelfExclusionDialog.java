/*
 * Non-cancelable dialog for choosing a self-exclusion period. The period spinner starts disabled,
 * and a checkbox enables it and OK together. OK broadcasts a local SET_SELF_EXCLUSION intent
 * carrying the selected period label as PERIOD, but only while the box is checked, then dismisses.
 * Cancel only dismisses.
 */
package com.bralevo.nativecasino.utils;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import com.bralevo.nativecasino.resources.Layouts;
import com.bralevo.nativecasino.resources.ListResources;
import com.bralevo.nativecasino.resources.Styles;
import com.bralevo.nativecasino.resources.ViewIds;

public class SelfExclusionDialog extends DialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private View okButton;
    private Spinner periodSpinner;
    private CheckBox checkbox;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), Styles.Theme_CustomDialog);
        View view = LayoutInflater.from(getActivity()).inflate(Layouts.rg_self_exclusion_popup, null);

        dialog.setContentView(view);
        dialog.setCancelable(false);

        periodSpinner = (Spinner) view.findViewById(ViewIds.rg_game_period_spinner);

        ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(getActivity(), ListResources.rg_self_exclusion_periods_array, Layouts.rg_spinner_item);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        periodSpinner.setAdapter(spinnerAdapter);
        // Stays disabled until the checkbox listener enables it.
        periodSpinner.setEnabled(false);

        checkbox = (CheckBox) view.findViewById(ViewIds.rg_self_exclusion_cb);
        checkbox.setOnCheckedChangeListener(this);

        view.findViewById(ViewIds.cancel_btn).setOnClickListener(this);

        okButton = view.findViewById(ViewIds.ok_btn);
        // OK's starting enabled state comes from the layout; afterwards only checkbox changes
        // toggle it.
        okButton.setOnClickListener(this);

        return dialog;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == ViewIds.ok_btn) {
            // The checked test gates the broadcast on its own, so clicking OK with the box
            // unchecked just dismisses.
            if(checkbox.isChecked()) {
                //broadcast the chosen self-exclusion period
                Intent intent = new Intent("SET_SELF_EXCLUSION");
                // PERIOD carries the spinner's displayed text, not an index or number, so
                // receivers get the label string.
                intent.putExtra("PERIOD", periodSpinner.getSelectedItem().toString());

                // Sent through LocalBroadcastManager, so only receivers registered within this
                // app's process see it.
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            }

            dismiss();
        } else if (id == ViewIds.cancel_btn) {
            dismiss();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // After any change, the spinner and OK both match the checkbox state.
        periodSpinner.setEnabled(isChecked);
        okButton.setEnabled(isChecked);
    }
}
