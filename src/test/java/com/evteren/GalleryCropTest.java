/*
 * Robolectric tests follow a picture through the pick path. The home auto tile opens the gallery
 * for request 102. Home scales the chosen file and starts the cropper (MainActivity), which writes
 * its crop to PhotoPickScreen.selectedBitmap and opens EraserActivity. A second path goes from the
 * PasteActPortrait background button to the gallery for request 108, where a crop dialog leaves
 * its result in AppState.selectedBitmap. Test pictures are real files written to external storage
 * by image(); idleUntil() waits out background loading by draining the main looper.
 */
package com.evteren;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.elvorio.EraserActivity;
import com.nornetor.PasteActPortrait;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.PhotoPickScreen;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;
import com.theartofdev.edmodo.cropper.sample.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GalleryCropTest {

	/**
	 * Writes a solid w×h picture at path under external storage, creating parent folders first. It
	 * uses PNG when the path ends in ".png" and JPEG otherwise; quality 90 only matters for JPEG.
	 * The modified time is in milliseconds, so 3000000000L sorts after 1000000000L.
	 */
	static File image(String path, int w, int h, int color, long modified) throws Exception {
		File file = new File(Environment.getExternalStorageDirectory(), path);
		file.getParentFile().mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
		}
		file.setLastModified(modified);
		return file;
	}

	/**
	 * Runs at most 250 rounds of draining the main looper and sleeping 20 ms, about 5 seconds, so
	 * background threads can post results. The final assert makes a timeout fail the test.
	 */
	static void idleUntil(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue(done.getAsBoolean());
	}

	/**
	 * Runs before every test here and is also called directly by other tests to grant storage read
	 * and write permissions.
	 */
	@Before
	public void grant() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	/**
	 * Builds the gallery from the intent home started for a result, takes the grid as the first
	 * child of linearlayoutGallery, and taps position 0.
	 */
	static CustomeGalleryActivity tapFirst(IntentForResult pick) {
		CustomeGalleryActivity gallery = Robolectric.buildActivity(CustomeGalleryActivity.class, pick.intent).setup().get();
		GridView grid = (GridView) ((LinearLayout) gallery.findViewById(R.id.linearlayoutGallery)).getChildAt(0);
		grid.performItemClick(null, 0, 0);
		return gallery;
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void autoTilePicksScalesCropsAndOpensEraser() throws Exception {
		// Only big.jpg and old.png must be listed (count 2). The .thumbnails file, though newest,
		// and notes.txt are left out, and position 0 must be big.jpg.
		File big = image("Pictures/trip/big.jpg", 1600, 1200, Color.RED, 3000000000L);
		image("DCIM/old.png", 40, 40, Color.BLUE, 1000000000L);
		image(".thumbnails/t.jpg", 40, 40, Color.BLUE, 4000000000L);
		new File(Environment.getExternalStorageDirectory(), "notes.txt").createNewFile();
		PhotoPickScreen home = Robolectric.buildActivity(PhotoPickScreen.class).setup().get();
		home.findViewById(R.id.relSlashAuto).performClick();
		IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(102, pick.requestCode);

		CustomeGalleryActivity gallery = tapFirst(pick);
		GridView grid = (GridView) ((LinearLayout) gallery.findViewById(R.id.linearlayoutGallery)).getChildAt(0);
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
		Intent result = shadowOf(gallery).getResultIntent();
		assertEquals(big.getPath(), result.getStringExtra("path"));

		// A file named .png that holds text must not start the cropper, and home must stay open.
		File text = new File(Environment.getExternalStorageDirectory(), "x.png");
		java.nio.file.Files.write(text.toPath(), "not a picture".getBytes());
		shadowOf(home).clearNextStartedActivities();
		shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("path", text.getPath()));
		assertNull(shadowOf(home).getNextStartedActivity());
		assertFalse(home.isFinishing());
		shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, result);
		Bitmap picked = PhotoPickScreen.selectedBitmap;
		// The picture must fit within half the screen and touch one limit, so its aspect is kept.
		// For example, with half-screen 160×240, the 1600×1200 picture scales by min(0.1, 0.2) =
		// 0.1 to 160×120, filling the width.
		assertTrue(picked.getWidth() <= AppState.screenWidth / 2 && picked.getHeight() <= AppState.screenHeight / 2);
		assertTrue(picked.getWidth() == AppState.screenWidth / 2 || picked.getHeight() == AppState.screenHeight / 2);
		Intent crop = shadowOf(home).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), crop.getComponent().getClassName());

		MainActivity cropper = Robolectric.buildActivity(MainActivity.class, crop).setup().get();
		// Idling lets layout finish so the crop frame has its real size before the crop.
		shadowOf(Looper.getMainLooper()).idle();
		cropper.findViewById(R.id.crop_button).performClick();
		Bitmap cropped = PhotoPickScreen.selectedBitmap;
		// The crop is as wide as the frame shown on screen.
		assertEquals(cropper.findViewById(R.id.crop_frame).getWidth(), cropped.getWidth());
		assertEquals(EraserActivity.class.getName(), shadowOf(cropper).getNextStartedActivity().getComponent().getClassName());
		assertTrue(cropper.isFinishing());
	}

	@Test
	public void cropDialogReturnsCroppedBackgroundAndCancelCloses() throws Exception {
		image("Pictures/a.png", 300, 200, Color.GREEN, 2000000000L);
		PasteActPortrait paste = Robolectric.buildActivity(PasteActPortrait.class).setup().get();
		paste.findViewById(R.id.relBG).performClick();
		paste.findViewById(R.id.ibGallery).performClick();
		IntentForResult pick = shadowOf(paste).getNextStartedActivityForResult();
		assertEquals(108, pick.requestCode);

		CustomeGalleryActivity gallery = tapFirst(pick);
		for (int button : new int[] { R.id.btnCrop1, R.id.btnCrop2 }) {
			Dialog dialog = ShadowDialog.getLatestDialog();
			// Both buttons stay disabled until the picture has loaded in the background.
			assertFalse(dialog.findViewById(button).isEnabled());
			idleUntil(() -> dialog.findViewById(R.id.btnCrop1).isEnabled() && dialog.findViewById(R.id.btnCrop2).isEnabled());
			assertNotNull(((BitmapDrawable) ((android.widget.ImageView) dialog.findViewById(R.id.cropTouchView)).getDrawable()).getBitmap());
			// Clearing the field first makes each click's effect on it visible.
			AppState.selectedBitmap = null;
			dialog.findViewById(button).performClick();
			assertFalse(dialog.isShowing());
			if (button == R.id.btnCrop1) {
				assertFalse(gallery.isFinishing());
				assertNull(AppState.selectedBitmap);
				((GridView) ((LinearLayout) gallery.findViewById(R.id.linearlayoutGallery)).getChildAt(0)).performItemClick(null, 0, 0);
				continue;
			}
			assertTrue(gallery.isFinishing());
			assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
			assertEquals(dialog.findViewById(R.id.relativeCrop).getWidth(), AppState.selectedBitmap.getWidth());
			shadowOf(paste).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
			assertSame(AppState.selectedBitmap,
					((BitmapDrawable) paste.findViewById(R.id.imgViewBackground).getBackground()).getBitmap());
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void cropScreenTakesWhatTheFrameShowsAfterADrag() {
		// The cropper reads PhotoPickScreen.selectedBitmap when built, so the 100×100 red photo is
		// set beforehand.
		Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.RED);
		PhotoPickScreen.selectedBitmap = photo;
		MainActivity crop = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		View image = crop.findViewById(R.id.crop_image);
		int w = image.getWidth(), h = image.getHeight();
		// A drag from (10,10) moves the picture right by half the view width. The crop then keeps
		// the view width w, shows red at 3w/4, and is transparent at w/4 and near the top row.
		image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		image.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_MOVE, 10 + w / 2f, 10, 0));
		crop.findViewById(R.id.crop_button).performClick();
		Bitmap out = PhotoPickScreen.selectedBitmap;
		assertEquals(w, out.getWidth());
		assertEquals(Color.RED, out.getPixel(w * 3 / 4, h / 2));
		assertEquals(0, Color.alpha(out.getPixel(w / 4, h / 2)));
		assertEquals(0, Color.alpha(out.getPixel(w * 3 / 4, 1)));
	}
}
