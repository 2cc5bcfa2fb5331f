/*
 * Turns a successful Volley string response into AuthorFragment state: a body with text is parsed
 * into fragment.author and bound, otherwise infoText shows the cannot-get-data string.
 */
package com.solvelin.gigcasa;

import android.text.TextUtils;

import com.android.volley.Response.Listener;
import com.solvelin.gigcasa.data.GigJsonParser;

class AuthorResponseListener implements Listener<String> {
    final AuthorFragment fragment;

    AuthorResponseListener(AuthorFragment f) {
        this.fragment = f;
    }

    @Override
    public void onResponse(String result) {
        // TextUtils.isEmpty is true for both null and "", so neither ever reaches the parser.
        if (!TextUtils.isEmpty(result)) {
            fragment.author = GigJsonParser.parseAuthor(result);
            fragment.bindAuthor(fragment.author);
            fragment.setViewVisibility(false, false, true);
        } else {
            fragment.infoText.setText(StringRes.toast_cannot_getdata);
            fragment.setViewVisibility(true, false, false);
        }
    }
}
