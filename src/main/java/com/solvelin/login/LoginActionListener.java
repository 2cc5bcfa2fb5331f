/*
 * Callbacks the login dialog makes with the trimmed credentials, or when the register button is
 * pressed.
 */
package com.solvelin.login;

public interface LoginActionListener {

	void onLogin(String username, String password);
	void onRegister();
	
}
