/*
 * Robolectric tests for PhotoPickScreen, the home screen. They cover the storage-permission flow
 * behind its tiles and which screen each tile opens. They also cover the promoted-app grid filled
 * from a local HTTP server, the back button online and offline, and the 3D-mirror pick. Each test
 * builds its own screen; AppState.appListUrl is static, so it is swapped only inside try/finally.
 */
package com.ps.autophotobackgroundchanger.echomirror.photoblender;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import ad.my.network.Ads;
import ad.my.network.AppLists;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.evteren.CustomeGalleryActivity;
import com.evteren.ViewCreationScreen;
import com.evteren.ViewCreationScreen2;
import com.evteren.ViewCreationScreen3;
import com.nornetor.PasteActLandscape;
import com.nornetor.PasteActPortrait;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	private static void grant() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	/**
	 * setup() runs create, start and resume, so views and any fetch started on start-up exist on
	 * return.
	 */
	private static PhotoPickScreen home() {
		return Robolectric.buildActivity(PhotoPickScreen.class).setup().get();
	}

	/**
	 * Polls up to 250 times with 20 ms sleeps (about 5 s), idling the main looper each time, for
	 * work that finishes on other threads; the final assert fails the test on timeout.
	 */
	private static void idleUntil(java.util.function.BooleanSupplier done) throws Exception {
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void tilesAskForStorageThenOpenTheirScreens() throws Exception {
		PhotoPickScreen home = home();
		ShadowActivity screen = shadowOf(home);
		home.findViewById(R.id.relSlashPortrait).performClick();
		// Robolectric records requestPermissions as a started activity with this action.
		assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, screen.getNextStartedActivity().getAction());
		ShadowActivity.PermissionsRequest asked = screen.getLastRequestedPermission();
		assertEquals(123, asked.requestCode);
		// -1 is PERMISSION_DENIED for both permissions.
		int[] refused = { -1, -1 };
		home.onRequestPermissionsResult(123, asked.requestedPermissions, refused);
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.later_btn).performClick();
		assertFalse(dialog.isShowing());
		// "Later" closes the dialog without a new request, so the last request is still the same
		// object.
		assertSame(asked, screen.getLastRequestedPermission());
		home.onRequestPermissionsResult(123, asked.requestedPermissions, refused);
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.does_btn).performClick();
		assertFalse(dialog.isShowing());
		// The other button asks again, which gives a new request object.
		assertNotSame(asked, screen.getLastRequestedPermission());

		grant();
		screen.clearNextStartedActivities();
		File creations = new File(Environment.getExternalStorageDirectory(), "DCIM/" + home.getString(R.string.app_name));
		creations.mkdirs();
		// An empty a.png, so the creations folder holds a file when its tile is tapped.
		new FileOutputStream(new File(creations, "a.png")).close();
		int[] tiles = { R.id.relSlashAuto, R.id.relSlashPortrait, R.id.relSlashLandscape,
				R.id.relSlashCreation, R.id.relSlashEcho, R.id.relSlashCroped };
		Class<?>[] opened = { CustomeGalleryActivity.class, PasteActPortrait.class, PasteActLandscape.class,
				ViewCreationScreen.class, ViewCreationScreen3.class, ViewCreationScreen2.class };
		// Tiles and screens are paired by index, now with storage granted.
		for (int i = 0; i < tiles.length; i++) {
			home.findViewById(tiles[i]).performClick();
			assertEquals(opened[i].getName(), screen.getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void appGridShowsFetchedAppsAndOpensTheTappedLink() throws Exception {
		// Port 0 lets the system choose a free port.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		// Three entries: one with an icon served here, one carrying AppState.ownLink upper-cased,
		// and one with no ap_icon.
		byte[] icon = png(7, 5), list = ("{\"Applications\":[{\"ap_link\":\"market://details?id=a\",\"ap_icon\":\""
				+ base + "/icon.png\"},{\"ap_link\":\"" + AppState.ownLink.toUpperCase()
				+ "\",\"ap_icon\":\"x\"},{\"ap_link\":\"market://details?id=c\"}]}").getBytes();
		server.createContext("/", ex -> {
			// Any path ending in .png gets the icon bytes; every other path gets the JSON list.
			byte[] body = ex.getRequestURI().getPath().endsWith(".png") ? icon : list;
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		String url = AppState.appListUrl;
		try {
			AppState.appListUrl = base + "/apps";
			PhotoPickScreen home = home();
			GridView grid = home.findViewById(R.id.slash_grid);
			// The adapter is set only once the fetch, which runs off the main thread, has
			// finished.
			idleUntil(() -> grid.getAdapter() != null);
			// Two of the three entries are shown, and slot 1 holds the own app's URL and icon from
			// AppState.
			assertEquals(2, grid.getAdapter().getCount());
			assertEquals(AppState.ownAppUrl, AppLists.links.get(1));
			assertEquals(AppState.ownAppIcon, AppLists.icons.get(1));

			View cell = grid.getAdapter().getView(0, null, grid);
			ImageView image = cell.findViewById(R.id.imageviewe);
			// The cell hides its progress bar once the icon has loaded; width 7 then confirms that
			// the served PNG was used.
			idleUntil(() -> cell.findViewById(R.id.progressbar1).getVisibility() == View.GONE);
			assertEquals(7, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
			cell.performClick();
			Intent open = shadowOf(home).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, open.getAction());
			assertEquals("market://details?id=a", open.getDataString());
		} finally {
			// Restored because the field is static and later tests would otherwise hit the stopped
			// server.
			AppState.appListUrl = url;
			server.stop(0);
		}
	}

	private static byte[] png(int w, int h) throws java.io.IOException {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		// Type 2 is BufferedImage.TYPE_INT_ARGB; the pixels are transparent, and only the size
		// matters to the callers.
		javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(w, h, 2), "png", out);
		return out.toByteArray();
	}

	@Test
	public void backOpensExitScreenOnlineAndAsksOffline() {
		PhotoPickScreen home = home();
		home.onBackPressed();
		// Robolectric reports an active network by default, so back opens the Ads screen and home
		// finishes.
		assertEquals(Ads.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertTrue(home.isFinishing());

		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network makes the screen see itself as offline, so back asks first.
		shadowOf(cm).setActiveNetworkInfo(null);
		home = home();
		home.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure want to Exit ?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(home.isFinishing());
		home.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
		// Confirming finishes home without starting the Ads screen.
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void threedMirrorDecodesThePickedFileAndStaysHome() throws Exception {
		PhotoPickScreen home = home();
		// A null view is passed; the method does not need it to start the pick.
		home.onClickThreedMirror(null);
		ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(101, pick.requestCode);
		assertEquals(CustomeGalleryActivity.class.getName(), pick.intent.getComponent().getClassName());
		shadowOf(home).clearNextStartedActivities();
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(png(30, 20));
		}
		// The picked file's path comes back in the "path" extra.
		shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("path", file.getPath()));
		assertNotNull(PhotoPickScreen.selectedBitmap);
		// Only the 30:20 aspect is checked, within 0.1, so the decode may scale the picture.
		assertEquals(1.5f, PhotoPickScreen.selectedBitmap.getWidth() / (float) PhotoPickScreen.selectedBitmap.getHeight(), 0.1f);
		assertFalse(home.isFinishing());
		assertNull(shadowOf(home).getNextStartedActivity());
	}
}
