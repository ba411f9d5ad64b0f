/*
 * TextView that counts a jackpot amount up over 30 seconds. setValues shows the start amount at
 * once. Each draw then recomputes the linear value for the current time and invalidates again,
 * until the end amount is reached.
 */
package com.bralevo.nativecasino.controller.jackpot;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bralevo.nativecasino.common.format.MoneyFormatter;

public class JackpotView extends TextView {

    private long startValue;
    private long endValue;
    private long startTime;

    public JackpotView(Context context) {
        super(context, null);
    }

    public JackpotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JackpotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows startValue at once; onDraw then counts it up to endValue from startTime.
     */
    public void setValues(long startValue, long endValue, long startTime) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startTime = startTime;
        setText(MoneyFormatter.getInstance().format(startValue));
        invalidate();
    }

    private void updateText() {
        // When start is not below end, nothing is recomputed and the text stays at startValue.
        if (startValue < endValue) {
            long delta = endValue - startValue;
            long now = System.currentTimeMillis();
            // Linear over 30000 ms: with start 1000, end 4000 and 15000 ms after startTime, the
            // value is 1000 + 3000 * 15000 / 30000 = 2500.
            long value = startValue + delta * (now - startTime) / 30000;
            if (value >= endValue) {
                setText(MoneyFormatter.getInstance().format(endValue));
            } else {
                setText(MoneyFormatter.getInstance().format(value));
                // Requesting another draw keeps the count running; once endValue is shown,
                // redrawing stops.
                invalidate();
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateText();
    }
}
