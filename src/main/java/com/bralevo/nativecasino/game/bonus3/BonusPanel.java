/*
 * Builds the bonus panel: layered backgrounds, a column with one PyramidItem per
 * PyramidMultiplier, a tip label, a pointer arrow, attempts and win boxes, and Start and Collect
 * buttons. highlightType is the single path that changes the highlight, and it keeps currentType,
 * the background texture, item selection and the arrow in step. resetSpin starts an animation that
 * act advances every 0.3 s until the stop condition is met, then it calls listener.onFinished. The
 * listener must be set before a spin runs or a button is clicked, because act and both buttons
 * dereference it. updateStatus refreshes the counters and button states.
 */
package com.bralevo.nativecasino.game.bonus3;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.common.dimens.TempleTroveDimens;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.bonus.flow.PyramidMultiplier;
import com.bralevo.nativecasino.game.slot.view.SlotSoundManager;
import com.bralevo.nativecasino.game.slot.view.TempleTroveGame;

public class BonusPanel extends Group {


    /**
     * Items are added in ordinal order, so get(multiplier.ordinal()) returns that multiplier's
     * item.
     */
    private Array<PyramidItem> pyramidItems = new Array<PyramidItem>();
    private PyramidBackground pyramidBackground;
    private Label tipLabel;
    private Image arrowImage;
    private BonusAttemptsCounter attemptsCounter;
    private WinLabel winLabel;
    private BonusButton startButton;
    private BonusButton collectButton;
    /**
     * Supplies the pixel coordinates and widths used for layout here.
     */
    private TempleTroveDimens settings = Services.getSoundAssets();
    /**
     * The highlighted multiplier; act steps from it to the next ordinal.
     */
    private PyramidMultiplier currentType;
    /**
     * The multiplier the current spin must stop on.
     */
    private PyramidMultiplier targetType;
    private boolean spinning;
    /**
     * Seconds since the last spin step.
     */
    private float elapsed;
    /**
     * Number of wraps from the last ordinal back to the first during the current spin.
     */
    private int cycles;
    /**
     * Package-private so StartButton and CollectButton can reach it; it stays null until
     * setListener is called.
     */
    BonusListener listener;

    public BonusPanel() {

        Image bg = new Image(TempleTroveGame.getInstance().getTexture("temple_trove/bonus/bonus_center_bg.png"));
        addActor(bg);
        setSize(bg.getWidth(), bg.getHeight());

        pyramidBackground = new PyramidBackground();
        addActor(pyramidBackground);


        // Added after pyramidBackground, so it is drawn over it.
        addActor(new Image(TempleTroveGame.getInstance().getTexture("temple_trove/bonus/bonus_center_top_bg.png")));

        //create pyramid items
        Label.LabelStyle pyramidStyle = TempleTroveGame.getInstance().getBonusPyramidIconStyle();
        Label.LabelStyle pyramidAltStyle = TempleTroveGame.getInstance().getBonusPyramidIconAltStyle();
        for(PyramidMultiplier multiplier : PyramidMultiplier.values()) {
            int i = multiplier.ordinal();
            // Only DIAMOND uses the alternate style.
            PyramidItem item = new PyramidItem(multiplier, multiplier.getMultiplier(), multiplier == PyramidMultiplier.DIAMOND ? pyramidAltStyle: pyramidStyle);
            // Rows stack upward by ordinal: ordinal 0 sits at bonusPyramidIconsY and each next one
            // is one item height higher.
            item.setPosition(settings.bonusPyramidIconsX, settings.bonusPyramidIconsY + i*item.getHeight());
            addActor(item);
            pyramidItems.add(item);

        }
        pyramidItems.get(0).setSelected(true);

        tipLabel = new Label("", TempleTroveGame.getInstance().getBonusTipStyle());
        tipLabel.setWidth((float) settings.bonusTipWidth);
        tipLabel.setWrap(true);
        // centre alignment
        tipLabel.setAlignment(Align.center);
        addActor(tipLabel);
        tipLabel.setVisible(false);

        arrowImage = new Image(TempleTroveGame.getInstance().getTexture("temple_trove/bonus/bonus_arrow.png"));
        addActor(arrowImage);

        //attempts label
        attemptsCounter = new BonusAttemptsCounter();
        attemptsCounter.setPosition(settings.bonusAttemptsLabelX, settings.bonusLabelY);
        addActor(attemptsCounter);

        //win label
        winLabel = new WinLabel();
        winLabel.setPosition(settings.bonusWinLabelX, settings.bonusLabelY);
        addActor(winLabel);

        //buttons
        startButton = new StartButton(this, I18nManager.getInstance().translate("Start"));
        collectButton = new CollectButton(this, I18nManager.getInstance().translate("Collect"));
        // Both buttons sit below the panel's origin, at a negative y.
        startButton.setPosition(settings.bonusStartBtnX, -settings.bonusBtnY);
        collectButton.setPosition(settings.bonusCollectBtnX, -settings.bonusBtnY);
        addActor(startButton);
        addActor(collectButton);


        // Sets currentType, which act(delta) reads through ordinal(); without this call the first
        // spin step would throw.
        highlightType(PyramidMultiplier.WOOD);

    }


    /**
     * Besides storing the listener, this resets the view: WOOD is highlighted, both buttons are
     * disabled and the tip is hidden until updateStatus and showTip say otherwise.
     */
    public void setListener(BonusListener listener) {
        this.listener = listener;

        //reset to the initial state
        highlightType(PyramidMultiplier.WOOD);
        startButton.disable();
        collectButton.disable();
        tipLabel.setVisible(false);
    }

    public void updateStatus(int attempts, long win, boolean start, boolean collect) {
        attemptsCounter.setAttempts(attempts);
        winLabel.setWin(win);
        startButton.setEnabled(start);
        collectButton.setEnabled(collect);
    }

    /**
     * currentType is not reset, so the spin continues from whatever is highlighted now, and only
     * the wraps counted after this call matter.
     */
    public void resetSpin(PyramidMultiplier type) {
        //show spin
        targetType = type;
        elapsed = 0;
        cycles = 0;
        tipLabel.setVisible(false);
        spinning = true;

    }


    public void showTip(String text) {
        tipLabel.setVisible(true);
        tipLabel.setText(text);
        //centre horizontally on bonusTipX
        tipLabel.setPosition((float) (int) (settings.bonusTipX - tipLabel.getWidth()/2), (float) (int) (0.4f * getHeight()));
    }


    @Override
    public void act(float delta) {
        if(spinning) {
            elapsed+= delta;
            // elapsed is set to 0 rather than reduced by 0.3, so leftover time from a long frame
            // is dropped.
            if(elapsed > 0.3f) {
                elapsed = 0;
                SlotSoundManager.getInstance().playButton();
                // Moving from the last ordinal back to the first counts as one completed loop.
                if(currentType.ordinal() == PyramidMultiplier.values().length - 1) {
                    cycles++;
                    highlightType(PyramidMultiplier.values()[0]);
                } else {
                    highlightType(PyramidMultiplier.values()[currentType.ordinal()+1]);
                }
                //after 4 full loops stop on the target item

                if(cycles == 4 && currentType == targetType) {
                    spinning = false;
                    // Called from inside act, so the listener runs during the stage update.
                    listener.onFinished();
                }

            }
        }
    }

    public void highlightType(PyramidMultiplier type) {

        currentType = type;
        pyramidBackground.setType(type);

        for(PyramidMultiplier multiplier : PyramidMultiplier.values()) {
            pyramidItems.get(multiplier.ordinal()).setSelected(multiplier == type);
        }

        //set arrow position near correct item
        float offset = pyramidItems.get(0).getHeight()*(.5f + type.ordinal());
        // The arrow is shifted left by 0.6 of its width so it sits just to the left of the icon
        // column.
        arrowImage.setPosition(settings.bonusPyramidIconsX - arrowImage.getWidth()*.6f, offset + settings.bonusPyramidIconsY - arrowImage.getHeight()/2);

    }

}
