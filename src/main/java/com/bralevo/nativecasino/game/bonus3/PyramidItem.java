/*
 * One row of the pyramid list. It has a normal and a highlighted texture, chosen by the selected
 * flag that BonusPanel sets, and text labels laid out as fractions of the texture's size. DIAMOND
 * gets a single wrapped caption. Every other multiplier gets a name on the left and an "X"
 * multiplier value on the right. The texture is drawn first and the labels on top.
 */
package com.bralevo.nativecasino.game.bonus3;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.bonus.flow.PyramidMultiplier;
import com.bralevo.nativecasino.game.slot.view.TempleTroveGame;

public class PyramidItem extends Group {

    private Texture[] textures;

    private boolean selected;

    /**
     * x is the multiplier value, printed as "X" followed by the number.
     */
    public PyramidItem(PyramidMultiplier multiplier, int x, Label.LabelStyle style) {

        TempleTroveGame game = TempleTroveGame.getInstance();

        textures = new Texture[2];
        // Index 0 is the normal texture and index 1 the highlighted one, matching the selected ? 1
        // : 0 pick in draw.
        textures[0] = game.getBonusIconTexture(multiplier);
        textures[1] = game.getBonusIconOverTexture(multiplier);

        // The size comes from the normal texture, which the layout fractions below refer to.
        setSize(textures[0].getWidth(), textures[0].getHeight());

        //add labels
        Label label;

        // DIAMOND shows one translated caption, wrapped to 79% of the width, and no multiplier
        // label.
        if(multiplier == PyramidMultiplier.DIAMOND) {
            label = new Label(I18nManager.getInstance().translate("DIAMOND_BONUS"), style);
            label.setWidth((float) (int)(0.79f * getWidth()));
            label.setWrap(true);
            // bottom / centre alignment
            label.setPosition(4, 1);
            // The caption's centre is placed at 51% of the width, e.g. width 200 gives label width
            // 158 and x = 102 - 79 = 23.
            label.setPosition((int)(0.51f * getWidth() - label.getWidth()/2), 0f);
        } else {
            // The name is the translation of the multiplier's toString.
            label = new Label(I18nManager.getInstance().translate(multiplier.toString()), style);
            Label multiplierLabel = new Label(String.format("X%d", x), style);
            label.setPosition((int) (0.18f * getWidth()), 0f);
            // The multiplier text is right-aligned at 85% of the width, e.g. width 200 and label
            // 30 give x = 140.
            multiplierLabel.setPosition((int)(0.85f * getWidth() - multiplierLabel.getWidth()), 0f);
            addActor(multiplierLabel);
        }
        addActor(label);

    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        // Drawn at the item's own position, before the children.
        batch.draw(textures[selected ? 1 : 0], getX(), getY());

        // Draws the child labels afterwards, so the text appears above the texture.
        super.draw(batch, parentAlpha);
    }
}
