/*
 * Turns server JSON into article, category, author and gig objects. Each field is read by its JSON
 * key through CacheUtils.getStringOrEmpty and kept as a string, views and dates included. Nested
 * categories are flattened into one list in depth-first order, and each entry is tagged with its
 * depth. Parse errors are printed and swallowed, so callers get partial or empty lists rather than
 * exceptions. The exception is parseAuthor, which returns null for malformed JSON.
 */
package com.solvelin.gigcasa.data;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.solvelin.cache.CacheUtils;

public class GigJsonParser {

	/**
	 * Copies ten keys straight onto a new article. The author stays as its raw string value rather
	 * than a parsed GigAuthorData.
	 */
	public static GigArticleData parseArticle(JSONObject obj) {
		GigArticleData gd = new GigArticleData();
		gd.setId(CacheUtils.getStringOrEmpty(obj, "id"));			
		gd.setTitle(CacheUtils.getStringOrEmpty(obj, "title"));
		gd.setDate(CacheUtils.getStringOrEmpty(obj, "date"));
		gd.setCatId(CacheUtils.getStringOrEmpty(obj, "cat_id"));
		gd.setCatName(CacheUtils.getStringOrEmpty(obj, "cat_name"));
		gd.setSourceId(CacheUtils.getStringOrEmpty(obj, "source_id"));
		gd.setSourceLink(CacheUtils.getStringOrEmpty(obj, "source_link"));
		gd.setBody(CacheUtils.getStringOrEmpty(obj, "body"));
		gd.setViews(CacheUtils.getStringOrEmpty(obj, "views"));
		gd.setAuthor(CacheUtils.getStringOrEmpty(obj, "author"));
		return gd;
	}

	/**
	 * Each category is added before its subcats, which are parsed recursively at level + 1 and
	 * appended right after it. Example: [{A, subcats:[{B}]}, {C}] at level 0 gives A(0), B(1),
	 * C(0). A JSONException ends this level's loop and returns what was gathered so far, including
	 * earlier siblings.
	 */
	public static ArrayList<GigCatData> parseCategories(String catJsonStr, int level) {
		ArrayList<GigCatData> list = new ArrayList<GigCatData>();
		String str = CacheUtils.extractJsonArray(catJsonStr);
		try {
			JSONArray array = new JSONArray(str);
			int length = array.length();

			for (int i = 0; i < length; i++) {
				JSONObject obj = array.getJSONObject(i);
				GigCatData gc = new GigCatData();
				gc.setId(CacheUtils.getStringOrEmpty(obj, "id"));					
				gc.setTitle(CacheUtils.getStringOrEmpty(obj, "title"));
				gc.setLevel(level);
				list.add(gc);

				String content = CacheUtils.getStringOrEmpty(obj, "subcats");
				if (!TextUtils.isEmpty(content)) {
					list.addAll(parseCategories(content, level + 1));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return list;
	}
	
	/**
	 * Empty or null input returns a blank author. Unparseable input returns null, so callers must
	 * handle both outcomes.
	 */
	public static GigAuthorData parseAuthor(String jsonObjStr) 
	{
		GigAuthorData author = new GigAuthorData();
		if (TextUtils.isEmpty(jsonObjStr))return author;
		JSONObject obj = null;
		
		try {
			obj = new JSONObject(jsonObjStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		if (null == obj) {
			author = null;
		} else {
			author.setId(CacheUtils.getStringOrEmpty(obj, "id"));
			author.setAvatar(CacheUtils.getStringOrEmpty(obj, "avatar"));	
			author.setName(CacheUtils.getStringOrEmpty(obj, "name"));
			author.setBody(CacheUtils.getStringOrEmpty(obj, "body"));
		}
		return author;
	}

	/**
	 * The try sits inside the loop, so a bad element is skipped on its own and the remaining
	 * elements are still parsed.
	 */
	public static ArrayList<GigData> parseGigs(JSONArray array) {
		ArrayList<GigData> list = new ArrayList<GigData>();
		int length = array.length();

		for (int i = 0; i < length; i++) {
			try {
				GigData gd = new GigData();
				JSONObject obj = array.getJSONObject(i);
				
				gd.setId(CacheUtils.getStringOrEmpty(obj, "id"));			
				gd.setTitle(CacheUtils.getStringOrEmpty(obj, "title"));
				gd.setSummary(CacheUtils.getStringOrEmpty(obj, "summary"));
				gd.setDate(CacheUtils.getStringOrEmpty(obj, "date"));
				gd.setThumb(CacheUtils.getStringOrEmpty(obj, "thumb"));
				gd.setViews(CacheUtils.getStringOrEmpty(obj, "views"));
				gd.setAuthor(CacheUtils.getStringOrEmpty(obj, "author"));
				
				list.add(gd);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return list;
	}
}
