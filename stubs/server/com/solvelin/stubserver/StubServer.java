/*
 * Stand-in for the content and account server that the app's URLs name, which cannot be had here.
 * A small working server on 127.0.0.1 and a free port, serving its own data (StubData): the
 * category tree, paged grids and search, articles, author profiles, placeholder pictures, and the
 * account calls (password login with a session cookie, login check, account link, web login page).
 */
package com.solvelin.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public class StubServer {
	public static final int PAGE_SIZE = 50;

	private final HttpServer server;
	private final StubData data;
	/** Every request path with its query, in arrival order. */
	public final List<String> requests = new CopyOnWriteArrayList<String>();
	/** The account that the web login page signed in last, or null. */
	private volatile StubData.Account webLoginAccount;

	public StubServer() throws IOException {
		data = new StubData();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		String query = ex.getRequestURI().getRawQuery();
		requests.add(query == null ? path : path + "?" + query);
		Map<String, String> params = parse(query);
		if ("POST".equals(ex.getRequestMethod())) {
			params.putAll(parse(readBody(ex.getRequestBody())));
		}
		try {
			if (path.equals("/cat")) {
				send(ex, 200, "application/json", data.categoryTree(params.get("id")).toString());
			} else if (path.equals("/grid/")) {
				send(ex, 200, "application/json", page(data.itemsUnder(params.get("cat"), null),
						"views".equals(params.get("order_by")), params.get("page")).toString());
			} else if (path.equals("/search/p/")) {
				send(ex, 200, "application/json", page(data.itemsUnder(params.get("Rootcatid"), params.get("search_string")),
						false, params.get("page")).toString());
			} else if (path.startsWith("/p/")) {
				JSONObject article = data.article(path.substring(3), baseUrl());
				sendJsonOr404(ex, article);
			} else if (path.startsWith("/author/profile/")) {
				sendJsonOr404(ex, data.author(path.substring("/author/profile/".length()), baseUrl()));
			} else if (path.startsWith("/img/") && path.endsWith(".png")) {
				send(ex, 200, "image/png", picture(path.substring(5, path.length() - 4)));
			} else if (path.equals("/login")) {
				login(ex, params);
			} else if (path.equals("/login/check")) {
				String account = data.sessionAccount(ex.getRequestHeaders().getFirst("Cookie"));
				send(ex, 200, "text/plain", account == null ? "0" : "1");
			} else if (path.equals("/connect")) {
				connect(ex, params);
			} else if (path.startsWith("/weblogin")) {
				webLogin(ex, path, params);
			} else {
				send(ex, 404, "text/plain", "not found");
			}
		} catch (JSONException e) {
			send(ex, 500, "text/plain", e.toString());
		}
	}

	/** One page (1-based) of items, newest first or most viewed first. */
	private JSONArray page(List<StubData.Item> items, boolean byViews, String pageParam) throws JSONException {
		List<StubData.Item> sorted = new ArrayList<StubData.Item>(items);
		Comparator<StubData.Item> order = byViews ? Comparator.comparingInt((StubData.Item i) -> i.views)
				: Comparator.comparing((StubData.Item i) -> i.date);
		Collections.sort(sorted, order.reversed());
		int page = pageParam == null ? 1 : Math.max(1, Integer.parseInt(pageParam));
		JSONArray out = new JSONArray();
		for (int i = (page - 1) * PAGE_SIZE; i < Math.min(sorted.size(), page * PAGE_SIZE); i++) {
			out.put(sorted.get(i).toJson(baseUrl()));
		}
		return out;
	}

	/**
	 * The web login page: a form that posts back to the page. A good active account gets the uname
	 * and unum cookies and the session cookie, and a page whose script tells the app's bridge.
	 */
	private void webLogin(HttpExchange ex, String path, Map<String, String> params) throws IOException, JSONException {
		StubData.Account account = "POST".equals(ex.getRequestMethod()) ? postedAccount(params) : null;
		if (account != null && account.active) {
			webLoginAccount = account;
			ex.getResponseHeaders().add("Set-Cookie", "uname=" + account.username + "; Path=/");
			ex.getResponseHeaders().add("Set-Cookie", "unum=" + account.id + "; Path=/");
			setSessionCookie(ex, account);
			send(ex, 200, "text/html", "<html><body><script>Solvelin.loginSuccess(1)</script></body></html>");
		} else {
			send(ex, 200, "text/html", "<html><body><form method=\"post\" action=\"" + path + "\">"
					+ "<input name=\"username\"><input name=\"password\" type=\"password\"><button>Log in</button></form></body></html>");
		}
	}

	/**
	 * POST: username and password; GET (the login library's own requester): the Unum header names
	 * the account, and without it the account that the web page signed in last. A good login
	 * answers result_code 1 and the session cookie.
	 */
	private void login(HttpExchange ex, Map<String, String> params) throws IOException, JSONException {
		StubData.Account account;
		if ("POST".equals(ex.getRequestMethod())) {
			account = postedAccount(params);
		} else {
			String unum = ex.getRequestHeaders().getFirst("Unum");
			account = unum == null ? webLoginAccount : data.accounts.get(unum);
		}
		JSONObject reply = new JSONObject();
		if (account == null) {
			reply.put("result_code", "0");
		} else if (!account.active) {
			reply.put("result_code", "2");
		} else {
			reply.put("result_code", "1");
			reply.put("account_id", account.id);
			setSessionCookie(ex, account);
		}
		send(ex, 200, "application/json", reply.toString());
	}

	/** The account that the posted username and password name, or null. */
	private StubData.Account postedAccount(Map<String, String> params) {
		StubData.Account account = data.accounts.get(params.get("username"));
		return account != null && account.password.equals(params.get("password")) ? account : null;
	}

	/**
	 * Links a Facebook token to an account. result_code: 1 logged in, 2 account not active, 3 new
	 * user (prefill_user), 4 an account has the same email (link it?), 5 the profile cannot be
	 * reached, 6 unknown token, 7 no account with link_uid, 8 linked now (ask again), 9 the
	 * Facebook account is linked already, 10 the account's email is another.
	 */
	private void connect(HttpExchange ex, Map<String, String> params) throws IOException, JSONException {
		JSONObject reply = new JSONObject();
		StubData.FacebookUser fb = data.facebookUsers.get(params.get("token"));
		String linkUid = params.get("link_uid");
		int code;
		if (fb == null) {
			code = 6;
		} else if (!fb.reachable) {
			code = 5;
		} else if (linkUid != null) {
			StubData.Account target = data.accountById(linkUid);
			if (target == null) {
				code = 7;
			} else if (fb.linkedAccount != null) {
				code = 9;
			} else if (!target.email.equals(fb.email)) {
				code = 10;
			} else {
				fb.linkedAccount = target.username;
				code = 8;
			}
		} else if (fb.linkedAccount != null) {
			StubData.Account account = data.accounts.get(fb.linkedAccount);
			code = account.active ? 1 : 2;
			if (account.active) {
				setSessionCookie(ex, account);
			}
		} else {
			StubData.Account sameEmail = data.accountByEmail(fb.email);
			JSONObject result = new JSONObject();
			if (sameEmail != null) {
				code = 4;
				result.put("username", sameEmail.username).put("email", sameEmail.email).put("uid", sameEmail.id);
			} else {
				code = 3;
				JSONObject prefill = new JSONObject().put("provider_id", fb.id).put("link", "https://facebook.example/" + fb.id)
						.put("username", fb.name).put("email", fb.email).put("gender", 1).put("avatar", "");
				result.put("prefill_user", prefill.toString());
			}
			reply.put("result", result.toString());
		}
		reply.put("result_code", code);
		send(ex, 200, "application/json", reply.toString());
	}

	private void setSessionCookie(HttpExchange ex, StubData.Account account) throws JSONException, IOException {
		JSONObject session = new JSONObject().put("uid", account.id).put("uname", account.username)
				.put("pw", account.password).put("time", String.valueOf(System.currentTimeMillis() / 1000));
		String value = URLEncoder.encode(session.toString(), "UTF-8");
		data.sessions.put(value, account.username);
		ex.getResponseHeaders().add("Set-Cookie", "sess=" + value + "; Path=/");
	}

	/** A plain placeholder picture, its colour taken from its name. */
	private static byte[] picture(String name) throws IOException {
		BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
		Color color = Color.getHSBColor((Math.abs(name.hashCode() * 47) % 360) / 360f, 0.5f, 0.8f);
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				image.setRGB(x, y, color.getRGB());
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	private static Map<String, String> parse(String query) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		if (query != null && !query.isEmpty()) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				String key = eq < 0 ? pair : pair.substring(0, eq);
				String value = eq < 0 ? "" : pair.substring(eq + 1);
				params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
			}
		}
		return params;
	}

	private static String readBody(InputStream in) throws IOException {
		return new String(in.readAllBytes(), StandardCharsets.UTF_8);
	}

	private void sendJsonOr404(HttpExchange ex, JSONObject json) throws IOException {
		if (json == null) {
			send(ex, 404, "text/plain", "not found");
		} else {
			send(ex, 200, "application/json", json.toString());
		}
	}

	private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
		send(ex, status, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
