package com.solvelin.gigcasa;

import com.android.volley.VolleyError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response.ErrorListener;

class AuthorErrorListener implements ErrorListener {
    final AuthorFragment fragment;

    AuthorErrorListener(AuthorFragment f) {
        this.fragment = f;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        int errorMsgId = StringRes.toast_connect_error;
        // Only NoConnectionError gets the no-network text. Every other VolleyError keeps the default.
        if (error instanceof NoConnectionError) {
            errorMsgId = StringRes.toast_no_network;
        }
        fragment.infoText.setText(errorMsgId);
        // These are the same flags as the empty-response path in AuthorResponseListener, so both
        // failures leave the views in the same state.
        fragment.setViewVisibility(true, false, false);
    }
}
