/*
 * Robolectric tests of GigJsonParser and the data classes it fills. They cover gigs read from a
 * JSON array, categories flattened from nested JSONP text, an article and an author. Parcel round
 * trips check that gigs and articles keep their fields.
 */
package com.solvelin.gigcasa.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class GigJsonParserTest {
	@Test
	public void gigsAreReadAndABadEntrySkipped() throws Exception {
		JSONArray array = new JSONArray("[{\"id\":\"7\",\"title\":\"T\",\"summary\":\"S\",\"date\":\"2026-11-30 10:00:00\","
				+ "\"thumb\":\"http://x/t.png\",\"views\":12,\"author\":\"A\"}, 5, {\"id\":\"8\"}]");
		ArrayList<GigData> gigs = GigJsonParser.parseGigs(array);
		assertEquals(2, gigs.size());
		GigData gig = gigs.get(0);
		assertEquals("7", gig.getId());
		assertEquals("S", gig.getSummary());
		// The numeric views value 12 comes back as the string "12".
		assertEquals("12", gig.getViews());
		assertEquals("A", gig.getAuthor());
		assertEquals("", gigs.get(1).getTitle());

		Parcel parcel = Parcel.obtain();
		gig.writeToParcel(parcel, 0);
		// The parcel is rewound to position 0 so that CREATOR reads from the start of what was
		// written.
		parcel.setDataPosition(0);
		GigData copy = GigData.CREATOR.createFromParcel(parcel);
		assertEquals("http://x/t.png", copy.getThumb());
		assertEquals("2026-11-30 10:00:00", copy.getDate());
	}

	@Test
	public void categoriesAreFlattenedWithTheirLevelsFromJsonpText() {
		ArrayList<GigCatData> cats = GigJsonParser.parseCategories("callback([{\"id\":\"1\",\"title\":\"A\",\"subcats\":"
				+ "[{\"id\":\"2\",\"title\":\"B\",\"subcats\":[{\"id\":\"3\",\"title\":\"C\"}]}]},{\"id\":\"4\",\"title\":\"D\"}]);", 1);
		assertEquals(4, cats.size());
		int[] levels = {1, 2, 3, 1};
		String[] names = {"A", "B", "C", "D"};
		for (int i = 0; i < 4; i++) {
			assertEquals(levels[i], cats.get(i).getLevel());
			assertEquals(names[i], cats.get(i).getTitle());
		}
		// Text that is not JSON yields an empty list rather than an exception.
		assertEquals(0, GigJsonParser.parseCategories("not json", 1).size());
	}

	@Test
	public void anArticleMapsItsFieldsToTheReadersGetters() throws Exception {
		GigArticleData article = GigJsonParser.parseArticle(new JSONObject("{\"id\":\"5\",\"title\":\"T\",\"date\":\"D\","
				+ "\"cat_id\":\"9\",\"cat_name\":\"Home,Office\",\"source_id\":\"2\",\"source_link\":\"http://s\","
				+ "\"body\":\"<p>B</p>\",\"views\":\"3\",\"author\":\"Mei\"}"));
		assertEquals("5", article.getId());
		// The getters map date to timestamp, cat_name to categories, source_id to authorId, author
		// to authorName, source_link to sourceUrl and body to content.
		assertEquals("D", article.getTimestamp());
		assertEquals("Home,Office", article.getCategories());
		assertEquals("2", article.getAuthorId());
		assertEquals("Mei", article.getAuthorName());
		assertEquals("http://s", article.getSourceUrl());
		assertEquals("<p>B</p>", article.getContent());
		Parcel parcel = Parcel.obtain();
		article.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		assertEquals("<p>B</p>", GigArticleData.CREATOR.createFromParcel(parcel).getContent());
	}

	@Test
	public void anAuthorIsBlankForNoTextAndNullForBrokenText() {
		GigAuthorData author = GigJsonParser.parseAuthor("{\"id\":\"2\",\"avatar\":\"http://a.png\",\"name\":\"N\",\"body\":\"B\"}");
		assertEquals("http://a.png", author.getAvatar());
		assertEquals("B", author.getBody());
		// Empty text gives an author whose name is null, while malformed text gives no author at
		// all.
		assertNull(GigJsonParser.parseAuthor("").getName());
		assertNull(GigJsonParser.parseAuthor("{broken"));
	}
}
