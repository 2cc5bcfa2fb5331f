/*
 * Handles Volley errors on login requests by choosing a message from the error's exact class. A
 * timeout gives the busy text, a network error the connection text, and anything else the
 * no-network text. The choice goes to resetLoginState, and then the waiting dialog is closed.
 */
package com.solvelin.login;

import com.solvelin.resources.StringRes;

class LoginErrorHandler implements com.android.volley.Response.ErrorListener {
	final LoginActivity activity;

	LoginErrorHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		String name = error.getClass().getName();
		int errorStrId = StringRes.toast_no_network;
		if (name.equals(com.android.volley.TimeoutError.class.getName())) {
			errorStrId = StringRes.toast_login_busy;
		} else if (name.equals(com.android.volley.NetworkError.class.getName())) {
			errorStrId = StringRes.toast_connect_error;
		}
		activity.resetLoginState(errorStrId);
		activity.dismissWaitingDialog();
	}
}
