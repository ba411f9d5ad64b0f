/*
 * Registers the slot game's textures and builds its fonts on top of the shared asset manager.
 * loadAssets() first runs the base loading, then queues the control-panel and tap-to-stop textures
 * by path. It then generates each font from a source font file, with a size taken from the
 * SlotDimens given at construction. Each font gets a character set, which is either digits from
 * getNumberChars() or the current translation of the label it will draw.
 */
package com.bralevo.nativecasino.game.core;

import com.badlogic.gdx.graphics.Texture;
import com.bralevo.nativecasino.common.game.engine.BaseAssetManager;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.dimens.SlotDimens;

public class GameAssetLoader extends BaseAssetManager {

    /**
     * Supplies every font size used in loadAssets(), so it must be set before the base class
     * triggers loading.
     */
    private SlotDimens settings;

    public GameAssetLoader(String assetsDirectory, SlotDimens settings) {
        super(assetsDirectory);
        this.settings = settings;
    }

    @Override
    protected void loadAssets() {
        // Calls the base loading first so its assets are queued ahead of the game-specific ones
        // below.
        super.loadAssets();
        load("common/slot/controls/btn_left_normal.png", Texture.class);
        load("common/slot/controls/btn_left_pressed.png", Texture.class);
        load("common/slot/controls/btn_left_disabled.png", Texture.class);
        load("common/slot/controls/btn_left_selected.png", Texture.class);
        load("common/slot/controls/left_panel_arr_normal.png", Texture.class);
        load("common/slot/controls/left_panel_arr_pressed.png", Texture.class);
        load("common/slot/controls/left_panel_bg_normal.png", Texture.class);
        load("common/slot/controls/left_panel_bg_pressed.png", Texture.class);
        load("common/slot/controls/right_panel_bg.png", Texture.class);
        load("common/slot/controls/right_panel_btn_normal.png", Texture.class);
        load("common/slot/controls/right_panel_btn_pressed.png", Texture.class);
        load("common/slot/tap_stop.png", Texture.class);

        // Fonts for amounts take getNumberChars() as their final argument, while label fonts take
        // translated text, so a language change needs the fonts regenerated.
        generateFont("fonts/helveticaneueltcom-bdcn.ttf", "total_bet_btn_font.ttf", settings.totalBetBtnFontSize, -19455, -13750738, 0, 2, getNumberChars());
        generateFont("fonts/helveticaneueltcom-bdcn.ttf", "total_bet_btn_text_font.ttf", settings.totalBetBtnTextFontSize, -7237231, -13750738, 0, 2, I18nManager.getInstance().translate("TOTAL_BET"));
        generateFont("fonts/Arial-Bold.ttf", "bet_btn_font.ttf", settings.betBtnFontSize, -1, -13750738, 0, 2, getNumberChars());
        // Joins three translated strings into one argument, so a single font covers the max-bet,
        // line-bet and lines labels.
        generateFont("fonts/helveticaneueltcom-bdcn.ttf", "bet_btn_text_font.ttf", settings.betBtnTextFontSize, -3552823,
                -13750738, 0, 2, I18nManager.getInstance().translate("MAX_BET_") + I18nManager.getInstance().translate("LINE_BET") + I18nManager.getInstance().translate("LINES"));
        generateFont("fonts/helveticaneueltcom-bdcn.ttf", "right_panel_font.ttf", settings.rightPanelFontSize, -7895161, I18nManager.getInstance().translate("UNTIL_FEATURE"));
        // The "_selected" variants repeat the normal font with an extra colour argument and 1.0F,
        // giving a second look at the same size and text.
        generateFont("fonts/helveticaneueltcom-bdcn.ttf", "right_panel_font_selected.ttf", settings.rightPanelFontSize, -1, -16732932, 1.0F, I18nManager.getInstance().translate("UNTIL_FEATURE"));
        // These number fonts take the literal "1350" as their text instead of getNumberChars().
        generateFont("fonts/helveticaneueltcom-bdcn.ttf", "right_panel_number_font.ttf", settings.rightPanelNumberFontSize, -7895161, "1350");
        generateFont("fonts/helveticaneueltcom-bdcn.ttf", "right_panel_number_font_selected.ttf", settings.rightPanelNumberFontSize, -1, -16732932, 1.0F, "1350");
        generateFont("fonts/Brandon_med.otf", "start_button_font.ttf", settings.startButtonFontSize, -2894893, I18nManager.getInstance().translate("HOLD_FOR_AUTOPLAY"));
        // Unlike the others, this output name sits under "common/fonts/", which is the path it
        // must be looked up by later.
        generateFont("fonts/Arial-Regular.ttf", "common/fonts/autoSpinsWatningFont.ttf", settings.autoSpinsWarningFontSize, -1, I18nManager.getInstance().translate("TAP_ANYWHERE_TO_STOP"));
    }
}
