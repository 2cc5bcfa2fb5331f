/* Stand-in for a Google Analytics tracker, which is not rebuilt: each hit is kept as its map, with
 * the screen name set at the time under "&cd", and nothing is sent. */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
	private String screenName;
	private final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send(Map<String, String> hit) {
		Map<String, String> kept = new HashMap<String, String>(hit);
		kept.put("&cd", screenName);
		hits.add(kept);
	}

	public List<Map<String, String>> getHits() {
		return hits;
	}
}
