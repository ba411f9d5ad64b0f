/*
 * Makes the limitation panel visible and fills it with the limit, formatted as money inside the
 * rg_limits_n string, and a reset time printed as HH:mm:ss in UTC.
 */
package com.bralevo.nativecasino.game.ui.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralevo.nativecasino.R;
import com.bralevo.nativecasino.common.format.MoneyFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

class LimitationPanelTask implements Runnable {

	final BaseGameActivity activity;
	final long limit, resetTime;
	
	LimitationPanelTask(BaseGameActivity activity, long limit, long resetTime)
	{
		this.activity = activity;
		this.limit = limit;
		this.resetTime = resetTime;
	}

	@Override
	public void run() {
		LinearLayout layout = (LinearLayout) activity.findViewById(R.id.limitation_panel);
		layout.setVisibility(View.VISIBLE);
		
		TextView limitValue = (TextView) activity.findViewById(R.id.rg_limits);
		
		final MoneyFormatter formatter = MoneyFormatter.getInstance();
		String value = formatter.format(limit);		
		limitValue.setText(activity.getString(R.string.rg_limits_n, value));
		// resetTime is taken as seconds and scaled to milliseconds for Date. For example, 3600
		// becomes 3600000 ms and shows as 01:00:00.
		Date date = new Date(resetTime * 1000);
		// Locale.US and UTC make the output independent of the device's settings. Only the time of
		// day is printed, so whole days drop out: 90061 seconds shows as 01:01:01.
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.US);
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		TextView timeView = (TextView) activity.findViewById(R.id.rg_time);
		timeView.setText(sdf.format(date));
	}

}
