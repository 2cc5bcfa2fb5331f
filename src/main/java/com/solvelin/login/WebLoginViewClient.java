package com.solvelin.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebLoginViewClient extends WebViewClient {

    final WebLoginDialogFragment fragment;
    
    WebLoginViewClient(WebLoginDialogFragment f) {
        super();
        fragment = f;
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        if(fragment.loadingDialog != null) {
            if(fragment.loadingDialog.isShowing()) {
                fragment.loadingDialog.dismiss();
                fragment.loadingDialog =null;
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if(fragment.loadingDialog == null) {
        	fragment.showLoadingDialog();
        } else {
        	fragment.loadingDialog.show();
        }
    }

    /**
     * Only the login site's own pages load here, where their script reaches the app's bridge. A
     * link to another site is offered to external apps through a chooser.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(fragment.url).getHost())) {
            view.loadUrl(url);
        } else {
            fragment.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), ""));
        }
        return true;
    }
}
