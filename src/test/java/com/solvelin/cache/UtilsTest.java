/*
 * Robolectric checks of CacheUtils day labels and file expiry, StringUtils split and join over a
 * SparseArray, and NetworkUtils.readBytes.
 */
package com.solvelin.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import com.solvelin.net.NetworkUtils;
import com.solvelin.text.StringUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * A fixed 09:05 keeps the expected labels the same whenever the test runs.
	 */
	private static String daysAgo(int days) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DAY_OF_YEAR, -days);
		cal.set(Calendar.HOUR_OF_DAY, 9);
		cal.set(Calendar.MINUTE, 5);
		return CacheUtils.dateTimeFormat.format(cal.getTime());
	}

	@Test
	public void dayLabelsNameTodayAndYesterdayAndDateTheRest() {
		String[] labels = {"Today", "Yesterday"};
		assertEquals("Today 09:05", CacheUtils.formatDayLabel(labels, daysAgo(0)));
		assertEquals("Yesterday 09:05", CacheUtils.formatDayLabel(labels, daysAgo(1)));
		// Three days back matches neither label, so only the first ten characters, the date part,
		// come back.
		assertEquals(daysAgo(3).substring(0, 10), CacheUtils.formatDayLabel(labels, daysAgo(3)));
		assertEquals("2001-05-06", CacheUtils.formatDayLabel(labels, "2001-05-06 10:00:00"));
	}

	@Test
	public void cacheFilesExpireByAgeExceptWithZero() throws Exception {
		String dir = folder.getRoot().getPath() + "/en_US";
		// A file that does not exist yet counts as expired and reads as null.
		assertTrue(CacheUtils.isExpired(dir, "category.txt", 604800000L));
		assertNull(CacheUtils.readFile(dir, "category.txt", 0));
		CacheUtils.writeFile(dir, "category.txt", "[1]".getBytes());
		assertFalse(CacheUtils.isExpired(dir, "category.txt", 604800000L));
		// Eight days is 691200000 ms, past the 604800000 ms limit of seven days.
		new File(dir, "category.txt").setLastModified(System.currentTimeMillis() - 8 * 86400000L);
		assertTrue(CacheUtils.isExpired(dir, "category.txt", 604800000L));
		assertNull(CacheUtils.readFile(dir, "category.txt", 604800000L));
		// A max age of 0 skips the age check, so the old file is still returned.
		assertArrayEquals("[1]".getBytes(), CacheUtils.readFile(dir, "category.txt", 0));
	}

	@Test
	public void splitKeysFollowPositionsAndJoinTakesPositions() {
		// Keys start at 1 and follow the piece positions, the empty piece at key 2 is dropped, so
		// "b" lands at key 3.
		SparseArray<String> parts = StringUtils.splitToSparseArray("a,,b", ",", 1);
		assertEquals(2, parts.size());
		assertEquals("a", parts.get(1));
		assertEquals("b", parts.get(3));
		// The last two numbers work on positions in the array, not keys: position 1 holds "b", and
		// 9 reaches past the end without error.
		assertEquals("a,b", StringUtils.join(parts, ",", 0, 9));
		assertEquals("b", StringUtils.join(parts, ",", 1, 1));
		assertEquals("", StringUtils.join(parts, ",", 1, 0));
	}

	@Test
	public void readBytesReadsAcrossTheBufferSteps() {
		for (int size : new int[] {0, 512, 1300}) {
			byte[] data = new byte[size];
			for (int i = 0; i < size; i++) {
				data[i] = (byte) i;
			}
			// With -1 the whole stream comes back, whatever its size.
			assertArrayEquals(data, NetworkUtils.readBytes(-1, new BufferedInputStream(new ByteArrayInputStream(data))));
		}
		assertArrayEquals(new byte[] {1, 2}, NetworkUtils.readBytes(2, new BufferedInputStream(new ByteArrayInputStream(new byte[] {1, 2, 3}))));
	}
}
