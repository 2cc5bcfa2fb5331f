/*
 * Posts username, password, an optional plain flag, a fixed source_device and the version as form
 * parameters. While Volley parses the reply, a session cookie, if present, is URL-decoded and read
 * as JSON. Its account id, name, password and server time are then copied into the activity's
 * extras, using key names from AppConfig. The body passes through unchanged to the listener.
 */
package com.solvelin.login;

import android.os.Bundle;
import android.text.TextUtils;

import com.solvelin.login.app.AppConfig;
import com.solvelin.cache.CacheUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class PasswordLoginRequest extends com.android.volley.toolbox.StringRequest {
	final LoginActivity activity;

	private final String username;
	private final String password;
	/**
	 * Only the value 1 is sent, as plain=1; other values leave the parameter out.
	 */
	private final int plainFlag;
	private final String version;

	PasswordLoginRequest(LoginActivity activity, int method, String url,
						 com.android.volley.Response.Listener listener,
						 com.android.volley.Response.ErrorListener errorListener,
						 String username,
						 String password,
						 int plainFlag,
						 String version) {
		super(method, url, listener, errorListener);

		this.activity = activity;
		this.username = username;
		this.password = password;
		this.plainFlag = plainFlag;
		this.version = version;
	}

	@Override
	protected com.android.volley.Response<String> parseNetworkResponse(com.android.volley.NetworkResponse response) {
		if (response.headers.containsKey("Set-Cookie")) {
			String cookie = response.headers.get("Set-Cookie");
			String[] cookieValues = cookie.split(";");
			// Only the first name=value pair counts: for "s=abc%3D; Path=/" the value is abc%3D,
			// which decodes to abc=. A raw '=' inside the value ends it early.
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
				AppConfig application = (AppConfig) activity.getApplication();
				// A fresh Bundle replaces the old one before parsing, so invalid JSON or JSON
				// without an account id leaves extras empty.
				activity.extras = new Bundle();
				try {
					JSONObject sessionObj = new JSONObject(value);
					String accountId = CacheUtils.getStringOrEmpty(sessionObj, application.accountIdKey);
					// The other three fields are stored only alongside a non-empty account id,
					// each as getStringOrEmpty returns it.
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

		// The base class parses the body; extras is written before the listener runs.
		return super.parseNetworkResponse(response);
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", username);
		params.put("password", password);
		if (plainFlag == 1) {
			params.put("plain", "" + plainFlag);
		}
		params.put("source_device", "1");
		params.put("version", version);
		return params;
	}

}
