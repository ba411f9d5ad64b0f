/*
 * Builds the left slot control panel: a background holding four stacked bet buttons, with an arrow
 * strip on its right edge that toggles the panel. The group slides left by panelWidth to hide,
 * leaving only the strip in view, and slides back to show. State is switched at the start of each
 * slide, and LeftPanelClickListener reads state and the four images to draw the pressed look and
 * choose the next move. update pushes bet and line values into the buttons, and the enable calls
 * gate three of them.
 */
package com.bralevo.nativecasino.game.slot.controls;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bralevo.nativecasino.common.game.engine.SoundPlayer;
import com.bralevo.nativecasino.game.core.GameAssetLoader;
import com.bralevo.nativecasino.game.core.GameCallbacks;

public class LeftPanel extends Group {

    private ClickListener clickListener = new LeftPanelClickListener(this);

    PanelState state;
    SoundPlayer feedback;

    Image normalBackground;
    Image pressedBackground;
    Image normalArrow;
    Image pressedArrow;

    int panelWidth;

    private TotalBetButton betInfo;
    private LinesButton linesButton;
    private LineBetButton totalBetButton;
    private MaxBetButton maxBetButton;

    public LeftPanel(GameCallbacks game, GameAssetLoader assets, SoundPlayer feedback) {
        this.feedback = feedback;
        //bg
        normalBackground = new Image(assets.getTexture("common/slot/controls/left_panel_bg_normal.png"));
        pressedBackground = new Image(assets.getTexture("common/slot/controls/left_panel_bg_pressed.png"));
        addActor(normalBackground);
        addActor(pressedBackground);
        pressedBackground.setVisible(false);
        //arrow
        normalArrow = new Image(assets.getTexture("common/slot/controls/left_panel_arr_normal.png"));
        pressedArrow = new Image(assets.getTexture("common/slot/controls/left_panel_arr_pressed.png"));
        addActor(normalArrow);
        // panelWidth is the background width less the arrow width, so the arrows sit in the
        // rightmost strip; e.g. 300 and 40 give 260, which is also the distance hide and show
        // slide.
        panelWidth = (int)(normalBackground.getWidth() - pressedArrow.getWidth());
        normalArrow.setPosition(panelWidth, 0);
        normalArrow.setVisible(false);
        addActor(pressedArrow);
        pressedArrow.setPosition(panelWidth, 0);
        pressedArrow.setVisible(false);
        //group
        setHeight(normalBackground.getHeight());
        setWidth(normalBackground.getWidth());
        //buttons
        betInfo = new TotalBetButton(assets);
        addActor(betInfo);
        linesButton = new LinesButton(game, assets);
        addActor(linesButton);
        totalBetButton = new LineBetButton(game, assets);
        addActor(totalBetButton);
        maxBetButton = new MaxBetButton(game, assets);
        addActor(maxBetButton);

        float buttonHeight = betInfo.getHeight();
        // Four buttons of betInfo's height share the background height with five equal gaps. E.g.
        // background 500 and button 100 give a gap of 20, putting maxBetButton at y 20,
        // totalBetButton at 140, linesButton at 260 and betInfo at 380. The spacing is only even
        // if all four match betInfo's height.
        float buttonDistance = (normalBackground.getHeight() - buttonHeight * 4)/5f;
        // Each x centres the button on panelWidth rather than the full width, keeping it off the
        // arrow strip; panelWidth/2 is integer division, so 261 gives 130.
        betInfo.setPosition((int)(panelWidth/2 - betInfo.getWidth()/2), (int)(buttonDistance*4 + buttonHeight*3));
        linesButton.setPosition((int)(panelWidth/2 - linesButton.getWidth()/2), (int)(buttonDistance*3 + buttonHeight*2));
        totalBetButton.setPosition((int)(panelWidth/2 - totalBetButton.getWidth()/2), (int)(buttonDistance*2 + buttonHeight));
        maxBetButton.setPosition((int)(panelWidth/2 - maxBetButton.getWidth()/2), (int)(buttonDistance));

        addListener(clickListener);
        // Starts VISIBLE, matching the images as set above: normal background shown, both arrows
        // hidden.
        setState(PanelState.VISIBLE);
    }

    /**
     * lineBet goes to totalBetButton, which is a LineBetButton, and totalBet goes to betInfo.
     */
    public void update(long lineBet, long totalBet, int linesCount) {
        totalBetButton.setAmount(lineBet);
        betInfo.setAmount(totalBet);
        linesButton.setLineCount(linesCount);
    }

    public void hide() {
        if (state == PanelState.HIDE)
            return;
        // State changes before the slide starts, so a second hide during the slide returns at
        // once.
        setState(PanelState.HIDE);
        float duration = 0.2f;
        // Slides first and only then hides the background and shows the arrow, so the whole panel
        // stays drawn while it moves out.
        addAction(Actions.sequence(
                Actions.moveBy(
                        -panelWidth,
                        0,
                        duration),
                Actions.parallel(
                        Actions.addAction(
                                Actions.hide(),
                                normalBackground),
                        Actions.addAction(
                                Actions.show(),
                                normalArrow))));
    }

    public void show() {
        if (state == PanelState.VISIBLE)
            return;
        setState(PanelState.VISIBLE);
        float duration = 0.2f;
        // The reverse order of hide: the images are swapped first, so the background is drawn
        // while the panel slides back in.
        addAction(Actions.sequence(
                Actions.parallel(
                        Actions.addAction(
                                Actions.hide(),
                                normalArrow),
                        Actions.addAction(
                                Actions.show(),
                                normalBackground)),
                Actions.moveBy(
                        panelWidth,
                        0,
                        duration)));
    }

    /**
     * betInfo is touched neither here nor by enableButtons.
     */
    public void disableButtons() {
        linesButton.disable();
        totalBetButton.disable();
        maxBetButton.disable();
    }

    public void enableButtons() {
        linesButton.enable();
        totalBetButton.enable();
        maxBetButton.enable();
    }

    public void setLinesEnabled(boolean value) {
        if (value) {
            linesButton.enable();
        }
        else {
            linesButton.disable();
        }
    }

    private void setState(PanelState state) {
        this.state = state;
    }
}
