/*
 * A modal dialog that collects auto-spin limits: a required loss limit, an optional single-win
 * limit behind a toggle, and a jackpot toggle. Confirm calls validateAndSubmit, which checks the
 * fields in order, shows the first error under its field and stops. If every check passes, it
 * sends both amounts multiplied by 100 and rounded to listener.onSeek and dismisses. Cancel calls
 * listener.onFinish and dismisses. singleWinValueField is package-visible so that
 * SingleWinToggleListener can enable and clear it.
 */
package com.bralevo.nativecasino.game.ui.autospin;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bralevo.nativecasino.R;
import com.bralevo.nativecasino.callbacks.StateListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AutoSpinDialog extends Dialog implements View.OnClickListener {
	/**
	 * This is in the same ×100 units as the scaled loss value it is compared against in
	 * validateAndSubmit.
	 */
	private long minLossLimit;
	private StateListener listener;
	private TextView lossLimitMessage;
	private TextView singleWinMessage;
	private EditText lossValueField;
	EditText singleWinValueField;
	private ToggleButton singleWinSwitcher;
	private ToggleButton jackpotSwitcher;

	public AutoSpinDialog(Context context, long minLossLimit, boolean jackpotEnabled, 
			StateListener listener) {
		super(context, R.style.Theme_CustomDialog);
		this.minLossLimit = minLossLimit;
		this.listener = listener;
		LayoutInflater inflater = LayoutInflater.from(context);
		View root = inflater.inflate(R.layout.auto_spin_dialog, null);
		// Together with setCancelable(false) below, this means the dialog closes only through its
		// cancel and confirm buttons, not by an outside touch or the back key.
		setCanceledOnTouchOutside(false);
		setContentView(root);
		root.findViewById(R.id.cancel_btn).setOnClickListener(this);
		root.findViewById(R.id.confirm_button).setOnClickListener(this);
		lossLimitMessage = (TextView) root
				.findViewById(R.id.wrong_loss_limit_message);
		singleWinMessage = (TextView) root
				.findViewById(R.id.wrong_single_win_message);
		lossValueField = (EditText) root.findViewById(R.id.loss_value_field);
		singleWinValueField = (EditText) root
				.findViewById(R.id.single_win_value_field);
		singleWinSwitcher = (ToggleButton) root
				.findViewById(R.id.single_win_switcher);
		jackpotSwitcher = (ToggleButton) root.findViewById(R.id.jackpot_switcher);
		// Without a jackpot, the switch cannot be changed and its label is dimmed to 40% opacity;
		// its checked state is still reported to onSeek.
		if (!jackpotEnabled) {
			jackpotSwitcher.setEnabled(false);
			root.findViewById(R.id.jackpot_switcher_text).setAlpha(0.4f);
		}
		
		singleWinSwitcher.setOnCheckedChangeListener(new SingleWinToggleListener( this));
		setCancelable(false);
	}

	
	private void validateAndSubmit() {

		double lossValue, singleWinLimit;
		// Both error messages are hidden on every attempt, so at most one error, the first failing
		// check, is visible afterwards.
		lossLimitMessage.setVisibility(View.GONE);
		singleWinMessage.setVisibility(View.GONE);
		// check for ##.## format
		Pattern p = Pattern.compile("([0-9]+)(\\.?)([0-9]{0,2})");
		Matcher m = p.matcher(lossValueField.getText().toString());
		if (!m.matches()) {
			lossLimitMessage
					.setText(R.string.Invalid_amount_loss_limit_message);
			lossLimitMessage.setVisibility(View.VISIBLE);
			return;
		}

		try {
			double lossV = Double.parseDouble(lossValueField.getText()
					.toString());
			// Example: "12.34" becomes about 1234. The product can carry a tiny floating-point
			// error, which Math.round in the onSeek call removes.
			lossValue = lossV * 100.0;
		} catch (NumberFormatException e) {
			lossLimitMessage
					.setText(R.string.Invalid_amount_loss_limit_message);
			lossLimitMessage.setVisibility(View.VISIBLE);
			return;
		}

		// Example: with minLossLimit 500, "4.99" (499) is rejected and "5" (500) is accepted.
		if (lossValue < minLossLimit) {
			lossLimitMessage.setText(R.string.Loss_limit_is_low_message);
			lossLimitMessage.setVisibility(View.VISIBLE);
			return;
		}

		// The cap is 99,999,999,900 scaled units, so entries above 999999999 are rejected as too
		// high.
		if (lossValue > 9.99999999E10) {
			lossLimitMessage.setText(R.string.Too_high_loss_limit_message);
			lossLimitMessage.setVisibility(View.VISIBLE);
			return;
		}

		// check single win
		singleWinLimit = 0.0;
		if (singleWinSwitcher.isChecked()) {
			m = p.matcher(singleWinValueField.getText().toString());
			if (!m.matches()) {
				singleWinMessage
						.setText(R.string.Invalid_amount_single_win_limit_message);
				singleWinMessage.setVisibility(View.VISIBLE);
				return;
			}
			try {
				double sw = Double.parseDouble(singleWinValueField.getText()
						.toString());
				singleWinLimit = sw * 100.0;
			} catch (NumberFormatException e) {
				singleWinMessage
						.setText(R.string.Invalid_amount_single_win_limit_message);
				singleWinMessage.setVisibility(View.VISIBLE);
				return;
			}

			// The pattern accepts "0" and "0.00", so this check is what rejects a zero single-win
			// limit.
			if (singleWinLimit <= 0.0) {
				singleWinMessage
						.setText(R.string.Invalid_amount_single_win_limit_message);
				singleWinMessage.setVisibility(View.VISIBLE);
				return;
			}

			if (singleWinLimit > 9.99999999E10) {
				singleWinMessage
						.setText(R.string.Too_high_single_win_limit_message);
				singleWinMessage.setVisibility(View.VISIBLE);
				return;
			}
		}
		
		// Both limits are rounded to the nearest long before they are handed over; the dialog
		// closes only after the listener returns.
		listener.onSeek(Math.round(lossValue), singleWinSwitcher.isChecked(), Math.round(singleWinLimit), jackpotSwitcher.isChecked());

		dismiss();
	}
	
	

	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Cancel tells the listener through onFinish and closes without validating any field.
		if (id == R.id.cancel_btn) {
			listener.onFinish();
			dismiss();
		} else if (id == R.id.confirm_button) {
			validateAndSubmit();
		}

	}
}
