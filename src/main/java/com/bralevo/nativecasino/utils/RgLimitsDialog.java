/*
 * Non-cancelable dialog where the player picks a bet limit, a time limit and a notice interval.
 * showLimits supplies the upper bound and the result listener. Every edit reformats the bet field
 * and checks it against the configured minimum and maximum and that bound, enabling OK only when
 * all pass. OK hands the bet, plus the integers matching each spinner's position, to the listener
 * and dismisses. A header toggles an expandable menu with a height animation whose helper
 * listeners resize it, hide it, swap the header text and arrow, and reattach the header's click
 * handler.
 */
package com.bralevo.nativecasino.utils;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bralevo.nativecasino.callbacks.TimeListener;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.resources.DrawableIds;
import com.bralevo.nativecasino.resources.IntegerResources;
import com.bralevo.nativecasino.resources.Dimens;
import com.bralevo.nativecasino.resources.Layouts;
import com.bralevo.nativecasino.resources.ListResources;
import com.bralevo.nativecasino.resources.ResourceIds;
import com.bralevo.nativecasino.resources.Styles;
import com.bralevo.nativecasino.resources.ViewIds;

/**
 * Serves as its own text watcher for the bet field and its own click listener for both the OK
 * button and the menu header.
 */
public class RgLimitsDialog extends DialogFragment implements TextWatcher, View.OnClickListener {
    private TextView okButton;
    private TextView warningText;
    private EditText betInput;
    private Spinner timeSpinner;
    private Spinner noticeSpinner;
    /**
     * Package-visible so the animation listener classes can change its text, arrow and click
     * handler.
     */
    TextView menuHeader;
    LinearLayout expandableMenu;

    /**
     * Last parsed bet, updated on every non-empty edit even when invalid; the watcher disables OK
     * in those cases, so only a valid value is passed on.
     */
    private long selectedBet;
    /**
     * Bound from showLimits; a bet inside the configured min/max but above it gets the general
     * warning rather than the invalid-amount text.
     */
    private long maxAllowed;

    private int minBet;
    private int maxBet;

    /**
     * Parallel to the spinner label arrays: a spinner position indexes into these to find the
     * value handed to the listener.
     */
    private int[] timeLimitValues;
    private int[] noticeIntervalValues;

    private TimeListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), Styles.Theme_CustomDialog);
        View view = LayoutInflater.from(getActivity()).inflate(Layouts.rg_player_limits_selection_dialog, null);

        dialog.setContentView(view);
        dialog.setCancelable(false);

        betInput = (EditText) view.findViewById(ViewIds.rg_bet_text_edit);
        warningText = (TextView) view.findViewById(ViewIds.rg_limits_warning_tv);
        timeSpinner = (Spinner) view.findViewById(ViewIds.rg_time_spinner);
        noticeSpinner = (Spinner) view.findViewById(ViewIds.rg_notice_spinner);

        ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(getActivity(), ListResources.rg_time_limitations_array, Layouts.rg_spinner_item);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        timeSpinner.setAdapter(spinnerAdapter);
        // Both spinners start on their last entry.
        timeSpinner.setSelection(spinnerAdapter.getCount() - 1);

        timeLimitValues = getResources().getIntArray(ListResources.rg_time_limitations);
        noticeIntervalValues = getResources().getIntArray(ListResources.rg_notice_intervals);

        spinnerAdapter = ArrayAdapter.createFromResource(getActivity(), ListResources.rg_notice_interval_array, Layouts.rg_spinner_item);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        noticeSpinner.setAdapter(spinnerAdapter);
        noticeSpinner.setSelection(spinnerAdapter.getCount() - 1);

        minBet = getActivity().getResources().getInteger(IntegerResources.rg_bet_limit_min);
        maxBet = getActivity().getResources().getInteger(IntegerResources.rg_bet_limit_max);

        okButton = (TextView)view.findViewById(ViewIds.rg_ok_btn);
        okButton.setOnClickListener(this);

        betInput.addTextChangedListener(this);
        // Set after the watcher is attached, so the initial minimum goes through the same
        // validation and formatting as typed input.
        betInput.setText(String.valueOf(minBet));

        menuHeader = (TextView) view.findViewById(ViewIds.rg_expandable_menu_header);
        expandableMenu = (LinearLayout) view.findViewById(ViewIds.rg_expandable_menu);

        menuHeader.setOnClickListener(this);

        return dialog;
    }

    private void expandMenu() {
        // Made visible first so the animation can grow it from zero; the expand end listener only
        // changes the header.
        expandableMenu.setVisibility(View.VISIBLE);
        // UNSPECIFIED specs let the menu report its full natural height, which becomes the
        // animation target.
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        expandableMenu.measure(widthSpec, heightSpec);

        final ValueAnimator mAnimator = createHeightAnimator(0, expandableMenu.getMeasuredHeight());

        mAnimator.addListener(new ExpandEndListener(this));
        mAnimator.start();
    }

    private void collapseMenu() {
        // Starts from the current on-screen height; the menu becomes GONE only when the collapse
        // ends.
        final ValueAnimator mAnimator = createHeightAnimator(expandableMenu.getHeight(), 0);

        mAnimator.addListener(new CollapseEndListener(this));
        mAnimator.start();
    }

    private ValueAnimator createHeightAnimator(int start, int end) {
        final ValueAnimator animator = ValueAnimator.ofInt(start, end);

        // Every height animation, in either direction, drives the layout height and restores the
        // header click listener when it ends.
        animator.addUpdateListener(new HeightUpdateListener(this));
        animator.addListener(new ReattachClickListener(this));
        return animator;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fixed window size from dimension resources, applied on each resume.
        final int width = getResources().getDimensionPixelSize(Dimens.rg_limits_dialog_width);
        final int height = getResources().getDimensionPixelSize(Dimens.rg_limits_dialog_height);

        getDialog().getWindow().setLayout(width, height);
    }

    //-------------------------------------------- EditText's TextWatcher implementation ----------------------------------------------

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //remove listener to avoid recursion
        betInput.removeTextChangedListener(this);

        // Strips everything but digits, so separators added by the previous formatting pass do not
        // break parsing; for example "1,000" becomes "1000".
        String str = s.toString().replaceAll("[^\\d]", "");

        // An empty field, such as after deleting all digits, shows the general warning and
        // disables OK, and the text is left unformatted.
        if(str.isEmpty()) {
            betInput.setBackgroundResource(DrawableIds.rg_wrong_selection_bg);
            warningText.setText(ResourceIds.rg_limits_selection_warning);
            warningText.setVisibility(View.VISIBLE);
            okButton.setEnabled(false);
        } else {
            long val;
            try {
                val = Long.parseLong(str);
            } catch (NumberFormatException e) {
                // Too many digits for a long: treat it as out of range.
                val = Long.MAX_VALUE;
            }

            // Example: if the limits were 1 and 500, then 700 shows the invalid-amount text, while
            // 300 with a bound of 200 passes this test but fails the next.
            if(val > maxBet || val < minBet) {
                betInput.setBackgroundResource(DrawableIds.rg_wrong_selection_bg);
                warningText.setText(ResourceIds.rg_limits_selection_invalid_amount);
                warningText.setVisibility(View.VISIBLE);
                okButton.setEnabled(false);
            } else if(val > maxAllowed) {
                betInput.setBackgroundResource(DrawableIds.rg_wrong_selection_bg);
                warningText.setText(ResourceIds.rg_limits_selection_warning);
                warningText.setVisibility(View.VISIBLE);
                okButton.setEnabled(false);
            } else {
                warningText.setVisibility(View.INVISIBLE);
                betInput.setBackgroundResource(DrawableIds.rg_selection_enabled_bg);
                okButton.setEnabled(true);
            }

            // Kept even when invalid, since OK is disabled in those branches.
            selectedBet = val;

            String value = MoneyFormatter.getInstance().format(val);
            //put string with correct separators into input field and move cursor to the right side
            betInput.setText(value);
            betInput.setSelection(value.length());
        }

        //return listener
        betInput.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == ViewIds.rg_expandable_menu_header) {
            // Click listener will be attached after the animation is complete
            menuHeader.setOnClickListener(null);

            // Visibility gives the direction: GONE means collapsed, a state set only by the
            // collapse end listener.
            if(expandableMenu.getVisibility() == View.GONE) {
                expandMenu();
            } else {
                collapseMenu();
            }
        } else if (id == ViewIds.rg_ok_btn) {
            //pass the selected limits to the listener
            listener.onTick(selectedBet, timeLimitValues[timeSpinner.getSelectedItemPosition()], noticeIntervalValues[noticeSpinner.getSelectedItemPosition()]);
            dismiss();
        }
    }

    /**
     * show only commits a fragment transaction, so the dialog is created, and the watcher first
     * reads the bound, after these fields are set.
     */
    public void showLimits(FragmentManager manager, String tag, long maxAllowed, TimeListener listener) {
        super.show(manager, tag);

        this.maxAllowed = maxAllowed;
        this.listener = listener;
    }
}
