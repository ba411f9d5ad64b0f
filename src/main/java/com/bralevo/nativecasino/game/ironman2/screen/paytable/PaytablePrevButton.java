/*
 * Pages the paytable backwards: it hides the current page image, moves pageIndex on the shared
 * PaytableView, and shows the new page.
 */
package com.bralevo.nativecasino.game.ironman2.screen.paytable;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.game.ironman2.screen.IronMan2Sounds;
import com.bralevo.nativecasino.game.core.GameAssetLoader;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;

class PaytablePrevButton
    extends ThreeStateButton
{
    final PaytableView view;

    PaytablePrevButton(PaytableView view, String normalPath, String pressedPath, String disabledPath, GameAssetLoader skin)
    {
        super(normalPath, pressedPath, disabledPath, skin);
        this.view = view;
    }

    @Override
    protected void onClick()
    {
        IronMan2Sounds.getInstance().playClick();
        ((Image) view.pages.get(view.pageIndex)).setVisible(false);

        // Wraps from the first page to the last one, so with five pages index 0 moves to 4.
        view.pageIndex--;
        if (view.pageIndex < 0)
        {
            view.pageIndex = view.pages.size() - 1;
        }

        ((Image) view.pages.get(view.pageIndex)).setVisible(true);
    }
}
