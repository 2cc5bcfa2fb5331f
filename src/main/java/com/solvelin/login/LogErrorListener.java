package com.solvelin.login;

import com.solvelin.net.Logger;

class LogErrorListener implements com.a.a.w {
	final LoginActivity activity;

	LogErrorListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.a.a.ac error) {
		Logger.log(error.getClass().getName());
		((LoginActivity) activity).loginCheckStep = 3;
	}
}
