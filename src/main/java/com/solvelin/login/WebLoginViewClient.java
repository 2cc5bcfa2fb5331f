package com.solvelin.login;

import android.graphics.Bitmap;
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

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
