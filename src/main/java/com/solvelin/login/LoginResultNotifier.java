/*
 * Exposes an object to page JavaScript: loginSuccess, callable from the page because of the
 * JavascriptInterface annotation, forwards the page's code to the listener as message 6 under
 * login_result.
 */
package com.solvelin.login;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

public class LoginResultNotifier {
	private LoginCallback listener;
	
	public LoginResultNotifier(LoginCallback listener) {
		this.listener = listener;
	}
	
	@JavascriptInterface
	public void loginSuccess(int errCode) {
		if (listener != null) {
			Bundle msg = new Bundle();
			msg.putInt("message", 6);
			msg.putInt("login_result", errCode);
			listener.dispatchMessage(msg);
		}
	}

}
