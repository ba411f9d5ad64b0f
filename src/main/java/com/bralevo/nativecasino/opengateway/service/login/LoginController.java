/*
 * Implements LoginApi by passing each login, terms-and-conditions, temp-token and logout request
 * to the CoreWrapper, with arguments in the order received, and by keeping listeners in a
 * dispatcher it owns. No request returns a value; outcomes reach listeners only when the
 * dispatcher exposed by getDispatcher has its dispatch methods called.
 */
package com.bralevo.nativecasino.opengateway.service.login;

import com.bralevo.nativecasino.opengateway.service.core.CoreWrapper;

/**
 * This class acts as a binder between the app and login related functionality.
 */
public class LoginController implements LoginApi {

    private CoreWrapper core;
    private LoginEventDispatcher dispatcher;

    public LoginController(CoreWrapper core) {
        dispatcher = new LoginEventDispatcher();
        this.core = core;
    }

    public LoginEventDispatcher getDispatcher() {
        return dispatcher;
    }

    @Override
    public void addListener(LoginListener listener) {
        dispatcher.addListener(listener);
    }

    @Override
    public void removeListener(LoginListener listener) {
        dispatcher.removeListener(listener);
    }

    @Override
    public void login(String username, String password, String mode, String custom1, String custom2, String gameId,
                       String url, String lang, String config) {
        core.login(username, password, mode, custom1, custom2, gameId, url, lang, config);
    }

    @Override
    public void umsLogin(String username, String password, String mode, String custom1, String custom2, String gameId,
                          String rootPath, int partition,
                          int serverID, String lang, String decimal) {
        core.UMSLogin(username, password, mode, custom1, custom2, gameId, rootPath,
                partition, serverID, lang, decimal);
    }

    @Override
    public void signTermsAndCondition(boolean acceptedTermsAndConditions) {
        core.signTermsAndCondition(acceptedTermsAndConditions);
    }

    @Override
    public void umsSignTermsAndCondition(String url, boolean acceptedTermsAndConditions) {
        // The first argument is named url here and userName in LoginApi; only its position links
        // the two, and it is passed on unchanged.
        core.UMSSignTermsAndCondition(url, acceptedTermsAndConditions);
    }

    @Override
    public void logout() {
        core.logout();
    }

    @Override
    public void getTempToken(String loginName, int serverID, String connection, String password, String domain, int isGuest) {
        // These parameter names differ from LoginApi's (loginName for username, serverID for
        // partition, and so on); the six values are forwarded by position, so their order must
        // match what core.getTempToken expects.
        core.getTempToken(loginName, serverID, connection, password, domain, isGuest);
    }
}
