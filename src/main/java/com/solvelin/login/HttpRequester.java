/*
 * Runs an HttpURLConnection GET on an AsyncTask and reports the outcome to a LoginCallback.
 * startRequest formats the URL with unum and remembers the post body. RequestTask then calls fetch
 * in the background, and onPostExecute turns the JSON reply into a Bundle for
 * listener.dispatchMessage. The listener and headers fields are read during the task, and fetch
 * fills sessionCookie for login type 1.
 */
package com.solvelin.login;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;

import android.os.Bundle;

import com.solvelin.cache.CacheUtils;
import com.solvelin.net.KeyValue;
import com.solvelin.net.NetworkUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * used to get http response
 * 
 */
public class HttpRequester {
	
	/**
	 * Optional; when it is null the result Bundle is built and dropped.
	 */
	LoginCallback listener;
	String sessionCookie;
	/**
	 * Never written to the connection; it is only handed back as the password of a successful
	 * login.
	 */
	String postBody;
	/**
	 * Extra request headers, applied only for login type 1; entries with a null value are skipped.
	 */
	ArrayList<KeyValue> headers = new ArrayList<KeyValue>();

	@SuppressLint("NewApi")
	final String fetch(int loginType, String path, String unum) {
		HttpURLConnection urlConnection = null;
		BufferedInputStream is = null;
		String body = null;
		NetworkUtils.configureKeepAlive();
		try {
			URL url = new URL(path);
			urlConnection = (HttpURLConnection) url.openConnection();
			if (loginType == 1) {
				if (unum != null) {
					urlConnection.setRequestProperty("Unum", unum);
				}
				if (headers.size() > 0) {
					for (int idx = 0; idx < headers.size(); idx++) {
						KeyValue keyValue = headers.get(idx);
						if (keyValue.getValue() != null) {
							urlConnection.setRequestProperty(keyValue.getKey(), keyValue.getValue());
						}
					}
				}
			}
			urlConnection.setReadTimeout(10000 /* milliseconds */);
			urlConnection.setConnectTimeout(10000 /* milliseconds */);
			// The request is always GET. The login type only decides the extra headers and cookie
			// capture.
			urlConnection.setRequestMethod("GET");
			urlConnection.setDoInput(true);
			
			if (loginType == 1) {
				// Reading a header field makes the connection send the request, so the cookie
				// comes from this same GET before the body is read.
				sessionCookie = urlConnection.getHeaderField("Set-Cookie");
			}

			is = new BufferedInputStream(urlConnection.getInputStream());
			byte[] data = NetworkUtils.readBytes(-1, is);
			
			if (data != null) {
				body = new String(data);
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Null after a malformed URL or any I/O failure, including an HTTP error status that makes
		// getInputStream throw.
		return body;
	}

	@SuppressLint("NewApi")
	public void startRequest(int loginType, String path, String unum, String postBody) {
		this.postBody = postBody;
		
		String[] params = new String[2];
		// The path is a format string with one %s for unum, so "user/%s/info" with unum "bob"
		// becomes "user/bob/info". params[1] is passed along, but doInBackground reads only
		// params[0].
		params[0] = String.format(path, unum);
		params[1] = postBody;
		
		RequestTask task = new RequestTask(this, loginType, unum);
		// From Honeycomb on, plain execute runs tasks one at a time on a serial queue, so the
		// thread pool executor is chosen to let requests run in parallel.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			task.execute(params);
		} else {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
		}
	}
	
	/**
	 * Fetches off the UI thread, then hands the reply to the listener as a dispatchMessage Bundle:
	 * result_code "1" is a login (message 1), "0" a wrong login (message 3), anything else or no
	 * reply a busy server (message 2).
	 */
	static class RequestTask extends AsyncTask<String, Void, String> {
		final HttpRequester requester;
		final int loginType;
		final String unum;

		RequestTask(HttpRequester requester, int loginType, String unum) {
			this.requester = requester;
			this.loginType = loginType;
			this.unum = unum;
		}

		@Override
		protected String doInBackground(String... params) {
			return requester.fetch(loginType, params[0], unum);
		}

		@Override
		protected void onPostExecute(String reply) {
			JSONObject obj = CacheUtils.parseJson(reply);
			String result = obj == null ? "" : CacheUtils.getStringOrEmpty(obj, "result_code");
			Bundle msg = new Bundle();
			// account_name is always the unum given at start, whatever the outcome.
			msg.putString("account_name", unum);
			if (result.equals("1")) {
				msg.putInt("message", 1);
				msg.putString("account_id", CacheUtils.getStringOrEmpty(obj, "account_id"));
				// This password is the postBody given to startRequest, not anything from the
				// reply.
				msg.putString("password", requester.postBody);
			} else if (result.equals("0")) {
				msg.putInt("message", 3);
				// login_type is included only with message 3.
				msg.putInt("login_type", loginType);
			} else {
				msg.putInt("message", 2);
			}
			if (requester.listener != null) {
				requester.listener.dispatchMessage(msg);
			}
		}
	}
}
