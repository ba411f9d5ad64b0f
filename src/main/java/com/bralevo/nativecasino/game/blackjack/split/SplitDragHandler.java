/*
 * Turns a zoom gesture into split progress reported to the callback. The first zoom call anchors
 * on its first value; a split starts when the second value exceeds the first by more than 20,
 * after which progress follows twice the second value's distance from the anchor. touchUp cancels
 * an unfinished split once no touches remain and always clears the anchor.
 */
package com.bralevo.nativecasino.game.blackjack.split;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.BlackjackActionType;

public class SplitDragHandler extends BaseGestureListener {
    private float anchorX;

    public SplitDragHandler(SplitCallback table, GesturePanel view) {
        super(table, view);
    }

    @Override
    public void zoom(InputEvent event, float x, float y) {
        updateAnchor(x, y);

        if (currentGesture != null) {
            if (currentGesture.getState() == GestureState.EMPTY) {
                // Double.compare > 0 means strictly more than 20: a difference of exactly 20 does
                // not start the split.
                if (Double.compare(y - x, 20.0) > 0) {
                    currentGesture.start(BlackjackActionType.Split);
                    view.showActionLabel(currentGesture);
                    updateProgress(y - x);
                    board.onSplitEvent(ProgressEventType.STARTED, 0);
                }
            }
            else if (currentGesture.getState() == GestureState.INITIALIZED || currentGesture.getState() == GestureState.COMPLETE) {
                if (currentGesture.getAction() == BlackjackActionType.Split) {
                    GestureState state = updateProgress(scaledOffset(y));
                    if (state == GestureState.COMPLETE) {
                        board.onSplitEvent(ProgressEventType.COMPLETED, 100);
                    } else if (state != null) {
                        board.onSplitEvent(ProgressEventType.PROGRESS_CHANGED, currentGesture.getProgress());
                    }
                }
            }
        } else {
            // Without a current gesture every zoom call reports CANCELED.
            board.onSplitEvent(ProgressEventType.CANCELED, 0);
        }
    }

    // once the gesture is complete the anchor follows the finger so that moving back lowers the progress at once
    private void updateAnchor(float x, float y) {
        // Zero means unset, the value touchUp restores, so the next zoom re-anchors on its first
        // value.
        if (anchorX == 0) {
            anchorX = x;

        } else {
            if (currentGesture != null && currentGesture.getState() == GestureState.COMPLETE) {
                if (anchorX < y - currentGesture.getThreshold())
                    anchorX = y - currentGesture.getThreshold();
            }
        }
    }

    private float scaledOffset(float y) {
        // Example: anchor 100 and second value 130 give a progress input of 60.
        return 2 * (y - anchorX);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (countTouches() == 0) {
            if (currentGesture != null && currentGesture.getAction() == BlackjackActionType.Split && currentGesture.getState() != GestureState.COMPLETE) {
                board.onSplitEvent(ProgressEventType.CANCELED, 0);
            }
        }
        // Cleared on every touchUp, even while another finger is still down.
        anchorX = 0;
        super.touchUp(event, x, y, pointer, button);
    }


}
