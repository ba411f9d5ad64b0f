/*
 * Stage holding the left and right control panels, built once from the game callbacks, assets and
 * sound player, with the speeds list passed to the right panel.
 */
package com.bralevo.nativecasino.game.slot.controls;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.bralevo.nativecasino.common.game.engine.SoundPlayer;
import com.bralevo.nativecasino.game.core.GameAssetLoader;
import com.bralevo.nativecasino.game.core.GameCallbacks;

import java.util.List;

public class ControlsStage extends Stage {

    private LeftPanel leftPanel;
    private RightPanel rightPanel;

    public ControlsStage( GameCallbacks game, GameAssetLoader assets, SoundPlayer feedback, List speeds ) {

        leftPanel = new LeftPanel( game, assets, feedback );
        addActor(leftPanel);
        // Positions come from the screen size at construction and are cast to whole pixels; the
        // left panel touches the left edge and is centred vertically.
        leftPanel.setPosition( 0, (int) ( Gdx.graphics.getHeight() / 2 - leftPanel.getHeight() / 2 ) );

        rightPanel = new RightPanel(game, assets, feedback, speeds );
        addActor(rightPanel);
        // The right panel's right edge meets the screen's right edge, also centred vertically.
        rightPanel.setPosition((int)(Gdx.graphics. getWidth() - rightPanel.getWidth()),(int) ( Gdx.graphics.getHeight() / 2 - rightPanel.getHeight() / 2 ) );
    }

    public LeftPanel getLeftPanel() {
        return leftPanel;
    }

    public RightPanel getRightPanel() {
        return rightPanel;
    }

}
