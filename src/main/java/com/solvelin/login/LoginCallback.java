package com.solvelin.login;

import android.os.Bundle;

/**
 * Receives login results as a Bundle whose "message" value names the step.
 */
public interface LoginCallback {
	void dispatchMessage(Bundle args);
}
