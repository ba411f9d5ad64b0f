package com.bralevo.nativecasino.opengateway.service.login;

/**
 * Interface for callbacks from login functionality.
 */
public interface LoginListener {
    /** Callback that gives notice about incoming text. */
    void onTextReceived(final String text);

    /** Callback that gives notice about incoming two lines of text. */
    void onTextPairReceived(final String text, final String text2);

    /**
     * Callback that gives notice about incoming three lines of text. Listeners are called while
     * the dispatcher holds its lock, so they must not add or remove listeners from inside any
     * callback.
     */
    void onTextTripleReceived(final String text, final String text2, final String text3);

    /** Callback that gives notice about three lines of text and a number. */
    void onTextWithNumberReceived(final String text, final String text2, final String text3, int secondsLeft);

    /** Callback that sets up two strings. */
    void onPairChanged(final String text1, final String text2);

    /** Callback that gives information about status with optional text button. */
    void onStatusReceived(int status, final String text, int btn, final String btnText);

    /** Callback that gives information about status with optional text button. */
    void onStatusChanged(int status, final String text, int btn, final String btnText);
    /** Callback that gives information about status with optional text button. */
    void onStatusUpdated(int status, final String text, int btn, final String btnText);

    /** Clean all information.*/
    void onCleared();
}
