/*
 * Robolectric tests of the image loader and of RequestManager's request queue. A served picture
 * replaces the placeholder, while a failed one leaves it in place. POST requests get a retry
 * policy that gives up at once, while GETs keep retrying. cancelAll by tag stops a queued request
 * from delivering its response.
 */
package com.solvelin.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solvelin.gigcasa.AppSupport;
import com.solvelin.gigcasa.Drawables;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
	@Test
	public void aServedPictureIsShownAndAFailedOneKeepsThePlaceholder() {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		// The loader is given a cache name and the placeholder resource it shows until a picture
		// arrives.
		ImageLoader loader = new ImageLoader(activity, "test_images", Drawables.empty_photo, 0);
		ImageView shown = new ImageView(activity);
		loader.load(AppSupport.server().baseUrl() + "/img/t1.png", shown);
		// A bitmap 64 px wide means the served picture has replaced the placeholder.
		AppSupport.waitFor(() -> ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() == 64);

		ImageView failed = new ImageView(activity);
		loader.load(AppSupport.server().baseUrl() + "/missing.png", failed);
		// The test waits until the missing path has been requested, so the loader has finished
		// trying before the placeholder is checked.
		AppSupport.waitFor(() -> AppSupport.server().requests.contains("/missing.png"));
		assertEquals(Drawables.empty_photo, shadowOf(failed.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void postsGetNoRetryAndOthersKeepTheirs() throws VolleyError {
		RequestManager manager = RequestManager.getInstance(AppSupport.configureApp());
		String url = AppSupport.server().baseUrl() + "/login";
		StringRequest post = new StringRequest(Request.Method.POST, url, response -> { }, error -> { });
		StringRequest get = new StringRequest(Request.Method.GET, url, response -> { }, error -> { });
		manager.addToRequestQueue(post);
		manager.addToRequestQueue(get);
		// A Volley retry policy throws the error once no attempts remain, so the GET's call
		// returns while the POST's call throws.
		get.getRetryPolicy().retry(new TimeoutError());
		try {
			post.getRetryPolicy().retry(new TimeoutError());
			fail("a POST is not retried");
		} catch (TimeoutError expected) {
		}
	}

	@Test
	public void cancelAllDropsTheTaggedRequestsBeforeDelivery() {
		RequestManager manager = RequestManager.getInstance(AppSupport.configureApp());
		List<String> delivered = new ArrayList<String>();
		String url = AppSupport.server().baseUrl() + "/cat?id=";
		StringRequest tagged = new StringRequest(url + "93", response -> delivered.add("tagged"), error -> { });
		tagged.setTag("tag");
		StringRequest other = new StringRequest(url + "101", response -> delivered.add("other"), error -> { });
		manager.addToRequestQueue(tagged);
		// The tagged request is cancelled right after it is queued, before any response can be
		// delivered.
		manager.cancelAll("tag");
		manager.addToRequestQueue(other);
		// Waiting for the later request's delivery shows the queue has worked past the tagged one
		// before the checks.
		AppSupport.waitFor(() -> delivered.contains("other"));
		assertTrue(tagged.isCanceled());
		assertFalse(delivered.contains("tagged"));
	}
}
