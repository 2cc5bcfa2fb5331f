/*
 * The stub server's own small data: a category tree under root "93", 130 items spread over it
 * (60 in one category, so its grid has a second page), three authors, accounts and Facebook tokens.
 */
package com.solvelin.stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StubData {
	public static final String ROOT = "93";

	static class Category {
		final String id;
		final String title;
		final String parent;

		Category(String id, String title, String parent) {
			this.id = id;
			this.title = title;
			this.parent = parent;
		}
	}

	public static class Item {
		public final String id;
		public final String title;
		final String cat;
		final String date;
		final int views;
		final String authorId;

		Item(String id, String title, String cat, String date, int views, String authorId) {
			this.id = id;
			this.title = title;
			this.cat = cat;
			this.date = date;
			this.views = views;
			this.authorId = authorId;
		}

		JSONObject toJson(String baseUrl) throws JSONException {
			return new JSONObject().put("id", id).put("title", title).put("summary", "About " + title.toLowerCase(Locale.ROOT))
					.put("date", date).put("thumb", baseUrl + "/img/t" + id + ".png").put("views", String.valueOf(views))
					.put("author", AUTHORS[Integer.parseInt(authorId) - 1]);
		}
	}

	public static class Account {
		public final String id;
		public final String username;
		public final String password;
		public final String email;
		public final boolean active;

		Account(String id, String username, String password, String email, boolean active) {
			this.id = id;
			this.username = username;
			this.password = password;
			this.email = email;
			this.active = active;
		}
	}

	public static class FacebookUser {
		final String id;
		final String name;
		final String email;
		final boolean reachable;
		String linkedAccount;

		FacebookUser(String id, String name, String email, boolean reachable, String linkedAccount) {
			this.id = id;
			this.name = name;
			this.email = email;
			this.reachable = reachable;
			this.linkedAccount = linkedAccount;
		}
	}

	static final String[] AUTHORS = {"Mei Lin", "Tony Chan", "Grace Wong"};

	final Map<String, Category> categories = new LinkedHashMap<String, Category>();
	final List<Item> items = new ArrayList<Item>();
	public final Map<String, Account> accounts = new HashMap<String, Account>();
	public final Map<String, FacebookUser> facebookUsers = new HashMap<String, FacebookUser>();
	/** Session cookie value to account name. */
	final Map<String, String> sessions = new ConcurrentHashMap<String, String>();

	StubData() {
		category("101", "Feng Shui", ROOT);
		category("111", "Home", "101");
		category("121", "Bedroom", "111");
		category("112", "Office", "101");
		category("102", "Astrology", ROOT);
		category("103", "Lucky Days", ROOT);
		category("113", "Weddings", "103");
		String[] cats = {"111", "121", "112", "102", "113"};
		int[] counts = {60, 10, 20, 25, 15};
		int n = 1;
		for (int c = 0; c < cats.length; c++) {
			for (int k = 0; k < counts[c]; k++, n++) {
				String date = String.format(Locale.ROOT, "2026-11-%02d %02d:%02d:00", 30 - n / 24 % 29, 23 - n % 24, n % 60);
				items.add(new Item(String.valueOf(n), categories.get(cats[c]).title + " tip " + n, cats[c], date,
						n * 37 % 1000, String.valueOf(n % 3 + 1)));
			}
		}
		account(new Account("1001", "alice", "secret", "alice@example.com", true));
		account(new Account("1002", "bob", "hunter2", "bob@example.com", false));
		account(new Account("1003", "carol", "pass", "carol@example.com", true));
		facebookUsers.put("tok-linked", new FacebookUser("fb1", "Alice F", "alice@example.com", true, "alice"));
		facebookUsers.put("tok-inactive", new FacebookUser("fb2", "Bob F", "bob@example.com", true, "bob"));
		facebookUsers.put("tok-carol", new FacebookUser("fb3", "Carol F", "carol@example.com", true, null));
		facebookUsers.put("tok-new", new FacebookUser("fb4", "Dan F", "dan@example.com", true, null));
		facebookUsers.put("tok-away", new FacebookUser("fb5", "Eve F", "eve@example.com", false, null));
	}

	private void category(String id, String title, String parent) {
		categories.put(id, new Category(id, title, parent));
	}

	private void account(Account account) {
		accounts.put(account.username, account);
	}

	/** The children of id, each with its own children under "subcats". */
	JSONArray categoryTree(String id) throws JSONException {
		JSONArray out = new JSONArray();
		for (Category c : categories.values()) {
			if (c.parent.equals(id)) {
				JSONObject obj = new JSONObject().put("id", c.id).put("title", c.title);
				JSONArray subcats = categoryTree(c.id);
				if (subcats.length() > 0) {
					obj.put("subcats", subcats);
				}
				out.put(obj);
			}
		}
		return out;
	}

	private boolean isUnder(String cat, String root) {
		for (String c = cat; c != null; c = categories.containsKey(c) ? categories.get(c).parent : null) {
			if (c.equals(root)) {
				return true;
			}
		}
		return false;
	}

	/** Items in root or below it whose title holds the query (any case), or all of them without one. */
	List<Item> itemsUnder(String root, String query) {
		List<Item> out = new ArrayList<Item>();
		for (Item item : items) {
			if (isUnder(item.cat, root) && (query == null
					|| item.title.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT)))) {
				out.add(item);
			}
		}
		return Collections.unmodifiableList(out);
	}

	JSONObject article(String id, String baseUrl) throws JSONException {
		for (Item item : items) {
			if (item.id.equals(id)) {
				String picture = baseUrl + "/img/p" + id + ".png";
				String body = "<p>" + item.title + " explained.</p><a href=\"" + picture + "\"><img src=\"" + picture + "\"></a>"
						+ "<p>Read more at <a href=\"http://www.example.com/more/" + id + "\">the source</a>.</p>";
				return new JSONObject().put("id", id).put("title", item.title).put("date", item.date).put("cat_id", item.cat)
						.put("cat_name", categories.get(item.cat).title).put("source_id", item.authorId)
						.put("source_link", "http://www.example.com/source/" + id).put("body", body)
						.put("views", String.valueOf(item.views)).put("author", AUTHORS[Integer.parseInt(item.authorId) - 1]);
			}
		}
		return null;
	}

	JSONObject author(String id, String baseUrl) throws JSONException {
		int index = id.matches("[1-3]") ? Integer.parseInt(id) - 1 : -1;
		if (index < 0) {
			return null;
		}
		return new JSONObject().put("id", id).put("avatar", baseUrl + "/img/a" + id + ".png").put("name", AUTHORS[index])
				.put("body", "<p>" + AUTHORS[index] + " writes about <b>feng shui</b>.</p>");
	}

	Account accountById(String id) {
		for (Account a : accounts.values()) {
			if (a.id.equals(id)) {
				return a;
			}
		}
		return null;
	}

	Account accountByEmail(String email) {
		for (Account a : accounts.values()) {
			if (a.email.equals(email)) {
				return a;
			}
		}
		return null;
	}

	/** The account whose session cookie the Cookie header carries, or null. */
	String sessionAccount(String cookieHeader) {
		if (cookieHeader != null) {
			for (String part : cookieHeader.split(";\\s*")) {
				if (part.startsWith("sess=") && sessions.containsKey(part.substring(5))) {
					return sessions.get(part.substring(5));
				}
			}
		}
		return null;
	}
}
