/*
 * Configures the shared GigcasaApplication for this app by setting inherited fields after
 * super.onCreate, so these values replace any the base assigns there. getTracker creates one
 * Google Analytics tracker from the app's XML configuration and reuses it.
 */
package com.solvelin.hkfengshui.m1;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.solvelin.gigcasa.GigcasaApplication;

public class HKFengshuiApp extends GigcasaApplication
{
	@Override
	public void onCreate()
	{
		super.onCreate();
		appId = "93";
		articleUrlFormat = "http://www.portal.example/articles/%s";
		bannerAdUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
		iconRes = R.drawable.ic_launcher;
		catHomeTextRes = R.string.text_cat_latest;
		listStyle = 2;
		cdnBaseUrl = "http://cdn.media.portal.example";
		showAds = true;
		showAbout = false;
		showMoreTab = false;
		showSearch = true;
		showHomeTab = true;
		showSettings = false;
	}
	
	@Override
	public Tracker getTracker()
	{
		// Built on the first request and cached in the inherited field for later calls.
		if (tracker == null)
		{
		    GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
		    tracker = analytics.newTracker(R.xml.fengshui_tracker);
		}

		return tracker;
	}
}
