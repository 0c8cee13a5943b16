/*
 * Robolectric tests that drive PasteActPortrait only through clicks on its views and dialogs. They
 * check the results by centre-pixel colour, visibility, child counts, files on external storage
 * and the activities the screen starts. setUp grants storage, fills the AppState statics the
 * screen reads and builds a fresh activity for each test. Helpers idle the main looper after each
 * click so that posted work lands before the asserts. Because AppState fields are static, values
 * one test sets stay for the next test. NATIVE graphics mode gives bitmaps real pixels, which the
 * colour comparisons depend on.
 */
package com.nornetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evteren.Activity_SharePic;
import com.evteren.CustomeGalleryActivity;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The portrait paste screen's jobs, driven through its views. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PortraitTest {
	/**
	 * A new activity for each test, built in setUp after the statics below are set, so its first
	 * lifecycle calls already see them.
	 */
	private PasteActPortrait act;
	/**
	 * The folder that crop() writes into; a relPaste click lists the PNGs found here, as the paste
	 * test's count of 2 shows.
	 */
	private File crops;

	@Before
	public void setUp() {
		Application app = RuntimeEnvironment.getApplication();
		// Granted before the activity is built, so storage is already allowed when the screen
		// starts up or saves.
		shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// What home stores before it opens this screen.
		AppState.screenWidth = 480;
		AppState.screenHeight = 800;
		AppState.appName = app.getString(R.string.app_name);
		// Same path the paste tests rely on: DCIM/<app name>/croped under the emulated external
		// storage.
		crops = new File(Environment.getExternalStorageDirectory(), "DCIM/" + AppState.appName + "/croped");
		act = Robolectric.buildActivity(PasteActPortrait.class).setup().get();
	}

	private static void idle() {
		// Robolectric's main looper is paused by default, so messages a click posts run only when
		// it is idled here.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void click(int id) {
		act.findViewById(id).performClick();
		// Without this idle, a dialog that is shown or a view that is changed through a posted
		// message would not yet be visible to the next assert.
		idle();
	}

	private int res(String name, String type) {
		// Looks resources up by name, so the background test can loop over ibBackground1..10 and
		// portrait1..10; an unknown name gives 0.
		return act.getResources().getIdentifier(name, type, act.getPackageName());
	}

	private static int pixel(Drawable d) {
		// The cast throws unless the drawable is a BitmapDrawable; for a 1×1 bitmap the sampled
		// point is (0, 0).
		Bitmap b = ((BitmapDrawable) d).getBitmap();
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
	}

	private int stickerPixel(int i) {
		// Assumes each pasted sticker or crop is an ImageView child of pasteView, in the order it
		// was added.
		return pixel(((ImageView) act.pasteView.getChildAt(i)).getDrawable());
	}

	/** Clicks the view `id` in the cell the grid's adapter makes for `pos`. */
	private static void clickCell(GridView grid, int pos, int id) {
		// A null convertView makes the adapter build a new cell, so the click runs the listener
		// the adapter attaches, not one on an on-screen cell.
		grid.getAdapter().getView(pos, null, grid).findViewById(id).performClick();
		idle();
	}

	private Dialog addSticker(int pos) {
		click(R.id.relSticker);
		Dialog d = ShadowDialog.getLatestDialog();
		// Sticker cells use the sticker's resource id as the id of the view to tap; the dialog is
		// returned so callers can check that it closed.
		clickCell((GridView) d.findViewById(R.id.gridViewSticker), pos, AppState.stickerIds[pos]);
		return d;
	}

	private File crop(String name, int color, int w, int h, long time) throws Exception {
		crops.mkdirs();
		File f = new File(crops, name);
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(f)) {
			// PNG is lossless, so the solid colour survives the round trip; the quality argument
			// is ignored for PNG.
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The screen orders crops by this time: 2000000 beats 1000000, so new.png is listed first.
		f.setLastModified(time);
		return f;
	}

	/** Taps cell `pos` of the cropped list, then "Use" (positive) or "Delete" (negative). */
	private void chooseCrop(int pos, int button) {
		((GridView) act.creationsDialog.findViewById(R.id.gridviewCreation)).performItemClick(null, pos, pos);
		// Tapping a cell opens an alert whose positive and negative buttons the caller picks.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	/** Sets the open colour picker's hue bar (red start) and presses OK. */
	private static void pick(int hue) {
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		((SeekBar) ((ViewGroup) shadowOf(picker).getView()).getChildAt(2)).setProgress(hue);
		// The stub's positive button hands color() to the listener's onOk.
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void backgroundStripPresetsAndCroppedGalleryImage() {
		View strip = act.findViewById(R.id.hscBackground);
		click(R.id.relBG);
		assertEquals(View.VISIBLE, strip.getVisibility());
		ImageView bg = act.findViewById(R.id.imgViewBackground);
		// Ten preset buttons; each must make the background show the matching portraitN drawable,
		// compared by pixel because the drawable objects differ.
		for (int i = 1; i <= 10; i++) {
			click(res("ibBackground" + i, "id"));
			assertEquals(pixel(act.getResources().getDrawable(res("portrait" + i, "drawable"))), pixel(bg.getBackground()));
		}
		click(R.id.relBG);
		assertEquals(View.GONE, strip.getVisibility());

		click(R.id.ibGallery);
		// The gallery button starts CustomeGalleryActivity for a result rather than reading files
		// itself.
		ShadowActivity.IntentForResult pick = shadowOf(act).getNextStartedActivityForResult();
		assertEquals(CustomeGalleryActivity.class.getName(), pick.intent.getComponent().getClassName());
		AppState.selectedBitmap = Bitmap.createBitmap(new int[] { Color.CYAN }, 1, 1, Bitmap.Config.ARGB_8888);
		// The result intent is empty, so a cyan background can only come from
		// AppState.selectedBitmap.
		shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, new Intent());
		assertEquals(Color.CYAN, pixel(bg.getBackground()));
	}

	@Test
	public void textDialogToolsAndApply() {
		click(R.id.relText);
		Dialog d = act.textDialog;
		TextView text = act.textView;

		d.findViewById(R.id.textdialog_font).performClick();
		GridView fonts = d.findViewById(R.id.textdialog_gv1);
		assertEquals(View.VISIBLE, fonts.getVisibility());
		assertEquals(15, fonts.getAdapter().getCount());
		for (int i = 0; i < 15; i++) {
			Typeface before = text.getTypeface();
			clickCell(fonts, i, R.id.item_font_txt);
			// Checks only that a different Typeface object results, so neighbouring font cells
			// must give different typefaces.
			assertNotSame(before, text.getTypeface());
		}

		d.findViewById(R.id.textdialog_color).performClick();
		GridView colors = d.findViewById(R.id.textdialog_gv2);
		// itemList holds colour values; each value serves both as the id of the view to tap in its
		// cell and as the colour expected.
		int red = AppState.itemList[4];
		clickCell(colors, 4, red);
		assertEquals(red, text.getCurrentTextColor());
		// In the text-colour grid, cell 0 opens the colour picker instead of setting a colour.
		clickCell(colors, 0, AppState.itemList[0]);
		pick(240);
		assertEquals(Color.BLUE, text.getCurrentTextColor());

		d.findViewById(R.id.textdialog_colorbg).performClick();
		GridView backs = d.findViewById(R.id.textdialog_gv3);
		assertEquals(View.VISIBLE, d.findViewById(R.id.textdialog_linear2).getVisibility());
		clickCell(backs, 4, red);
		assertEquals(red, ((ColorDrawable) text.getBackground()).getColor());
		((SeekBar) d.findViewById(R.id.textdialog_seekbar1)).setProgress(100);
		assertEquals(Color.argb(100, Color.red(red), Color.green(red), Color.blue(red)),
				((ColorDrawable) text.getBackground()).getColor());
		// In the background grid it is cell 1 that opens the picker; cell 0 clears the background
		// to transparent 0.
		clickCell(backs, 1, AppState.itemList[1]);
		pick(120);
		// The picked colour arrives fully opaque, so the alpha set earlier with the bar is not
		// kept.
		assertEquals(Color.GREEN, ((ColorDrawable) text.getBackground()).getColor());
		clickCell(backs, 0, AppState.itemList[0]);
		assertEquals(0, ((ColorDrawable) text.getBackground()).getColor());

		// Each tap moves the alignment on, left, then right, then centre; the mask drops the
		// vertical bits.
		for (int g : new int[] { Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL }) {
			d.findViewById(R.id.textdialog_alighn).performClick();
			assertEquals(g, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		}
		d.findViewById(R.id.textdialog_keyboard).performClick();
		assertTrue(shadowOf((InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());

		// With no text entered, Done shows a toast and leaves the dialog open.
		d.findViewById(R.id.textdialog_done).performClick();
		assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
		assertTrue(d.isShowing());
		text.setText("Hi");
		d.findViewById(R.id.textdialog_done).performClick();
		idle();
		assertFalse(d.isShowing());
		// Done with text adds exactly one view to the paste area.
		assertEquals(1, act.pasteView.getChildCount());
	}

	@Test
	public void stickerDialogListsStickersAndAddsTheTappedOne() {
		click(R.id.relSticker);
		GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.gridViewSticker);
		assertEquals(AppState.stickerIds.length, grid.getAdapter().getCount());
		Dialog d = addSticker(2);
		assertFalse(d.isShowing());
		// Tapping cell 2 pastes stickerIds[2] as the first child and closes the dialog.
		assertEquals(pixel(act.getResources().getDrawable(AppState.stickerIds[2])), stickerPixel(0));
	}

	@Test
	public void pasteListsCropsNewestFirstUsesAndDeletes() throws Exception {
		File old = crop("old.png", Color.RED, 8, 8, 1000000);
		File fresh = crop("new.png", Color.BLUE, 8, 8, 2000000);
		click(R.id.relPaste);
		assertEquals(2, ((GridView) act.creationsDialog.findViewById(R.id.gridviewCreation)).getAdapter().getCount());
		// creationFiles holds the listing newest first, so index 0 is new.png.
		assertEquals(fresh.getPath(), act.creationFiles.get(0).getPath());
		chooseCrop(0, DialogInterface.BUTTON_POSITIVE);
		assertEquals(Color.BLUE, stickerPixel(0));
		assertFalse(act.creationsDialog.isShowing());

		click(R.id.relPaste);
		// Cell 1 is the older crop; Delete removes only that file and also closes the dialog.
		chooseCrop(1, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(old.exists());
		assertTrue(fresh.exists());
		assertFalse(act.creationsDialog.isShowing());

		fresh.delete();
		click(R.id.relPaste);
		// With the folder empty, the dialog shows its textviewCreation notice.
		assertEquals(View.VISIBLE, act.creationsDialog.findViewById(R.id.textviewCreation).getVisibility());
	}

	@Test
	public void removeClearsStickers() {
		addSticker(0);
		addSticker(1);
		assertEquals(2, act.pasteView.getChildCount());
		click(R.id.relRemove);
		assertEquals(0, act.pasteView.getChildCount());
	}

	/** Saves the picture of one pasted crop; returns the PNG the share screen is pointed at. */
	private Bitmap saveOneCrop(int w, int h) throws Exception {
		crop("c.png", Color.GREEN, w, h, 1000000);
		click(R.id.relPaste);
		chooseCrop(0, DialogInterface.BUTTON_POSITIVE);
		// AsyncTasks then run at once on the calling thread, so the save has finished before the
		// click returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		click(R.id.relativeSaved);
		// The saved file's path is stored under "path" in the "myshare" preferences, and also in
		// AppState.imagePath.
		File saved = new File(act.getSharedPreferences("myshare", 0).getString("path", null));
		assertEquals(new File(Environment.getExternalStorageDirectory(), "DCIM/" + AppState.appName), saved.getParentFile());
		// Name is the app name, an underscore, digits and .png.
		assertTrue(saved.getName().matches(AppState.appName + "_\\d+\\.png"));
		assertEquals(saved.getPath(), AppState.imagePath);
		assertEquals(Activity_SharePic.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		return BitmapFactory.decodeFile(saved.getPath());
	}

	@Test
	public void saveTrimsTransparentEdgesAndOpensShare() throws Exception {
		Bitmap png = saveOneCrop(30, 20);
		// The saved picture is exactly the 30×20 opaque crop, so the empty space around it in the
		// paste area is cut away; (29, 19) is its last pixel.
		assertEquals(30, png.getWidth());
		assertEquals(20, png.getHeight());
		assertEquals(Color.GREEN, png.getPixel(29, 19));
		// saving again under the same name replaces the file; a file that can't be opened fails
		assertTrue(act.saveImageToGallery("", 100, Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888)));
		// Width 7 shows that the new bitmap replaced the earlier file at AppState.imagePath.
		assertEquals(7, BitmapFactory.decodeFile(AppState.imagePath).getWidth());
		AppState.fileName = "folder";
		new File(Environment.getExternalStorageDirectory(), "DCIM/" + AppState.appName + "/folder.png").mkdirs();
		// The name comes from AppState.fileName, so a directory at folder.png blocks the write and
		// the method returns false.
		assertFalse(act.saveImageToGallery("", 100, png));
	}
}
