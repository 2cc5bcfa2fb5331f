/*
 * Hosts a single AuthorFragment for the author id passed in the intent, below a banner ad. The ad
 * is loaded on every create, with no configuration check, and the pause, resume and destroy
 * callbacks are forwarded to it. Up in the action bar simply finishes the activity.
 */
package com.solvelin.gigcasa;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.solvelin.login.LoginActivity;

public class SourceActivity extends LoginActivity {

	private String authorId;
	private AdView adView;
	private GigcasaApplication appConfig;
	private LinearLayout adContainer;
	private AdRequest.Builder adRequestBuilder;
	
	/**
	 * A missing id becomes an empty string before it reaches the fragment. The tag lookup finds a
	 * fragment restored after recreation, so a second copy is never added.
	 */
	private void loadAuthorFragment() {
		if (authorId==null)
			authorId = "";
		AuthorFragment fm = (AuthorFragment) getSupportFragmentManager().findFragmentByTag("fmtag_author");
		if (fm==null) {
			fm = AuthorFragment.newInstance(authorId);
			FragmentTransaction fmTransaction = getSupportFragmentManager().beginTransaction();
			fmTransaction.add(ViewIds.SourceFrameLayout, fm, "fmtag_author");
			fmTransaction.commit();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.activity_source);
		appConfig = GigcasaApplication.getInstance(this);
		adContainer = (LinearLayout) findViewById(ViewIds.SourceAdLayout);
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(appConfig.bannerAdUnitId);
		adContainer.addView(adView);
		adRequestBuilder = new AdRequest.Builder();
		adView.loadAd(adRequestBuilder.build());
		
		Intent intent = getIntent();
		if (intent!=null)
			authorId = intent.getStringExtra("intent_arg_author_id");
		loadAuthorFragment();
	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Finishes on Up and still passes the item to the parent class.
		if(id==android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		adView.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();
	}
}
