package com.bralevo.nativecasino.opengateway.service.login;

/**
 * API for login functionality.
 */
public interface LoginApi {

    /** Add new login functionality callback. */
    void addListener(LoginListener listener);

    /** Login with get temp token. */
    void getTempToken(String username, int partition, String mode, String custom1, String custom2, int isGuest);

    /**
     * Send of login request to the server.
     */
    void umsLogin(String username, String password, String mode, String custom1, String custom2, final String gameId,
                   String rootPath, int partition,
                   int serverId, String lang, String decimal);

    /**
     * Sends a login request through the core. Unlike umsLogin it takes a url and config in place
     * of root path, partition and server id.
     */
    void login(String username, String password, String mode, String custom1, String custom2, String gameId,
                               String url, String lang, String config);

    /** Perform «Terms and conditions» were approved by user. */
    void umsSignTermsAndCondition(String userName, boolean signed);

    /** Perform «Terms and conditions» were approved by user. */
    void signTermsAndCondition(boolean signed);

    /** Perform logout. */
    void logout();

    /** Remove functionality callback. */
    void removeListener(LoginListener listener);
}
