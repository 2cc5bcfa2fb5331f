/*
 * Handles Volley errors on the login check: it logs the error class name and sets loginCheckStep
 * to 3, the same value LoginCheckListener leaves after a reply.
 */
package com.solvelin.login;

import com.solvelin.net.Logger;

class LogErrorListener implements com.android.volley.Response.ErrorListener {
	final LoginActivity activity;

	LogErrorListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		Logger.log(error.getClass().getName());
		activity.loginCheckStep = 3;
	}
}
