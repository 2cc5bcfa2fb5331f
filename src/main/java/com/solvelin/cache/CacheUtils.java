/*
 * Stores byte files in a folder and reads them back, treating a file as stale by the age of its
 * last-modified time. It also parses JSON text and turns a date-time string into a display label.
 * readFile passes the file stream to NetworkUtils.readBytes to read it whole. Errors are printed
 * and answered with null, empty or zero values rather than thrown, so callers must check the
 * results.
 */
package com.solvelin.cache;

import android.text.TextUtils;

import com.solvelin.net.NetworkUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class CacheUtils {
	/**
	 * The layout formatDayLabel expects its input in, while timeFormat supplies the hour and
	 * minute of its today and yesterday labels.
	 */
	public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	public static final SimpleDateFormat minuteFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm");
	public static final SimpleDateFormat timeFormat = new SimpleDateFormat(
			"HH:mm");
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd");

	/**
	 * Creates the folder if needed and replaces any existing file of that name; write errors are
	 * printed and swallowed, so the caller gets no sign of failure.
	 */
	public static void writeFile(String path, String name, byte[] data) {
		File folder = new File(path);
		if (!folder.exists())
			folder.mkdirs();

		File file = new File(folder, name);
		if (file.exists()) {
			file.delete();
			file = new File(folder, name);
		}

		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			fos.write(data);
			fos.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Age is measured in milliseconds from the file's last-modified time, and a missing folder or
	 * file counts as expired.
	 */
	public static boolean isExpired(String path, String name, long expired) {
		File folder = new File(path);
		File file = new File(folder, name);
		if (!folder.exists() || !file.exists()
				|| System.currentTimeMillis() - file.lastModified() >= expired)
			return true;
		return false;
	}

	/**
	 * Returns null when the file is missing or is at least expired milliseconds old, and otherwise
	 * the whole content.
	 */
	public static byte[] readFile(String path, String name, long expired) {
		byte[] bytes = null;

		File folder = new File(path);
		File file = new File(folder, name);
		if (!folder.exists() || !file.exists()) {
			return bytes;
		} else if (0 != expired) { // expired = 0 表示文件永不过期
			if (System.currentTimeMillis() - file.lastModified() >= expired) {
				return bytes;
			}
		}
		
		BufferedInputStream bis = null;
		try {
			bis = new BufferedInputStream(new FileInputStream(file));
			bytes = NetworkUtils.readBytes(-1, bis);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (bis != null) {
				try {
					bis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bytes;
	}

	/**
	 * Gives null for null or empty text and for text that is not a JSON object.
	 */
	public static JSONObject parseJson(String jsonText) {
		if (!TextUtils.isEmpty(jsonText)) {
			try {
				JSONObject jsonRoot = new JSONObject(jsonText);
				return jsonRoot;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public static String extractJsonArray(String text) {
		if (TextUtils.isEmpty(text))
			return "";

		// The greedy pattern keeps everything from the first '[' to the last ']', so "cb([1,2]);"
		// becomes "[1,2]"; text with no '[' comes back unchanged.
		return text.replaceAll("[^\\[]*(\\[.*\\]).*", "$1");
	}

	public static String formatDayLabel(String[] labels, String dateTime) {
		Date dtDate = null;
		try {
			dtDate = dateTimeFormat.parse(dateTime);
		} catch (ParseException e) {
			e.printStackTrace();
			// Text that is no date and time is shown as it came.
			return dateTime;
		}
		String label = null;
		Calendar cal = Calendar.getInstance();
		int today = cal.get(Calendar.DAY_OF_YEAR);
		int todayYear = cal.get(Calendar.YEAR);
		cal = Calendar.getInstance();
		cal.setTimeZone(TimeZone.getDefault());
		cal.setTime(dtDate);
		int day = cal.get(Calendar.DAY_OF_YEAR);
		int year = cal.get(Calendar.YEAR);
		String hms = timeFormat.format(cal.getTime());
		// Keeps the text up to the first whitespace, which is the date part of the input.
		String ymd = dateTime.replaceAll("(.[^\\s]*).*", "$1");
		int span = today - day;
		// A date in the year before adds that year's length to the day difference, so December 31
		// is yesterday on January 1.
		if (todayYear - year == 1) {
			// cal holds the parsed date here, so the length added is that year's, 365 or 366.
			span += cal.getActualMaximum(Calendar.DAY_OF_YEAR);
		}
		// Dates two or more calendar years back show only the date part, as does any span other
		// than 0 or 1.
		if (todayYear - year > 1) {
			label = ymd;
		} else if (span == 0) {
			label = labels[0] + " " + hms;
		} else if (span == 1) {
			label = labels[1] + " " + hms;
		} else
			label = ymd;
		return label;
	}

	/**
	 * A missing key or a value that cannot be read as an int gives 0, which looks the same as a
	 * stored 0.
	 */
	public static int getIntOrZero(JSONObject jsonObj, String key) {
		int intOrZero = 0;
		try {
			intOrZero = jsonObj.getInt(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return intOrZero;
	}

	/**
	 * A missing key gives an empty string, which looks the same as a stored empty value.
	 */
	public static String getStringOrEmpty(JSONObject jsonObj, String key) {
		String stringOrEmpty = "";
		try {
			stringOrEmpty = jsonObj.getString(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return stringOrEmpty;
	}
}
