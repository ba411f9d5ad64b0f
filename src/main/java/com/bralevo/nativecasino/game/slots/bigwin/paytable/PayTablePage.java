package com.bralevo.nativecasino.game.slots.bigwin.paytable;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureWrap;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.BurningCherryDimens;
import com.bralevo.nativecasino.common.game.engine.ModalStage;
import com.bralevo.nativecasino.game.bigwin.GameAssets;
import com.bralevo.nativecasino.game.bigwin.SpinControls;

/**
 * Modal page holding two groups, pay table and pay lines; mode decides which one gets a(true) in
 * updateVisibility.
 */
public class PayTablePage extends ModalStage
{
    /**
     * Starts as PAY_TABLE, so the first updateVisibility call gives the pay table group a(true).
     */
    PayMode mode = PayMode.PAY_TABLE;

    private Group payTableGroup;
    private Group payLinesGroup;

    private BurningCherryDimens config;

    public PayTablePage()
    {
        config = Services.getDimens();

        // Integer half of getWidth(); an odd width such as 1081 gives 540.
        int x0 = Gdx.b.getWidth() / 2;

        // Position background
        Image image = new Image(GameAssets.getInstance().loadTexture("bc3d/bg_main.jpg"));
        image.a((int) (x0 - image.n() / 2), 0.0f);
        b(image);

        // Panels pattern
        Texture texture = GameAssets.getInstance().loadTexture("bc3d/bg_paylines.png");
        texture.b(TextureWrap.Repeat, TextureWrap.Repeat);
        image = new Image(texture);
        image.a((int) (Gdx.b.getWidth() / 2 + config.screenX), config.screenY, config.screenWidth, config.screenHeight);
        b(image);

        // Both groups must be built before their bounds are set below and before updateVisibility,
        // because the fields stay null until then.
        buildPayTable();
        buildPayLines();

        payTableGroup.a( x0 + config.screenX, config.screenY, config.screenWidth, config.screenHeight);
        payLinesGroup.a( x0 + config.screenX, config.screenY, config.screenWidth, config.screenHeight);

        SpinControls spin = new SpinControls(null);
        spin.d(false);
        spin.resetIndicators();
        b(spin);

        updateVisibility();

        // Same call as hide(), so the page starts in the state hide() leaves it.
        a(false);

        a( new PayTableToggleListener(this));
    }

    /**
     * Hide page on close.
     * 
     */
    final void hide()
    {
        a(false);
    }

    /**
     * Do the switch.
     * 
     */
    final void updateVisibility()
    {
        payTableGroup.a(mode == PayMode.PAY_TABLE);
        payLinesGroup.a(mode == PayMode.PAY_LINE);
    }

    /**
     * Create pay pane.
     * 
     */
    private void buildPayTable()
    {
        payTableGroup = new Group();

        // Header
        Label label = new Label(I18nManager.getInstance().translate("PAYTABLE"), new Label.LabelStyle(GameAssets
            .getInstance().loadFont("bc3d/fonts/paylines_font.fnt"), Color.b));
        // The (float)(int) cast truncates to whole units: screenWidth 600 and n() 91 give 300 -
        // 45.5 = 254.5, stored as 254.
        label.a((float) (int) (config.screenWidth / 2.0f - label.n() / 2), (float) (int) (config.screenHeight * 0.95f - label.o()));
        payTableGroup.c(label);

        // Footer
        label = new Label(I18nManager.getInstance().translate("TAP_ANYWHERE_TO_RETURN"), new Label.LabelStyle(
            GameAssets.getInstance().loadFont("bc3d/fonts/paylines_text_bottom.fnt"), Color.b));
        // Vertical layout with screenHeight 800: header at 760 - o(), footer at 80 - o(), buttons
        // at 120 - o(), background at 160.
        label.a((float) (int) (config.screenWidth / 2.0f - label.n() / 2), (float) (int) (config.screenHeight * 0.1f - label.o()));
        payTableGroup.c(label);

        // Mode buttons
        Image modeButton = new Image(GameAssets.getInstance().loadTexture("bc3d/btn_round_selected.png"));
        // The selected image goes left and the unselected one right; buildPayLines swaps them.
        // With screenWidth 600 and n() 40, the x values are 240 and 320.
        modeButton.a((int) (config.screenWidth / 2.0f - 1.5f * modeButton.n()), (int) (config.screenHeight * 0.15f - modeButton.o()));
        payTableGroup.c(modeButton);
        modeButton = new Image(GameAssets.getInstance().loadTexture("bc3d/btn_round_unselected.png"));
        modeButton.a( (int) (config.screenWidth/2.0f + 0.5f*modeButton.n()), (int) (config.screenHeight*0.15f - modeButton.o()));
        payTableGroup.c(modeButton);

        // Paytable background
        Image bg = new Image(GameAssets.getInstance().loadTexture("bc3d/paytable.png"));
        bg.a((int) (config.screenWidth / 2.0f - bg.n() / 2), (int) (config.screenHeight * 0.2f));
        payTableGroup.c(bg);

        // Added here; its bounds are set by the constructor only after both builds.
        b(payTableGroup);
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
            .getInstance().loadFont("bc3d/fonts/paylines_font.fnt"), Color.b));
        label.a((float) (int) (config.screenWidth / 2.0f - label.n() / 2), (float) (int) (config.screenHeight * 0.95f - label.o()));
        payLinesGroup.c(label);
        // Kept so the text under the header can be placed from the header's m(), which requires
        // the header to be positioned first.
        Label header = label;

        // Footer
        label = new Label(I18nManager.getInstance().translate("TAP_ANYWHERE_TO_RETURN"), new Label.LabelStyle(
            GameAssets.getInstance().loadFont("bc3d/fonts/paylines_text_bottom.fnt"), Color.b));
        label.a( (float) (int) (config.screenWidth/2.0f - label.n()/2), (float) (int) (config.screenHeight*0.1f - label.o()));
        payLinesGroup.c(label);

        // Under header
        label = new Label(I18nManager.getInstance().translate("BC3D_PAY_LINES_TEXT"), new Label.LabelStyle(GameAssets
            .getInstance().loadFont("bc3d/fonts/paylines_text_top.fnt"), Color.b));
        label.e(1);
        label.a((int) (config.screenWidth / 2.0f - label.n() / 2), (int) header.m() - label.o() * 1.5f);
        payLinesGroup.c(label);

        // Mode buttons
        Image modeButton = new Image(GameAssets.getInstance().loadTexture("bc3d/btn_round_selected.png"));
        // Same x values as in buildPayTable but swapped, so the selected image sits on the right
        // for PAY_LINE.
        modeButton.a((int) (config.screenWidth / 2.0f + 0.5f * modeButton.n()), (int) (config.screenHeight * 0.15f - modeButton.o()));
        payLinesGroup.c(modeButton);
        modeButton = new Image(GameAssets.getInstance().loadTexture("bc3d/btn_round_unselected.png"));
        modeButton.a((int) (config.screenWidth / 2.0f - 1.5f * modeButton.n()), (int) (config.screenHeight * 0.15f - modeButton.o()));
        payLinesGroup.c(modeButton);

        // Paylines background
        Image bg = new Image(GameAssets.getInstance().loadTexture("bc3d/paylines.png"));
        bg.a((int) (config.screenWidth / 2.0f - bg.n() / 2), (int) (config.screenHeight * 0.2f));
        payLinesGroup.c(bg);

        b(payLinesGroup);
    }
}
