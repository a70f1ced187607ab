/*
 * Exercises the filter screens from a picked photo onward. waitFor polls a condition while running
 * the main looper. open takes the intent the previous activity recorded, checks its target and
 * builds that activity. previewsOfRow picks a 400x600 photo, opens the group list, taps a row and
 * waits until the preview screen is ready. The tests cover the group rows, the preview tiles,
 * hidden slots, every effect number, saving, and how often an interstitial is asked for.
 */
package com.km.photo.allfilters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The filter screens, each reached from the start screen through the screens before it.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterJobsTest {

	/** Lets background tasks run and the main looper deliver their results until the condition holds. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// At most 1000 rounds of 10 ms, about ten seconds; the assert after the loop fails the
		// test if the condition never held.
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	/** Creates the activity that from has just started, as the system would. */
	public static <T extends Activity> T open(Class<T> type, Activity from) {
		// The intent is taken off the shadow's queue, so each started activity can be opened only
		// once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static Bitmap shown(Activity activity, int id) {
		return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
	}

	static PreviewScreen previewsOfRow(int row) throws InterruptedException {
		FilterGalleryActivity gallery = open(FilterGalleryActivity.class, StarterScreenTest.pickPhoto(400, 600, Activity.RESULT_OK));
		ListView list = gallery.findViewById(R.id.listview);
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		final PreviewScreen preview = open(PreviewScreen.class, gallery);
		// The bottom-right tile is either hidden, for groups with fewer effects, or has its
		// drawable once the previews are drawn.
		waitFor(() -> preview.findViewById(R.id.bottomright).getVisibility() == View.GONE
				|| ((ImageView) preview.findViewById(R.id.bottomright)).getDrawable() != null);
		return preview;
	}

	@Test
	public void filterGroupsShowIconTitleAndDescriptionAndOpenTheirSixEffects() throws InterruptedException {
		FilterGalleryActivity gallery = open(FilterGalleryActivity.class, StarterScreenTest.pickPhoto(400, 600, Activity.RESULT_OK));
		ListView list = gallery.findViewById(R.id.listview);
		assertEquals(17, list.getAdapter().getCount());
		View row = list.getAdapter().getView(16, null, list);
		assertEquals("Lightning", ((TextView) row.findViewById(R.id.text1)).getText().toString());
		assertEquals("Lightning Colors", ((TextView) row.findViewById(R.id.text2)).getText().toString());
		assertEquals(R.drawable.filtertype17, shadowOf(((ImageView) row.findViewById(R.id.filtericon)).getDrawable()).getCreatedFromResId());

		list.performItemClick(row, 16, 16);
		open(PreviewScreen.class, gallery);
		// 96 is sixteen groups of six before the seventeenth.
		assertEquals(96, PreviewScreen.START);
	}

	@Test
	public void previewTilesShowTheirEffectOnTheThumbnailAndOpenIt() throws InterruptedException {
		PreviewScreen preview = previewsOfRow(0);
		assertTrue(MirrorEffects.getLeftMirrored(StarterScreen.thumbnail).sameAs(shown(preview, R.id.topleft)));
		assertTrue(MirrorEffects.getLeftHalfMirrored(StarterScreen.thumbnail).sameAs(shown(preview, R.id.bottomright)));

		preview.findViewById(R.id.topright).performClick();
		open(FilterResult.class, preview);
		// Row 0 numbers its effects from 1, so the second tile is effect 2.
		assertEquals(2, FilterResult.actionType);
	}

	@Test
	public void emptySlotsAreHidden() throws InterruptedException {
		// Rows 3 and 4 show their fourth slot but hide the fifth and sixth.
		PreviewScreen funny = previewsOfRow(3);
		assertEquals(View.VISIBLE, funny.findViewById(R.id.middleright).getVisibility());
		assertEquals(View.GONE, funny.findViewById(R.id.bottomleft).getVisibility());
		assertEquals(View.GONE, funny.findViewById(R.id.bottomright).getVisibility());
		PreviewScreen seasons = previewsOfRow(4);
		assertEquals(View.VISIBLE, seasons.findViewById(R.id.middleright).getVisibility());
		assertEquals(View.GONE, seasons.findViewById(R.id.bottomleft).getVisibility());
		assertEquals(View.GONE, seasons.findViewById(R.id.bottomright).getVisibility());
	}

	@Test
	public void everyFilledEffectGivesAResultAndTheSaveIcon() throws InterruptedException {
		StarterScreenTest.pickPhoto(400, 600, Activity.RESULT_OK);
		// 102 is 17 groups times six. Numbers 23, 24, 29 and 30 are the fifth and sixth slots of
		// rows 3 (19 to 24) and 4 (25 to 30), which leave the result hidden.
		for (int n = 1; n <= 102; n++) {
			FilterResult.actionType = n;
			ActivityController<FilterResult> controller = Robolectric.buildActivity(FilterResult.class).setup();
			final FilterResult result = controller.get();
			waitFor(() -> result.findViewById(R.id.saveicon).getVisibility() == View.VISIBLE
					|| result.findViewById(R.id.resultfilt).getVisibility() == View.GONE);
			boolean empty = n == 23 || n == 24 || n == 29 || n == 30;
			assertEquals("effect " + n, empty, result.findViewById(R.id.resultfilt).getVisibility() == View.GONE);
			if (n == 7) {
				// Effect 7 is the first of row 1, the gray filter applied to the full photo.
				assertTrue(PaintEffects.toGray(StarterScreen.bmp).sameAs(shown(result, R.id.resultfilt)));
			}
			// Each screen is destroyed before the next number is tried.
			controller.destroy();
		}
	}

	@Test
	public void saveWritesTheResultAsAJpegAndSaysSo() throws InterruptedException, IOException {
		StarterScreenTest.pickPhoto(400, 600, Activity.RESULT_OK);
		FilterResult.actionType = 20;
		final FilterResult result = Robolectric.buildActivity(FilterResult.class).setup().get();
		waitFor(() -> result.findViewById(R.id.saveicon).getVisibility() == View.VISIBLE);
		result.findViewById(R.id.saveicon).performClick();

		File folder = new File(Environment.getExternalStorageDirectory(), "AllFilters");
		File[] saved = folder.listFiles();
		assertEquals(1, saved.length);
		// Fourteen digits then .jpg.
		assertTrue(saved[0].getName().matches("\\d{14}\\.jpg"));
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Only the header is read, which is enough for the type and size; the size must match the
		// full photo, not the thumbnail.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(new FileInputStream(saved[0]), null, options);
		assertEquals("image/jpeg", options.outMimeType);
		assertEquals(StarterScreen.bmp.getWidth(), options.outWidth);
		assertEquals(StarterScreen.bmp.getHeight(), options.outHeight);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Photo saved"));
	}

	@Test
	public void anInterstitialIsAskedForAtMostOnceIn65Seconds() throws InterruptedException {
		PreviewScreen preview = previewsOfRow(0);
		SharedPreferences ads = preview.getSharedPreferences("ADS", Activity.MODE_PRIVATE);
		// Opening the preview screen has just stored the time of its interstitial request.
		long first = ads.getLong("lastad", 0);
		assertTrue(System.currentTimeMillis() - first < 10000);

		// 60 seconds ago is inside the 65-second window, so a new preview screen must leave the
		// time unchanged.
		ads.edit().putLong("lastad", System.currentTimeMillis() - 60000).commit();
		long recent = ads.getLong("lastad", 0);
		Robolectric.buildActivity(PreviewScreen.class).setup();
		assertEquals(recent, ads.getLong("lastad", 0));

		// 66 seconds ago is past the window, so the next screen must store a fresh time.
		ads.edit().putLong("lastad", System.currentTimeMillis() - 66000).commit();
		Robolectric.buildActivity(PreviewScreen.class).setup();
		assertTrue(System.currentTimeMillis() - ads.getLong("lastad", 0) < 10000);
	}
}
