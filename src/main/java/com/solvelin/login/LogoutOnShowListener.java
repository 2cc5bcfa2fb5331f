/*
 * Logs out of the Facebook SDK's current session whenever the login dialog it is attached to
 * appears.
 */
package com.solvelin.login;

import android.content.DialogInterface;

import com.facebook.login.LoginManager;

class LogoutOnShowListener implements DialogInterface.OnShowListener {
    final LoginDialogFragment fragment;

    LogoutOnShowListener(LoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        LoginManager.getInstance().logOut();
    }
}
