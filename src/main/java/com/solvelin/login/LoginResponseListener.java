/*
 * Turns the server's reply to a password login into an activity call: the JSON result_code "1"
 * restores the login state, "0" shows the incorrect-login error and reopens the login form, "2"
 * shows the not-active error without it.
 */
package com.solvelin.login;

import org.json.JSONException;
import org.json.JSONObject;

import com.solvelin.R;
import com.solvelin.cache.CacheUtils;
import com.solvelin.net.Logger;

class LoginResponseListener implements com.android.volley.Response.Listener<String> {
    final LoginActivity activity;


    LoginResponseListener(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(String reply)
    {
        String result = "0";
        try {
            Logger.log("login result: " + reply);
            JSONObject obj = new JSONObject(reply);
            result = CacheUtils.getStringOrEmpty(obj, "result_code");
        } catch (JSONException e) {
            e.printStackTrace();
            // An unreadable reply is no verdict on the password.
            activity.resetLoginState(R.string.toast_login_busy);
            return;
        }

        if (result.equals("1")) {
        	Logger.log("login success");
        	activity.onLoginRestored(activity.extras);
        } else if (result.equals("0")) {
        	activity.showLoginError(R.string.toast_login_incorrect, true);
        } else {
        	// Codes other than 0, 1 and 2 cause no activity call.
        	if (result.equals("2")) {
        		activity.showLoginError(R.string.text_toast_login_notactive, false);
        	}
        }
    }
}
