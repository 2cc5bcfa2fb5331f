package com.solvelin.login.app;

import android.app.Application;

/**
 * Application base of the login library. The app, a run or a test sets the account settings that
 * the login code reads.
 */
public class AppConfig extends Application {
	public String cookieUrl;
	public String secondaryCookieUrl;
	public String loginUrl;
	public String loginCheckUrl;
	public String connectUrl;
	public String webLoginUrl;

	/** Names of the session cookie's JSON fields. */
	public String accountIdKey;
	public String accountNameKey;
	public String passwordKey;
	public String servertimeKey;

	public boolean facebookEnabled;
	public boolean registerEnabled;
	public boolean facebookLoginEnabled;
	public boolean googlePlusLoginEnabled;
}
