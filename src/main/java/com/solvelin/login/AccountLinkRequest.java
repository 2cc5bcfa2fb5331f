/*
 * Sends the account link call and captures a login session on the way back. getParams posts the
 * activity's token, a fixed source_device of "1", the version and, in link mode 1, the activity's
 * uid. While Volley parses the reply, a session cookie, if present, is URL-decoded, read as JSON
 * and its account fields are copied into the activity's extras Bundle. AccountLinkResponseListener
 * later reads that Bundle; the body itself passes through unchanged.
 */
package com.solvelin.login;

import android.os.Bundle;
import android.text.TextUtils;

import com.solvelin.login.app.AppConfig;
import com.solvelin.net.Logger;
import com.solvelin.cache.CacheUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class AccountLinkRequest extends com.android.volley.toolbox.StringRequest {
	final LoginActivity activity;
	
	/**
	 * A value of 1 adds link_uid to the posted parameters; any other value leaves it out.
	 */
	private final int accountLinkMode;
	private final String version;
	
	AccountLinkRequest(LoginActivity activity, int method, String url,
			com.android.volley.Response.Listener listener,
			com.android.volley.Response.ErrorListener errorListener,
			int accountLinkMode, String version) {
		super(method, url, listener, errorListener);
		
		this.activity = activity;
		this.accountLinkMode = accountLinkMode;
		this.version = version;
	}

	@Override
	protected com.android.volley.Response<String> parseNetworkResponse(com.android.volley.NetworkResponse response) {
		// Only the first name=value pair of the header counts: for "s=%7B%22k%22%3A1%7D; Path=/"
		// the split on ";" and then "=" leaves %7B%22k%22%3A1%7D, which decodes to {"k":1};
		// anything after a second raw '=' is dropped.
		if (response.headers.containsKey("Set-Cookie")) {
			String cookie = response.headers.get("Set-Cookie");
			String[] cookieValues = cookie.split(";");
			String[] sessionItems = cookieValues[0].split("=");
			String value = "";
			if (sessionItems.length >= 2 && sessionItems[1] != null) {
				try {
					value = URLDecoder.decode(sessionItems[1], "utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			if (!TextUtils.isEmpty(value)) {
				Logger.log("session received");
				AppConfig application = (AppConfig) activity.getApplication();
				// A fresh Bundle replaces the old one whenever a non-empty value arrives, so JSON
				// without an account id leaves extras empty. With no cookie at all, the earlier
				// extras stay.
				activity.extras = new Bundle();
				try {
					JSONObject sessionObj = new JSONObject(value);
					String accountId = CacheUtils.getStringOrEmpty(sessionObj, application.accountIdKey);
					if (!TextUtils.isEmpty(accountId)) {
						activity.extras.putString("account_id", accountId);
						activity.extras.putString("account_name",
								CacheUtils.getStringOrEmpty(sessionObj, application.accountNameKey));
						activity.extras.putString("password",
								CacheUtils.getStringOrEmpty(sessionObj, application.passwordKey));
						activity.extras.putString("servertime",
								CacheUtils.getStringOrEmpty(sessionObj, application.servertimeKey));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		
		// The base class parses the body; extras is already written at this point, before the
		// listener's onResponse runs.
		return super.parseNetworkResponse(response);
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", activity.token);
		params.put("source_device", "1");
		if (accountLinkMode == 1) {
			params.put("link_uid", activity.uid);
		}
		params.put("version", version);
		return params;
	}
	
}
