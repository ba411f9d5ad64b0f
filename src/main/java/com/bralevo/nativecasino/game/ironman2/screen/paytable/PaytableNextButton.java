package com.bralevo.nativecasino.game.ironman2.screen.paytable;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.game.ironman2.screen.IronMan2Sounds;
import com.bralevo.nativecasino.game.core.GameAssetLoader;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;

/**
 * Steps forward through view.pages and wraps from the last page to the first.
 */
class PaytableNextButton
    extends ThreeStateButton
{
    final PaytableView view;

    PaytableNextButton(PaytableView view, String normalPath, String pressedPath, String disabledPath, GameAssetLoader skin)
    {
        super(normalPath, pressedPath, disabledPath, skin);
        this.view = view;
    }

    @Override
    protected void onClick()
    {
        // The current page gets setVisible(false) before the index moves, and the new page gets
        // setVisible(true) after it. Exactly one page stays shown.
        IronMan2Sounds.getInstance().playClick();
        ((Image) view.pages.get(view.pageIndex)).setVisible(false);

        view.pageIndex++;
        // Wraps around; with five pages, index 4 goes to 0.
        if (view.pageIndex == view.pages.size())
        {
            view.pageIndex = 0;
        }

        ((Image) view.pages.get(view.pageIndex)).setVisible(true);
    }
}
