/*
 * Drives PullToRefreshLayout with synthetic touches and reads its state number and header hint: 1
 * after a short release, 2 while pulled far, 3 once released far and refreshing, 4 after
 * onRefreshComplete.
 */
package com.solvelin.commonview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshLayoutTest {
	private int refreshes;

	/**
	 * Presses at y 10, then moves in 20 px steps from 30 up to to: 70 gives moves at 30, 50 and
	 * 70, a 60 px pull, while 310 gives fifteen moves, a 300 px pull.
	 */
	private static void drag(PullToRefreshLayout layout, int to, boolean release) {
		long t = SystemClock.uptimeMillis();
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		for (int y = 30; y <= to; y += 20) {
			layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		if (release) {
			layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, to, 0));
		}
	}

	@Test
	public void aLongPullRefreshesAndAShortOneSpringsBack() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PullToRefreshLayout layout = new PullToRefreshLayout(activity, Robolectric.buildAttributeSet().build());
		layout.addView(new ListView(activity));
		layout.setOnRefreshListener(() -> refreshes++);
		activity.setContentView(layout);
		// Idling runs the layout pass so the header, child 0, has been laid out before the drags.
		shadowOf(Looper.getMainLooper()).idle();
		TextView hint = (TextView) ((PullHeaderView) layout.getChildAt(0)).getHintTextView();

		drag(layout, 70, true);
		assertEquals(1, layout.state);
		assertEquals(0, refreshes);
		// One second lets the spring back finish before the next drag starts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		drag(layout, 310, false);
		assertEquals(2, layout.state);
		assertEquals("Release to refresh immediately", hint.getText().toString());
		// The second drag starts with a fresh press, and its release is what fires the listener
		// once.
		drag(layout, 310, true);
		assertEquals(3, layout.state);
		assertEquals(1, refreshes);

		layout.onRefreshComplete();
		assertEquals(4, layout.state);
		assertEquals("Refresh complete", hint.getText().toString());
	}

	@Test
	public void aLayoutBuiltInCodeAndAttachedAgainStillPulls() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PullToRefreshLayout layout = new PullToRefreshLayout(activity);
		layout.addView(new ListView(activity));
		layout.setOnRefreshListener(() -> refreshes++);
		activity.setContentView(layout);
		shadowOf(Looper.getMainLooper()).idle();
		((ViewGroup) layout.getParent()).removeView(layout);
		activity.setContentView(layout);
		shadowOf(Looper.getMainLooper()).idle();

		drag(layout, 310, true);
		assertEquals(3, layout.state);
		assertEquals(1, refreshes);
	}
}
