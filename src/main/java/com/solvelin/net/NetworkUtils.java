/*
 * Fetches a URL's body as text, reads streams into byte arrays, and reports whether the device has
 * an active network. download turns off keep-alive on old releases, opens a GET with 10-second
 * timeouts and reads the body through readBytes, which CacheUtils.readFile also uses for files.
 * Errors are printed and turned into null results.
 */
package com.solvelin.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class NetworkUtils {

	/**
	 * Returns null after a bad URL or a connection or read error; the body is decoded with the
	 * platform's default charset.
	 */
	public static String download(String path) {
		configureKeepAlive();
		HttpURLConnection connection = null;
		BufferedInputStream bis = null;
		byte[] result = null;
		try {
			URL url = new URL(path);
			connection = (HttpURLConnection) url.openConnection();
			connection.setReadTimeout(10000);
			connection.setConnectTimeout(10000);
			connection.setRequestMethod("GET");
			connection.setDoInput(true);
			bis = new BufferedInputStream(connection.getInputStream());
			connection.getContentLength();
			result = readBytes(-1, bis);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (ProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (connection != null)
				connection.disconnect();
			if (bis != null) {
				try {
					bis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return result != null ? new String(result) : null;
	}

	/**
	 * Acts only on releases older than Froyo, where this system property turns off persistent HTTP
	 * connections.
	 */
	public static void configureKeepAlive() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
			System.setProperty("http.keepAlive", "false");
		}
	}

	/**
	 * A null context or no active network gives false, and a network that is still connecting
	 * already counts as online.
	 */
	public static boolean isOnline(Context context) {
		if (context == null)
			return false;

		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
			Log.i("NetworkUtils", "checkConnection - no connection found");
			return false;
		}

		return true;
	}

	// length == -1 reads until end of stream, growing the buffer in 512-byte steps
	public static byte[] readBytes(int length, BufferedInputStream bis) {
		byte[] bytes = null;
		try {
			if (length == -1) {
				byte[] tmp = new byte[512];
				int read, totalRead = 0;
				int remainLength = tmp.length;
				while (true) {
					// Example: a 1200-byte stream fills 512 bytes, grows to 1024, fills again,
					// grows to 1536 and reads 176 more; the next read returns -1, and 1200 bytes
					// are copied out.
					if (remainLength > 0) {
						read = bis.read(tmp, totalRead, remainLength);
						if (read < 0) {
							bytes = new byte[totalRead];
							break;
						}
						totalRead += read;
						remainLength -= read;
					} else {
						byte[] t = new byte[tmp.length + 512];
						System.arraycopy(tmp, 0, t, 0, tmp.length);
						tmp = t;
						remainLength = 512;
					}
				}
				System.arraycopy(tmp, 0, bytes, 0, totalRead);
			} else {
				// Loops because one read may return fewer bytes than asked; a length of 0 gives an
				// empty array without reading.
				bytes = new byte[length];
				int read, totalRead = 0;
				int remainLength = length;
				while (remainLength > 0) {
					read = bis.read(bytes, totalRead, remainLength);
					if (read < 0)
						throw new EOFException();
					totalRead += read;
					remainLength -= read;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			// A stream that ends early gives no bytes rather than a part-filled array.
			bytes = null;
		}
		return bytes;
	}

}
