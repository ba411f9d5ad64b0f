/*
 * Responsible-gambling listener that turns gateway replies into dialogs and advances the
 * controller's SessionLatchController. Timeout lists report through onLoginResult and
 * self-exclusion through onCashierResult. Deposit limits report through onReady, either at once or
 * after the waiting-limit dialog changes visibility. Any status message cancels the latch. Dates
 * arrive as ISO strings and are shown in the device's default locale.
 */
package com.bralevo.nativecasino.controller;

import static com.bralevo.nativecasino.opengateway.service.log.CoreUtils.parseIsoDate;
import static com.bralevo.nativecasino.opengateway.service.log.CoreUtils.parseIsoDateMillis;

import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingListenerAdapter;
import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.CoolingOffDepositLimit;
import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.PlayerDepositLimitsInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.PlayerTimeout;
import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.SelfExclusionInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

class ResponsibleGamblingCallback extends ResponsibleGamblingListenerAdapter {
	final BaseController controller;

	ResponsibleGamblingCallback(BaseController controller) {
		this.controller = controller;
	}

	@Override
	public void onListsReceived(ArrayList limits, ArrayList list) {
		boolean notified = false;

		// Each element of list is cast to PlayerTimeout; only the first active one is shown, and
		// break skips the rest.
		for(Object item : list) {
			PlayerTimeout timeout = (PlayerTimeout)item;
			if(! timeout.isActive())
				continue;
			// The end time uses the millisecond parser; the date shows the full month name and the
			// time shows 24-hour clock with seconds.
			Date date = parseIsoDateMillis(timeout.getEndTime());
			SimpleDateFormat dt = new SimpleDateFormat("dd MMMM yyyy", java.util.Locale.getDefault());
			SimpleDateFormat cf = new SimpleDateFormat("HH:mm:ss", java.util.Locale.getDefault());

			controller.showTimeout(dt.format(date),cf.format(date));
			notified = true;
			break;
		}
		// The latch is told whether a timeout blocked login, including false when none was active.
		controller.regulationState.onLoginResult(notified);
	}

	@Override
	public void onSelfExclusion(SelfExclusionInfo exclusion) {
		boolean notified = false;

		// Without casino info, no dialog is shown and false is reported.
		if(exclusion.getCasinoInfo() != null) {
			Date date = parseIsoDate(exclusion.getCasinoInfo().getEndDate());
			SimpleDateFormat dt = new SimpleDateFormat("dd MMMM yyyy", java.util.Locale.getDefault());
			SimpleDateFormat cf = new SimpleDateFormat("HH:mm:ss", java.util.Locale.getDefault());

			controller.showSelfExclusion(dt.format(date),cf.format(date));
			notified = true;
		}
		controller.regulationState.onCashierResult(notified);
	}

	@Override
	public void onDepositLimits(PlayerDepositLimitsInfo limits) {
		// Only the first waiting limit is shown, with its start date and time in one string.
		if(limits.getWaitingLimits().size() > 0) {
			CoolingOffDepositLimit limit = (CoolingOffDepositLimit)limits.getWaitingLimits().get(0);
			Date date = parseIsoDateMillis(limit.getStartDate());
			SimpleDateFormat format = new SimpleDateFormat("dd MMMM yyyy, HH:mm:ss", java.util.Locale.getDefault());
			// Math.round(100.0 * amount) gives whole hundredths for the formatter, so 12.5 becomes
			// 1250.
			String amount = MoneyFormatter.getInstance().format(Math.round(100.0 * limit.getAmount().getAmount()));

			// The latch is not released here; DepositLimitCallback calls onReady when the dialog's
			// visibility changes.
			controller.showDepositLimitWaiting(limit.getTimePeriod(), amount, format.format(date), new DepositLimitCallback(this));
		} else {
			controller.regulationState.onReady();
		}
	}

	@Override
	public void onStatusReceived(int code, String message) {
		// Any status reply cancels the latch, whatever the code or message.
		controller.regulationState.cancel();
	}
}
