/*
 * Draws a rounded badge holding the translated insurance label in white text on a colored
 * background, sized from that text's own measured bounds.
 */
package com.bralevo.nativecasino.game.blackjack;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.bralevo.nativecasino.resources.ColorResources;
import com.bralevo.nativecasino.resources.ResourceIds;
import com.bralevo.nativecasino.utils.ui.TypefaceCache;

public class InsuranceIndicator extends View {
	private String text;
	private Paint textPaint;
	private Paint backgroundPaint;
	Rect textBounds = new Rect();
	/**
	 * In pixels; used both as the inset of the rectangle from each edge and as its corner radius.
	 */
	int cornerRadius = 10;

	public InsuranceIndicator(Context context) {
		super(context);
		initView(context);
	}

	public InsuranceIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public InsuranceIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void initView(Context context) {
		text = context.getResources().getString(ResourceIds.insurance);
		textPaint = new Paint();
		textPaint.setTypeface(TypefaceCache.getTypeface(context, "BreuerText-Regular.ttf"));
		// 30 dp is converted to pixels for the screen's density.
		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
				getResources().getDisplayMetrics());
		textPaint.setTextSize(textSize);
		textPaint.setColor(0xFFFFFFFF);
		// Measured once here; onMeasure and onDraw reuse these bounds, so initView must run before
		// either.
		textPaint.getTextBounds(text, 0, text.length(), textBounds);

		backgroundPaint = new Paint();
		backgroundPaint.setColor(context.getResources().getColor(ColorResources.insurace_dialog_bg));
		// Transparent view background, so only the rounded rectangle shows.
		setBackgroundColor(0x00000000);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The parent's specs are overridden: width is 1.3 times the text width and height twice
		// the text height, so a 100 x 20 text gives 130 x 40.
		setMeasuredDimension(MeasureSpec.makeMeasureSpec((int)(textBounds.width() * 1.3f), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(textBounds.height() * 2, MeasureSpec.EXACTLY));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		RectF rect = new RectF(cornerRadius, cornerRadius, getMeasuredWidth() - cornerRadius, getMeasuredHeight()
				- cornerRadius);
		canvas.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint);
		// Centers the text horizontally and puts its baseline halfway between the view height and
		// the text height; for 130 x 40 with 100 x 20 text the offset is (15, 30).
		canvas.translate((getMeasuredWidth() - textBounds.width()) / 2, (getMeasuredHeight() + textBounds.height()) / 2);
		canvas.drawText(text, 0, 0, textPaint);

		getLayoutParams().width = textBounds.width();
		super.onDraw(canvas);
	}
}
