/*
 * Drives account login for the app's activities: password login through Volley requests to the
 * configured login URL, Facebook login through a Graph profile request, and web login whose
 * cookies are turned into a login request. The outcome is kept in the "solvelin_cfg" preferences
 * under account_name, account_id, password, login_state and is_login. onStart reads these to
 * choose between a server check and a silent re-login with the saved account. Listener objects
 * built with this activity call back into it, and dispatchMessage routes numbered messages to the
 * matching handler. Dialogs are found again by their fragment tags "Login", "Waiting", "WebLogin"
 * and "dlg_tag_linkup_confirm", which the show and dismiss methods must agree on.
 */
package com.solvelin.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.webkit.CookieManager;
import android.widget.Toast;

import com.android.volley.Request;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.solvelin.R;
import com.solvelin.login.app.AppConfig;
import com.solvelin.net.Logger;
import com.solvelin.net.NetworkUtils;
import com.solvelin.imageloader.RequestManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Base activity for activities that use Facebook or account login. This class
 * provides some common utility functions.
 */
public class LoginActivity extends ActionBarActivity
		implements
			FacebookCallback,
			DialogListener,
			DismissListener,
			LoginActionListener,
			LoginCallback {

	/**
	 * Starts empty in onCreate and is what LoginResponseListener passes to onLoginRestored after a
	 * successful password login.
	 */
	Bundle extras;

	/**
	 * Username of the latest performLogin call; showLoginError reopens the login dialog with it,
	 * and it is carried through the instance state.
	 */
	private String loginUsername;
	/**
	 * Button text color and background resource for the login dialog; on a fresh start they
	 * default to the theme's textColor and the platform default button.
	 */
	private int textColor;
	private int buttonBackground;

	/** the step passed to the login check request. */
	int loginCheckStep;
	/**
	 * Wall-clock milliseconds of the last onStop or onSaveInstanceState; stoppedLongAgo measures
	 * against it.
	 */
	private long stopTime;

	/**
	 * check login status automatically when app starts.
	 */
	private boolean needsLoginCheck = false;

	/**
	 * Loaded lazily by getPrefs; onCreate calls getPrefs, which is why autoLogin, onBackPressed
	 * and onSaveInstanceState read the field directly.
	 */
	private SharedPreferences prefs;
	/**
	 * Created in onCreate through getCallbackManager; onActivityResult forwards results to it so a
	 * Facebook login can finish.
	 */
	private CallbackManager callbackManager;
	/**
	 * Its listener is set to this activity in onCreate; request type 1 carries the saved account
	 * and password, type 3 the web cookie values.
	 */
	private HttpRequester loginHelper = new HttpRequester();

	/**
	 * Facebook access token string taken in onFacebookLoginResult and kept across recreation.
	 */
	String token;
	/**
	 * Profile fields of the linked account; onSaveInstanceState stores them and onCreate restores
	 * them under the same keys.
	 */
	protected String providerId;
	protected String displayName;

	protected String username;
	protected String email;
	protected String uid;
	protected String link;
	protected int gender;
	protected String avatar;

	/** @return true if the activity was stopped more than five minutes ago. */
	private boolean stoppedLongAgo() {
		long current = System.currentTimeMillis();
		// 300 * 1000 ms is five minutes: stopped at 10000 and checked at 310001, the gap of 300001
		// gives true, while a gap of exactly 300000 gives false.
		return current - stopTime > 300 * 1000;
	}

	/**
	 * Closes the dialog tagged "Waiting" if there is one; dismissAllowingStateLoss lets network
	 * callbacks call this after the activity state was saved without an exception.
	 */
	void dismissWaitingDialog() {
		DialogFragment waitingFragment = (DialogFragment) getSupportFragmentManager()
				.findFragmentByTag("Waiting");
		if (waitingFragment != null) {
			waitingFragment.dismissAllowingStateLoss();
		}
	}

	/**
	 * Asks the Graph API for the current user's profile with the given token;
	 * FacebookProfileCallback receives the reply together with this activity.
	 */
	private void fetchProfile(AccessToken token) {
		GraphRequest request = GraphRequest.newMeRequest(token,
				new FacebookProfileCallback(this));

		// Set the parameters
		Bundle parameters = new Bundle();
		// Comma-separated list of the profile fields the request asks for.
		parameters
				.putString(
						"fields",
						"id, email, first_name, gender, last_name, link, locale, name, timezone, updated_time, verified");
		request.setParameters(parameters);

		// Execute the request asynchronously.
		request.executeAsync();
	}

	/**
	 * Returns the installed versionName, or an empty string if the package lookup fails; it is
	 * sent with login and link requests.
	 */
	private String getAppVersion() {
		String ver = "";
		try {
			PackageInfo pkg = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			ver = pkg.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// should not reach here.
			e.printStackTrace();
		}
		return ver;
	}

	/**
	 * Starts an automatic login when the result code is 0.
	 * @deprecated
	 */
	@Deprecated
	protected void handleResultCode(int code) {
		// Only code 0 starts a login; any other code is ignored.
		if(code == 0){
			autoLogin();
		}
	}
	
	/**
	 * Show login error and reset the saved login state.
	 * 
	 * @param resId
	 *            resource id of the message
	 * @param hasDialog
	 *            true to show the login dialog again
	 */
	protected void showLoginError(int resId, boolean hasDialog) {		
		// The waiting dialog opened by showLoggingIn or showPleaseWait is closed before the error
		// is shown.
		dismissWaitingDialog();

		Toast.makeText(getApplicationContext(), resId, Toast.LENGTH_SHORT)
				.show();

		if (hasDialog) {
			// Reopens the login form prefilled with the last attempted username and the saved
			// button styling; showLoginDialog does nothing if a form is already open.
			showLoginDialog(loginUsername, textColor, buttonBackground);
		}

        // Called for its side effect of loading the prefs field used below.
        getPrefs();
		// Each edit is committed on its own; together they wipe the saved account, leave
		// account_id at "0" (the default getAccountId returns) and set login_state 0, so onStart
		// will not retry.
		prefs.edit().putString("account_name", "").commit();
		prefs.edit().putString("account_id", "0").commit();
		prefs.edit().putString("password", "").commit();
		prefs.edit().putInt("login_state", 0).commit();
		prefs.edit().putBoolean("is_login", false).commit();
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	protected void onLoginSucceeded(Bundle args) {
		dismissWaitingDialog();
		saveLoginState(args);
	}
	
	/**
	 * Copies account_id, account_name, password and servertime from args when given, then always
	 * sets login_state 1 and is_login true, the pair onStart treats as logged in.
	 */
	private void saveLoginState(Bundle args) {
		prefs = getPrefs();
		if (args != null) {
			prefs.edit()
					.putString("account_id", args.getString("account_id"))
					.commit();
			prefs.edit()
					.putString("account_name", args.getString("account_name"))
					.commit();
			prefs.edit()
					.putString("password", args.getString("password"))
					.commit();
			prefs.edit()
					.putString("servertime", args.getString("servertime"))
					.commit();
		}
		prefs.edit().putInt("login_state", 1).commit();
		prefs.edit().putBoolean("is_login", true).commit();
	}

	/**
	 * Closes the login and web login dialogs, then reads the uname and unum cookies for the cookie
	 * URL and sends them as login request type 3; it stops early when the URL, the cookie string
	 * or either value is missing.
	 */
	protected void syncWebCookies(int loginType) {
		DialogFragment fragment = (DialogFragment) getSupportFragmentManager()
				.findFragmentByTag("Login");
		if (fragment != null) {
			fragment.dismiss();
		}
		fragment = (DialogFragment) getSupportFragmentManager()
				.findFragmentByTag("WebLogin");
		if (fragment != null) {
			fragment.dismiss();
		}

		AppConfig app = (AppConfig) getApplication();
		String cookieUrl = app.cookieUrl;
		// Login type 2 reads cookies from the secondary cookie URL instead.
		if (loginType == 2) {
			cookieUrl = app.secondaryCookieUrl;
		}
		if (cookieUrl == null) {
			return;
		}
		String cookies = CookieManager.getInstance().getCookie(cookieUrl);
		if (cookies == null) {
			return;
		}
		// Each pattern keeps only the captured value: for "a=1; uname=bob; unum=42; x=y" uname
		// becomes "bob" and unum "42". A value must be followed by ';', so a cookie at the very
		// end of the string counts as missing.
		String uname = cookies.replaceAll(".*uname=(.[^=]*);.*", "$1");
		String unum = cookies.replaceAll(".*unum=(.[^=]*);.*", "$1");
		// replaceAll gives back the whole string when a cookie is missing.
		if (uname.equals(cookies) || unum.equals(cookies)) {
			return;
		}
		// Session cookies are removed only after both values were taken.
		CookieManager.getInstance().removeSessionCookie();

		// Without a configured login URL the cookie values are dropped.
		String sysCfgUrl = app.loginUrl;
		if (sysCfgUrl != null){
			loginHelper.startRequest(3, sysCfgUrl, uname, unum);
		}
	}
	
	/**
	 * @deprecated
	 */
	@Deprecated
	protected void handleLoginFailure(Bundle args) {
		// Login type 2 reopens the login dialog with the returned account name and keeps the saved
		// prefs; other types wipe the saved account and mark the user logged out.
		dismissWaitingDialog();

		Toast.makeText(getApplicationContext(),
				R.string.toast_login_incorrect,
				Toast.LENGTH_SHORT).show();
		if (args.getInt("login_type") == 2) {
			showLoginDialog(args.getString("account_name"), textColor,
					buttonBackground);
		} else {
			if (prefs == null) {
				prefs = this.getSharedPreferences("solvelin_cfg", MODE_PRIVATE);
			}
			prefs.edit().putString("account_name", "").commit();
			prefs.edit().putString("account_id", "0").commit();
			prefs.edit().putString("password", "").commit();
			prefs.edit().putInt("login_state", 0).commit();
			prefs.edit().putBoolean("is_login", false).commit();
		}
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	protected void onLoginNone() {
	}

	
	/**
	 * @deprecated
	 */
	@Deprecated
	protected void handleLoginBusy() {
		// Only is_login is cleared; login_state and the saved credentials stay, so if login_state
		// was 1 the next onStart retries through loginWithSavedAccount.
		dismissWaitingDialog();

		if (prefs == null) {
			prefs = this.getSharedPreferences("solvelin_cfg", MODE_PRIVATE);
		}
		prefs.edit().putBoolean("is_login", false).commit();
		Toast.makeText(getApplicationContext(),
				R.string.toast_login_busy,
				Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Logs in with the saved account name and password.
	 * @deprecated
	 */
	@Deprecated
	public void autoLogin() {
		// Does nothing offline, without a login URL, or when either saved value is empty; it reads
		// the prefs field directly, so getPrefs must have run first.
		if (NetworkUtils.isOnline(this)) {
			AppConfig app = (AppConfig) getApplication();
			String sysCfgUrl = app.loginUrl;

			String account = prefs.getString("account_name", "");
			String pw = prefs.getString("password", "");
			if (sysCfgUrl != null && !account.equals("") && !pw.equals("")) {
				loginHelper.startRequest(1, sysCfgUrl, account, pw);
			}
		}
	}

	/**
	 * Called by LoginResponseListener when the password login succeeds; closes the waiting dialog
	 * and stores the login state from args.
	 */
	protected void onLoginRestored(Bundle args) {
        dismissWaitingDialog();
		saveLoginState(args);
	}

	public void onLinkComplete(String uid, String username) {
	    // leave implementation in subclass
	}

	public void onFullLoginInfo(String uid, String username, int gender,
			String email, String link, String age_range, String avatar) {
		// sub class should override this method.
	}

	/**
	 * A null password makes performLogin fall back to the saved password; nothing happens when no
	 * account name is saved.
	 */
	public void loginWithSavedAccount() {
		String username = getPrefs().getString("account_name", "");
		if (!TextUtils.isEmpty(username)) {
            this.onLogin(username, null);
		}
	}

	/**
	 * Creates and shows the login dialog only when no fragment tagged "Login" is found, so a
	 * second call while the form is open does nothing.
	 */
	public void showLoginDialog(String username,
			int btnTextColor, int btnBkgRes) {
		LoginDialogFragment fragment = (LoginDialogFragment) getSupportFragmentManager()
				.findFragmentByTag("Login");
		if (fragment == null) {
			fragment = LoginDialogFragment.newInstance(username, btnTextColor,
					btnBkgRes);
			fragment.show(getSupportFragmentManager(), "Login");
		}
	}

	/**
	 * Adds the web login fragment with the given URL; with a null URL nothing is added, but the
	 * waiting dialog is still closed.
	 */
	protected void showWebLogin(String url) {
		WebLoginDialogFragment fragment = new WebLoginDialogFragment();
		fragment.setListener(this);
		if (url != null) {
			Bundle bundle = new Bundle();
			bundle.putString("WebLoginUrl", url);
			fragment.setArguments(bundle);
			// commitAllowingStateLoss lets this run from a network callback after the activity
			// state was saved.
			getSupportFragmentManager().beginTransaction()
					.add(fragment, "WebLogin").commitAllowingStateLoss();
		}
		dismissWaitingDialog();
	}

	/**
	 * Swaps the login form for a waiting dialog tagged "Waiting", which dismissWaitingDialog later
	 * closes by that tag.
	 */
	public void showLoggingIn() {
		DialogFragment loginFragment = (DialogFragment) getSupportFragmentManager()
				.findFragmentByTag("Login");
		if (loginFragment != null) {
			loginFragment.dismiss();		
		}		
		AboutDialog waitingFragment = AboutDialog
				.newInstance("Waiting", getString(R.string.text_login_logining), false);
		waitingFragment.show(getSupportFragmentManager(), "Waiting");
	}

	protected void dismissLoginDialog(String tag) {
		DialogFragment loginFragment = (DialogFragment) getSupportFragmentManager()
				.findFragmentByTag("Login");
		if (loginFragment != null) {
			loginFragment.dismiss();
		}
	}

	@Override
	public void onLogin(String username, String password) {
		performLogin(username, password);
	}

	@Override
	public void onRegister() {
		// sub class should override this method.
	}

	/**
	 * Called from onResume when the login state needs to be updated.
	 */
	protected void onResumeSync() {
		// sub class should override this method.
	}

	@Override
	public void onDialogDismissed(String tag) {
	}

	@Override
	public void onDialogInput(String tag, String value) {
	}

	@Override
	public void onItemSelected(String tag, int index, String value) {
	}

	/**
	 * Same swap as showLoggingIn with the please-wait text; Facebook login and account linking use
	 * it.
	 */
	public void showPleaseWait() {
		DialogFragment loginFragment = (DialogFragment) getSupportFragmentManager()
				.findFragmentByTag("Login");
		if (loginFragment != null) {
			loginFragment.dismiss();		
		}		
		AboutDialog waitingFragment = AboutDialog.newInstance("Waiting",
				getString(R.string.text_please_wait), false);
		waitingFragment.show(getSupportFragmentManager(), "Waiting");
	}

	/**
	 * Shows the link-up question with the Facebook name filled into the message unless it is
	 * already open; the positive answer arrives in onDialogPositive under the same tag.
	 */
	public void showLinkUpConfirm(String fbName) {
		AboutDialog dialogFragment = (AboutDialog) getSupportFragmentManager()
				.findFragmentByTag("dlg_tag_linkup_confirm");
		if (dialogFragment == null) {
			dialogFragment = AboutDialog.newInstance(
					"dlg_tag_linkup_confirm",
					2,
					null,
					String.format(
							getString(R.string.text_dlg_msg_linkup_facebook),
							fbName), false);
			dialogFragment.show(getSupportFragmentManager(),
					"dlg_tag_linkup_confirm");
		}
	}

	/**
	 * Sends a POST login request. An empty or null password is replaced by the saved one and
	 * flagged 0, a typed one is flagged 1: performLogin("amy", null) sends the stored password
	 * with flag 0. LoginResponseListener handles the reply, ErrorToastListener a failure.
	 */
	public void performLogin(String username, String password) {
		loginUsername = username;

		boolean needsSavedPw = TextUtils.isEmpty(password);
		String pw;
		if (needsSavedPw) {
			pw = getPrefs().getString("password", "");
		} else {
			pw = password;
		}
		String version = getAppVersion();
		String login_url = ((AppConfig) getApplication()).loginUrl;
		Logger.log("username: " + username + ", url = " + login_url);
		PasswordLoginRequest request = new PasswordLoginRequest(this,
				Request.Method.POST, login_url,
				new LoginResponseListener(this), new ErrorToastListener(
						this), username, pw, needsSavedPw ? 0 : 1, version);
		// The reply is not kept in Volley's cache, so a later attempt cannot be answered from it.
		request.setShouldCache(false);
		RequestManager.getInstance(this).addToRequestQueue(request);
	}

	/**
	 * Clears is_login only, keeping the saved credentials, closes the waiting dialog and shows the
	 * given message.
	 */
	protected void resetLoginState(int resId) {
		dismissWaitingDialog();

		getPrefs();
		prefs.edit().putBoolean("is_login", false).commit();

		Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onDialogPositive(String tag) {
		Logger.log("tag = " + tag);
		// Only the link-up confirmation is handled: it shows the wait dialog and sends connect
		// request type 1.
		if (tag.equals("dlg_tag_linkup_confirm")) {
			Logger.log("link up");
			showPleaseWait();
			sendConnectRequest(1);
		}
	}

	@Override
	public void onDialogNegative(String tag) {
		Logger.log("negative, tag = " + tag);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwarding to the callback manager lets the Facebook SDK finish a login started from
		// this activity.
		super.onActivityResult(requestCode, resultCode, data);
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// If the login form is still visible it is closed and login_state set to 0, so onStart
		// will not retry with the saved account.
		super.onBackPressed();
		DialogFragment fragment = (DialogFragment) getSupportFragmentManager()
				.findFragmentByTag("Login");
		if (fragment != null && fragment.isVisible()) {
			fragment.dismiss();
			prefs.edit().putInt("login_state", 0).commit();
			prefs.edit().putBoolean("is_login", false).commit();
		}
	}

	@Override
	public void onCancel() {
		Logger.log("cancel facebook login");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppConfig app = (AppConfig) getApplication();
		// The SDK is initialised only when AppConfig enables it, but the callback manager is
		// created either way.
		if (app.facebookEnabled) {
			Logger.log("init facebook");
			FacebookSdk.sdkInitialize(getApplicationContext());
		}
		this.getCallbackManager();
		loginHelper.listener = this;

		// Logs a Base64 SHA digest of each signing certificate; lookup and digest failures are
		// ignored.
		try {
			PackageInfo info = getPackageManager().getPackageInfo(
					getPackageName(), PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				Log.e("KeyHash:",
						Base64.encodeToString(md.digest(), Base64.DEFAULT));
			}
		} catch (PackageManager.NameNotFoundException e) {
		} catch (NoSuchAlgorithmException e) {
		}

		// extras is created here only if nothing set it before.
		if (extras == null) {
			extras = new Bundle();
        }

        getPrefs();
        // After recreation the saved fields come back and needsLoginCheck is set, so the next
        // onStart checks with the server if still logged in.
        if (savedInstanceState != null) {
			// is_login is written back to prefs from the bundle, overriding what prefs held.
			boolean is_login = savedInstanceState.getBoolean("IsLogin");
			prefs.edit().putBoolean("is_login", is_login).commit();
			
			textColor = savedInstanceState.getInt("btn_text_color");
			buttonBackground = savedInstanceState.getInt("btn_bg_id");
			loginUsername = savedInstanceState.getString("login_username");
			loginCheckStep = savedInstanceState.getInt("login_check_next_step");
			stopTime = savedInstanceState.getLong("stop_time");

			needsLoginCheck = true;

			providerId = savedInstanceState.getString("provider_id");
			token = savedInstanceState.getString("token");
			username = savedInstanceState.getString("username");
			uid = savedInstanceState.getString("uid");

			email = savedInstanceState.getString("email");
			link= savedInstanceState.getString("link");
			gender = savedInstanceState.getInt("gender");
			avatar = savedInstanceState.getString("avatar");

        } else {
			// Fresh start: check step 3, default button styling, and stopTime set to now so
			// stoppedLongAgo is false on the first onStart; only a launcher intent sets
			// needsLoginCheck.
			loginUsername = "";
			loginCheckStep = 3;
			buttonBackground = android.R.drawable.btn_default;

			// The data of the theme's textColor attribute becomes the default button text color.
			TypedValue typedValue = new TypedValue();
			getTheme().resolveAttribute(android.R.attr.textColor, typedValue,
					true);
			textColor = typedValue.data;

			stopTime = System.currentTimeMillis();

			// The empty branch skips a null intent or one without categories before contains is
			// called.
			if (getIntent() == null || getIntent().getCategories() == null) {
			} else if(getIntent().getCategories().contains(Intent.CATEGORY_LAUNCHER)){
				// if this activity is opened from home screen
				needsLoginCheck = true;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onError(FacebookException ex) {
		ex.printStackTrace();
		Logger.log(ex.getClass().getName() + ", " + ex.getMessage());
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();

		Logger.log("needupdate = "
				+ getPrefs().getBoolean("UpdateLoginState", false));
		// The UpdateLoginState flag is removed before onResumeSync runs, so one set flag causes
		// one sync.
		if (getPrefs().getBoolean("UpdateLoginState", false)) {
			getPrefs().edit().remove("UpdateLoginState").commit();

			Logger.log("update login state");
			onResumeSync();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Reads the prefs field directly; onCreate has already loaded it.
		outState.putBoolean("IsLogin", prefs.getBoolean("is_login", false));
		outState.putInt("btn_text_color", textColor);
		outState.putInt("btn_bg_id", buttonBackground);
		outState.putString("login_username", loginUsername);
		outState.putInt("login_check_next_step", loginCheckStep);
		
		// stopTime is refreshed here too, so a restored activity measures its idle time from this
		// save.
		stopTime = System.currentTimeMillis();
		outState.putLong("stop_time", stopTime);

		outState.putString("provider_id", providerId);
		outState.putString("link", link);
		outState.putString("username", username);
		outState.putString("email", email);
		outState.putString("uid", uid);
		outState.putString("token", token);
		outState.putInt("gender", gender);
		outState.putString("avatar", avatar);

	}

	@Override
	protected void onStart() {
		super.onStart();

		// login_state 1 marks an earlier successful login. With is_login still true the server is
		// asked again only after five minutes stopped or when needsLoginCheck is set; with
		// is_login false, as after handleLoginBusy, account_id is reset to "0" and the saved
		// account logs in again.
		if (getLoginState() == 1) {
			if (isLoggedIn()) {
				if (stoppedLongAgo() || needsLoginCheck) {
					Logger.log("check login");
					// Cleared before the request so one trigger causes one check.
					needsLoginCheck = false;
					checkLoginState();
				}
			} else {
				getPrefs().edit().putString("account_id", "0").commit();
				loginWithSavedAccount();
			}
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
		stopTime = System.currentTimeMillis();
	}

	/**
	 * 
	 * @return true if already login or false if not yet.
	 */
	public boolean isLoggedIn() {
		return getPrefs().getBoolean("is_login", false);
	}

	/**
	 * 
	 * @return the saved login state.
	 */
	public int getLoginState() {
		return getPrefs().getInt("login_state", 0);
	}

	/**
	 * Returns "0" when no account is saved, the same value the logout paths write.
	 */
	public String getAccountId() {
		if (prefs == null) {
			prefs = this.getSharedPreferences("solvelin_cfg", MODE_PRIVATE);
		}
		return prefs.getString("account_id", "0");
	}

	/**
	 * Returns an empty string when no account name is saved.
	 */
	public String getAccountName() {
		if (prefs == null) {
			prefs = this.getSharedPreferences("solvelin_cfg", MODE_PRIVATE);
		}
		return prefs.getString("account_name", "");
	}

	/**
	 * Every prefs access goes through this method or the same null check, so all of them use the
	 * private "solvelin_cfg" file.
	 */
	public SharedPreferences getPrefs() {
		if (prefs == null) {
			prefs = this.getSharedPreferences("solvelin_cfg", MODE_PRIVATE);
		}
		return prefs;
	}

	@Override
	public void onSuccess(Object result) {
		// The raw FacebookCallback type delivers the result as Object, so it is cast to
		// LoginResult here.
		onFacebookLoginResult((LoginResult) result);
	}

	/**
	 * Called when the user finishes facebook login.
	 * 
	 * @param result
	 *            facebook login result
	 */
	public void onFacebookLoginResult(LoginResult result) {
		// Keeps the token, closes the login form, shows the wait dialog and then fetches the
		// profile with the token.
		AccessToken accessToken = result.getAccessToken();
		token = accessToken.getToken();

		LoginDialogFragment fragment = (LoginDialogFragment) getSupportFragmentManager()
				.findFragmentByTag("Login");
		if (fragment != null) {
			fragment.dismiss();
		}

		showPleaseWait();
		fetchProfile(accessToken);
	}

	/**
	 * Sends a request to the server to link the account.
	 * 
	 * @param type
	 *            the connect type sent with the request
	 */
	void sendConnectRequest(final int type) {
		// Sends a POST to the connect URL with the type and app version;
		// AccountLinkResponseListener handles the reply and LoginErrorHandler a failure.
		String version = getAppVersion();
		String connect_url = ((AppConfig) getApplication()).connectUrl;
		Logger.log("connect = " + type + ", url" + connect_url);
		AccountLinkRequest request = new AccountLinkRequest(this,
				Request.Method.POST, connect_url,
                new AccountLinkResponseListener(this),
                new LoginErrorHandler(this),
				type, version);
		request.setShouldCache(false);
		RequestManager.getInstance(this).addToRequestQueue(request);
	}

	/**
	 * Checks the login state with the server when the network is available.
	 */
	public void checkLoginState() {
		// Offline no check is made; online it fetches the login config with next step 1.
		if (NetworkUtils.isOnline(this)) {
			fetchLoginConfig(1);
		}
	}

	@Override
	public void dispatchMessage(Bundle args) {
		// Message codes: 1 success, 2 busy, 3 failure, 4 result code, 5 none, 6 web cookie sync, 7
		// logging in, 8 web login with a URL; other codes are ignored.
		int message = args.getInt("message");
		switch (message) {
		case 1:
			onLoginSucceeded(args);
			break;
		case 2:
			handleLoginBusy();
			break;
		case 3:
			handleLoginFailure(args);
			break;
		case 4:
			handleResultCode(args.getInt("login_result"));
			break;
		case 5:
			onLoginNone();
			break;
		case 6:
			// For code 6 the login_result value is used as the login type, so 2 selects the
			// secondary cookie URL.
			syncWebCookies(args.getInt("login_result"));
			break;
		case 7:
			showLoggingIn();
			break;
		case 8:
			showWebLogin(args.getString("arg_web_reg_url"));
			break;
		default:
			break;
		}
	}

	/**
	 * Requests the login configuration from the server.
	 * 
	 * @param nextStep
	 *            the step to remember for the login check
	 */
	public void fetchLoginConfig(int nextStep) {
		// The step is stored before the GET to loginCheckUrl is queued; LoginCheckListener handles
		// the reply and LogErrorListener a failure.
		loginCheckStep = nextStep;
		String login_url = ((AppConfig) getApplication()).loginCheckUrl;
		com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(
				Request.Method.GET, login_url,
				new LoginCheckListener(this), new LogErrorListener(this));
		request.setShouldCache(false);
		RequestManager.getInstance(this).addToRequestQueue(request);
	}

    /**
     * Shows the web login dialog for the configured URL through show rather than a state-loss
     * commit, and does nothing when no URL is configured.
     */
    protected void showWebLoginFromConfig() {
		WebLoginDialogFragment fragment = new WebLoginDialogFragment();
		fragment.setListener(this);
		String weblogin_url = ((AppConfig) getApplication()).webLoginUrl;
		if (weblogin_url != null) {
			Bundle bundle = new Bundle();
			bundle.putString("WebLoginUrl", weblogin_url);
			fragment.setArguments(bundle);
            fragment.show(getSupportFragmentManager(), "WebLogin");
		}
	}

    /**
     * Creates the callback manager on first use and returns the same one afterwards.
     */
    public CallbackManager getCallbackManager() {
        if(callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        return callbackManager;
    }

	@Override
	public void onLoginDismissed() {

	}
}
