/*
 * Robolectric tests drive the creations tile, the image viewer, the two crop lists and the share
 * screen through taps. Each test writes real PNGs under DIR in external storage and gives them
 * chosen modification times, so list order is known. A chain of started activities is followed
 * with next(): each intent it returns is used to build the next screen. answer() and the idle
 * calls drain the main looper after a tap so dialog actions have finished before the asserts. The
 * static image() and idleUntil() helpers come from GalleryCropTest, and state passes between
 * screens through AppState and statics such as PhotoPickScreen.selectedBitmap.
 */
package com.evteren;

import static com.evteren.GalleryCropTest.idleUntil;
import static com.evteren.GalleryCropTest.image;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.echomirror.EchoMirrorAct;
import com.elvorio.EraserActivity;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.PhotoPickScreen;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CreationsShareTest {
	/**
	 * Relative folder under external storage, built from the app_name string; the trailing slash
	 * lets callers append a file name, for example DIR + "old.png".
	 */
	static final String DIR = "DCIM/" + RuntimeEnvironment.getApplication().getString(R.string.app_name) + "/";

	/**
	 * Takes the next activity that Robolectric recorded as started by from, in start order. It
	 * fails unless that activity's class is expected, and returns the intent so a caller can build
	 * the target screen from it.
	 */
	static Intent next(Activity from, Class<?> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	static PhotoPickScreen homeTap(int tile) {
		new GalleryCropTest().grant();
		PhotoPickScreen home = Robolectric.buildActivity(PhotoPickScreen.class).setup().get();
		home.findViewById(tile).performClick();
		return home;
	}

	/**
	 * Clicks a button of the most recent alert dialog, then idles the main looper so work posted
	 * by the click runs before the caller asserts.
	 */
	static void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Returns null while the view has no drawable or a drawable that is not a BitmapDrawable,
	 * which lets idleUntil poll for an image that loads in the background.
	 */
	static Bitmap shown(ImageView view) {
		return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
	}

	@Test
	public void creationsListNewestFirstAndViewerDeletesOrShares() throws Exception {
		// With no creations on disk yet, the creations tile is expected to open Start instead of
		// the list.
		next(homeTap(R.id.relSlashCreation), Start.class);
		// The two files differ in width (20 vs 30) and time, so a width of 30 later identifies
		// new.png.
		File old = image(DIR + "old.png", 20, 10, Color.BLUE, 1000000000L);
		File young = image(DIR + "new.png", 30, 10, Color.RED, 2000000000L);
		Intent open = next(homeTap(R.id.relSlashCreation), ViewCreationScreen.class);
		ActivityController<ViewCreationScreen> screen = Robolectric.buildActivity(ViewCreationScreen.class, open).setup();
		ViewCreationScreen list = screen.get();
		GridView grid = list.findViewById(R.id.gridviewCreation);
		// Cell 0 must be the newer file: its date label is compared with new.png's lastModified,
		// formatted with the same pattern.
		assertEquals(2, grid.getAdapter().getCount());
		View cell = grid.getAdapter().getView(0, null, grid);
		assertEquals(new SimpleDateFormat("MMM dd hh:mm aaa").format(new Date(young.lastModified())),
				((TextView) cell.findViewById(R.id.grid_date)).getText().toString());
		grid.performItemClick(cell, 0, 0);

		Intent show = next(list, ImageDisplayScreen1.class);
		ImageDisplayScreen1 viewer = Robolectric.buildActivity(ImageDisplayScreen1.class, show).setup().get();
		// Width 30 shows the viewer opened new.png, the file behind cell 0.
		assertEquals(30, shown((ImageView) viewer.findViewById(R.id.shareimg)).getWidth());
		viewer.findViewById(R.id.imgdelete).performClick();
		// Negative keeps the file and leaves the viewer open.
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(young.exists());
		assertFalse(viewer.isFinishing());
		viewer.findViewById(R.id.imgshare).performClick();
		// Share starts Activity_SharePic and stores the shown file's path under "path" in the
		// "myshare" preferences.
		next(viewer, Activity_SharePic.class);
		assertEquals(young.getPath(), viewer.getSharedPreferences("myshare", 0).getString("path", null));
		viewer.findViewById(R.id.imgdelete).performClick();
		// Positive deletes the file and finishes the viewer.
		answer(AlertDialog.BUTTON_POSITIVE);
		assertFalse(young.exists());
		assertTrue(viewer.isFinishing());
		// a resume with no files hides the grid; a later resume with a new creation shows it again
		old.delete();
		// Pausing and resuming the list makes it read the folder again; with both files gone the
		// grid is hidden.
		screen.pause().resume();
		assertEquals(View.GONE, grid.getVisibility());
		image(DIR + "new.png", 30, 10, Color.RED, 2000000000L);
		screen.pause().resume();
		assertEquals(View.VISIBLE, grid.getVisibility());
	}

	/**
	 * Shared body for the two crop-list tiles, which read DIR/croped/. Each round builds a new
	 * list from the same intent and taps position 0, the newer b.png. Positive must come first: it
	 * opens use and used must give the 30-wide b.png. Negative then deletes b.png and returns to
	 * home. Once older is also deleted, the folder is empty, so the last screen shows the text and
	 * hides the grid.
	 */
	void cropList(int tile, Class<? extends Activity> screen, Class<?> use, Supplier<Bitmap> used) throws Exception {
		File older = image(DIR + "croped/a.png", 20, 10, Color.BLUE, 1000000000L);
		File newer = image(DIR + "croped/b.png", 30, 10, Color.RED, 2000000000L);
		Intent open = next(homeTap(tile), screen);
		for (int button : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE }) {
			Activity list = Robolectric.buildActivity(screen, open).setup().get();
			((GridView) list.findViewById(R.id.gridviewCreation)).performItemClick(null, 0, 0);
			answer(button);
			assertTrue(list.isFinishing());
			// Only the positive answer keeps the file; the negative one deletes it.
			boolean kept = button == AlertDialog.BUTTON_POSITIVE;
			next(list, kept ? use : PhotoPickScreen.class);
			assertEquals(kept, newer.exists());
			if (kept)
				assertEquals(30, used.get().getWidth());
		}
		older.delete();
		Activity empty = Robolectric.buildActivity(screen, open).setup().get();
		assertEquals(View.VISIBLE, empty.findViewById(R.id.textviewCreation).getVisibility());
		assertEquals(View.GONE, empty.findViewById(R.id.gridviewCreation).getVisibility());
	}

	@Test
	public void echoTileUsesOrDeletesACrop() throws Exception {
		// The crop handed to EchoMirrorAct is checked through EraserActivity.resultBitmap.
		cropList(R.id.relSlashEcho, ViewCreationScreen3.class, EchoMirrorAct.class, () -> EraserActivity.resultBitmap);
	}

	@Test
	public void croppedTileEditsOrDeletesACrop() throws Exception {
		// The crop handed to EraserActivity is checked through PhotoPickScreen.selectedBitmap.
		cropList(R.id.relSlashCroped, ViewCreationScreen2.class, EraserActivity.class, () -> PhotoPickScreen.selectedBitmap);
	}

	@Test
	public void shareScreenFallsBackToThePngSavedUnderDcim() throws Exception {
		// No "myshare" path is stored, so the screen is expected to load DIR + fileName + ".png",
		// built from these two AppState fields.
		AppState.appName = RuntimeEnvironment.getApplication().getString(R.string.app_name);
		AppState.fileName = "saved";
		image(DIR + "saved.png", 30, 10, Color.RED, 1000000000L);
		ImageView image = Robolectric.buildActivity(Activity_SharePic.class).setup().get().findViewById(R.id.share_img);
		// The image loads off the main thread, so the check polls until a 30-wide bitmap appears.
		idleUntil(() -> shown(image) != null && shown(image).getWidth() == 30);
	}

	@Test
	public void shareScreenShowsSharesAndListsApps() throws Exception {
		// Two entries: one with a market link and a local drawable icon, and one with only a link
		// "bad". The grid later must show just 1 cell.
		byte[] list = ("{\"Applications\":[{\"ap_link\":\"market://details?id=x\",\"ap_icon\":\"drawable://"
				+ R.drawable.ic_stub + "\"},{\"ap_link\":\"bad\"}]}").getBytes();
		// Port 0 picks a free port. The single context "/" answers every path with the same JSON,
		// and the header length matches the body.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", ex -> {
			ex.sendResponseHeaders(200, list.length);
			ex.getResponseBody().write(list);
			ex.close();
		});
		server.start();
		// The original URL is kept so the finally block can restore it for other tests.
		String url = AppState.appListUrl;
		try {
			AppState.appListUrl = "http://localhost:" + server.getAddress().getPort() + "/apps";
			File png = image(DIR + "s.png", 30, 10, Color.RED, 1000000000L);
			RuntimeEnvironment.getApplication().getSharedPreferences("myshare", 0).edit()
					.putString("path", png.getPath()).commit();
			Activity_SharePic share = Robolectric.buildActivity(Activity_SharePic.class).setup().get();
			ImageView image = share.findViewById(R.id.share_img);
			idleUntil(() -> shown(image) != null && shown(image).getWidth() == 30);
			// Share-all must start a chooser that wraps ACTION_SEND of image/png, with the file's
			// Uri as the stream.
			share.findViewById(R.id.share_img_all).performClick();
			Intent chooser = shadowOf(share).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			assertEquals("image/png", send.getType());
			assertEquals(Uri.fromFile(png), send.getParcelableExtra(Intent.EXTRA_STREAM));

			GridView grid = share.findViewById(R.id.slash_grid);
			// The app list arrives over HTTP in the background, so the test waits for the adapter.
			idleUntil(() -> grid.getAdapter() != null);
			assertEquals(1, grid.getAdapter().getCount());
			grid.getAdapter().getView(0, null, grid).performClick();
			// Tapping the listed app opens its market link.
			assertEquals("market://details?id=x", shadowOf(share).getNextStartedActivity().getDataString());
		} finally {
			AppState.appListUrl = url;
			// Stopping with delay 0 closes the server at once.
			server.stop(0);
		}
	}
}
