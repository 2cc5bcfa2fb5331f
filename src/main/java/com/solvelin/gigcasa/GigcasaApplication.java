/*
 * Application class that holds app-wide configuration fields and one analytics tracker shared by
 * every screen. onCreate fills in the configuration, and screens reach the single instance through
 * getInstance. They then read the fields, or send screen and event hits through trackScreen and
 * trackEvent, which both go through getTracker.
 */
package com.solvelin.gigcasa;

import android.app.Activity;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.solvelin.login.app.AppConfig;

public class GigcasaApplication
extends AppConfig {
    public String interstitialAdUnitId;
    public String cdnBaseUrl;
    public int listStyle;
    public int firstTabsStyle;
    public boolean showAds;
    public boolean showHomeTab;
    public boolean showSearch;
    public int catHomeTextRes;
    private static GigcasaApplication instance;
    public boolean showMoreTab;
    public boolean showAbout;
    public String appId;
    public boolean showSettings;
    public String bannerAdUnitId;
    public int iconRes;
    public String articleUrlFormat;
    protected Tracker tracker;

    /**
     * Caches the first application object it is given, so later calls ignore the activity passed
     * in. The cast needs the manifest to declare this class as the application.
     */
    public static GigcasaApplication getInstance(Activity activity) {
        if (instance == null) {
            instance = (GigcasaApplication)activity.getApplication();
        }
        return instance;
    }

    /**
     * The tracker is built from the R.xml.tracker configuration on first use and reused after
     * that.
     */
    public Tracker getTracker() {
        if (this.tracker == null) {
            this.tracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.tracker);
        }
        return this.tracker;
    }

    /**
     * The screen name is set on the shared tracker, so it stays on later hits sent through it,
     * including those from trackEvent, until it is changed.
     */
    public void trackScreen(String screenName) {
        Tracker tracker = this.getTracker();
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.AppViewBuilder().build());
    }

    public void trackEvent(String category, String action, String label, long value) {
        this.getTracker().send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).setValue(value).build());
    }

    @Override
    public void onCreate() {
        // The fields are assigned only after super.onCreate, so they hold null, 0 or false until
        // then.
        super.onCreate();
        this.appId = "14";
        this.articleUrlFormat = "http://www.newsportal.example/articles/%s";
        this.bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
        this.iconRes = R.drawable.ic_launcher_white;
        this.catHomeTextRes = R.string.text_cat_home;
        this.cdnBaseUrl = "http://cdn.newsportal.example";
        this.showMoreTab = true;
        this.listStyle = 1;
        this.firstTabsStyle = 3;
        this.showAds = true;
        this.showAbout = true;
        this.showSearch = false;
        this.showHomeTab = true;
        this.showSettings = true;
        this.interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    }
}
