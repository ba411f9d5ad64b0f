/*
 * Builds a modal paytable with four pages: a background and window centered on screen, a title
 * label, and four page images stacked at the screen center with only the first visible. It also
 * adds close, previous and next buttons. The page buttons share the image list, the title label
 * and the titles array, and they move through pages by changing pageIndex, which both read and
 * write. Each titles entry names the image at the same index.
 */
package com.bralevo.nativecasino.game.paytable;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.game.engine.ModalStage;
import com.bralevo.nativecasino.game.frankiedettori.FrankieDettoriAssets;
import com.bralevo.nativecasino.game.f.c.buttons.BackButton;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;

import java.util.ArrayList;

public class PaytableDialog extends ModalStage {

    private ThreeStateButton nextButton;
    private ThreeStateButton prevButton;
    private BackButton closeButton;

    /**
     * Index of the visible page and its title; it starts at 0 to match the first image shown and
     * the label's first text, and it is package-visible so the page buttons can update it.
     */
    int pageIndex = 0;


    public PaytableDialog() {
        final String[] titles = { I18nManager.getInstance().translate("PAYTABLE"),
                I18nManager.getInstance().translate("PAYLINES"),
                I18nManager.getInstance().translate("MAGIC_SEVEN_BONUS"),
                I18nManager.getInstance().translate("FREE_GAMES_RACE") };

        FrankieDettoriAssets gameAssets = FrankieDettoriAssets.getInstance();

        // Actors draw in the order they are added, so the backgrounds go first and the buttons
        // last, on top of the pages.
        Image background = new Image(gameAssets.getTexture("frankie_dettori/bg_main.jpg"));
        background.setPosition((int)(Gdx.graphics.getWidth()/2 - background.getWidth()/2), (int)(Gdx.graphics.getHeight()/2 - background.getHeight()/2));
        addActor(background);

        Image windowBackground = new Image(gameAssets.getTexture("frankie_dettori/paytable/paytable_bg.png"));
        windowBackground.setPosition((int)(Gdx.graphics.getWidth()/2 - windowBackground.getWidth()/2), (int)(Gdx.graphics.getHeight()/2 - windowBackground.getHeight()/2));
        addActor(windowBackground);

        Label paytableLabel = new Label(titles[0], new Label.LabelStyle(gameAssets.getFont("frankie_dettori/fonts/paytable_title.fnt"),null));
        addActor(paytableLabel);
        // Widening the label to the window lets centered alignment center the text across the
        // window; the label box is then centered on screen and placed 93% of the window height
        // above the window's bottom.
        paytableLabel.setWidth(windowBackground.getWidth());
        // 1 = centered
        paytableLabel.setAlignment(Align.center);
        paytableLabel.setFontScale(1);
        paytableLabel.setPosition((int)(Gdx.graphics.getWidth()/2 - paytableLabel.getWidth()/2), (int)(windowBackground.getY() + windowBackground.getHeight() * 0.93));

        ArrayList<Image> images = new ArrayList<Image>();

        Image im1 = new Image( gameAssets.getTexture("frankie_dettori/paytable/paytables_1.png"));
        addActor(im1);
        im1.setPosition((int)(Gdx.graphics.getWidth()/2 - im1.getWidth()/2), (int)(Gdx.graphics.getHeight()/2 - im1.getHeight()/2));
        images.add(im1);

        Image im2 = new Image( gameAssets.getTexture("frankie_dettori/paytable/paytables_2.png"));
        // Pages after the first start hidden, and the page buttons switch visibility as pageIndex
        // changes.
        im2.setVisible(false);
        addActor(im2);
        im2.setPosition((int)(Gdx.graphics.getWidth()/2 - im2.getWidth()/2), (int)(Gdx.graphics.getHeight()/2 - im2.getHeight()/2));
        images.add(im2);

        Image im3 = new Image( gameAssets.getTexture("frankie_dettori/paytable/paytables_3.png"));
        im3.setVisible(false);
        addActor(im3);
        im3.setPosition((int)(Gdx.graphics.getWidth()/2 - im3.getWidth()/2), (int)(Gdx.graphics.getHeight()/2 - im3.getHeight()/2));
        images.add(im3);

        Image im4 = new Image( gameAssets.getTexture("frankie_dettori/paytable/paytables_4.png"));
        im4.setVisible(false);
        addActor(im4);
        im4.setPosition((int)(Gdx.graphics.getWidth()/2 - im4.getWidth()/2), (int)(Gdx.graphics.getHeight()/2 - im4.getHeight()/2));
        images.add(im4);

        closeButton = new CloseButton(this);
        addActor(closeButton);
        // The buttons share one row whose y comes from the dialog assets: close sits 5% in from
        // the window's left edge, next ends 5% in from the right, and previous sits directly left
        // of next.
        closeButton.setPosition(windowBackground.getX() + windowBackground.getWidth() *0.05f, windowBackground.getY() + Services.getDialogAssets().paytable_buttons_y);

        nextButton = new NextPageButton(this, "frankie_dettori/buttons/btn_right_normal.png", "frankie_dettori/buttons/btn_right_pressed.png", "frankie_dettori/buttons/btn_right_normal.png", gameAssets, images, paytableLabel, titles);
        addActor(nextButton);
        float x = windowBackground.getX() + windowBackground.getWidth() *0.95f - nextButton.getWidth();
        nextButton.setPosition(x, closeButton.getY());

        prevButton = new PrevPageButton(this, "frankie_dettori/buttons/btn_left_normal.png", "frankie_dettori/buttons/btn_left_pressed.png", "frankie_dettori/buttons/btn_left_normal.png", gameAssets, images, paytableLabel, titles);
        addActor(prevButton);
        prevButton.setPosition(x - prevButton.getWidth(), closeButton.getY());

    }
}
