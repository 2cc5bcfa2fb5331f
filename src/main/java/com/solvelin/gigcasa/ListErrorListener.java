package com.solvelin.gigcasa;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

/**
 * Ends any pending refresh, hides the spinner and shows the list after a failed request.
 */
class ListErrorListener implements ErrorListener {

	final ArticleListFragment listFragment;
	ListErrorListener(ArticleListFragment f) {
		listFragment = f;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (listFragment.hasCallRefresh) {
			listFragment.refreshLayout.onRefreshComplete();
			listFragment.hasCallRefresh = false;
		}
		if (listFragment.progressBar.isShown()) {
			listFragment.progressBar.setVisibility(View.INVISIBLE);
		}
		listFragment.refreshLayout.setVisibility(View.VISIBLE);
		listFragment.listView.setVisibility(View.VISIBLE);
		// msgId 0 means no toast. A search list shows a toast only for a NoConnectionError, and no
		// toast is shown once the activity is gone.
		int msgId = 0;
		if (error instanceof com.android.volley.NoConnectionError) {
			msgId = StringRes.toast_no_network;
		} else if (!listFragment.isSearchGrid) {
			msgId = StringRes.text_toast_cannot_get_data;
		}
		if (msgId != 0 && listFragment.getActivity() != null) {
			Toast.makeText(listFragment.getActivity(), msgId,
					Toast.LENGTH_SHORT).show();
		}
	}
	
}
