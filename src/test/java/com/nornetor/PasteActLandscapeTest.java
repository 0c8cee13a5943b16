/*
 * Robolectric tests use each tool of PasteActLandscape: the background strip, the text dialog,
 * stickers, pasting saved crops and saving. They check the screen's exposed fields (editText,
 * backgroundView, faceCutView, the grids and creations). The @Before method sets AppState the way
 * home does, grants storage permissions and then builds the screen. Every click goes through
 * click(), which idles the main looper so dialogs and posted work appear before the asserts. Files
 * are real, under DCIM/<app name> in external storage.
 */
package com.nornetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.evteren.Activity_SharePic;
import com.evteren.CustomeGalleryActivity;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;

import java.io.File;
import java.io.FileInputStream;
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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PasteActLandscapeTest {
	/** The colours of landscape1..10. */
	private static final int[] PRESETS = { 0xFFC62828, 0xFFAD1457, 0xFF6A1B9A, 0xFF283593, 0xFF0277BD,
			0xFF00695C, 0xFF2E7D32, 0xFF9E9D24, 0xFFEF6C00, 0xFF4E342E };
	/**
	 * Built anew for each test by launch().
	 */
	private PasteActLandscape act;
	/**
	 * DCIM/<app name> under external storage, where saves are written and whose croped subfolder
	 * the paste tool lists.
	 */
	private File dir;

	@Before
	public void launch() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// as home does before it opens the screen
		AppState.appName = app.getString(R.string.app_name);
		// A fixed 800×480 screen gives the layout known sizes.
		AppState.screenWidth = 800;
		AppState.screenHeight = 480;
		dir = new File(Environment.getExternalStorageDirectory(), "DCIM/" + AppState.appName);
		act = Robolectric.buildActivity(PasteActLandscape.class).setup().get();
	}

	/**
	 * Drains tasks posted to the main looper, such as dialog showing and view updates.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void click(View v) {
		v.performClick();
		idle();
	}

	private void click(int id) {
		click(act.findViewById(id));
	}

	/** Taps the colour cell k of a palette grid (the adapter gives a cell its colour as id). */
	private void tapColour(GridView grid, int k) {
		// The cell's clickable view is found by its colour value from AppState.itemList, which the
		// adapter uses as the view id.
		click(grid.getAdapter().getView(k, null, grid).findViewById(AppState.itemList[k]));
	}

	/**
	 * Presses the positive button of the most recent alert dialog and idles.
	 */
	private void positive() {
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
	}

	/**
	 * Assumes the text background is a ColorDrawable; any other drawable fails the cast.
	 */
	private int textBackground() {
		return ((ColorDrawable) act.editText.getBackground()).getColor();
	}

	/**
	 * Opens the sticker dialog and taps cell k, found by its resource id AppState.stickerIds[k].
	 * The dialog is returned so callers can check it closed.
	 */
	private Dialog addSticker(int k) {
		click(R.id.relSticker);
		Dialog d = ShadowDialog.getLatestDialog();
		GridView grid = d.findViewById(R.id.gridViewSticker);
		click(grid.getAdapter().getView(k, null, grid).findViewById(AppState.stickerIds[k]));
		return d;
	}

	@Test
	public void backgroundButtonTogglesStripPresetsAndGalleryCropSetImage() {
		View strip = act.findViewById(R.id.hscBackground);
		click(R.id.relBG);
		assertEquals(View.VISIBLE, strip.getVisibility());
		// Buttons ibBackground1..10 are found by name; for n = 3, ibBackground3 must fill the
		// background with PRESETS[2], sampled at pixel (1,1).
		for (int n = 1; n <= 10; n++) {
			click(act.getResources().getIdentifier("ibBackground" + n, "id", act.getPackageName()));
			Bitmap bg = ((BitmapDrawable) act.backgroundView.getBackground()).getBitmap();
			assertEquals(PRESETS[n - 1], bg.getPixel(1, 1));
		}
		click(R.id.ibGallery);
		ShadowActivity.IntentForResult pick = shadowOf(act).getNextStartedActivityForResult();
		assertEquals(108, pick.requestCode);
		assertEquals(CustomeGalleryActivity.class.getName(), pick.intent.getComponent().getClassName());
		assertTrue(pick.intent.getBooleanExtra("cropDialog", false));
		// the gallery's crop dialog leaves the crop in selectedBitmap and returns RESULT_OK
		AppState.selectedBitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		// The result intent is empty because the screen takes the crop from
		// AppState.selectedBitmap.
		shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, new Intent());
		assertSame(AppState.selectedBitmap, ((BitmapDrawable) act.backgroundView.getBackground()).getBitmap());
		// A gallery result closes the strip, and relBG then toggles it open and shut.
		assertEquals(View.GONE, strip.getVisibility());
		click(R.id.relBG);
		assertEquals(View.VISIBLE, strip.getVisibility());
		click(R.id.relBG);
		assertEquals(View.GONE, strip.getVisibility());
	}

	@Test
	public void textToolsApplyFontColoursBackgroundOpacityAndAlignment() {
		click(R.id.relText);
		Dialog d = ShadowDialog.getLatestDialog();
		InputMethodManager ime = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The font button must hide the keyboard and show a 15-font grid. Every tap must change
		// the typeface, checked by identity against the one before.
		click(d.findViewById(R.id.textdialog_font));
		assertFalse(shadowOf(ime).isSoftInputVisible());
		assertEquals(View.VISIBLE, act.fontGrid.getVisibility());
		assertEquals(15, act.fontGrid.getAdapter().getCount());
		for (int k = 0; k < 15; k++) {
			Typeface before = act.editText.getTypeface();
			click(act.fontGrid.getAdapter().getView(k, null, act.fontGrid).findViewById(R.id.item_font_txt));
			assertNotSame(before, act.editText.getTypeface());
		}
		// The keyboard button shows the soft input again.
		click(d.findViewById(R.id.textdialog_keyboard));
		assertTrue(shadowOf(ime).isSoftInputVisible());

		click(d.findViewById(R.id.textdialog_color));
		assertEquals(View.VISIBLE, act.paletteGrid.getVisibility());
		assertEquals(View.GONE, act.fontGrid.getVisibility());
		// Cell 4 sets its colour on the text at once. Cell 0, followed by the dialog's positive
		// button, must leave the text Color.RED.
		tapColour(act.paletteGrid, 4);
		assertEquals(AppState.itemList[4], act.editText.getCurrentTextColor());
		tapColour(act.paletteGrid, 0);
		positive();
		assertEquals(Color.RED, act.editText.getCurrentTextColor());

		click(d.findViewById(R.id.textdialog_colorbg));
		assertEquals(View.VISIBLE, act.extraGrid.getVisibility());
		assertEquals(View.VISIBLE, act.stickerPanel.getVisibility());
		// Background colour uses extraGrid and shows the sticker panel. Cell 1 plus positive gives
		// red, cell 0 clears to 0, and cell 6 gives itemList[6].
		tapColour(act.extraGrid, 1);
		positive();
		assertEquals(Color.RED, textBackground());
		tapColour(act.extraGrid, 0);
		assertEquals(0, textBackground());
		tapColour(act.extraGrid, 6);
		assertEquals(AppState.itemList[6], textBackground());
		((SeekBar) d.findViewById(R.id.textdialog_seekbar1)).setProgress(128);
		// Progress 128 (0x80) replaces the alpha while the RGB stays. Since & binds before |, the
		// expected value is itemList[6]'s RGB with alpha 0x80.
		assertEquals(AppState.itemList[6] & 0xFFFFFF | 0x80000000, textBackground());

		// Each press of the align button moves left → right → centre → left. Only the horizontal
		// bits are compared.
		int[] cycle = { Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL, Gravity.LEFT };
		for (int g : cycle) {
			click(d.findViewById(R.id.textdialog_alighn));
			assertEquals(g, act.editText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		}
	}

	@Test
	public void applyAddsTextAsStickerOrAsksForText() {
		click(R.id.relText);
		Dialog d = ShadowDialog.getLatestDialog();
		// With empty text, Done shows a toast and keeps the dialog; with text, it closes the
		// dialog and adds one child to faceCutView.
		click(d.findViewById(R.id.textdialog_done));
		assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
		assertTrue(d.isShowing());
		act.editText.setText("Hello");
		click(d.findViewById(R.id.textdialog_done));
		assertFalse(d.isShowing());
		assertEquals(1, act.faceCutView.getChildCount());
	}

	@Test
	public void stickerDialogListsStickersAndTapAddsThatOne() {
		Dialog d = addSticker(2);
		// The dialog lists every sticker id, and the tap closes it.
		assertEquals(AppState.stickerIds.length,
				((GridView) d.findViewById(R.id.gridViewSticker)).getAdapter().getCount());
		assertFalse(d.isShowing());
		Bitmap shown = ((BitmapDrawable) ((ImageView) act.faceCutView.getChildAt(0)).getDrawable()).getBitmap();
		Bitmap art = BitmapFactory.decodeResource(act.getResources(), AppState.stickerIds[2]);
		// The added view shows the chosen art, compared at the centre pixel of each bitmap.
		assertEquals(art.getPixel(art.getWidth() / 2, art.getHeight() / 2),
				shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
	}

	@Test
	public void removeClearsStickers() {
		addSticker(0);
		addSticker(1);
		assertEquals(2, act.faceCutView.getChildCount());
		// Remove drops every sticker added to faceCutView.
		click(R.id.relRemove);
		assertEquals(0, act.faceCutView.getChildCount());
	}

	/**
	 * Writes a blank 6×4 PNG and stamps it with the given time so the crop list order is known.
	 */
	private static File png(File folder, String name, long time) throws Exception {
		File f = new File(folder, name);
		try (FileOutputStream out = new FileOutputStream(f)) {
			Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		f.setLastModified(time);
		return f;
	}

	@Test
	public void pasteListsCropsNewestFirstUsesAndDeletes() throws Exception {
		click(R.id.relPaste);
		Dialog d = ShadowDialog.getLatestDialog();
		// With no croped folder, the paste dialog shows the empty text and hides the grid.
		assertEquals(View.VISIBLE, d.findViewById(R.id.textviewCreation).getVisibility());
		assertEquals(View.GONE, d.findViewById(R.id.gridviewCreation).getVisibility());
		d.dismiss();

		File crops = new File(dir, "croped");
		// a folder that can't be listed shows the empty list too
		dir.mkdirs();
		// A plain file named croped cannot be listed, and it gives the same empty view.
		crops.createNewFile();
		click(R.id.relPaste);
		assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.textviewCreation).getVisibility());
		ShadowDialog.getLatestDialog().dismiss();
		crops.delete();
		crops.mkdirs();
		// The upper-case ".PNG" is listed and note.txt is not. The list is newest first: c
		// (5000000), b (3000000), a (1000000).
		File old = png(crops, "a.png", 1000000L), mid = png(crops, "b.PNG", 3000000L);
		File neu = png(crops, "c.png", 5000000L);
		new File(crops, "note.txt").createNewFile();
		click(R.id.relPaste);
		d = ShadowDialog.getLatestDialog();
		assertEquals(3, act.creations.size());
		assertEquals(neu.getPath(), act.creations.get(0).getPath());
		assertEquals(mid.getPath(), act.creations.get(1).getPath());
		assertEquals(old.getPath(), act.creations.get(2).getPath());
		((GridView) d.findViewById(R.id.gridviewCreation)).performItemClick(null, 0, 0);
		// Using position 0 adds the crop as a child and closes the dialog.
		positive(); // "Use"
		assertEquals(1, act.faceCutView.getChildCount());
		assertFalse(d.isShowing());

		click(R.id.relPaste);
		d = ShadowDialog.getLatestDialog();
		((GridView) d.findViewById(R.id.gridviewCreation)).performItemClick(null, 2, 2);
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
		assertFalse(old.exists());
		assertTrue(neu.exists() && mid.exists());
		assertFalse(d.isShowing());
	}

	@Test
	public void saveWritesTrimmedPngNamedAfterAppAndOpensShare() throws Exception {
		// AsyncTasks run inline, so the save has finished when the click returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// no background: the saved picture is the sticker alone once the transparent edges go
		act.backgroundView.setBackground(null);
		addSticker(0);
		View sticker = act.faceCutView.getChildAt(0);
		click(R.id.relativeSaved);
		File[] saved = dir.listFiles();
		assertEquals(1, saved.length);
		// The file name is the message on failure. The expected pattern is <app
		// name>_<digits>.png, and the folder must hold only this one file.
		assertTrue(saved[0].getName(), saved[0].getName().matches(AppState.appName + "_\\d+\\.png"));
		Bitmap png;
		try (FileInputStream in = new FileInputStream(saved[0])) {
			png = BitmapFactory.decodeStream(in);
		}
		assertEquals(sticker.getWidth(), png.getWidth());
		assertEquals(sticker.getHeight(), png.getHeight());
		// The saved path goes to "myshare" before the share screen starts.
		assertEquals(saved[0].getPath(), act.getSharedPreferences("myshare", 0).getString("path", null));
		assertEquals(Activity_SharePic.class.getName(),
				shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		// saving again under the same name replaces the file
		assertTrue(act.saveToGallery("", 100, Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888)));
		assertEquals(7, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
	}
}
