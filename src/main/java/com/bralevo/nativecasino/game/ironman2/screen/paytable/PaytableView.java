/*
 * Modal stage that shows the paytable as five page images centred on the screen over a top-aligned
 * background, with one page visible at a time. The next and previous buttons change pageIndex and
 * pages directly, which is why both fields are package-visible. The back button calls
 * setEnabled(false) on this stage. All button positions come from the last page's bounds, which
 * line up with the other pages only when every page has the same size.
 */
package com.bralevo.nativecasino.game.ironman2.screen.paytable;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.game.engine.ModalStage;
import com.bralevo.nativecasino.game.ironman2.screen.IronMan2Assets;
import com.bralevo.nativecasino.game.ironman2.screen.base.TouchButton;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;

import java.util.ArrayList;

public class PaytableView
    extends ModalStage
{
    private ThreeStateButton nextButton;

    private ThreeStateButton prevButton;

    /**
     * Starts at 0 because bg_1 is the only page not given setVisible(false), so the page buttons
     * begin from it.
     */
    int pageIndex = 0;

    /**
     * Page images in display order; the buttons cast each entry to Image, so only Image objects
     * may be added.
     */
    ArrayList pages;

    private TouchButton backButton;

    public PaytableView()
    {
        IronMan2Assets skin = IronMan2Assets.getInstance();
        // Centred horizontally and aligned to the top: y is the screen height minus the image
        // height, and both coordinates are cut to whole pixels.
        Image view = new Image(IronMan2Assets.getInstance().getTexture("iron_man2/main_bg.jpg"));
        view.setPosition((int) (Gdx.graphics.getWidth() / 2 - view.getWidth() / 2), (int) (Gdx.graphics.getHeight()
            - view.getHeight()));
        addActor(view);

        pages = new ArrayList();

        Image bg_1 = new Image(skin.getTexture("iron_man2/paytable/bg_paytable_1.jpg"));
        addActor(bg_1);
        // Centred on screen; on a screen 1280 wide with a page 1000 wide, x is 640 - 500 = 140.
        bg_1.setPosition((int) (Gdx.graphics.getWidth() / 2 - bg_1.getWidth() / 2),
            (int) (Gdx.graphics.getHeight() / 2 - bg_1.getHeight() / 2));
        pages.add(bg_1);

        // Every page after the first starts hidden, so only bg_1 shows when the view opens.
        Image bg_2 = new Image(skin.getTexture("iron_man2/paytable/bg_paytable_2.jpg"));
        bg_2.setVisible(false);
        addActor(bg_2);
        bg_2.setPosition((int) (Gdx.graphics.getWidth() / 2 - bg_2.getWidth() / 2),
            (int) (Gdx.graphics.getHeight() / 2 - bg_2.getHeight() / 2));
        pages.add(bg_2);

        Image bg_3 = new Image(skin.getTexture("iron_man2/paytable/bg_paytable_3.jpg"));
        bg_3.setVisible(false);
        addActor(bg_3);
        bg_3.setPosition((int) (Gdx.graphics.getWidth() / 2 - bg_3.getWidth() / 2),
            (int) (Gdx.graphics.getHeight() / 2 - bg_3.getHeight() / 2));
        pages.add(bg_3);

        Image bg_4 = new Image(skin.getTexture("iron_man2/paytable/bg_paytable_4.jpg"));
        bg_4.setVisible(false);
        addActor(bg_4);
        bg_4.setPosition((int) (Gdx.graphics.getWidth() / 2 - bg_4.getWidth() / 2),
            (int) (Gdx.graphics.getHeight() / 2 - bg_4.getHeight() / 2));
        pages.add(bg_4);

        Image bg_5 = new Image(skin.getTexture("iron_man2/paytable/bg_paytable_5.jpg"));
        bg_5.setVisible(false);
        addActor(bg_5);
        bg_5.setPosition((int) (Gdx.graphics.getWidth() / 2 - bg_5.getWidth() / 2),
            (int) (Gdx.graphics.getHeight() / 2 - bg_5.getHeight() / 2));
        pages.add(bg_5);

        // The same image path is given for the normal, pressed and disabled states, so the button
        // looks the same in each state.
        backButton =
            new PaytableBackButton(this, "iron_man2/paytable/back_btn_normal.png",
                "iron_man2/paytable/back_btn_normal.png",
                "iron_man2/paytable/back_btn_normal.png", I18nManager.getInstance()
                    .translate("BACK"), "iron_man2/fonts/paytable_font_normal.fnt",
                "iron_man2/fonts/paytable_font_pressed.fnt");

        addActor(backButton);
        // Placed before the arrow buttons because they reuse backButton.getY() to share its
        // vertical value.
        backButton
            .setPosition((int) bg_5.getX(), (int) (bg_5.getY() - backButton.getHeight() / 3f));

        // Normal and disabled states share one image, so only a press changes the button's look.
        nextButton =
            new PaytableNextButton(this, "iron_man2/paytable/right_btn_normal.png",
                "iron_man2/paytable/right_btn_pressed.png",
                "iron_man2/paytable/right_btn_normal.png", IronMan2Assets
                    .getInstance());
        addActor(nextButton);
        // The button's right edge lines up with the page's right edge.
        nextButton.setPosition(bg_5.getX() + bg_5.getWidth() - nextButton.getWidth(),
            backButton.getY());

        prevButton =
            new PaytablePrevButton(this, "iron_man2/paytable/left_btn_normal.png",
                "iron_man2/paytable/left_btn_pressed.png",
                "iron_man2/paytable/left_btn_normal.png", IronMan2Assets
                    .getInstance());
        addActor(prevButton);
        // Uses nextButton.getWidth(), so nextButton must be created and added before this line
        // runs.
        prevButton.setPosition(bg_5.getX() + bg_5.getWidth() - nextButton.getWidth() - prevButton.getWidth(),
            backButton.getY());
    }
}
