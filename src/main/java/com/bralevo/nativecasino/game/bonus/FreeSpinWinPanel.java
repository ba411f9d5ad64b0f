/*
 * Full-screen overlay that shows free-spin results, hidden until showWins is called. showWins
 * writes the game win, the feature win and their sum into three amount labels, centres each one
 * and makes the panel visible. While the panel exists, act swaps the centre background between two
 * textures. A tap anywhere hides it and notifies the WinDismissListener. All positions come from
 * the configured screen rectangle, shifted right by half the screen width.
 */
package com.bralevo.nativecasino.game.bonus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.bralevo.nativecasino.common.dimens.BurningCherryDimens;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.bigwin.GameAssets;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;
import com.bralevo.nativecasino.opengateway.service.log.Regulation2;

/**
 * Panel displaying total free spin win.
 */
public class FreeSpinWinPanel extends Group{
    /** {@link BurningCherryDimens} shorthand. */
    private BurningCherryDimens config = Services.getButtonAssets();
    /** Time of animation. */
    private float stateTime = 0;
    /** X center of the panel. */
    private float centerX;
    /** Y center of the panel. */
    private float centerY;
    /** panel background image. */
    private Image backgroundImage;
    /** Background animation. */
    private Animation<TextureRegion> backgroundAnimation;
    /** Game winning value. */
    private Label gameWinValue;
    /** Feature win value. */
    private Label featureWinValue;
    /** Total win value. */
    private Label totalWinValue;

    /**
     * Constructs a new win panel.
     *
     * @param dismissListener listener for panel dismissal
     */
    public FreeSpinWinPanel(WinDismissListener dismissListener) {
        // Integer division happens before the float conversion. For example, a width of 1281 gives
        // 640.
        float gameScreenOffset = Gdx.graphics.getWidth() / 2;

        // Centre of the configured screen rectangle, in stage coordinates after the half-screen
        // shift.
        centerX = config.screenX + gameScreenOffset + config.screenWidth / 2f;
        centerY = config.screenY + config.screenHeight / 2f;

        // Two frames of 0.2 s each. act loops them, so the background alternates every 0.2 s.
        backgroundAnimation = new Animation<TextureRegion>(0.2f, new TextureRegion(GameAssets.getInstance().getTexture("bc3d/bg_free_spins.png")), new TextureRegion(GameAssets.getInstance().getTexture("bc3d/bg_free_spins_clean.png")));

        Texture bgTexture = GameAssets.getInstance().getTexture("bc3d/bg_paylines.png");
        bgTexture.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
        // Fills the configured screen rectangle behind the centred background image.
        Image area = new Image(bgTexture);
        area.setBounds((int) (config.screenX + gameScreenOffset), config.screenY, config.screenWidth, config.screenHeight);
        addActor(area);

        backgroundImage = new Image(GameAssets.getInstance().getTexture("bc3d/bg_free_spins.png"));
        // Centred on the panel centre. The int casts keep it on whole pixels.
        backgroundImage.setPosition((int) (centerX - backgroundImage.getWidth() / 2), (int) (centerY - backgroundImage.getHeight() / 2));
        addActor(backgroundImage);

        // The placeholder text is replaced in showWins, but its height is used below to place the
        // caption.
        gameWinValue = new Label("$1000", new Label.LabelStyle(GameAssets.getInstance().getFont("bc3d/fonts/big_win_numbers_2.fnt"), Color.WHITE));
        addActor(gameWinValue);
        BitmapFont redFont = GameAssets.getInstance().getFont("bc3d/fonts/free_spin_red.fnt");
        if(ConfigManager.getRegulation() == Regulation2.Italian) {
            // Scales the shared font data, so it affects both captions built with redFont.
            redFont.getData().setScale(0.7f);
        }
        Label gameWinLabel = new Label(I18nManager.getInstance().translate("GAME_WIN") + ":", new Label.LabelStyle(redFont, Color.WHITE));
        // The caption sits in the left column, at centerX - freeSpinGameWinX, raised above its
        // value by half the value's height.
        gameWinLabel.setPosition((int) (centerX - config.freeSpinGameWinX - gameWinLabel.getGlyphLayout().width / 2), (int) (centerY + config.freeSpinGameWinY + gameWinValue.getGlyphLayout().height / 2));
        addActor(gameWinLabel);

        featureWinValue = new Label("$1000", new Label.LabelStyle(GameAssets.getInstance().getFont("bc3d/fonts/big_win_numbers_2.fnt"), Color.WHITE));
        addActor(featureWinValue);
        Label featureWinLabel = new Label(I18nManager.getInstance().translate("FEATURE_WIN") + ":", new Label.LabelStyle(redFont, Color.WHITE));
        // Mirrors the game-win caption into the right column, at centerX + freeSpinGameWinX.
        featureWinLabel.setPosition((int) (centerX + config.freeSpinGameWinX - featureWinLabel.getGlyphLayout().width / 2), (int) (centerY + config.freeSpinGameWinY + featureWinValue.getGlyphLayout().height / 2));
        addActor(featureWinLabel);

        totalWinValue = new Label("$1000", new Label.LabelStyle(GameAssets.getInstance().getFont("bc3d/fonts/big_win_numbers_1.fnt"), Color.WHITE));
        addActor(totalWinValue);

        Label tapToReturn = new Label(I18nManager.getInstance().translate("TAP_ANYWHERE_TO_RETURN"), new Label.LabelStyle(GameAssets.getInstance().getFont("bc3d/fonts/paylines_text_bottom.fnt"), Color.WHITE));
        // Centred horizontally, with its bottom placed at 8% of the rectangle's height above
        // screenY, less its own height.
        tapToReturn.setPosition((int) (centerX - tapToReturn.getWidth() / 2), (int) (config.screenY + config.screenHeight * 0.08F - tapToReturn.getHeight()));
        addActor(tapToReturn);

        // Full-screen bounds let the tap listener catch a tap anywhere, not only on the visible
        // pieces.
        setBounds(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        setVisible(false);
        addListener(new FreeSpinWinTapListener(this, dismissListener));
    }

    /**
     * Sets the win values.
     *
     * @param gameWin game win
     * @param feature win from features
     */
    public void showWins(long gameWin, long feature) {
        gameWinValue.setText(MoneyFormatter.getInstance().format(gameWin));
        // Each amount is centred on its column using the width of its new text.
        gameWinValue.setPosition((int) (centerX - config.freeSpinGameWinX - gameWinValue.getGlyphLayout().width / 2), (int) (centerY + config.freeSpinGameWinY - gameWinValue.getHeight() / 2));
        featureWinValue.setText(MoneyFormatter.getInstance().format(feature));
        featureWinValue.setPosition((int) (centerX + config.freeSpinGameWinX - featureWinValue.getGlyphLayout().width / 2), (int) (centerY + config.freeSpinGameWinY - featureWinValue.getHeight() / 2));

        // Example: gameWin 250 and feature 750 display 1000, centred below the panel centre by
        // freeSpinTotalWinY.
        totalWinValue.setText(MoneyFormatter.getInstance().format(gameWin + feature));
        totalWinValue.setPosition((int) (centerX - totalWinValue.getGlyphLayout().width / 2), (int) (centerY - config.freeSpinTotalWinY - totalWinValue.getHeight() / 2));

        setVisible(true);
    }

    /**
     * Updates panel animation.
     *
     * @param delta delta time
     */
    @Override
    public void act(float delta) {
        stateTime += delta;
        // Looping frame index. For example, a stateTime of 0.5 gives index 2, which wraps to frame
        // 0, the bg_free_spins texture.
        backgroundImage.setDrawable(new TextureRegionDrawable(backgroundAnimation.getKeyFrame(stateTime, true)));
        super.act(delta);
    }

    /**
     * Draws the panel.
     *
     * @param batch batch
     * @param parentAlpha parent transparency
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Children are not drawn while the panel is hidden.
        if (isVisible()) {
            super.draw(batch, parentAlpha);
        }
    }
}
