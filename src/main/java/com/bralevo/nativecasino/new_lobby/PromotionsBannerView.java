package com.bralevo.nativecasino.new_lobby;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import casino.android.everestcasino.com.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Header cell of the Featured grid. Shows the banners of the current BannerSet one after the
 * other, each for the set's period in seconds (BannerRotator). The grid wraps it in a
 * GameItemViewHolder, which takes the R.id.root view group for its clicks: the layout gives this
 * view that id and an R.id.icon image child for the banners.
 */
public class PromotionsBannerView extends FrameLayout {
    List uris = new ArrayList();
    int currentIndex;
    int itemCount;
    private final Runnable rotator = new BannerRotator(this);

    public PromotionsBannerView(Context context) {
        super(context);
    }

    public PromotionsBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PromotionsBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Takes the banner urls of the set and sizes the cell to width x height. Rotation starts
     * again from the first banner; an inactive or empty set shows nothing.
     */
    public void setBanners(BannerSet banners, int width, int height) {
        removeCallbacks(rotator);
        uris.clear();
        for (Object banner : banners.getBanners()) {
            uris.add(Uri.parse((String) banner));
        }
        itemCount = Math.max(1, banners.getPeriod());
        currentIndex = 0;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        setLayoutParams(params);
        setMinimumWidth(width);
        setMinimumHeight(height);
        if (!uris.isEmpty()) {
            rotator.run();
        }
    }

    public void setImageUri(Uri uri) {
        Picasso.with(getContext()).load(uri)
                .placeholder(ContextCompat.getDrawable(getContext(), R.drawable.default_icon))
                .into((ImageView) findViewById(R.id.icon));
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(rotator);
        super.onDetachedFromWindow();
    }
}
