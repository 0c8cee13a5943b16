/*
 * Robolectric tests drive EraserActivity on a 60x90 picture placed in
 * PhotoPickScreen.selectedBitmap. build() starts the activity without showing it. loaded() makes
 * it visible and runs the main looper so the editor holds its bitmap, whose size becomes w and h.
 * The helpers take positions as fractions of that bitmap and map them through the editor's image
 * matrix into view touches, so checks hold whatever size the image is fitted to. Undo, redo and
 * save run as work the tests wait for.
 */
package com.elvorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.echomirror.EchoMirrorAct;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.PhotoPickScreen;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;

/** Jobs of the eraser, on a 60x90 picture: red | blue | red columns, near red low left. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraserActivityTest {
	/**
	 * NEAR_RED is 15 below RED in the red channel (0xFF against 0xF0), which is what the
	 * auto-erase threshold checks test.
	 */
	static final int RED = 0xFFFF0000, NEAR_RED = 0xFFF00000, BLUE = 0xFF0000FF;
	ActivityController<EraserActivity> controller;
	EraserActivity activity;
	MaskEditorView editor;
	int w, h;

	void build() {
		Bitmap b = Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		Paint p = new Paint();
		c.drawColor(RED);
		p.setColor(BLUE);
		// The blue strip covers columns 20..39 of 60 (fractions about 0.33..0.67); the near-red
		// block then fills columns 0..19 from row 45 down.
		c.drawRect(20, 0, 40, 90, p);
		p.setColor(NEAR_RED);
		c.drawRect(0, 45, 20, 90, p);
		PhotoPickScreen.selectedBitmap = b;
		// Stops short of visible(), so no layout has run and the image is not loaded yet; the
		// first test uses that gap.
		controller = Robolectric.buildActivity(EraserActivity.class).create().start().resume();
		activity = controller.get();
	}

	void loaded() {
		controller.visible();
		shadowOf(Looper.getMainLooper()).idle();
		editor = activity.editorView;
		// w and h are the final bitmap's size as the editor holds it, which the first test shows
		// to be the fitted display size, not 60x90.
		w = editor.getFinalBitmap().getWidth();
		h = editor.getFinalBitmap().getHeight();
	}

	void open() {
		build();
		loaded();
	}

	void click(int id) {
		activity.findViewById(id).performClick();
	}

	void bar(int id, int progress) {
		((SeekBar) activity.findViewById(id)).setProgress(progress);
	}

	int pixel(double fx, double fy) {
		return editor.getFinalBitmap().getPixel((int) (fx * w), (int) (fy * h));
	}

	/** Touches the editor where bitmap point fx*w, fy*h shows, dy view px lower. */
	void touch(int action, double fx, double fy, float dy) {
		// Bitmap coordinates go through the image matrix to view coordinates; dy then shifts the
		// touch in view pixels, which is how the brush offset is tested.
		float[] p = { (float) (fx * w), (float) (fy * h) };
		editor.getImageMatrix().mapPoints(p);
		editor.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, p[0], p[1] + dy, 0));
	}

	void stroke(double fy, float dy) {
		touch(MotionEvent.ACTION_DOWN, 0.05, fy, dy);
		touch(MotionEvent.ACTION_MOVE, 0.5, fy, dy);
		touch(MotionEvent.ACTION_MOVE, 0.95, fy, dy);
		touch(MotionEvent.ACTION_UP, 0.95, fy, dy);
	}

	void tap(double fx, double fy) {
		touch(MotionEvent.ACTION_DOWN, fx, fy, 0);
		touch(MotionEvent.ACTION_UP, fx, fy, 0);
	}

	void lasso(double a, double b) {
		// Traces three sides of the square between fractions a and b and lifts at (a, b); the side
		// back to the start is not drawn.
		touch(MotionEvent.ACTION_DOWN, a, a, 0);
		touch(MotionEvent.ACTION_MOVE, b, a, 0);
		touch(MotionEvent.ACTION_MOVE, b, b, 0);
		touch(MotionEvent.ACTION_MOVE, a, b, 0);
		touch(MotionEvent.ACTION_UP, a, b, 0);
	}

	/** Waits for a worker (undo, redo, save) until done says so, running the UI thread's posts. */
	void await(java.util.function.BooleanSupplier done) throws InterruptedException {
		boolean ok = false;
		// Up to 500 rounds of 10 ms, about 5 s; the looper is idled each round so work posted back
		// to the UI thread can run, and the assert fails if done never turns true.
		for (int i = 0; i < 500 && !(ok = done.getAsBoolean()); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(ok);
	}

	/** Presses a button of the latest alert dialog; its handler runs on the UI thread. */
	void press(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	View overlay() {
		// The first child of relativePlatform, expected hidden in manual erase and shown in
		// restore.
		return ((ViewGroup) activity.findViewById(R.id.relativePlatform)).getChildAt(0);
	}

	@Test
	public void imageLoadsScaledToFitWithStartSliders_toolsWaitForIt() {
		build();
		click(R.id.autoButton);
		// A tool pressed before the image has loaded only shows this toast.
		assertEquals("Please import image!!!", ShadowToast.getTextOfLatestToast());

		loaded();
		View platform = activity.findViewById(R.id.relativePlatform);
		// Fit check: both sides inside the platform and at least one touching it.
		assertTrue(w <= platform.getWidth() && h <= platform.getHeight());
		assertTrue(w == platform.getWidth() || h == platform.getHeight());
		// 90/60 = 1.5, so scaling keeps the aspect ratio; 0.02 allows for rounding.
		assertEquals(1.5, h / (double) w, 0.02);
		assertEquals(BLUE, pixel(0.5, 0.2));
		// Start values: offset 500, brush radius 18, colour threshold 20.
		assertEquals(500, ((SeekBar) activity.findViewById(R.id.offsetSeekBar)).getProgress());
		assertEquals(18, ((SeekBar) activity.findViewById(R.id.radiusSeekBar)).getProgress());
		assertEquals(20, ((SeekBar) activity.findViewById(R.id.brightSeekBar)).getProgress());
	}

	@Test
	public void manualEraseClearsAtTheOffset_restorePaintsBackWithOverlay() {
		open();
		click(R.id.manualButton);
		assertEquals(View.GONE, overlay().getVisibility());
		bar(R.id.offsetSeekBar, 340); // the brush sits 40 px above the finger
		// Touches come 40 px below row 0.25, so with the offset the brush passes along row 0.25
		// itself.
		stroke(0.25, 40);
		assertEquals(0, Color.alpha(pixel(0.5, 0.25)));
		// At this fitted size one bitmap pixel is one view pixel. That puts 15 px below the line
		// inside the 18 px radius, so it is cleared, while 25 px is outside and 40 px, where the
		// finger was, is untouched.
		assertEquals(0, Color.alpha(pixel(0.1, 0.25 + 15.0 / h)));
		assertEquals(BLUE, pixel(0.5, 0.25 + 25.0 / h));
		assertEquals(BLUE, pixel(0.5, 0.25 + 40.0 / h));

		click(R.id.restoreButton);
		assertEquals(View.VISIBLE, overlay().getVisibility());
		// The same stroke in restore paints the original pixels back.
		stroke(0.25, 40);
		assertEquals(BLUE, pixel(0.5, 0.25));
		assertEquals(RED, pixel(0.1, 0.25 + 15.0 / h));
		click(R.id.manualButton);
		assertEquals(View.GONE, overlay().getVisibility());
	}

	@Test
	public void autoEraseClearsConnectedSimilarColourWithinThreshold() {
		open();
		click(R.id.autoButton);
		// 300 is the offset the tests pair with touches that add no dy.
		bar(R.id.offsetSeekBar2, 300);
		bar(R.id.brightSeekBar, 10);
		// The flood starts at the tapped red pixel and spreads only through pixels within the
		// threshold; row 0.45 is row 40, still in the red block, so it clears too.
		tap(0.15, 0.2);
		assertEquals(0, Color.alpha(pixel(0.15, 0.2)));
		assertEquals(0, Color.alpha(pixel(0.02, 0.45)));
		assertEquals(NEAR_RED, pixel(0.15, 0.75)); // 15 off red: beyond 10
		assertEquals(BLUE, pixel(0.5, 0.2));
		assertEquals(RED, pixel(0.85, 0.2)); // same colour, not connected

		bar(R.id.brightSeekBar, 20);
		// With threshold 20 the near-red block goes too, while the right red strip stays cut off
		// by the blue one.
		tap(0.15, 0.75);
		assertEquals(0, Color.alpha(pixel(0.15, 0.75)));
		assertEquals(RED, pixel(0.85, 0.75));
	}

	@Test
	public void lassoCutKeepsInsideOrOutside() {
		open();
		click(R.id.cutButton);
		bar(R.id.offsetSeekBar3, 300);
		View offsetRow = activity.findViewById(R.id.relativeOffset2);
		lasso(0.2, 0.8);
		// The offset row is hidden while a finished lasso waits for keep-inside or keep-outside,
		// and comes back once one is chosen.
		assertEquals(View.GONE, offsetRow.getVisibility());
		click(R.id.relativeCut2); // keep inside
		assertEquals(View.VISIBLE, offsetRow.getVisibility());
		// The lasso spans 0.2..0.8: the centre stays, and x 0.1 and y 0.9 lie outside and are
		// cleared.
		assertEquals(BLUE, pixel(0.5, 0.5));
		assertEquals(0, Color.alpha(pixel(0.1, 0.5)));
		assertEquals(0, Color.alpha(pixel(0.5, 0.9)));
		// Draws the editor itself and checks the same outside point on screen, so the cut is shown
		// and not only stored in the final bitmap.
		Bitmap shown = Bitmap.createBitmap(editor.getWidth(), editor.getHeight(), Bitmap.Config.ARGB_8888);
		editor.draw(new Canvas(shown));
		float[] outside = { 0.1f * w, 0.5f * h };
		editor.getImageMatrix().mapPoints(outside);
		assertEquals(0, Color.alpha(shown.getPixel((int) outside[0], (int) outside[1])));

		lasso(0.4, 0.6);
		click(R.id.relativeCut); // keep outside
		assertEquals(0, Color.alpha(pixel(0.5, 0.5)));
		// (0.25, 0.7) lies inside the first square but outside the second; it is column 15, row 63
		// of the original, in the near-red block.
		assertEquals(NEAR_RED, pixel(0.25, 0.7));
	}

	MotionEvent pointers(int action, float... xy) {
		// Pointer ids are 0..n-1 in argument order, with xy given as x, y pairs.
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		return MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void zoomDragsAndPinchesThePlatform_otherToolsTakeTheScale() {
		open();
		click(R.id.zoomButton);
		View platform = activity.findViewById(R.id.relativePlatform);
		platform.dispatchTouchEvent(pointers(MotionEvent.ACTION_DOWN, 100, 100));
		platform.dispatchTouchEvent(pointers(MotionEvent.ACTION_MOVE, 130, 100));
		platform.dispatchTouchEvent(pointers(MotionEvent.ACTION_UP, 130, 100));
		// One finger dragged 30 px to the right moves the platform 30 px.
		assertEquals(30, platform.getTranslationX(), 0.5);
		assertEquals(BLUE, pixel(0.5, 0.5)); // the editor draws nothing meanwhile

		platform.dispatchTouchEvent(pointers(MotionEvent.ACTION_DOWN, 100, 100));
		// The pointer index goes above the action bits (1 << 8 is index 1); the fingers, 40 px
		// apart, then move to 80 px apart, which doubles the span and gives scale 2.
		platform.dispatchTouchEvent(pointers(MotionEvent.ACTION_POINTER_DOWN | 1 << 8, 100, 100, 140, 100));
		platform.dispatchTouchEvent(pointers(MotionEvent.ACTION_MOVE, 80, 100, 160, 100));
		platform.dispatchTouchEvent(pointers(MotionEvent.ACTION_POINTER_UP | 1 << 8, 80, 100, 160, 100));
		platform.dispatchTouchEvent(pointers(MotionEvent.ACTION_UP, 80, 100));
		assertEquals(2, platform.getScaleX(), 0.01);

		click(R.id.manualButton);
		bar(R.id.offsetSeekBar, 300);
		stroke(0.25, 0); // radius 18 on screen: 9 px of the bitmap at zoom 2
		// 5 px off the line is inside 9 px and cleared, and 13 px is outside and kept, so the
		// brush radius is divided by the platform scale.
		assertEquals(0, Color.alpha(pixel(0.5, 0.25 + 5.0 / h)));
		assertEquals(BLUE, pixel(0.5, 0.25 + 13.0 / h));
	}

	@Test
	public void undoRedoStepThroughEditsBehindProgressDialog() throws Exception {
		open();
		View undo = activity.findViewById(R.id.imageButtonUndo);
		View redo = activity.findViewById(R.id.imageButtonRedo);
		assertFalse(undo.isEnabled() || redo.isEnabled());
		click(R.id.manualButton);
		bar(R.id.offsetSeekBar, 300);
		stroke(0.25, 0);
		assertTrue(undo.isEnabled() && !redo.isEnabled());
		// The button's image also switches, checked through the resource id Robolectric records.
		assertEquals(R.drawable.undo_on, shadowOf(((android.widget.ImageView) undo).getDrawable()).getCreatedFromResId());

		undo.performClick();
		// Undo shows a progress dialog while it works; the test waits for it to close before
		// reading pixels.
		Dialog busy = ShadowDialog.getLatestDialog();
		await(() -> !busy.isShowing());
		assertEquals(BLUE, pixel(0.5, 0.25));
		assertTrue(!undo.isEnabled() && redo.isEnabled());
		assertEquals(R.drawable.undo_off, shadowOf(((android.widget.ImageView) undo).getDrawable()).getCreatedFromResId());

		redo.performClick();
		Dialog busy2 = ShadowDialog.getLatestDialog();
		await(() -> !busy2.isShowing());
		assertEquals(0, Color.alpha(pixel(0.5, 0.25)));
		assertTrue(undo.isEnabled() && !redo.isEnabled());

		undo.performClick();
		Dialog busy3 = ShadowDialog.getLatestDialog();
		await(() -> !busy3.isShowing());
		stroke(0.75, 0); // a new edit drops what could be redone
		assertFalse(redo.isEnabled());
		assertEquals(BLUE, pixel(0.5, 0.25));
	}

	@Test
	public void pickedColourShowsBehindTheImage() {
		open();
		click(R.id.colorButton);
		// Accepting the colour dialog as it opens sets relativeDraw's background to RED.
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(RED, ((ColorDrawable) activity.findViewById(R.id.relativeDraw).getBackground()).getColor());
	}

	@Test
	public void saveWritesCutOutAndOpensEchoMirror_backAsksBeforeHome() throws Exception {
		open();
		click(R.id.autoButton);
		bar(R.id.offsetSeekBar2, 300);
		// Auto-erase from the centre clears the blue strip, so the saved file can be told apart
		// from the original.
		tap(0.5, 0.5);
		click(R.id.savedButton);
		// In the save dialog the negative button is the one that goes on to save and open
		// EchoMirrorAct.
		press(DialogInterface.BUTTON_NEGATIVE);
		Intent[] next = new Intent[1];
		// The one-element array carries the started intent out of the lambda, which can only
		// capture effectively final locals.
		await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		assertEquals(EchoMirrorAct.class.getName(), next[0].getComponent().getClassName());
		// Cut-outs go under DCIM/<app name>/croped/, named by AppState.savedImageName.
		File png = new File(Environment.getExternalStorageDirectory(),
				"DCIM/" + activity.getString(R.string.app_name) + "/croped/" + AppState.savedImageName + ".png");
		Bitmap saved;
		try (FileInputStream in = new FileInputStream(png)) {
			saved = BitmapFactory.decodeStream(in);
		}
		// Saved at the editor's display width w, not the 60 px original; resultBitmap has the same
		// width.
		assertEquals(w, saved.getWidth());
		assertEquals(0, Color.alpha(saved.getPixel(w / 2, h / 2)));
		assertEquals(RED, saved.getPixel(w / 10, h / 10));
		assertEquals(w, EraserActivity.resultBitmap.getWidth());
		// saving again under the same name replaces the file
		assertTrue(activity.saveToGallery(AppState.savedImageName, 100, Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888)));
		assertEquals(7, BitmapFactory.decodeFile(png.getPath()).getWidth());

		activity.onBackPressed();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure want to go home?", shadowOf(ask).getMessage());
		// No keeps the activity open; yes, below, opens PhotoPickScreen and finishes.
		press(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(ask.isShowing() || activity.isFinishing());
		activity.onBackPressed();
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(PhotoPickScreen.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
