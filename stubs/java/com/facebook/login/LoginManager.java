/* Stand-in for the Facebook SDK's login manager; Facebook sign-in is not rebuilt. */
package com.facebook.login;

public class LoginManager {
	private static final LoginManager instance = new LoginManager();

	public static LoginManager getInstance() {
		return instance;
	}

	public void logOut() {
	}
}
