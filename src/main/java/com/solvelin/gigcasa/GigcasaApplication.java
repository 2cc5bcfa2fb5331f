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
    public int adFrequency;
    public int defaultCount;
    public boolean showAds;
    public boolean enableFeatureM;
    public boolean enableFeatureL;
    public int catHomeTextRes;
    private static GigcasaApplication instance;
    public boolean enableTracking;
    public boolean enableFeatureK;
    public String appId;
    public boolean enableFeatureN;
    public String bannerAdUnitId;
    public int iconRes;
    public String articleUrlFormat;
    protected Tracker tracker;

    /**
     * Caches the first Application it sees. Throws ClassCastException if the app's Application is
     * not a GigcasaApplication.
     */
    public static GigcasaApplication getInstance(Activity activity) {
        if (instance == null) {
            instance = (GigcasaApplication)activity.getApplication();
        }
        return instance;
    }

    /**
     * Created lazily once from R.xml.tracker and shared by every later call.
     */
    public Tracker getTracker() {
        if (this.tracker == null) {
            this.tracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.tracker);
        }
        return this.tracker;
    }

    public void trackScreen(String string) {
        Tracker tracker = this.getTracker();
        // The screen name stays set on the shared tracker, so later events also carry it.
        tracker.setScreenName(string);
        tracker.send(new HitBuilders.AppViewBuilder().build());
    }

    public void trackEvent(String string, String string2, String string3, long l) {
        this.getTracker().send(new HitBuilders.EventBuilder().setCategory(string).setAction(string2).setLabel(string3).setValue(l).build());
    }

    /**
     * Config is fixed here on every process start, after AppConfig's own setup. articleUrlFormat
     * takes one argument through its %s.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        this.appId = "14";
        this.articleUrlFormat = "http://www.newsportal.example/articles/%s";
        this.bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
        this.iconRes = R.drawable.ic_launcher_white;
        this.catHomeTextRes = R.string.text_cat_home;
        this.cdnBaseUrl = "http://cdn.newsportal.example";
        this.enableTracking = true;
        this.adFrequency = 1;
        this.defaultCount = 3;
        this.showAds = true;
        this.enableFeatureK = true;
        this.enableFeatureL = false;
        this.enableFeatureM = true;
        this.enableFeatureN = true;
        this.interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    }
}
