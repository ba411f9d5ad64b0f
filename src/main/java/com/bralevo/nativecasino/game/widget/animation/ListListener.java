/*
 * Callbacks for dismissal, and for submit or cancel with a history.
 */
package com.bralevo.nativecasino.game.widget.animation;

import com.badlogic.gdx.utils.Array;

public interface ListListener {
    void onDismiss();
    void onSubmit(Array history);
    void onCancel(Array history);
}
