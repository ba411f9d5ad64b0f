package com.bralevo.nativecasino.game.widget.animation;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.core.GameAssetLoader;

/**
 * shown is set by setShown when a show is requested, and is also flipped by SetFlagAction and
 * ClearFlagAction inside the queued actions.
 */
public class TapToStopHint extends Group {

    private final float margin = 5f;
    Image image;
    Label label;
    boolean shown = false;
    private float restY;

    public TapToStopHint(GameAssetLoader assets) {
        image = new Image(assets.getTexture("common/slot/tap_stop.png"));
        Label.LabelStyle labelStyle = new Label.LabelStyle(
                assets.getFont("common/fonts/autoSpinsWatningFont.ttf"),
                null
        );
        labelStyle.font.getRegion().getTexture()
                .setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        label = new Label(I18nManager.getInstance().translate("TAP_ANYWHERE_TO_STOP"), labelStyle);
        setSize(image.getWidth(), image.getHeight());
        // 1 = centre alignment
        label.setPosition(getWidth()/2f, getHeight()/3f, 1);
        addActor(image);
        addActor(label);
    }

    public void setShown(boolean show) {
        // Acts only when the request differs from shown; a show request sets shown at once, so a
        // second show call before the actions run does not queue another sequence.
        if (shown ^ show) {
            if (show) {
                shown = true;
                if (getActions().size == 0) {
                    restY = getY();
                }
                // The 5f step separates showAction from the automatic hideAction that follows.
                addAction(Actions.sequence(
                        showAction(),
                        Actions.delay(5f),
                        Actions.sequence(hideAction())
                ));
            } else {
                clearActions();
                // hideAction clears shown at its start, so a show request made during the slide
                // out is accepted.
                addAction(Actions.sequence(
                        hideAction(),
                        Actions.moveBy(0, restY + getHeight() - getY())
                ));
            }
        }
    }

    /**
     * Order: clear shown, move by the group's negative getHeight() over 0.5 s, then run
     * HideImageAction on the image.
     */
    private Action hideAction() {
        return Actions.sequence(
                Actions.run(new ClearFlagAction(this)),
                Actions.moveBy(0, -getHeight(), 0.5f),
                Actions.run(new HideImageAction(this))
        );
    }

    /**
     * Sets shown first; the middle step runs on image rather than the group, then the group moves
     * by getHeight() over 0.5 s, the reverse of hideAction.
     */
    private Action showAction() {
        return Actions.sequence(
                Actions.run(new SetFlagAction(this)),
                Actions.addAction(
                        Actions.forever(
                                Actions.sequence(
                                        Actions.alpha(0.5f, 0.5f),
                                        Actions.alpha(1f, 0.5f)
                                )
                        ), image
                ),
                Actions.moveBy(0, getHeight(), 0.5f)
        );
    }
}
