package com.solvelin.login;

import com.solvelin.resources.StringRes;

class LoginErrorHandler implements com.a.a.w {
	final LoginActivity activity;

	LoginErrorHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.a.a.ac error) {
		String name = error.getClass().getName();
		int errorStrId = StringRes.toast_no_network;
		if (name.equals(com.a.a.ab.class.getName())) {
			errorStrId = StringRes.toast_login_busy;
		} else if (name.equals(com.a.a.l.class.getName())) {
			errorStrId = StringRes.toast_connect_error;
		}
		activity.resetLoginState(errorStrId);
		LoginActivity.finishLoginRequest(activity);
	}
}
