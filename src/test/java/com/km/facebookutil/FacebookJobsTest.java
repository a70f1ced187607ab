/*
 * Drives the Facebook screens under Robolectric against an HttpServer on a loopback port, whose
 * address each test puts in the facebook.graph system property. The server answers me/friends with
 * two fixed friends. For fql.query it records the decoded query and returns whatever fqlAnswer
 * holds, or 404 when that is null. Any /photo path gets a 60x90 green PNG. The friendsList and
 * tapFriend helpers walk from the start screen to the list and then to a row. The tests check row
 * order, the FQL each row sends, the photo grid, the fitted photo and the failure toasts.
 */
package com.km.facebookutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.km.photo.allfilters.FilterGalleryActivity;
import com.km.photo.allfilters.FilterJobsTest;
import com.km.photo.allfilters.R;
import com.km.photo.allfilters.StarterScreen;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Facebook screens, from the start screen's Facebook button, against a local stand-in of the Graph server.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookJobsTest {

	private HttpServer server;
	private String base;
	/**
	 * The server's handler thread reads fqlAnswer and writes fqlQuery while the test thread sets
	 * the one and polls the other, so both are volatile to stay visible across threads.
	 */
	private volatile String fqlAnswer;
	private volatile String fqlQuery;

	@Before
	public void startGraphServer() throws Exception {
		// Port 0 lets the system pick a free port, so base is built afterwards from the port
		// actually bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		// Taller than wide, so fitToScreen scales it to the screen height. The width becomes
		// height*60/90: for a height of 800, (int)(800*0.666...) is 533, the same as 800*2/3.
		Bitmap photo = Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.GREEN);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		photo.compress(Bitmap.CompressFormat.PNG, 100, png);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			String query = exchange.getRequestURI().getRawQuery();
			byte[] body;
			if (path.equals("/me/friends")) {
				body = "{\"data\":[{\"id\":\"101\",\"name\":\"Ann\"},{\"id\":\"102\",\"name\":\"Bob\"}]}".getBytes();
			} else if (path.equals("/method/fql.query")) {
				// The greedy leading .* backtracks to the last query= in the raw query, and the
				// value up to the next & replaces the whole string before decoding. It is recorded
				// even when the reply is a 404, which is what tapFriend waits on.
				fqlQuery = URLDecoder.decode(query.replaceAll(".*[?&]?query=([^&]*).*", "$1"), "UTF-8");
				// A null answer makes the FQL request fail, which drives the "Unable to get
				// photos" path.
				if (fqlAnswer == null) {
					exchange.sendResponseHeaders(404, -1);
					return;
				}
				body = fqlAnswer.getBytes();
			} else if (path.startsWith("/photo")) {
				body = png.toByteArray();
			} else {
				exchange.sendResponseHeaders(404, -1);
				return;
			}
			exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
			// A fixed length is sent as Content-Length; the -1 used for the 404s means no body at
			// all.
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		// Set only after start, so the first request the app makes already finds the server
		// listening.
		System.setProperty("facebook.graph", base);
	}

	@After
	public void stopGraphServer() {
		server.stop(0);
		System.clearProperty("facebook.graph");
	}

	/** Starts the app, taps Facebook and waits for the friends list. */
	private FriendsList friendsList() throws InterruptedException {
		StarterScreen starter = Robolectric.buildActivity(StarterScreen.class).setup().get();
		// The click runs StarterScreen.onFacebook, which only records the FriendsList intent; open
		// then builds that activity.
		starter.findViewById(R.id.facebook).performClick();
		FriendsList friends = FilterJobsTest.open(FriendsList.class, starter);
		ListView list = friends.findViewById(R.id.friendslist);
		// The adapter is set only from FriendsListener's runOnUiThread after the friends answer,
		// so a non-null adapter means the reply has been parsed.
		FilterJobsTest.waitFor(() -> list.getAdapter() != null);
		return friends;
	}

	/** Taps row position of the friends list and waits for the Graph server's FQL answer to be handled. */
	private void tapFriend(FriendsList friends, int position, String answer) throws InterruptedException {
		fqlAnswer = answer;
		// Cleared before the tap so that the wait below sees this tap's request and not the
		// previous one.
		fqlQuery = null;
		ListView list = friends.findViewById(R.id.friendslist);
		list.getAdapter().getView(position, null, list).performClick();
		FilterJobsTest.waitFor(() -> fqlQuery != null);
		// fqlQuery is set when the request reaches the server, before the app has read the reply.
		// The pause gives the background request time to finish, and idle then runs what it posted
		// to the main thread.
		Thread.sleep(500);
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	public void facebookListsTheSignedInUserFirstThenEachFriend() throws InterruptedException {
		ListView list = friendsList().findViewById(R.id.friendslist);
		// The "Me" row plus Ann and Bob from the server's me/friends answer.
		assertEquals(3, list.getAdapter().getCount());
		String[] names = { "Me", "Ann", "Bob" };
		for (int i = 0; i < 3; i++) {
			TextView name = list.getAdapter().getView(i, null, list).findViewById(R.id.rowtext_top);
			assertEquals(names[i], name.getText().toString());
		}
		assertEquals("me", ((Friend) list.getAdapter().getItem(0)).id);
	}

	@Test
	public void aFriendWithPhotosOpensTheGridAndEmptyOrErrorAnswersOpenNothing() throws InterruptedException {
		FriendsList friends = friendsList();
		// An empty array is a successful answer with no photos: a toast and no grid.
		tapFriend(friends, 0, "[]");
		assertTrue(fqlQuery.endsWith("WHERE aid in (SELECT aid FROM album WHERE owner=me())"));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No Photos are Tagged"));
		assertNull(shadowOf(friends).getNextStartedActivity());

		// a failed query closes the spinner and says so
		tapFriend(friends, 0, null);
		// The latest dialog is the progress spinner shown for the request; it must be dismissed
		// even on failure.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Unable to get photos"));

		// An error object in place of an array must not open the grid either.
		tapFriend(friends, 1, "{\"error_code\":190,\"error_msg\":\"Invalid OAuth access token.\"}");
		// Row 1 is Ann, whose id 101 goes into the owner clause.
		assertTrue(fqlQuery.endsWith("owner=101)"));
		assertNull(shadowOf(friends).getNextStartedActivity());

		// One photo whose src_small and src become the grid entry's thumbnail and source.
		tapFriend(friends, 2, "[{\"pid\":\"7\",\"src_small\":\"" + base + "photo/7s\",\"src\":\"" + base + "photo/7\"}]");
		assertTrue(fqlQuery.endsWith("owner=102)"));
		assertEquals(ImageGrid.class.getName(), shadowOf(friends).getNextStartedActivity().getComponent().getClassName());
		assertEquals(1, ImageGrid.photos.size());
		assertEquals(base + "photo/7s", ImageGrid.photos.get(0).thumbnail);
		assertEquals(base + "photo/7", ImageGrid.photos.get(0).source);
	}

	@Test
	public void tappingAGridPhotoFitsItAndOpensTheFilters() throws InterruptedException {
		FriendsList friends = friendsList();
		// Photo 8's src lies under /missing, which the server answers with 404, so tapping cell 1
		// exercises the failed download. Photo 7 gives src_big in place of src.
		tapFriend(friends, 1, "[{\"pid\":\"7\",\"src_small\":\"" + base + "photo/7s\",\"src_big\":\"" + base + "photo/7b\"},"
				+ "{\"pid\":\"8\",\"src\":\"" + base + "missing/8\"}]");
		ImageGrid grid = FilterJobsTest.open(ImageGrid.class, friends);
		assertNotNull(grid.findViewById(R.id.adView));
		GridView cells = grid.findViewById(R.id.myGrid);
		ImageView cell = (ImageView) cells.getAdapter().getView(0, null, cells);
		// Cell images arrive from a background download; each round advances the main looper's
		// clock by 300 ms, for up to 100 rounds.
		for (int i = 0; i < 100 && cell.getDrawable() == null; i++) {
			Thread.sleep(10);
			shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
		}
		assertNotNull(cell.getDrawable());

		// a photo that fails to download leaves the grid open and says so
		cells.getAdapter().getView(1, null, cells).performClick();
		FilterJobsTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Unable to download"));
		assertFalse(grid.isFinishing());
		assertNull(shadowOf(grid).getNextStartedActivity());

		// Cleared so the checks below can only pass if this tap set the photo.
		StarterScreen.bmp = null;
		cell.performClick();
		FilterJobsTest.waitFor(() -> grid.isFinishing());
		// portrait: full screen height, aspect ratio kept
		int height = grid.getWindowManager().getDefaultDisplay().getHeight();
		assertEquals(height, StarterScreen.bmp.getHeight());
		// The 60x90 photo keeps its 2:3 ratio at screen height; an 800 pixel screen gives a width
		// of 533.
		assertEquals(height*2/3, StarterScreen.bmp.getWidth());
		// The whole PNG is green, so the thumbnail's top-left corner is too.
		assertEquals(Color.GREEN, StarterScreen.thumbnail.getPixel(0, 0));
		assertEquals(FilterGalleryActivity.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aGridRecreatedWithoutItsPhotosShowsNone() {
		// As when the static list is lost before the grid is rebuilt: the grid must show no cells
		// rather than fail.
		ImageGrid.photos = null;
		ImageGrid grid = Robolectric.buildActivity(ImageGrid.class).setup().get();
		assertEquals(0, ((GridView) grid.findViewById(R.id.myGrid)).getAdapter().getCount());
	}

	@Test
	public void aFailedFriendsListSaysSo() throws InterruptedException {
		// Overrides the base set in startGraphServer for this test only; me/friends then lands
		// under /missing and gets a 404, which ends in FriendsListener's failure toast.
		System.setProperty("facebook.graph", base + "missing/");
		StarterScreen starter = Robolectric.buildActivity(StarterScreen.class).setup().get();
		starter.findViewById(R.id.facebook).performClick();
		FilterJobsTest.open(FriendsList.class, starter);
		FilterJobsTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Unable to get friends"));
	}
}
