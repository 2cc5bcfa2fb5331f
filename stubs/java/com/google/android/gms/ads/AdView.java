/* Stand-in for the Google Mobile Ads banner, which is not rebuilt: a plain grey banner-high strip
 * that takes the calls and keeps their names, so the app's ad code runs. Nothing is fetched. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AdView extends View {
	private final List<String> calls = new ArrayList<String>();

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
		calls.add("load");
	}

	public void pause() {
		calls.add("pause");
	}

	public void resume() {
		calls.add("resume");
	}

	public void destroy() {
		calls.add("destroy");
	}

	/** The calls taken so far: load, pause, resume, destroy. */
	public List<String> getCalls() {
		return calls;
	}
}
