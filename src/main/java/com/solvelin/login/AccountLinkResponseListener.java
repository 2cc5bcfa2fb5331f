/*
 * Acts on a successful account link reply. The body is parsed as JSON and its result_code picks
 * one action on the activity: restoring a login from the extras filled while parsing, filling
 * profile fields and continuing, asking to confirm a link, retrying the connect, or showing a
 * toast. Codes 3 and 4 carry a further JSON string in result, which is parsed again.
 */
package com.solvelin.login;

import android.text.TextUtils;
import android.widget.Toast;

import com.solvelin.cache.CacheUtils;
import com.solvelin.net.Logger;
import com.solvelin.resources.StringRes;

import org.json.JSONObject;

/**
 * Dispatches on result_code from the account link reply. The request is finished whatever the
 * body holds.
 */
class AccountLinkResponseListener implements com.android.volley.Response.Listener<String> {
	final LoginActivity activity;

	AccountLinkResponseListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		if (!TextUtils.isEmpty(response)) {
			Logger.log("result json = " + response);
			JSONObject result = CacheUtils.parseJson(response);
			if (result != null) {
				// A result_code outside 1 to 10 matches no case, so only the waiting dialog is
				// dismissed.
				int resultCode = CacheUtils.getIntOrZero(result, "result_code");
				String resultVal = CacheUtils.getStringOrEmpty(result, "result");
				JSONObject infoObj;
				switch (resultCode) {
				case 1:
					// Uses the extras that AccountLinkRequest.parseNetworkResponse set for this
					// reply; if no session cookie came, the Bundle holds whatever was there
					// before.
					activity.onLoginRestored(activity.extras);
					break;

				case 2:
					activity.showLoginError(StringRes.text_toast_login_notactive, false);
					break;

				case 3:
					// The user fields sit two parses deep: result is a JSON string, and inside it
					// prefill_user is another. If either parse yields null, the case does nothing.
					infoObj = CacheUtils.parseJson(resultVal);
					if (infoObj != null) {
						JSONObject userObj = CacheUtils.parseJson(
								CacheUtils.getStringOrEmpty(infoObj, "prefill_user"));
						if (userObj != null) {
							activity.providerId = CacheUtils.getStringOrEmpty(userObj, "provider_id");
							activity.link = CacheUtils.getStringOrEmpty(userObj, "link");
							activity.username = CacheUtils.getStringOrEmpty(userObj, "username");
							activity.email = CacheUtils.getStringOrEmpty(userObj, "email");
							activity.gender = CacheUtils.getIntOrZero(userObj, "gender");
							activity.avatar = CacheUtils.getStringOrEmpty(userObj, "avatar");

							// The provider name is fixed to "facebook", and displayName is the
							// profile JSON text that FacebookProfileCallback stored earlier.
							activity.onFullLoginInfo(activity.username, activity.email,
									activity.gender, "facebook", activity.providerId,
									activity.displayName, activity.avatar);
						}
					}
					break;

				case 4:
					infoObj = CacheUtils.parseJson(resultVal);
					if (infoObj != null) {
						activity.username = CacheUtils.getStringOrEmpty(infoObj, "username");
						activity.email = CacheUtils.getStringOrEmpty(infoObj, "email");
						// The uid is kept on the activity so a later AccountLinkRequest in link
						// mode 1 can send it as link_uid.
						activity.uid = CacheUtils.getStringOrEmpty(infoObj, "uid");
						activity.showLinkUpConfirm(activity.username);
					}
					break;

				case 5:
					Toast.makeText(activity.getApplicationContext(),
							StringRes.text_toast_connect_fb_error, Toast.LENGTH_SHORT).show();
					break;

				case 6:
					Toast.makeText(activity.getApplicationContext(),
							StringRes.text_toast_fb_error, Toast.LENGTH_SHORT).show();
					break;

				case 7:
					Toast.makeText(activity.getApplicationContext(),
							StringRes.text_toast_user_not_exist, Toast.LENGTH_SHORT).show();
					break;

				case 8:
					// Starts another connect request with argument 0, the same call
					// FacebookProfileCallback makes.
					activity.sendConnectRequest(0);
					break;

				case 9:
					Toast.makeText(activity.getApplicationContext(),
							StringRes.text_toast_fb_account_linkedup, Toast.LENGTH_SHORT).show();
					break;

				case 10:
					Toast.makeText(activity.getApplicationContext(),
							StringRes.text_toast_user_id_not_match, Toast.LENGTH_SHORT).show();
					break;
				}

			}
		}
		// Runs after the switch, including after onLoginRestored, onFullLoginInfo or
		// showLinkUpConfirm have started their own flows.
		activity.dismissWaitingDialog();
	}
}
