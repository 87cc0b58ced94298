/*
 * Replacement for the SDK's Utils (the SDK can't be had): an HTTP GET, the text of an app asset,
 * and the distribution channel from the manifest's meta-data.
 */
package com.east2west.east2westsdk;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class Utils {
	/** GETs url with values as its query; the body, or null on failure or a non-2xx answer. */
	public static String httpGet(String url, ContentValues values) {
		try {
			StringBuilder query = new StringBuilder();
			for (Map.Entry<String, Object> e : values.valueSet()) {
				query.append(query.length() == 0 ? "?" : "&")
						.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url + query).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			try {
				int code = conn.getResponseCode();
				if (code < 200 || code >= 300) {
					return null;
				}
				return read(conn.getInputStream());
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
			Logger.LOGE("httpGet " + url + ": " + e, true);
			return null;
		}
	}

	/** The UTF-8 text of the app asset name, or null when it can't be read. */
	public static String getAssers(Context context, String name) {
		try {
			return read(context.getAssets().open(name));
		} catch (Exception e) {
			Logger.LOGE("getAssers " + name + ": " + e, true);
			return null;
		}
	}

	/** The application's meta-data "channel", or null when there is none. */
	public static String getCurrentChannel(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle metaData = info.metaData;
			return metaData == null ? null : metaData.getString("channel");
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	private static String read(InputStream in) throws java.io.IOException {
		try (in) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
