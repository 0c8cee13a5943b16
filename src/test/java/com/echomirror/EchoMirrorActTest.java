/*
 * Robolectric tests drive EchoMirrorAct from a fixed 40x40 cut-out set in
 * EraserActivity.resultBitmap before launch; native graphics lets pixels be read back. One test
 * checks the composed picture's size and pixels. The other saves the picture and follows the file
 * through AppState, the creations grid and the share screen that the save opens.
 */
package com.echomirror;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.elvorio.EraserActivity;
import com.evteren.Activity_SharePic;
import com.evteren.ViewCreationScreen;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EchoMirrorActTest {

	/** A 40x40 cut-out: red left half, blue right half. */
	private static EchoMirrorAct open() {
		Bitmap cut = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		cut.eraseColor(Color.BLUE);
		for (int y = 0; y < 40; y++)
			for (int x = 0; x < 20; x++)
				cut.setPixel(x, y, Color.RED);
		// Set before building, so the activity finds the cut-out when it is set up.
		EraserActivity.resultBitmap = cut;
		return Robolectric.buildActivity(EchoMirrorAct.class).setup().get();
	}

	private static Bitmap shown(ImageView view) {
		// Anything but a BitmapDrawable gives a 1x1 bitmap, so a missing image fails the size
		// checks instead of throwing.
		return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap()
				: Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
	}

	@Test
	public void showsCutOutBesideItsMirrorWithFadingEchoes() {
		Bitmap shown = shown(open().findViewById(R.id.echo_image));
		// Each half: three echoes stepping 10 px outwards, then the cut-out at x 30..69.
		assertEquals(140, shown.getWidth());
		assertEquals(40, shown.getHeight());
		assertEquals(Color.RED, shown.getPixel(31, 20));
		assertEquals(Color.BLUE, shown.getPixel(68, 20));
		// The right half mirrors the left, so its blue side starts at x 70 and its red side ends
		// at 109.
		assertEquals(Color.BLUE, shown.getPixel(71, 20));
		assertEquals(Color.RED, shown.getPixel(108, 20));
		// The farthest echo: 16x16 on the bottom line at the outer edges, alpha 63.
		for (int x : new int[] { 2, 137 }) {
			int echo = shown.getPixel(x, 37);
			assertEquals(63, Color.alpha(echo), 2);
			assertEquals(0, Color.blue(echo));
			// Row 20 lies above that echo, which sits in rows 24..39, and is fully transparent at
			// these columns.
			assertEquals(0, shown.getPixel(x, 20));
		}
	}

	@Test
	public void saveWritesPngThatCreationsListAndShareShows() throws Exception {
		// Saving writes to external storage, so both storage permissions are granted first.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		EchoMirrorAct act = open();
		act.findViewById(R.id.echo_save).performClick();
		File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/" + act.getString(R.string.app_name));
		File saved = new File(dir, AppState.fileName + ".png");
		// Only this one save is in the folder, which the creations count of 1 below relies on.
		assertEquals(1, dir.listFiles().length);
		assertEquals(saved.getPath(), AppState.imagePath);
		assertTrue(AppState.fileName.startsWith(act.getString(R.string.app_name) + "_"));
		assertEquals(140, BitmapFactory.decodeStream(new FileInputStream(saved)).getWidth());

		ViewCreationScreen creations = Robolectric.buildActivity(ViewCreationScreen.class).setup().get();
		assertEquals(1, ((GridView) creations.findViewById(R.id.gridviewCreation)).getAdapter().getCount());

		Intent share = shadowOf(act).getNextStartedActivity();
		assertEquals(Activity_SharePic.class.getName(), share.getComponent().getClassName());
		ImageView image = Robolectric.buildActivity(Activity_SharePic.class, share).setup().get()
				.findViewById(R.id.share_img);
		// The image shows up only once loading work finishes; this polls up to 250 times, 20 ms
		// apart (about 5 s), running main-thread posts each round.
		for (int i = 0; i < 250 && shown(image).getWidth() != 140; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertEquals(140, shown(image).getWidth());
	}
}
