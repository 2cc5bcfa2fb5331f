/* Stand-in for the Google Mobile Ads banner, which is not rebuilt: a plain grey banner-high strip
 * that takes the calls and remembers the last one, so the app's ad code runs. Nothing is fetched. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private String state = "created";

	public AdView(Context context) {
		super(context);
		setBackgroundColor(0xFFCCCCCC);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (50 * getResources().getDisplayMetrics().density));
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	public void loadAd(AdRequest request) {
		state = "loaded";
	}

	public void pause() {
		state = "paused";
	}

	public void resume() {
		state = "resumed";
	}

	public void destroy() {
		state = "destroyed";
	}

	/** The last call taken: created, loaded, paused, resumed or destroyed. */
	public String getState() {
		return state;
	}
}
