/*
 * Tests every sign-in path of GigcasaActivity under Robolectric against the stub server. These are
 * the login dialog's input checks, password login, the saved-login check at launch, the web login
 * page and its JavaScript bridge, Facebook login with account linking, and the error toasts. Each
 * test launches the activity through AppSupport and drives it. It then waits for the login state
 * in the "solvelin_cfg" preferences, or for a toast, because requests finish asynchronously. The
 * helpers open the dialog, fill it in, submit it and read the latest toast.
 */
package com.solvelin.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.facebook.AccessToken;
import com.facebook.login.LoginResult;
import com.solvelin.gigcasa.AppSupport;
import com.solvelin.gigcasa.GigcasaActivity;
import com.solvelin.resources.IdRes;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	/**
	 * The preferences file where the app keeps is_login, account_id, account_name, password and
	 * login_state. The tests read their results from it.
	 */
	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("solvelin_cfg", Context.MODE_PRIVATE);
	}

	static Dialog loginDialog(GigcasaActivity activity) {
		activity.showLoginDialog("", 0, 0);
		// Idling runs the fragment transaction, so the fragment tagged "Login" and its dialog
		// exist before the lookup. Without it the lookup gives null.
		shadowOf(Looper.getMainLooper()).idle();
		return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Login")).getDialog();
	}

	static void logIn(Dialog dialog, String username, String password) {
		((EditText) dialog.findViewById(IdRes.LoginUsernameEdit)).setText(username);
		((EditText) dialog.findViewById(IdRes.LoginPasswordEdit)).setText(password);
		// performClick runs the button's handler at once, so a toast from the input checks can be
		// read straight after.
		dialog.findViewById(IdRes.LoginBtn).performClick();
	}

	static boolean toasted(String text) {
		// Only the latest toast counts. Earlier toasts, or no toast at all, give false.
		return text.equals(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theDialogAsksForBothFieldsAndANetwork() {
		GigcasaActivity activity = AppSupport.launch().get();
		Dialog dialog = loginDialog(activity);
		// A username of only a space counts as missing.
		logIn(dialog, " ", "secret");
		assertTrue(toasted("Please enter your username"));
		logIn(dialog, "alice", "");
		assertTrue(toasted("Please enter your password"));
		// With no active network, the third attempt stops before any request. That is why the
		// dialog is still showing.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		logIn(dialog, "alice", "secret");
		assertTrue(toasted("No network connection"));
		assertTrue(dialog.isShowing());
	}

	@Test
	public void aGoodLoginStoresTheAccountFromTheSessionCookie() {
		GigcasaActivity activity = AppSupport.launch().get();
		logIn(loginDialog(activity), "alice", "secret");
		// The login request answers asynchronously, so the test waits for is_login instead of
		// reading the account right away.
		AppSupport.waitFor(() -> prefs().getBoolean("is_login", false));
		assertEquals("1001", prefs().getString("account_id", ""));
		assertEquals("alice", prefs().getString("account_name", ""));
		assertEquals("secret", prefs().getString("password", ""));
		assertEquals(1, prefs().getInt("login_state", 0));
	}

	@Test
	public void aWrongPasswordShowsTheDialogAgainAndAnInactiveAccountOnlyToasts() {
		GigcasaActivity activity = AppSupport.launch().get();
		logIn(loginDialog(activity), "alice", "wrong");
		// After the wrong-password toast, idling lets the dialog be shown again under the same
		// "Login" tag.
		AppSupport.waitFor(() -> toasted("Wrong username or password"));
		shadowOf(Looper.getMainLooper()).idle();
		DialogFragment again = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Login");
		assertTrue(again.getDialog().isShowing());
		// A non-zero alpha means the login button's text is visible in the dialog shown again.
		assertNotEquals(0, Color.alpha(((Button) again.getDialog().findViewById(IdRes.LoginBtn)).getCurrentTextColor()));
		// The default of true makes this pass only if is_login was actually written as false.
		assertFalse(prefs().getBoolean("is_login", true));

		// bob's password is right but his account is inactive. He gets only the toast, and no
		// Login fragment is left.
		logIn(again.getDialog(), "bob", "hunter2");
		AppSupport.waitFor(() -> toasted("This account is not activated yet"));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(activity.getSupportFragmentManager().findFragmentByTag("Login"));
	}

	@Test
	public void aSavedLoginIsCheckedOnStartAndRenewedWhenTheCheckFails() {
		// commit writes synchronously, so the saved login is in place when the activity starts.
		// The account id "0" differs from alice's 1001, so the wait below ends only once the login
		// was renewed.
		prefs().edit().putInt("login_state", 1).putBoolean("is_login", true).putString("account_name", "alice")
				.putString("password", "secret").putString("account_id", "0").commit();
		// The request count is taken before launch, so requestsSince looks only at the launch's
		// requests.
		int before = AppSupport.server().requests.size();
		AppSupport.launch();
		AppSupport.waitFor(() -> "1001".equals(prefs().getString("account_id", "")));
		assertTrue(AppSupport.requestsSince(before).contains("/login/check"));
	}

	/** Posts alice's web login form as the page's browser does; returns the cookies that it sets. */
	static List<String> postWebLogin(String url, String password) throws Exception {
		// setDoOutput makes this a POST that carries the form body.
		HttpURLConnection form = (HttpURLConnection) new URL(url).openConnection();
		form.setDoOutput(true);
		form.getOutputStream().write(("username=alice&password=" + password).getBytes("UTF-8"));
		List<String> cookies = new ArrayList<String>();
		// Header index 0 of HttpURLConnection is the status line, whose key is null, so the scan
		// starts at 1. It stops at the first null key and keeps every Set-Cookie header, in any
		// letter case.
		for (int i = 1; form.getHeaderFieldKey(i) != null; i++) {
			if ("Set-Cookie".equalsIgnoreCase(form.getHeaderFieldKey(i))) {
				cookies.add(form.getHeaderField(i));
			}
		}
		return cookies;
	}

	@Test
	public void theWebLoginPageSignsInThroughItsCookies() throws Exception {
		GigcasaActivity activity = AppSupport.launch().get();
		activity.showWebLoginFromConfig();
		shadowOf(Looper.getMainLooper()).idle();
		DialogFragment web = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("WebLogin");
		WebView page = (WebView) web.getView().findViewById(com.solvelin.R.id.LoginWebview);
		String url = shadowOf(page).getLastLoadedUrl();
		assertEquals(AppSupport.server().baseUrl() + "/weblogin/en_US", url);
		// A link to another site opens outside the page that holds the app's bridge.
		WebViewClient client = shadowOf(page).getWebViewClient();
		// A URL on another host returns true, so the WebView does not load it. The page stays on
		// the web login URL, and a chooser is started instead. The chooser's EXTRA_INTENT carries
		// the outside link.
		assertTrue(client.shouldOverrideUrlLoading(page, "http://other.example/"));
		assertEquals(url, shadowOf(page).getLastLoadedUrl());
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals("http://other.example/", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
		// A URL on the same page's site is loaded in the WebView itself.
		client.shouldOverrideUrlLoading(page, url + "?again");
		assertEquals(url + "?again", shadowOf(page).getLastLoadedUrl());

		// A wrong password sets no cookie.
		assertTrue(postWebLogin(url, "wrong").isEmpty());
		for (String cookie : postWebLogin(url, "secret")) {
			// The session cookie goes into CookieManager under the server's base URL. The bridge's
			// loginSuccess call then finds the session there.
			CookieManager.getInstance().setCookie(AppSupport.server().baseUrl(), cookie);
		}
		((LoginResultNotifier) shadowOf(page).getJavascriptInterface("Solvelin")).loginSuccess(1);
		AppSupport.waitFor(() -> prefs().getBoolean("is_login", false));
		assertEquals("1001", prefs().getString("account_id", ""));
		assertEquals("alice", prefs().getString("account_name", ""));
		assertNull(activity.getSupportFragmentManager().findFragmentByTag("WebLogin"));
	}

	@Test
	public void aFacebookLoginFetchesTheProfileAndLinksTheAccount() {
		GigcasaActivity activity = AppSupport.launch().get();
		// onSuccess is called directly with a token. In the stub server's data, "tok-linked"
		// belongs to a Facebook user already linked to alice, so the account becomes 1001. The
		// Graph "me" request returns only the id, so displayName is that profile's JSON text.
		activity.onSuccess(new LoginResult(new AccessToken("tok-linked", "fb1")));
		AppSupport.waitFor(() -> prefs().getBoolean("is_login", false));
		assertEquals("1001", prefs().getString("account_id", ""));
		assertEquals("{\"id\":\"fb1\"}", activity.displayName);
		shadowOf(Looper.getMainLooper()).idle();
		// Idling lets the "Waiting" dialog's dismissal run.
		assertNull(activity.getSupportFragmentManager().findFragmentByTag("Waiting"));
	}

	@Test
	public void anAccountWithTheSameEmailIsLinkedAfterConfirming() {
		GigcasaActivity activity = AppSupport.launch().get();
		// "tok-carol" has no linked account but shares carol's email. The app therefore asks to
		// confirm, with uid already set to carol's 1003.
		activity.onSuccess(new LoginResult(new AccessToken("tok-carol", "fb3")));
		AppSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("dlg_tag_linkup_confirm") != null);
		assertEquals("1003", activity.uid);
		Dialog confirm = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dlg_tag_linkup_confirm")).getDialog();
		((android.app.AlertDialog) confirm).getButton(Dialog.BUTTON_POSITIVE).performClick();
		AppSupport.waitFor(() -> prefs().getBoolean("is_login", false));
		assertEquals("1003", prefs().getString("account_id", ""));
		assertTrue(AppSupport.server().requests.contains("/connect"));
	}

	@Test
	public void theOtherLinkResultCodesDoWhatTheyName() throws Exception {
		GigcasaActivity activity = AppSupport.launch().get();
		AccountLinkResponseListener listener = new AccountLinkResponseListener(activity);
		String[][] toasts = {{"2", "This account is not activated yet"}, {"5", "Cannot link the Facebook account"},
				{"6", "Facebook login failed"}, {"7", "The user does not exist"},
				{"9", "This Facebook account is already linked"}, {"10", "The user id does not match"}};
		for (String[] toast : toasts) {
			// The code is used as the assert message, so a failure names the result code that gave
			// the wrong toast.
			listener.onResponse("{\"result_code\":" + toast[0] + "}");
			assertTrue(toast[0], toasted(toast[1]));
		}

		JSONObject prefill = new JSONObject().put("username", "dan").put("email", "dan@example.com").put("gender", 1);
		// The prefill user is a JSON string inside the result, which is itself a JSON string. Code
		// 3 copies its username and gender into the activity.
		listener.onResponse(new JSONObject().put("result_code", 3)
				.put("result", new JSONObject().put("prefill_user", prefill.toString()).toString()).toString());
		assertEquals("dan", activity.username);
		assertEquals(1, activity.gender);

		((LoginActivity) activity).token = "tok-new";
		int before = AppSupport.server().requests.size();
		listener.onResponse("{\"result_code\":8}");
		AppSupport.waitFor(() -> AppSupport.requestsSince(before).contains("/connect"));
	}

	@Test
	public void loginErrorsPickTheirToastByErrorClass() {
		GigcasaActivity activity = AppSupport.launch().get();
		ErrorToastListener listener = new ErrorToastListener(activity);
		listener.onErrorResponse(new TimeoutError());
		assertTrue(toasted("The server is busy, please try again later"));
		listener.onErrorResponse(new NetworkError());
		assertTrue(toasted("Cannot connect to the server"));
		// In Volley, NoConnectionError extends NetworkError. For it to get its own toast, the
		// listener has to tell it apart before the NetworkError case.
		listener.onErrorResponse(new NoConnectionError());
		assertTrue(toasted("No network connection"));
		// A plain VolleyError falls to the same default toast as no connection.
		listener.onErrorResponse(new VolleyError());
		assertTrue(toasted("No network connection"));
	}
}
