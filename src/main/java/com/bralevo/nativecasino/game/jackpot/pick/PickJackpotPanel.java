/*
 * Cheats menu variant that adds one button, drawn with the covered jackpot tile image, in the
 * top-right corner of the screen. Clicking the button produces a locally generated jackpot result
 * through PickClickListener.
 */
package com.bralevo.nativecasino.game.jackpot.pick;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.common.game.engine.BaseAssetManager;
import com.bralevo.nativecasino.game.ironman2.screen.IronMan2Assets;
import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.view.reel.CheatsMenu;
import com.bralevo.nativecasino.game.widget.TextureProvider;

public class PickJackpotPanel extends CheatsMenu {
    public PickJackpotPanel(GameController controller, GameConfig config, TextureProvider provider, BaseAssetManager assetManager) {
        super(controller, config, provider, assetManager);
        Image showJackpotBtn = new Image(IronMan2Assets.getInstance().getTexture("iron_man2/jackpot/single_square_jackpot.png"));
        showJackpotBtn.addListener(new PickClickListener(this, controller));
        // 18 = top | right alignment
        showJackpotBtn.setPosition(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), 18);
        addActor(showJackpotBtn);
    }
}
