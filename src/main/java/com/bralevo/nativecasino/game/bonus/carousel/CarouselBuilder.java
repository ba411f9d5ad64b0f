/*
 * Collects carousel geometry, symbol data, texture source, timing and listener through chained
 * setters, then passes them all to the SwipeCarousel constructor in one positional call. Setters
 * may be called in any order and any number of times, and the last value wins. Any field left
 * unset reaches the constructor as zero or null.
 */
package com.bralevo.nativecasino.game.bonus.carousel;

import com.bralevo.nativecasino.game.model.Symbol;
import com.bralevo.nativecasino.game.widget.TextureProvider;

import java.util.ArrayList;

/**
 * Factory for {@link SwipeCarousel}.
 */
public class CarouselBuilder {
    private float x, y;
    private float width, height;
    private int spacingX, offsetX, offsetY, spacingY, itemWidth, itemHeight, padding;
    private Symbol[] bonusItems;
    private ArrayList<Symbol[]> itemList;
    private TextureProvider source;
    private int delay;
    private CarouselListener listener;

    public CarouselBuilder setX(float x) {
        this.x = x;
        return this;
    }

    public CarouselBuilder setY(float y) {
        this.y = y;
        return this;
    }

    public CarouselBuilder setWidth(float width) {
        this.width = width;
        return this;
    }

    public CarouselBuilder setHeight(float height) {
        this.height = height;
        return this;
    }

    public CarouselBuilder setSpacingX(int spacingX) {
        this.spacingX = spacingX;
        return this;
    }

    public CarouselBuilder setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public CarouselBuilder setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public CarouselBuilder setBonusItems(Symbol[] bonusItems) {
        this.bonusItems = bonusItems;
        return this;
    }

    public CarouselBuilder setItemList(ArrayList<Symbol[]> itemList) {
        this.itemList = itemList;
        return this;
    }

    public CarouselBuilder setSource(TextureProvider source) {
        this.source = source;
        return this;
    }

    public CarouselBuilder setDelay(int delay) {
        this.delay = delay;
        return this;
    }

    public CarouselBuilder setSpacingY(int spacingY) {
        this.spacingY = spacingY;
        return this;
    }

    public CarouselBuilder setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public CarouselBuilder setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
        return this;
    }

    public CarouselBuilder setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
        return this;
    }

    public CarouselBuilder setListener(CarouselListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Arguments map by position, not by name. itemWidth fills the constructor's padding slot and
     * itemHeight its visCapacity slot, and together these lower and extend the clip bounds.
     * padding fills highlightCapacity, which is passed on to each strip. offsetY becomes the gap
     * between strips and spacingY their vertical shift. itemList must hold at least five arrays,
     * one per strip.
     */
    public SwipeCarousel build() {
        return new SwipeCarousel(x, y, width, height, spacingX, offsetX, offsetY, spacingY, itemWidth, itemHeight, padding, bonusItems, itemList, source, delay, listener);
    }
}
