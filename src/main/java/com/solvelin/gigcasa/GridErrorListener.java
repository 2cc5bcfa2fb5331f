/*
 * Handles a failed grid page request by ending any pull-to-refresh, hiding the progress bar and
 * revealing the grid even when it is empty, then showing a toast chosen by the error type.
 */
package com.solvelin.gigcasa;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class GridErrorListener implements ErrorListener {

	final GridPageFragment gridFragment;
	
	GridErrorListener(GridPageFragment gf) {
		gridFragment = gf;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (gridFragment.hasCallRefresh) {
			gridFragment.refreshLayout.onRefreshComplete();
			gridFragment.hasCallRefresh = false;
		}
		if (gridFragment.progressBar.isShown()) {
			gridFragment.progressBar.setVisibility(View.INVISIBLE);
		}
		// After a failed first load, the grid is shown empty rather than left hidden.
		gridFragment.refreshLayout.setVisibility(View.VISIBLE);
		gridFragment.gridView.setVisibility(View.VISIBLE);
		
		// msgId stays 0 for a search grid whose error is not a NoConnectionError, so that case shows no
		// toast.
		int msgId = 0;
		if (error instanceof com.android.volley.NoConnectionError) {
			msgId = StringRes.toast_no_network;
		} else if (!gridFragment.isSearchGrid) {
			msgId = StringRes.text_toast_cannot_get_data;
		}
		if (msgId != 0) {
			Toast.makeText(gridFragment.getActivity(), msgId, Toast.LENGTH_SHORT).show();
		}
	}

}
