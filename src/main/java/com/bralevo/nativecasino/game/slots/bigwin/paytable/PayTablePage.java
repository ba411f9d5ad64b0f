/*
 * Builds a full-screen modal page with a centred background, a pattern panel, a pay table group, a
 * pay lines group and a spin-control strip, all positioned from BurningCherryDimens. Both groups
 * share the same bounds, and updateVisibility swaps them according to mode. PayTableToggleListener
 * flips mode on a horizontal fling and calls hide on a tap. The page is created with
 * setEnabled(false). The two build methods must run before the groups' bounds are set or
 * updateVisibility is called, because those methods create the groups.
 */
package com.bralevo.nativecasino.game.slots.bigwin.paytable;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureWrap;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.BurningCherryDimens;
import com.bralevo.nativecasino.common.game.engine.ModalStage;
import com.bralevo.nativecasino.game.bigwin.GameAssets;
import com.bralevo.nativecasino.game.bigwin.SpinControls;

/**
 * Modal page holding two groups, pay table and pay lines; mode decides which one gets
 * setVisible(true) in updateVisibility.
 */
public class PayTablePage extends ModalStage
{
    /**
     * Starts as PAY_TABLE, so the first updateVisibility call gives the pay table group
     * setVisible(true).
     */
    PayMode mode = PayMode.PAY_TABLE;

    /**
     * Created by buildPayTable and buildPayLines, and null until those run in the constructor.
     */
    private Group payTableGroup;
    private Group payLinesGroup;

    /**
     * Dimensions read once from Services in the constructor and used by both build methods.
     */
    private BurningCherryDimens config;

    public PayTablePage()
    {
        config = Services.getButtonAssets();

        // Integer half of the screen width, so every x built on x0 starts from a whole pixel; a
        // width of 1081 gives 540.
        int x0 = Gdx.graphics.getWidth() / 2;

        // Position background
        Image image = new Image(GameAssets.getInstance().getTexture("bc3d/bg_main.jpg"));
        // Centres the background horizontally and pins it to the bottom edge; the int cast drops
        // any half pixel.
        image.setPosition((int) (x0 - image.getWidth() / 2), 0.0f);
        addActor(image);

        // Panels pattern
        Texture texture = GameAssets.getInstance().getTexture("bc3d/bg_paylines.png");
        texture.setWrap(TextureWrap.Repeat, TextureWrap.Repeat);
        image = new Image(texture);
        // The pattern panel gets the same rectangle as the two groups, and it is added before
        // them, so it draws behind whichever group is visible.
        image.setBounds((int) (Gdx.graphics.getWidth() / 2 + config.screenX), config.screenY, config.screenWidth, config.screenHeight);
        addActor(image);

        // These must run before the setBounds calls below, which would otherwise be called on null
        // groups.
        buildPayTable();
        buildPayLines();

        // Children of each group are placed in group-local coordinates, so this offset moves the
        // whole pane onto the panel rectangle.
        payTableGroup.setBounds( x0 + config.screenX, config.screenY, config.screenWidth, config.screenHeight);
        payLinesGroup.setBounds( x0 + config.screenX, config.screenY, config.screenWidth, config.screenHeight);

        // Added after both groups, so the controls draw above them; bet controls are turned off on
        // this copy.
        SpinControls spin = new SpinControls(null);
        spin.setBetControlsEnabled(false);
        spin.resetIndicators();
        addActor(spin);

        updateVisibility();

        // The page is built disabled; hide makes the same call when the user taps.
        setEnabled(false);

        // The listener writes mode directly, then calls updateVisibility; on a tap it calls hide.
        addListener( new PayTableToggleListener(this));
    }

    /**
     * Hide page on close.
     * 
     */
    final void hide()
    {
        // Leaves mode and group visibility as they are.
        setEnabled(false);
    }

    /**
     * Do the switch.
     * 
     */
    final void updateVisibility()
    {
        // When mode holds either value, exactly one group is visible and the other is hidden.
        payTableGroup.setVisible(mode == PayMode.PAY_TABLE);
        payLinesGroup.setVisible(mode == PayMode.PAY_LINE);
    }

    /**
     * Create pay pane.
     * 
     */
    private void buildPayTable()
    {
        // Each child below is positioned relative to this group, whose bounds the constructor sets
        // after this method returns.
        payTableGroup = new Group();

        // Header
        Label label = new Label(I18nManager.getInstance().translate("PAYTABLE"), new Label.LabelStyle(GameAssets
            .getInstance().getFont("bc3d/fonts/paylines_font.fnt"), Color.WHITE));
        // The (float)(int) cast truncates to whole units: screenWidth 600 and getWidth() 91 give
        // 300 - 45.5 = 254.5, stored as 254.
        label.setPosition((float) (int) (config.screenWidth / 2.0f - label.getWidth() / 2), (float) (int) (config.screenHeight * 0.95f - label.getHeight()));
        payTableGroup.addActor(label);

        // Footer
        label = new Label(I18nManager.getInstance().translate("TAP_ANYWHERE_TO_RETURN"), new Label.LabelStyle(
            GameAssets.getInstance().getFont("bc3d/fonts/paylines_text_bottom.fnt"), Color.WHITE));
        // Vertical layout with screenHeight 800: header at 760 - getHeight(), footer at 80 -
        // getHeight(), buttons at 120 - getHeight(), background at 160.
        label.setPosition((float) (int) (config.screenWidth / 2.0f - label.getWidth() / 2), (float) (int) (config.screenHeight * 0.1f - label.getHeight()));
        payTableGroup.addActor(label);

        // Mode buttons
        Image modeButton = new Image(GameAssets.getInstance().getTexture("bc3d/btn_round_selected.png"));
        // The selected image goes left and the unselected one right; buildPayLines swaps them.
        // With screenWidth 600 and getWidth() 40, the x values are 240 and 320.
        modeButton.setPosition((int) (config.screenWidth / 2.0f - 1.5f * modeButton.getWidth()), (int) (config.screenHeight * 0.15f - modeButton.getHeight()));
        payTableGroup.addActor(modeButton);
        modeButton = new Image(GameAssets.getInstance().getTexture("bc3d/btn_round_unselected.png"));
        modeButton.setPosition( (int) (config.screenWidth/2.0f + 0.5f*modeButton.getWidth()), (int) (config.screenHeight*0.15f - modeButton.getHeight()));
        payTableGroup.addActor(modeButton);

        // Paytable background
        Image bg = new Image(GameAssets.getInstance().getTexture("bc3d/paytable.png"));
        bg.setPosition((int) (config.screenWidth / 2.0f - bg.getWidth() / 2), (int) (config.screenHeight * 0.2f));
        payTableGroup.addActor(bg);

        // Until updateVisibility runs in the constructor, this group and the pay lines group are
        // both visible.
        addActor(payTableGroup);
    }

    /**
     * Create lines pane.
     * 
     */
    private void buildPayLines()
    {
        payLinesGroup = new Group();

        // Header
        Label label = new Label(I18nManager.getInstance().translate("PAYLINES"), new Label.LabelStyle(GameAssets
            .getInstance().getFont("bc3d/fonts/paylines_font.fnt"), Color.WHITE));
        label.setPosition((float) (int) (config.screenWidth / 2.0f - label.getWidth() / 2), (float) (int) (config.screenHeight * 0.95f - label.getHeight()));
        payLinesGroup.addActor(label);
        // Kept so the text under the header can be placed from the header's getY(), which requires
        // the header to be positioned first.
        Label header = label;

        // Footer
        label = new Label(I18nManager.getInstance().translate("TAP_ANYWHERE_TO_RETURN"), new Label.LabelStyle(
            GameAssets.getInstance().getFont("bc3d/fonts/paylines_text_bottom.fnt"), Color.WHITE));
        label.setPosition( (float) (int) (config.screenWidth/2.0f - label.getWidth()/2), (float) (int) (config.screenHeight*0.1f - label.getHeight()));
        payLinesGroup.addActor(label);

        // Under header
        label = new Label(I18nManager.getInstance().translate("BC3D_PAY_LINES_TEXT"), new Label.LabelStyle(GameAssets
            .getInstance().getFont("bc3d/fonts/paylines_text_top.fnt"), Color.WHITE));
        label.setAlignment(Align.center);
        // Centred text placed one and a half of its own heights below the header's y; with header
        // getY() 700 and label height 40, y is 640.
        label.setPosition((int) (config.screenWidth / 2.0f - label.getWidth() / 2), (int) header.getY() - label.getHeight() * 1.5f);
        payLinesGroup.addActor(label);

        // Mode buttons
        Image modeButton = new Image(GameAssets.getInstance().getTexture("bc3d/btn_round_selected.png"));
        // Here the selected button takes the right slot, marking the second pane as the current
        // one.
        modeButton.setPosition((int) (config.screenWidth / 2.0f + 0.5f * modeButton.getWidth()), (int) (config.screenHeight * 0.15f - modeButton.getHeight()));
        payLinesGroup.addActor(modeButton);
        modeButton = new Image(GameAssets.getInstance().getTexture("bc3d/btn_round_unselected.png"));
        modeButton.setPosition((int) (config.screenWidth / 2.0f - 1.5f * modeButton.getWidth()), (int) (config.screenHeight * 0.15f - modeButton.getHeight()));
        payLinesGroup.addActor(modeButton);

        // Paylines background
        Image bg = new Image(GameAssets.getInstance().getTexture("bc3d/paylines.png"));
        bg.setPosition((int) (config.screenWidth / 2.0f - bg.getWidth() / 2), (int) (config.screenHeight * 0.2f));
        payLinesGroup.addActor(bg);

        addActor(payLinesGroup);
    }
}
