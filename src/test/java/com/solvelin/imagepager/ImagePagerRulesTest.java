/*
 * Tests two pieces of the image pager under Robolectric: the result codes of
 * ImageStorage.saveBitmap, and how ZoomImageView fits a bitmap and zooms on a double tap. The tap
 * and animate helpers send touch events and move the main looper's clock forward. This lets the
 * zoom animation finish before the matrix is read.
 */
package com.solvelin.imagepager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ImagePagerRulesTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void savingTellsSavedExistingAndFailed() throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		String dir = folder.getRoot().getPath() + "/pic";
		// A first save into a directory that does not exist yet gives 1 and writes a non-empty
		// file.
		assertEquals(1, ImageStorage.saveBitmap(bitmap, "a.png", dir));
		assertTrue(new File(dir, "a.png").length() > 0);
		// Saving under the same name again gives 2.
		assertEquals(2, ImageStorage.saveBitmap(bitmap, "a.png", dir));
		File notADir = folder.newFile("plain");
		// A path that names a plain file cannot be used as the directory, so the save gives 0.
		assertEquals(0, ImageStorage.saveBitmap(bitmap, "b.png", notADir.getPath()));
	}

	private static void tap(ZoomImageView view, long time) {
		view.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, 50, 0));
		// DOWN and UP at the same point, 20 ms apart, make one tap. Two such taps 100 ms apart, as
		// in the test below, make the double tap.
		view.onTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, 50, 50, 0));
	}

	/** Lets the zoom animation run to its end. */
	private static void animate(ZoomImageView view) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Nothing draws the view here, so computeScroll is called by hand, as a draw would, to
		// apply the animation's last step.
		view.computeScroll();
	}

	@Test
	public void theImageIsFittedAndDoubleTapsZoomInAndBack() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ZoomImageView view = new ZoomImageView(activity);
		activity.setContentView(view, new FrameLayout.LayoutParams(320, 320));
		// Idling runs the layout pass, so the view is 320x320 before the bitmap arrives.
		shadowOf(Looper.getMainLooper()).idle();
		view.setImageBitmap(Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888));
		view.computeScroll();
		// An 800x600 bitmap in 320x320 gives min(320/800, 320/600) = 0.4. Its height becomes 240,
		// which centers it at (320 - 240) / 2 = 40.
		assertEquals(0.4f, view.getStartScale(), 0.001f);
		assertEquals(40f, view.getTranslateY(view.matrix), 0.001f);
		assertFalse(view.isZoomed());

		long now = SystemClock.uptimeMillis();
		tap(view, now);
		tap(view, now + 100);
		animate(view);
		assertEquals(2.5f, view.getScaleFromMatrix(view.matrix), 0.001f);
		assertTrue(view.isZoomed());

		now = SystemClock.uptimeMillis();
		tap(view, now);
		tap(view, now + 100);
		animate(view);
		// The second double tap goes back to the fitted scale of 0.4.
		assertEquals(0.4f, view.getScaleFromMatrix(view.matrix), 0.001f);
		assertFalse(view.isZoomed());
	}
}
