/*
 * Callback the login dialog makes when it closes and no click has cleared its pending flag.
 */
package com.solvelin.login;

public interface DismissListener {

	void onLoginDismissed();
	
}
