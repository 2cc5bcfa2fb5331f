package com.solvelin.start;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.solvelin.gigcasa.GigcasaActivity;
import com.solvelin.gigcasa.StartSupport;
import com.solvelin.gigcasa.AppSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: the stub server runs, the app is launched as Android does (launcher intent,
 * HKFengshuiApp, GigcasaActivity), its first screen loads and a picture of it is saved to
 * target/start-screen.png. Run it with the README's start command; it is not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		GigcasaActivity activity = AppSupport.launch().get();
		System.out.println("Stub server: " + AppSupport.server().baseUrl());
		System.out.println("Tabs: " + StartSupport.tabTitles(activity));
		AppSupport.waitFor(() -> StartSupport.firstList(activity) != null && StartSupport.firstList(activity).getCount() > 0);
		AppSupport.waitFor(() -> StartSupport.firstThumbLoaded(StartSupport.firstList(activity)));
		// Layout passes and the pictures' fade-in run on the looper's clock.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		ListView list = StartSupport.firstList(activity);
		for (int i = 0; i < Math.min(5, list.getCount()); i++) {
			System.out.println("Item " + (i + 1) + ": " + StartSupport.itemTitle(list, i));
		}
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		// A fade-in starts at its first drawing, so the screen is drawn once more after it.
		root.draw(new Canvas(bitmap));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		root.draw(new Canvas(bitmap));
		File out = new File("target/start-screen.png");
		try (FileOutputStream stream = new FileOutputStream(out)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
		System.out.println("Screen saved to " + out.getAbsolutePath());
	}
}
