package com.solvelin.gigcasa;

import com.a.a.ac;
import com.a.a.n;
import com.a.a.w;

class ArticleErrorCallback implements w {
    final AuthorFragment fragment;

    ArticleErrorCallback(AuthorFragment f) {
        this.fragment = f;
    }

    @Override
    public void a(ac error) {
        int error_msg = StringRes.toast_connect_error;
        // Only errors of type n get the no-network text. Every other ac keeps the default.
        if (error instanceof n) {
            error_msg = StringRes.toast_no_network;
        }
        fragment.infoText.setText(error_msg);
        // These are the same flags as the empty-response path in ArticleLoadCallback, so both
        // failures leave the views in the same state.
        fragment.setViewVisibility(true, false, false);
    }
}
