package com.solvelin.gigcasa;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;

import com.solvelin.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * One stub server for the test run; the app's content and account URLs point at it, as a run of
 * the app does.
 */
public final class AppSupport {
	private static StubServer server;

	public static synchronized StubServer server() {
		if (server == null) {
			try {
				server = new StubServer();
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return server;
	}

	/**
	 * Points the running app at the stub server, and gives its package a signature, as an
	 * installed app has (LoginActivity logs its hash).
	 */
	public static GigcasaApplication configureApp() {
		GigcasaApplication app = (GigcasaApplication) RuntimeEnvironment.getApplication();
		// GigcasaApplication keeps the first Application of the process; each test has its own.
		try {
			Field instance = GigcasaApplication.class.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, app);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
				new Signature[] {new Signature("00")};
		String base = server().baseUrl();
		app.cdnBaseUrl = base;
		app.cookieUrl = base;
		app.loginUrl = base + "/login";
		app.loginCheckUrl = base + "/login/check";
		app.connectUrl = base + "/connect";
		app.webLoginUrl = base + "/weblogin";
		app.accountIdKey = "uid";
		app.accountNameKey = "uname";
		app.passwordKey = "pw";
		app.servertimeKey = "time";
		return app;
	}

	/**
	 * Runs the main looper, its clock moving on 20 ms a step, until the condition holds, for at
	 * most ten seconds.
	 */
	public static void waitFor(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 10000;
		try {
			while (!condition.call()) {
				if (System.currentTimeMillis() > end) {
					throw new AssertionError("timed out waiting");
				}
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			}
		} catch (AssertionError | RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** The server's requests from the given count on. */
	public static java.util.List<String> requestsSince(int count) {
		java.util.List<String> requests = server().requests;
		return requests.subList(count, requests.size());
	}

	/** The last hit that the app's tracker took. */
	public static java.util.Map<String, String> lastHit(android.app.Activity activity) {
		java.util.List<java.util.Map<String, String>> hits = GigcasaApplication.getInstance(activity).getTracker().getHits();
		return hits.get(hits.size() - 1);
	}

	/** The fragment under tag, once the activity has added it. */
	public static <T> T fragment(android.support.v4.app.FragmentActivity activity, String tag) {
		waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
		@SuppressWarnings("unchecked")
		T fragment = (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
		return fragment;
	}

	/** Starts the launcher activity as Android does and waits for its tabs. */
	public static ActivityController<GigcasaActivity> launch() {
		configureApp();
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(RuntimeEnvironment.getApplication(), GigcasaActivity.class);
		final ActivityController<GigcasaActivity> controller = Robolectric.buildActivity(GigcasaActivity.class, intent).setup();
		waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag("content_fragment") != null);
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}
}
