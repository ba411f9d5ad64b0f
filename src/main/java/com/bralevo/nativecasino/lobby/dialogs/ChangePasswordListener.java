/*
 * Callbacks the host Activity must provide; ChangePasswordDialog casts its Activity to this type.
 */
package com.bralevo.nativecasino.lobby.dialogs;

public interface ChangePasswordListener {
    public void onDismissed();
    public void onCancelled();
    public void showError(String msg);
    public void changePassword(String newPassword, String oldPassword);
}
