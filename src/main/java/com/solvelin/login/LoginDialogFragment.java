/*
 * Builds and runs a login dialog with username and password fields plus register, web, Facebook
 * and Google sign-in buttons. Arguments from newInstance reach fields through the overridden
 * setArguments; onCreate restores them after recreation and resolves theme styles. onCreateDialog
 * then builds the views and hides the buttons that AppConfig flags disable, and onActivityCreated
 * fills in the name. Clicks go to the hosting activity through LoginActionListener or
 * LoginActivity calls, and dismissPending decides whether onDismiss also tells the
 * DismissListener.
 */
package com.solvelin.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;

import com.solvelin.login.app.AppConfig;
import com.solvelin.net.NetworkUtils;
import com.solvelin.resources.AttrRes;
import com.solvelin.resources.IdRes;
import com.solvelin.resources.LayoutRes;
import com.solvelin.resources.StringRes;

import java.util.Arrays;

public class LoginDialogFragment extends DialogFragment implements View.OnClickListener {

	private Button loginButton;
    private Button registerButton;
	private Button socialLoginButton;
	private SignInButton googlePlusButton;
	/**
	 * Prefilled user name. A null from the arguments is kept as null, but a restored null or empty
	 * value becomes "".
	 */
	private String userName;
	private EditText usernameEdit;
	private EditText passwordEdit;
	/**
	 * Text color for the login and register buttons; -1 leaves the layout's color.
	 */
	private int textColor;
	/**
	 * Background resource id for both buttons; 0 leaves the layout's background.
	 */
	private int buttonBg;
	private TextView titleView;
	/**
	 * Resource id of the theme's textAppearance, applied to the title and both buttons.
	 */
	private int titleStyle;
	/**
	 * The theme's editTextBackground from Honeycomb on, and the platform edit box drawable before
	 * that.
	 */
	private int backgroundRes;
	private Context context;
	private Activity activity;
	private LoginButton facebookButton;
	private LoginActionListener loginListener;
	private DismissListener dismissListener;
	/**
	 * True means a close should be reported to dismissListener. The login, web and Google clicks
	 * clear it before handing off; register does not, so a close for register is still reported.
	 */
	private boolean dismissPending = true;
    private AppConfig app;

	/**
	 * Uses the same keys that onSaveInstanceState writes, so setArguments and the restore in
	 * onCreate read one format.
	 */
	public static LoginDialogFragment newInstance(String userName, int buttonTextColor, int buttonBgResId) {
		LoginDialogFragment fragment = new LoginDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putString("user_name", userName);
		bundle.putInt("btn_text_color", buttonTextColor);
		bundle.putInt("btn_bg_id", buttonBgResId);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateDialog, so the edit fields exist. With a known name, focus goes
		// straight to the password.
		if (!TextUtils.isEmpty(userName)) {
			usernameEdit.setText(userName);
			passwordEdit.requestFocus();
		} else {
			usernameEdit.requestFocus();
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		((LoginActivity) getActivity()).getCallbackManager().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
		this.context = activity;
		// Both listener roles are optional; a host that implements neither gets no callbacks from
		// these paths.
		if (activity instanceof DismissListener) {
			this.dismissListener = (DismissListener) activity;
		}
		if (activity instanceof LoginActionListener) {
			this.loginListener = (LoginActionListener) activity;
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == IdRes.LoginBtn) {
			// Both values are trimmed, so a name of only spaces counts as empty. The checks run
			// name first, then password, then connectivity.
			String username = usernameEdit.getText().toString().trim();
			String password = passwordEdit.getText().toString().trim();
			if (TextUtils.isEmpty(username)) {
				Toast.makeText(context, StringRes.toast_enter_username, Toast.LENGTH_SHORT).show();
			} else if (TextUtils.isEmpty(password)) {
				Toast.makeText(context, StringRes.toast_enter_password, Toast.LENGTH_SHORT).show();
			} else {
				if (!NetworkUtils.isOnline(context)) {
					Toast.makeText(context, StringRes.toast_no_network, Toast.LENGTH_SHORT).show();
				} else {
					// Cleared before dismiss() so the resulting onDismiss does not also report a
					// plain close.
					dismissPending = false;
					dismiss();
					if (loginListener != null) {
						loginListener.onLogin(username, password);
					}
				}
			}
		} else if (id == IdRes.SocialLoginBtn) {
			if (!NetworkUtils.isOnline(context)) {
				Toast.makeText(context, StringRes.toast_no_network, Toast.LENGTH_SHORT).show();
			} else {
				// Cleared only when the web login takes over, so a later plain close is reported.
				dismissPending = false;
				if (activity instanceof LoginActivity) {
					((LoginActivity) activity).showWebLoginFromConfig();
				}
			}
		} else if (id == IdRes.fb_sign_in_button) {
			// do nothing
		} else if (id == IdRes.gp_sign_in_button) {
			if (!NetworkUtils.isOnline(context)) {
				Toast.makeText(context, StringRes.toast_no_network, Toast.LENGTH_SHORT).show();
			} else {
				// The activity is asked to close the dialog with "googleplus". The cast below
				// throws if the host is not a LoginActivity, unlike the web branch, which checks
				// first.
				dismissPending = false;
				((LoginActivity) activity).dismissLoginDialog("googleplus");
			}
		} else if (id == IdRes.RegisterBtn) {
            // dismissPending is left as it is, so onDismiss still reports this close to
            // dismissListener while the flag is true.
            dismiss();
            if (loginListener != null) {
                loginListener.onRegister();
            }
        }
	}

	@SuppressLint("InlinedApi") 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // app is read in onCreateDialog for the button visibility flags.
        app = (AppConfig) getActivity().getApplication();


		// Restored state overrides the fields that setArguments filled; a missing name becomes "",
		// so onActivityCreated focuses the username field.
		if (savedInstanceState != null) {
			textColor = savedInstanceState.getInt("btn_text_color", android.R.color.white);
			buttonBg = savedInstanceState.getInt("btn_bg_id", android.R.drawable.btn_default);
			userName = savedInstanceState.getString("user_name");
			if (TextUtils.isEmpty(userName)) {
				userName = "";
			}
		}

		// One TypedValue serves two lookups: titleStyle is copied out before the second resolve
		// overwrites it.
		TypedValue tv = new TypedValue();
		getActivity().getTheme().resolveAttribute(android.R.attr.textAppearance, tv, true);
		titleStyle = tv.resourceId;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getActivity().getTheme().resolveAttribute(android.R.attr.editTextBackground, tv, true);
			backgroundRes = tv.resourceId;
		} else {
			backgroundRes = android.R.drawable.editbox_background;
		}
		
		TypedValue dialogThemeValue = new TypedValue();
		getActivity().getTheme().resolveAttribute(AttrRes.dialogTheme, dialogThemeValue, true);
		// If the theme does not define this attribute, resourceId stays 0 and setStyle picks its
		// default theme.
		setStyle(DialogFragment.STYLE_NO_TITLE, dialogThemeValue.resourceId);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(null);
		
		View content = LayoutInflater.from(getActivity())
				.inflate(LayoutRes.dlg_fragment_login_layout, null, false);
		
		titleView = (TextView) content.findViewById(IdRes.LoginTitleTextView);
        titleView.setTextAppearance(getActivity(), titleStyle);
        titleView.setTextSize(18);
		// Before Honeycomb, the content gets an explicit white background.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			content.setBackgroundColor(getResources().getColor(com.solvelin.gigcasa.ColorResourceIds.white));
		}
		usernameEdit = (EditText) content.findViewById(IdRes.LoginUsernameEdit);
		passwordEdit = (EditText) content.findViewById(IdRes.LoginPasswordEdit);
		usernameEdit.setBackgroundResource(backgroundRes);
		passwordEdit.setBackgroundResource(backgroundRes);
		
		loginButton = (Button) content.findViewById(IdRes.LoginBtn);
        loginButton.setTextAppearance(getActivity(), titleStyle);
		// The same guards apply to the register button below: a background of 0 or a color of -1
		// keeps the layout's look.
		if (buttonBg != 0) {
			loginButton.setBackgroundResource(buttonBg);
		}
		if (textColor != -1) {
			loginButton.setTextColor(textColor);
		}
		loginButton.setTextSize(20);
		loginButton.setOnClickListener(this);

        registerButton = (Button) content.findViewById(IdRes.RegisterBtn);
        registerButton.setTextAppearance(getActivity(), titleStyle);
        if (buttonBg != 0) {
            registerButton.setBackgroundResource(buttonBg);
        }
        if (textColor != -1) {
            registerButton.setTextColor(textColor);
        }
        registerButton.setTextSize(20);
        registerButton.setOnClickListener(this);
		
		socialLoginButton = (Button) content.findViewById(IdRes.SocialLoginBtn);
		socialLoginButton.setOnClickListener(this);
		// The web login button is always hidden here, so its click branch runs only if something
		// shows it later.
		socialLoginButton.setVisibility(View.GONE);
		
		facebookButton = (LoginButton) content.findViewById(IdRes.fb_sign_in_button);
        // setFragment routes the Facebook login result to this fragment's onActivityResult instead
        // of the activity's.
        facebookButton.setFragment(this);
        facebookButton.setOnClickListener(this);

        facebookButton.setReadPermissions(Arrays.asList(
                "email", "public_profile"));
        CallbackManager fbCallback = ((LoginActivity) getActivity()).getCallbackManager();
        // The hosting LoginActivity is the Facebook callback, so login results go straight to it.
        facebookButton.registerCallback(fbCallback, (LoginActivity) getActivity());
		
		googlePlusButton = (SignInButton) content.findViewById(IdRes.gp_sign_in_button);
		// Replaces the label of the first TextView child of the Google button only; later children
		// are left alone.
		for (int i = 0; i < googlePlusButton.getChildCount(); i++) {
			View v = googlePlusButton.getChildAt(i);
		    if (v instanceof TextView) {
		        TextView tv = (TextView) v;
		        tv.setText(StringRes.text_google_login_reg);
		        break;
		    }
		}
		googlePlusButton.setOnClickListener(this);

        if (!app.registerEnabled) {
            registerButton.setVisibility(View.GONE);
        }

        if (!app.facebookLoginEnabled) {
            facebookButton.setVisibility(View.GONE);
        }

        if (!app.googlePlusLoginEnabled) {
            googlePlusButton.setVisibility(View.GONE);
        }
		
		builder.setView(content);
		
		AlertDialog dialog = builder.create();
        // Logs out of any Facebook session each time the dialog is shown.
        dialog.setOnShowListener(new LogoutOnShowListener(this));
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// Reports the close only when the host implements DismissListener and no click has cleared
		// dismissPending.
		if (dismissListener != null && dismissPending) {
			dismissPending = true;
			dismissListener.onLoginDismissed();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saves the same three keys that onCreate restores after recreation.
		super.onSaveInstanceState(outState);
		outState.putString("user_name", userName);
		outState.putInt("btn_text_color", textColor);
		outState.putInt("btn_bg_id", buttonBg);
	}

	@Override
	public void setArguments(Bundle args) {
		userName = args.getString("user_name");
		textColor = args.getInt("btn_text_color", android.R.color.white);
		buttonBg = args.getInt("btn_bg_id", android.R.drawable.btn_default);
	}
	
}
