/*
 * Holds one slot's texture and drawing flags for a reel strip: a blank draws nothing, a
 * highlighted symbol is lowered by a quarter of its texture height instead of half, and an
 * optional override texture is drawn in a separate pass while hasOverride reports it.
 */
package com.bralevo.nativecasino.game.bonus.carousel;

import com.badlogic.gdx.graphics.Texture;

public class ReelSymbol {

    public ReelSymbol( int id, Texture texture, boolean highlighted, boolean blank, boolean overlay ) {
        super();
        this.index = id;
        this.texture = texture;
        this.highlighted = highlighted;
        this.blank = blank;
        this.overlay = overlay;
        // Integer division: a 150-pixel texture gives 37 when highlighted and 75 otherwise; only a
        // blank may have a null texture.
        this.height =  blank ? 0 : highlighted ? texture.getHeight() / 4 : texture.getHeight() / 2;
    }

    private final int index;

    private final Texture texture;
    private boolean highlighted;
    private boolean blank;
    private float height;
    private Texture overrideTexture;
    private boolean overrideVisible;
    private boolean overlay;

    public Texture getTexture() {
        return texture;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isBlank() {
        return blank;
    }

    public float getHeight() {
        return height;
    }

    public boolean isOverlay() {
        return overlay;
    }

    public void setOverrideTexture( Texture texture ) {
        this.overrideTexture = texture;
        this.overrideVisible = true;
    }

    public void clearOverride() {
        overrideTexture = null;
        overrideVisible = false;
    }

    public boolean hasOverride() {
        return overrideVisible;
    }

    public Texture getOverrideTexture(){
        return overrideTexture;
    }
}
