/*
 * Handles the login check reply. A body of exactly "0" means failure and, only while
 * loginCheckStep is 1, falls back to the saved account. Any other body completes the link with the
 * stored account id and name. Either way loginCheckStep ends at 3.
 */
package com.solvelin.login;

import com.solvelin.net.Logger;

class LoginCheckListener implements com.android.volley.Response.Listener<String> {
	final LoginActivity activity;

	LoginCheckListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		Logger.log("login check, ret = " + response);
		if (response.equals("0")) {
			Logger.log("check failed");
			if (activity.loginCheckStep == 1) {
				activity.loginWithSavedAccount();
			}
		} else {
			Logger.log("check success");
			activity.onLinkComplete(activity.getAccountId(), activity.getAccountName());
		}
		activity.loginCheckStep = 3;
	}
}
