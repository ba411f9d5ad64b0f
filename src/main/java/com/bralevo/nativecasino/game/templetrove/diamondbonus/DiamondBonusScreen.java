/*
 * Modal stage that centres the temple background and the bonus board on the screen and exposes the
 * board to the game flow.
 */
package com.bralevo.nativecasino.game.templetrove.diamondbonus;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.common.game.engine.ModalStage;
import com.bralevo.nativecasino.game.slot.view.TempleTroveGame;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;

public class DiamondBonusScreen extends ModalStage {

    private DiamondBonusBoard board;

    public DiamondBonusScreen(Context context, TextureRenderer session) {

        Image bg = new Image(TempleTroveGame.getInstance().getTexture("temple_trove/main_bg.jpg"));
        bg.setPosition((int)(Gdx.graphics.getWidth() / 2 - bg.getWidth() / 2f), (int)(Gdx.graphics.getHeight() / 2 - bg.getHeight() / 2));
        addActor(bg);

        board = new DiamondBonusBoard(context, session);
        // Positioned after construction because the board's size is set by its constructor;
        // cellBounds reads this position when placing reveal videos.
        board.setPosition((int)(Gdx.graphics.getWidth() / 2 - board.getWidth() / 2f), (int)(Gdx.graphics.getHeight() / 2 - board.getHeight() / 2f));
        addActor(board);
    }

    public DiamondBonusBoard getBoard() {
        return board;
    }
}
