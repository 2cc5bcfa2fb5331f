/*
 * Full-screen dialog that loads the web login page in a WebView with JavaScript on, appending the
 * current locale to the URL. A LoginResultNotifier built from the listener given to setListener is
 * exposed to the page as "Solvelin". The URL arrives through setArguments and survives recreation
 * through the saved state, while WebLoginViewClient shows and hides the loading dialog as pages
 * start and finish.
 */
package com.solvelin.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.solvelin.R;

/**
 * Dialog fragment that shows the web login page. The page talks to the app
 * through a JavaScript interface which passes the results to the listener.
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebLoginDialogFragment extends DialogFragment {
    private Context context;
    private WebView webView;

    private LoginCallback  listener;
    String url;

    /**
     * Shared with WebLoginViewClient, which shows it when a page starts and dismisses and clears
     * it when one finishes.
     */
    AlertDialog loadingDialog;

    public void showLoadingDialog() {
        // Before onAttach there is no context, so no dialog is shown.
        if (context != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View v = inflater.inflate(R.layout.dlg_loading_layout, null);

            loadingDialog = new AlertDialog.Builder(context)
            	.setView(v)
            	.create();
			loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
    }

    public void setListener(LoginCallback listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState != null)
            url = savedInstanceState.getString("WebLoginUrl");
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_NoTitleBar);
    }

    @SuppressLint({ "JavascriptInterface" })
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.dlg_fragment_weblogin_layout, null);
        webView = (WebView) v.findViewById(R.id.LoginWebview);
        webView.getSettings().setJavaScriptEnabled(true);
        // All WebView cookies are cleared, so each web login starts without an earlier session.
        CookieManager.getInstance().removeAllCookie();
       	webView.requestFocus(View.FOCUS_DOWN);
        if(url != null) {
            // The locale is appended as a path segment: base URL L with locale en_US loads
            // "L/en_US".
            webView.loadUrl(url + "/" + getResources().getConfiguration().locale);
        }
        // The notifier takes the listener when the view is built, so setListener must be called
        // before the fragment is shown.
        webView.addJavascriptInterface(new LoginResultNotifier(listener), "Solvelin");
        webView.setWebViewClient(new WebLoginViewClient(this));

        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("WebLoginUrl", url);
    }

    @Override
    public void setArguments(Bundle args) {
        url = args.getString("WebLoginUrl");
    }

}
