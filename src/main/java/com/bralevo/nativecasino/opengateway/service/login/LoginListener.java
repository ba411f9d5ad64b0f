package com.bralevo.nativecasino.opengateway.service.login;

/**
 * Interface for callbacks from login functionality.
 */
public interface LoginListener {
    /** Callback that gives notice about incoming text. */
    void onBrowseToTermsAndConditions(final String text);

    /** Callback that gives notice about incoming two lines of text. */
    void onUmsBrowseToTermsAndConditions(final String text, final String text2);

    /**
     * Callback that gives notice about incoming three lines of text. Listeners are called while
     * the dispatcher holds its lock, so they must not add or remove listeners from inside any
     * callback.
     */
    void onUmsLoggedIn(final String text, final String text2, final String text3);

    /** Callback that gives notice about three lines of text and a number. */
    void onTempTokenInfo(final String text, final String text2, final String text3, int secondsLeft);

    /** Callback that sets up two strings. */
    void onLoggedIn(final String text1, final String text2);

    /** Callback that gives information about status with optional text button. */
    void onUmsLoginFailed(int status, final String text, int btn, final String btnText);

    /** Callback that gives information about status with optional text button. */
    void onUmsTempTokenFailed(int status, final String text, int btn, final String btnText);
    /** Callback that gives information about status with optional text button. */
    void onSessionParametersFailed(int status, final String text, int btn, final String btnText);

    /** Clean all information.*/
    void onSessionParametersSet();
}
