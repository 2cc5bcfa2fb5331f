/*
 * Receives the Graph profile object and stores its whole JSON text as the activity's displayName.
 * It then starts the connect request with argument 0; the link reply's code 3 later passes
 * displayName on to onFullLoginInfo.
 */
package com.solvelin.login;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import com.solvelin.net.Logger;

import org.json.JSONObject;

class FacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback {
	final LoginActivity activity;

	FacebookProfileCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompleted(JSONObject object, GraphResponse response) {
		Logger.log("profile = " + object.toString());
		activity.displayName = object.toString();
		activity.sendConnectRequest(0);
	}
}
