/*
 * Text view that shows the time as HH:mm, shifted by the difference between device time and a
 * server timestamp. setServerTime parses a yyyy-MM-dd HH:mm:ss string and stores local minus
 * server milliseconds, and refresh subtracts that offset from the current time. Attaching to a
 * window starts a self-rescheduling ticker, and detaching removes it from the view's handler.
 */
package com.bralevo.nativecasino.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.bralevo.nativecasino.utils.ui.NativeCasinoTextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Clock extends NativeCasinoTextView {
    SimpleDateFormat fullFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    //format time without the date
    private DateFormat timeFormat = new SimpleDateFormat("HH:mm");
	private long offsetMillis;
    private Date now = new Date();
    private boolean attached;

    final Runnable ticker = new TickRunnable(this); //update every second
	
	public Clock(Context context) {
		super(context);
	}
	
	public Clock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

	public Clock(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
	
	public void reset() {
		// A zero offset makes the clock show plain device time.
		offsetMillis = 0;
        refresh();
	}
	
	public void setServerTime(String time, int timezone) {
		//parse time string to create Date and extract milliseconds
        Date serverTime = null;

        try {
            serverTime = fullFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

		//difference between local time and server time
		if(serverTime != null)
			offsetMillis = System.currentTimeMillis() - serverTime.getTime();

        refresh();
	}

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag stops a repeated attach from starting a second ticker chain.
        if(!attached) {
            attached = true;
            refresh();
            ticker.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(attached) {
            getHandler().removeCallbacks(ticker);
            attached = false;
        }
    }

    final void refresh() {
        //show local time shifted by the server offset
        now.setTime(System.currentTimeMillis() - offsetMillis);
        setText(timeFormat.format(now));
    }
}
