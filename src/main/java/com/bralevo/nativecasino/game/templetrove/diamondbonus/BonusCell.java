/*
 * Selectable tile in the diamond bonus grid, built as a group of a hidden selection frame, a tile
 * image and a hidden multiplier label. A cell moves between Normal (touchable, showing the
 * selected texture), Pressed and Disabled. CellTouchListener drives the touch transitions and
 * calls onSelected once per accepted press. reveal replaces the image with the prize texture and
 * marks the cell revealed, after which further reveals are ignored until resetCell.
 */
package com.bralevo.nativecasino.game.templetrove.diamondbonus;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.bralevo.nativecasino.game.bonus.flow.BonusItem;
import com.bralevo.nativecasino.game.slot.view.TempleTroveGame;

public abstract class BonusCell extends Group {

    private final Drawable defaultDrawable;
    private final Drawable selectedDrawable;
    private final InputListener touchListener;

    /**
     * Read and written by CellTouchListener, which accepts a press only while this is Normal.
     */
    protected CellState state;

    Image selectionFrame;
    /**
     * Passed unchanged to onSelected; DiamondBonusBoard creates each cell with its column here.
     */
    int index;

    private Image cellImage;
    private Label multiplierLabel;
    /**
     * Set by reveal and cleared only by resetCell; enable and disable leave it alone.
     */
    private boolean revealed;
    
    public BonusCell(int index) {
        this.index = index;
        this.touchListener = new CellTouchListener(this);
        defaultDrawable = new TextureRegionDrawable(new TextureRegion(TempleTroveGame.getInstance().getTexture("temple_trove/bonus/diamond/diamond_bonus_default.png")));
        selectedDrawable = new TextureRegionDrawable(new TextureRegion(TempleTroveGame.getInstance().getTexture("temple_trove/bonus/diamond/diamond_bonus_selected.png")));

        selectionFrame = new Image(TempleTroveGame.getInstance().getTexture("temple_trove/bonus/diamond/bonus_selected_cell.png"));
        addActor(selectionFrame);
        selectionFrame.setVisible(false);

        cellImage = new Image(defaultDrawable);
        addActor(cellImage);

        multiplierLabel = new Label("x10", TempleTroveGame.getInstance().getDiamondBonusMultiplierStyle());
        addActor(multiplierLabel);
        multiplierLabel.setVisible(false);

        state = CellState.Normal;
        addListener(touchListener);

        // The cell takes the tile image's size and the frame is centred on it, e.g. a 100-pixel
        // tile with a 120-pixel frame puts the frame at (-10, -10).
        setSize(cellImage.getWidth(), cellImage.getHeight());
        selectionFrame.setPosition((int)(getWidth() / 2 - selectionFrame.getWidth() / 2),
                (int)(getHeight() / 2 - selectionFrame.getHeight() / 2));

        // Cells start untouchable until the board enables their row.
        disable();
    }

    protected abstract void onSelected(int index);

    public void resetCell() {
        disable();
        multiplierLabel.setVisible(false);
        revealed = false;
    }

    public void disable() {
        state = CellState.Disabled;
        // With touch disabled the cell no longer receives touch events, so CellTouchListener is
        // not reached.
        setTouchable(Touchable.disabled);
        cellImage.setDrawable(defaultDrawable);
    }

    public void enable() {
        state = CellState.Normal;
        setTouchable(Touchable.enabled);
        cellImage.setDrawable(selectedDrawable);
    }

    public boolean isRevealed() {
        return revealed;
    }

    public void setEnabledState(boolean enabled) {
        if (enabled)
            enable();
        else
            disable();
    }

    public void setActive(boolean active) {
        setEnabledState(active);
    }

    public void reveal(BonusItem item) {
        if (revealed)
            return;
        revealed = true;
        state = CellState.Disabled;
        setTouchable(Touchable.disabled);

        // The prize image is shown for every item, including those that get no label below.
        cellImage.setDrawable(new TextureRegionDrawable(new TextureRegion(TempleTroveGame.getInstance().getDiamondBonusItemTexture(item))));
        // these items carry no multiplier
        if (item == BonusItem.OPEN_ALL || item == BonusItem.COLLECT)
            return;

        multiplierLabel.setText(String.format("x%d", item.getValue()));
        multiplierLabel.setVisible(true);
        // Centred horizontally from the rendered text width, and dropped a quarter of its height
        // below the cell's bottom edge.
        multiplierLabel.setPosition((int)(getWidth() / 2 - multiplierLabel.getGlyphLayout().width / 2.0f), (int)(-multiplierLabel.getHeight() / 4.0f));
    }
}
