/*
 * Full-screen group that owns the gesture listeners and draws finger trails. activate attaches one
 * listener, chosen by the enabled flags. Listeners report back through showActionLabel,
 * handleAction and finishAction, which drive the BlackjackViewListener hint and the HintOverlay
 * divider. A TouchTracker, exposed as the input processor, records a path per hand index, and
 * drawGesturePanel renders each path with its own TrailRenderer. setView must be called before the
 * listeners or the enable setters reach the overlay.
 */
package com.bralevo.nativecasino.game.blackjack.split;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.blackjack.BlackjackViewListener;
import com.bralevo.nativecasino.game.blackjack.hint.HintOverlay;
import com.bralevo.nativecasino.game.blackjack.split.touch.TouchTracker;
import com.bralevo.nativecasino.game.blackjack.split.touch.trail.TrailRenderer;

import java.util.LinkedList;
import java.util.List;

public class GesturePanel extends Group  {

	private static final String PANEL_TAG = GesturePanel.class.getSimpleName();

    private boolean doubleEnabled, splitEnabled, insuranceEnabled;

	private HintOverlay view;
	
	private ActorGestureListener currentListener;
	
	private boolean active;
	
	/**
	 * TrailRenderers stored by hand index, added at 0 and then at 1 in handIndexes order.
	 */
	List actionStates = new LinkedList();
	
	private final int[] handIndexes = {0,1};

    private final BlackjackViewListener viewListener;

	private final BaseGestureListener baseListener;
	private final InsuranceGestureListener insuranceListener;
	private final SplitDragHandler splitListener;
	private final DoubleDownGestureListener doubleListener;
	
	TouchTracker inputProcessor;
	
    private final Texture gradientTexture;
	
	public GesturePanel(SplitCallback controller, BlackjackViewListener viewListener) {
        setBounds(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        this.viewListener = viewListener;
		baseListener = new BaseGestureListener(controller, this);
		insuranceListener = new InsuranceGestureListener(controller, this);
		splitListener = new SplitDragHandler(controller, this);
		doubleListener = new DoubleDownGestureListener(controller, this);

        Skin gameSkin = new Skin();
        LabelStyle labelStyle = new LabelStyle(new BitmapFont(), Color.BLACK);
        labelStyle.font.getData().scale(2f);
        gameSkin.add("default", labelStyle);
        gameSkin.dispose();
        labelStyle.font.dispose();

        for (int i : handIndexes) {
			actionStates.add(i, new TrailRenderer());
		}
		// The tracker gets the same hand indexes, so every getPath(i) has a matching renderer.
		inputProcessor = new TouchTracker(10, handIndexes);

		gradientTexture = new Texture("data/gradient.png");
		gradientTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	}

    public void setView(HintOverlay view) {
        this.view = view;
    }

    void handleAction(GestureAction action) {
		// Progress, as a percentage of the action's threshold, is passed on as the view delay only
		// while the gesture is INITIALIZED.
		if (action.getState() == GestureState.INITIALIZED) {
			viewListener.setDelay(action.getProgress());
		}
	}
	
	void finishAction(boolean actionComplete) {
        // The view is enabled only if the gesture reached COMPLETE. The hint and divider are
        // hidden in both cases.
        viewListener.setEnabled(actionComplete);
        viewListener.setHintVisible(false);
        view.hideDividerOnly();
	}

	public void activate() {
		// The previous listener is removed first, so only one is ever attached. Priority goes
		// insurance, then split, then double, and otherwise the base Stand/Hit listener.
		if (currentListener != null) {
			removeListener(currentListener);
		}
		if (insuranceEnabled) {
			currentListener = insuranceListener;
		} else if (splitEnabled) {
			currentListener = splitListener;
		} else if (doubleEnabled) {
			currentListener = doubleListener;
		} else {
			currentListener = baseListener;
		}
        active = true;
		addListener(currentListener);
	}
	
	public void deactivate() {
        active = false;
		removeListener(currentListener);
	}
	
	public void drawGesturePanel() {
		if (active) {
            // Alpha blending is switched on and the gradient texture bound before any trail
            // renders.
            Gdx.gl.glEnable(GL20.GL_BLEND);
            Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            gradientTexture.bind();
            for (int i : handIndexes) {
                ((TrailRenderer)actionStates.get(i)).setPoints(inputProcessor.getPath(i));
                ((TrailRenderer)actionStates.get(i)).render();
            }
        }
	}
	
	public InputAdapter getInputProcessor() {
		return inputProcessor;
	}

	public void disposeTexture() {
		gradientTexture.dispose();
		for (int i : handIndexes) {
			((TrailRenderer)actionStates.get(i)).dispose();
		}
	}

	public void showActionLabel(final GestureAction gestureAction) {
        String text;
        // Insurance actions show the translated Yes or No prompt. Every other action is translated
        // by its enum name.
        switch (gestureAction.getAction()) {
            case DeclineInsurance:
                text = I18nManager.getInstance().translate("No");
                break;
            case Insurance:
                text = I18nManager.getInstance().translate("Yes");
                break;
            default:
                text = I18nManager.getInstance().translate(gestureAction.getAction().toString());
        }
        viewListener.setHintVisible(true);
        viewListener.showMessage(text);
        view.showDividerOnly();
    }

    public void setSplitEnabled(boolean splitEnabled) {
        // The flag takes effect only at the next activate, while the overlay hint updates at once.
        this.splitEnabled = splitEnabled;
        view.setSplitAvailable(splitEnabled);
    }

    public void setDoubleEnabled(boolean doubleEnabled) {
        this.doubleEnabled = doubleEnabled;
        view.setTwoFingersHint(doubleEnabled);
    }

    public void setInsuranceEnabled(boolean insuranceEnabled) {
        this.insuranceEnabled = insuranceEnabled;
        view.setConfirmPrompt(insuranceEnabled);
    }
}
