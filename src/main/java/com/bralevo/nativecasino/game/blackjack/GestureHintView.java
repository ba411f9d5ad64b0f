package com.bralevo.nativecasino.game.blackjack;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.utils.ui.TypefaceCache;

/**
 * Describes different state of the hint: {@link #setHintText(String)} initializes required paints using hint text,
 * {@link #updateHint(float, boolean)} used to render partially revealed hint and final stage for successful completion,
 * {@link #dismissHint(boolean)} starts hiding animation using {@link #startAnimation(android.view.animation.Animation)}
 * method.
 */
public class GestureHintView extends ImageView {

    /**
     * Length of the success animation in milliseconds.
     */
    private final int animationDuration = 1000;

    final Rect textRect = new Rect();
    //bitmap containing text and highlight
    Bitmap canvasBitmap;
    //bitmap containing only text
    Bitmap textBitmap;
    Canvas canvas;

    private Paint textPaint;
    private Paint highlightPaint;
    private Paint outlinePaint;
    private Paint gradientPaint;
    private int textSize = 100;

    private final int unsetColor = Color.WHITE;
    private final int highlightColor = Color.parseColor("#80FFFFFF");
    private final int outlineColor = Color.parseColor("#8E4B4E4F");
    private int strokeWidth = 5;

    private int bitmapWidth;
    private int bitmapHeight;


    String text;
    private Animation.AnimationListener resetListener = new HintResetListener(this);
    private Handler handler = new Handler();

    public GestureHintView(Context context) {
        super(context);
        initPaints();
    }

    private void initPaints() {

        // Lobby asset sizes replace the defaults of 100 and 5.
        textSize = Math.round(Services.getLobbyAssets().gestureHintTextSize);
        strokeWidth = (int)Services.getLobbyAssets().gestureHintTextStrokeWidth;

        // initialize text paint
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(TypefaceCache.getTypeface(getContext(), "Brandon_bld.otf"));
        textPaint.setStyle(Paint.Style.FILL);

        textPaint.setColor(unsetColor);

        // initialize highlight paint
        highlightPaint = new Paint(textPaint);
        highlightPaint.setColor(highlightColor);

        // initialize outline paint
        outlinePaint = new Paint(highlightPaint);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(outlineColor);
        outlinePaint.setStrokeWidth(strokeWidth);

        //initialize fade out paint
        gradientPaint = new Paint();
        gradientPaint.setStyle(Paint.Style.FILL);
    }

    //bounds of the hint text
    private Rect textBounds = new Rect();

    /**
     * Dismisses hint with the success animation when animated, otherwise with the fail animation.
     * @param animated whether the success animation is shown
     */
    public void dismissHint(boolean animated) {
        // text is null before setHintText and after HintResetListener runs; then nothing happens.
        if(text != null) {
            if(animated) {
                updateHint(100, true);
                // Draws the text with its glow, then after 100 ms ShowSuccessTask redraws it
                // without the glow and starts the success animation.
                handler.postDelayed(new ShowSuccessTask(this), 100);
            } else {
                startAnimation(getFailAnimation());
            }
        }
    }

    public void showHint(String text, Animation.AnimationListener listener) {
        setHintText(text);
        updateHint(100, true);
        handler.postDelayed(new ShowSuccessWithListenerTask(this, listener), 100);
    }

    final Animation getSuccessAnimation() {
        Animation anim1 = new AlphaAnimation(1.0f, 0.0f);
        anim1.setDuration(animationDuration);
        // Rises by the bitmap's own height while fading out.
        Animation anim = new TranslateAnimation(0, 0, 0, -canvasBitmap.getHeight());
        anim.setDuration(animationDuration);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(anim1);
        set.addAnimation(anim);
        set.setAnimationListener(resetListener);
        // Waits 200 ms before starting.
        set.setStartOffset(200);
        return set;
    }

    private Animation getFailAnimation() {
        // Shrinks to 10% around the bitmap centre in 250 ms. canvasBitmap must exist, so
        // setHintText must have run first.
        Animation anim = new ScaleAnimation(1.0f, 0.1f, 1.0f, 0.1f, canvasBitmap.getWidth() / 2, canvasBitmap.getHeight() / 2);
        anim.setDuration(250);
        anim.setAnimationListener(resetListener);
        return anim;
    }
    
    /**
     * Sets initial text paint style and highlight for textView
     * 
     * @param text text to display
     */
    public void setHintText(String text) {
        // A null text throws here.
        this.text = text.toUpperCase();
        textPaint.getTextBounds(this.text, 0, this.text.length(), textBounds);
        // target bitmap to hold the drawing result is
        // 3 times wider and 3 times taller than text bounds
        bitmapWidth = textBounds.width() * 3;
        bitmapHeight = textBounds.height() * 3;

        // set create empty bitmap and draw on it from canvas
        canvasBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        setImageBitmap(canvasBitmap);
        canvas = new Canvas(canvasBitmap);

        // create second bitmap to hold the text only 
        // and then use it as a mask (texture) in canvas drawing
        textBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas textCanvas = new Canvas(textBitmap);
        //draw text in the middle of bitmap
        textCanvas.drawText(this.text.toUpperCase(), textBounds.width(), textBounds.height() * 2, textPaint);

        textRect.left = textBounds.width();
        // The text rect spans 1× to 2.1× the text width: 200 wide gives 200..420.
        textRect.right = (int)(2.1f * textBounds.width());
        textRect.bottom = textBounds.height() * 2;
        textRect.top = textBounds.height();

        setVisibility(View.VISIBLE);
        Rect bounds = new Rect();
        getWindowVisibleDisplayFrame(bounds);

        // "NEW GAME" and "UNDO" are centred at one third of the visible frame width, all others at
        // three quarters. The layout params must already be RelativeLayout.LayoutParams.
        if(text.toUpperCase().equals("NEW GAME") || text.toUpperCase().equals("UNDO")) {
            ((RelativeLayout.LayoutParams) this.getLayoutParams()).leftMargin = bounds.width()/3 - bitmapWidth / 2;
        } else {
            ((RelativeLayout.LayoutParams) this.getLayoutParams()).leftMargin = bounds.width() * 3 / 4 - bitmapWidth / 2;
        }

        int[] colors = new int[]{0xFFffffff, 0xEEffffff, 0xDDffffff, 0xCCffffff, 0xBBffffff,
                0x99ffffff, 0x77ffffff, 0x55ffffff, 0x22ffffff, 0x00ffffff, 0x00ffffff};
        // Integer division truncates: 650×120 gives an aspect of 5, not 5.4.
        float aspect = bitmapWidth / bitmapHeight;

        // The centre x is divided by aspect and the matrix scales x back by aspect. The round
        // gradient becomes an ellipse centred on the text, with a radius equal to the text centre
        // y.
        RadialGradient radialShader = new RadialGradient(textRect.centerX() / aspect,
                textRect.centerY(), textRect.centerY(), colors, null, Shader.TileMode.CLAMP);
        Matrix shaderMatrix = new Matrix();
        shaderMatrix.setScale(aspect, 1);

        radialShader.setLocalMatrix(shaderMatrix);

        gradientPaint.setShader(radialShader);
    }

    /**
     * Draws partial appearance of hint text according to percent animated
     * @param percent revealed part of the text, from 0 to 100
     * @param withFadeOut true if on the successful completion
     */
    public void updateHint(float percent, boolean withFadeOut) {
        // Does nothing before setHintText or after a reset.
        if (text != null) {
            // Clears the previous frame, because the bitmap is redrawn in place.
            canvasBitmap.eraseColor(0);
            if(withFadeOut) {
                RectF fadeOut = new RectF(0, 0, bitmapWidth, bitmapHeight);
                canvas.drawOval(fadeOut, gradientPaint);
            }
            // map from accurate percent value back to text height
            textRect.top = (int) (textBounds.height() * (2f-(percent / 100f)));
            // draw precalculated part of text from text bitmap
            canvas.drawBitmap(textBitmap, textRect, textRect, null);

            // draw vector text using precalculated highlight paint
            canvas.drawText(text.toUpperCase(), textBounds.width(), textBounds.height() * 2, highlightPaint);
            // draw vector text using precalculated outline paint 
            canvas.drawText(text.toUpperCase(), textBounds.width(), textBounds.height() * 2, outlinePaint);

            // The bitmap changed in place, so the view must be redrawn.
            invalidate();
        }
    }

}
