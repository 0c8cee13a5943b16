/*
 * Hosts a landscape photo editor. onCreate builds a full-screen layout, puts a FaceCutView inside
 * the cutFace container and hands each toolbar layout a listener object that holds this activity.
 * The methods that open the background strip and the text, sticker and creations dialogs are
 * reachable from those listeners. Choices made in the dialogs return through the
 * ItemSelectionListener methods, which change the FaceCutView or the editText field; that field is
 * set only by showTextDialog. A gallery background arrives through AppState.selectedBitmap on
 * request code 108, and finished work can be captured to a bitmap and written as a PNG under DCIM.
 */
package com.nornetor;

import android.app.AlertDialog;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.evteren.CreationListAdapter;
import com.evteren.CreationEntry;
import com.evteren.FileDateComparator;
import com.evteren.MyEditText;
import com.evteren.ItemSelectionListener;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;

import cutface.view.FaceCutView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * Landscape editing screen built around a FaceCutView. It opens the background, text, sticker and
 * saved-creations tools and receives their choices through the ItemSelectionListener callbacks.
 */
public class PasteActLandscape extends Activity implements ItemSelectionListener {

	/**
	 * Built again on every showStickerDialog call, with this activity as the selection listener.
	 */
	private PasteActBase stickerPageAdapter;
	/**
	 * Set only when showCreations finds at least one PNG, so onDestroy checks it for null before
	 * releasing it.
	 */
	private CreationListAdapter creationAdapter;

	ProgressDialog progressDialog;
	private SharedPreferences prefs;

	SharedPreferences.Editor prefsEditor;

	private InterstitialAd interstitialAd;

	/**
	 * Each showStickerDialog or showCreations call reassigns one of these fields, so the pause,
	 * resume and destroy calls reach only the banner of the latest dialog of that kind.
	 */
	private AdView stickerDialogAd,creationsDialogAd;

	ImageView backgroundView;

	GridView fontGrid, paletteGrid, extraGrid;
	private GridView stickerGrid, creationGrid;
	private Dialog stickerDialog;
	Dialog textDialog,creationsDialog;

	private ImageButton galleryButton,background1Button,background2Button,background3Button,background4Button
	,background5Button,background6Button,background7Button,background8Button,background9Button,background10Button;

	/**
	 * Renders a view into a new ARGB_8888 bitmap, whether or not the view has been laid out yet.
	 */
	public static Bitmap captureView(View view) {

		Bitmap result = null;

		// A measured height of zero or less means the view has not been laid out, so it is
		// measured and placed at the origin before drawing.
		if (view.getMeasuredHeight() <= 0) {

			// not laid out yet: measure and lay out before drawing
			view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
			// createBitmap rejects a zero width or height, so a view that still measures 0 in
			// either direction makes this throw.
			result = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

			Canvas canvas = new Canvas(result);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			view.draw(canvas);
		} else {

			result = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

			Canvas canvas = new Canvas(result);
			// Calling layout with the view's current edges keeps its position and only makes sure
			// its children are placed before the draw.
			view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
			view.draw(canvas);
		}
		return result;
	}

	/**
	 * The view supplies the window token, so it must be attached to a window for the keyboard to
	 * be hidden.
	 */
	public static void hideKeyboard(Context context, View view) {
		InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	RelativeLayout savedPasteLayout;
	/**
	 * Created in code in onCreate, and the target of every sticker added through
	 * onStickerSelected.
	 */
	FaceCutView faceCutView;

	private RelativeLayout cutFaceLayout,pasteLayout,backgroundLayout
	,textLayout, stickerLayout, removeLayout,savedLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before setContentView adds content, or the
		// platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.landscape_screen);

		prefs = getSharedPreferences("myshare", Activity.MODE_PRIVATE);
		// One editor is created here and kept in prefsEditor for later use.
		prefsEditor = prefs.edit();

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstial));
		interstitialAd.setAdListener(new AdClosedListener2(this));
		// Starting the load now gives the interstitial time to be ready before showInterstitial is
		// first called.
		loadInterstitial();


		savedPasteLayout=(RelativeLayout) findViewById(R.id.relsavedpaste);
		cutFaceLayout=(RelativeLayout) findViewById(R.id.cutFace);
		backgroundView=(ImageView) findViewById(R.id.imgViewBackground);

		// Passing null attributes because the view is built in code, not inflated from XML.
		faceCutView=new FaceCutView(this, null);  

		// Any views the layout file put in the container are removed, so the FaceCutView is its
		// only child.
		cutFaceLayout.removeAllViews();
		cutFaceLayout.addView(faceCutView);



		pasteLayout=(RelativeLayout) findViewById(R.id.relPaste);
		backgroundLayout=(RelativeLayout) findViewById(R.id.relBG);
		textLayout=(RelativeLayout) findViewById(R.id.relText);
		stickerLayout=(RelativeLayout) findViewById(R.id.relSticker);
		removeLayout=(RelativeLayout) findViewById(R.id.relRemove);
		savedLayout=(RelativeLayout) findViewById(R.id.relativeSaved);
		backgroundScroll=(HorizontalScrollView) findViewById(R.id.hscBackground);
		// The background strip starts hidden; setupBackgroundButtons toggles it, and a background
		// picked from the gallery hides it again.
		backgroundScroll.setVisibility(HorizontalScrollView.GONE);

		pasteLayout.setOnClickListener(new HideOverlayListener(this));
		backgroundLayout.setOnClickListener(new MainActionListener(this));
		textLayout.setOnClickListener(new SecondaryActionListener(this));
		stickerLayout.setOnClickListener(new AltActionListener(this));
		removeLayout.setOnClickListener(new CropActionListener(this));
		savedLayout.setOnClickListener(new SaveClickListener(this));
	}

	/**
	 * Draws the saved-paste layout at its current on-screen size; unlike captureView it does no
	 * layout, so the layout must already have a width and height above zero.
	 */
	final Bitmap captureSavedPaste() {
		RelativeLayout pasteLayout = (RelativeLayout) findViewById(R.id.relsavedpaste);
		Bitmap src = Bitmap.createBitmap(pasteLayout.getWidth(), pasteLayout.getHeight(), Bitmap.Config.ARGB_8888);
		pasteLayout.draw(new Canvas(src));
		return src;
	}
	void startSaveTask(Bitmap b) {
		// A new ImageSaveTask is built for each call, with this activity passed as both of its
		// first two arguments.
		new ImageSaveTask(this, this, b).execute();   
	}
	protected void showStickerDialog() {
		// A new dialog is built on each call, so the grid and banner are rebuilt and the
		// stickerDialog field points at the latest one.
		stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		stickerDialog.setContentView(R.layout.tattoo_type_dialog2);
		stickerDialog.setCancelable(true);
		stickerDialog.setCanceledOnTouchOutside(true);


		try
		{
			if (AppState.isOnline(getApplicationContext()))
			{
				stickerDialogAd = (AdView) stickerDialog
						.findViewById(R.id.mainLayout123);
				stickerDialogAd.setVisibility(AdView.VISIBLE);
				AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.tagForChildDirectedTreatment(true)
						.build();

				stickerDialogAd.loadAd(adRequest);
			}
			else
			{
				stickerDialogAd = (AdView) stickerDialog
						.findViewById(R.id.mainLayout123);
				stickerDialogAd.setVisibility(AdView.GONE);
				// Zeroing the height as well as hiding the banner frees its space for the sticker
				// grid when there is no connection.
				stickerDialogAd.getLayoutParams().height = 0;

			}
		} catch (Exception e) {

		}


		stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridViewSticker);
		stickerPageAdapter = new PasteActBase(
				this, R.layout.row_sticker_item,
				AppState.stickerIds, this);
		stickerGrid.setAdapter(stickerPageAdapter);

		stickerDialog.show();
	}

	@Override
	public void onStickerSelected(int stickerId) {
		// The decoded image is added to the face-cut view as a sticker.
		BitmapDrawable bg = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), stickerId));
		faceCutView.addSticker(getApplicationContext(), bg);

		// stickerDialog is assigned only in showStickerDialog, so this callback relies on that
		// dialog having been opened first.
		if (stickerDialog.isShowing()) {
			stickerDialog.dismiss();
		}
	}

	/**
	 * Assigned only in showTextDialog, so the font and colour callbacks below need the text dialog
	 * to have been opened.
	 */
	MyEditText editText;
	ImageView keyboardTab, fontTab, paletteTab, stickerTab, alignTab, doneTab;
	protected void showTextDialog() {
		textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		// A transparent window background keeps the editor behind the dialog visible.
		textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		textDialog.setContentView(R.layout.textnew2);

		RelativeLayout relative2 = (RelativeLayout) textDialog.findViewById(R.id.textdialog_relative2);

		// The tool panel takes half of the stored screen height; for example, a height of 720
		// gives 360.
		relative2.getLayoutParams().height = AppState.screenHeight/ 2;

		keyboardTab = (ImageView) textDialog.findViewById(R.id.textdialog_keyboard);
		fontTab = (ImageView) textDialog.findViewById(R.id.textdialog_font);
		paletteTab = (ImageView) textDialog.findViewById(R.id.textdialog_color);
		stickerTab = (ImageView) textDialog.findViewById(R.id.textdialog_colorbg);
		alignTab = (ImageView) textDialog.findViewById(R.id.textdialog_alighn);
		doneTab = (ImageView) textDialog.findViewById(R.id.textdialog_done);
		editText = (MyEditText) textDialog.findViewById(R.id.textdialog_edittext);
		fontGrid=(GridView) textDialog.findViewById(R.id.textdialog_gv1);
		paletteGrid=(GridView) textDialog.findViewById(R.id.textdialog_gv2);
		extraGrid=(GridView) textDialog.findViewById(R.id.textdialog_gv3);
		stickerPanel=(LinearLayout) textDialog.findViewById(R.id.textdialog_linear2);
		opacitySeekBar=(SeekBar) textDialog.findViewById(R.id.textdialog_seekbar1);
		editText.setGravity(Gravity.CENTER);

		opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekBarListener(this));

		doneTab.setOnClickListener(new ApplyTextListener(this));

		stickerTab.setOnClickListener(new StickerTabListener(this));

		alignTab.setOnClickListener(new TextAlignListener(this));

		paletteTab.setOnClickListener(new ShapeTabListener(this));

		fontTab.setOnClickListener(new FontTabListener(this));

		keyboardTab.setOnClickListener(new TextEditListener(this));
		InputMethodManager manager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		// Forcing the keyboard open lets typing start as soon as the dialog appears.
		manager.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);

		textDialog.show();
	}
	/**
	 * Asset paths are case-sensitive, so entries ending in ".TTF" must match the asset file names
	 * exactly.
	 */
	String fontPaths[] = {"fonts/font_type_face1.ttf", "fonts/font_type_face2.ttf", "fonts/font_type_face3.TTF", "fonts/font_type_face4.ttf",
			"fonts/font_type_face5.ttf", "fonts/font_type_face6.ttf", "fonts/font_type_face7.ttf", "fonts/font_type_face8.ttf",
			"fonts/font_type_face9.TTF", "fonts/font_type_face10.ttf", "fonts/font_type_face11.ttf", "fonts/font_type_face12.ttf",
			"fonts/font_type_face13.ttf", "fonts/font_type_face14.TTF", "fonts/font_type_face15.ttf"};

	@Override
	public void onFontSelected(Object font) {
		// The selected object's string form is used as the asset path; createFromAsset throws if
		// no font exists at that path.
		Typeface tf =  Typeface.createFromAsset(getAssets(),font.toString());
		editText.setTypeface(tf);
	}

	com.evteren.FontAdapter fontAdapter;
	com.evteren.StickerAdapter stickerAdapter;
	com.evteren.ColorPaletteAdapter paletteAdapter;

	LinearLayout stickerPanel;
	private SeekBar opacitySeekBar;
	/**
	 * Holds the last text background colour chosen, or transparent after the clear choice.
	 */
	int textBackgroundColor;
	@Override
	public void onBackgroundColorSelected(int color) {
		// "#f2f1f0" opens the custom colour picker, "#123123" clears the background
		if (Color.parseColor("#f2f1f0") == color) {
			new yuku.ambilwarna.AmbilWarnaDialog(this, Color.RED, true, new BackgroundColorListener(this)).show();
		} else if (Color.parseColor("#123123") == color) {
			textBackgroundColor = Color.TRANSPARENT;
			editText.setBackgroundColor(Color.TRANSPARENT);
		} else {
			textBackgroundColor = color;
			editText.setBackgroundColor(color);
		}

		// The opacity slider returns to 255 after every choice, including the one that only opens
		// the picker.
		opacitySeekBar.setProgress(255);
	}
	@Override
	public void onTextColorSelected(int color) {
		// "#123123" opens the custom colour picker
		if (Color.parseColor("#123123") == color) {
			new yuku.ambilwarna.AmbilWarnaDialog(this, Color.RED, true, new TextColorListener(this)).show();
		} else {
			editText.setTextColor(color);
		}
	}
	/**
	 * Only request code 108 is handled; results for any other code pass through to the superclass
	 * and nothing else happens.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		// AppState.selectedBitmap is read rather than the returned intent. A null intent is
		// treated as a cancelled pick and changes nothing.
		case 108:
			if (data == null) {
				return;
			}
			try {
				// Once a picture is applied, the preset strip is hidden.
				backgroundScroll.setVisibility(HorizontalScrollView.GONE);
				backgroundView.setBackgroundDrawable(new BitmapDrawable(AppState.selectedBitmap));
			} catch(Exception ex) {
				ex.printStackTrace();
			}
			return;
		}
	}

	final void loadInterstitial() {
		// The load is skipped when an ad is already loaded, so a ready ad is not replaced.
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder()
			.tagForChildDirectedTreatment(true)
					.build();
			interstitialAd.loadAd(adRequest);
		}
	}
	final void showInterstitial() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			// When no ad is ready, nothing is shown and a load starts instead, so a later call can
			// show it.
			loadInterstitial();
		}
	}
	@Override
	protected void onDestroy() {
		// Adapter and banners are released before the superclass finishes destroying the activity.
		if (creationAdapter != null) {
			creationAdapter.release();
		}
		if (creationsDialogAd != null) {
			creationsDialogAd.destroy();
		}
		if (stickerDialogAd != null) {
			stickerDialogAd.destroy();
		}
		super.onDestroy();
	}
	@Override
	public void onPause() {
		// Banners are paused before super.onPause, and onResume resumes them after super.onResume,
		// mirroring the order.
		if (creationsDialogAd != null)
		{
			creationsDialogAd.pause();
		}

		if (stickerDialogAd != null)
		{
			stickerDialogAd.pause();
		}

		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (creationsDialogAd != null)
		{
			creationsDialogAd.resume();
		}

		if (stickerDialogAd != null)
		{
			stickerDialogAd.resume();
		}
	}
	/**
	 * Writes the bitmap as a PNG to DCIM/<app name>/<AppState.fileName>.png on external storage
	 * and asks the media scanner to index it. For example, a file name of "a1" gives
	 * ".../DCIM/<app name>/a1.png". It returns true after the write and the broadcast, and false
	 * on a FileNotFoundException or an IOException.
	 */
	public boolean saveToGallery(String serial, int count, Bitmap bm) {
		boolean isSuccess = true;
		// The target folder is DCIM/<app_name>/ on external storage and is created if it is
		// missing. The file name comes from AppState.fileName with a ".png" suffix.
		String strDirectory = Environment.getExternalStorageDirectory() + "/DCIM/" + getString(R.string.app_name) + "/";
		try {
			File imagesFolder = new File(strDirectory);
			if (!imagesFolder.exists()){
				imagesFolder.mkdirs();
			}
			ByteArrayOutputStream ostream = new ByteArrayOutputStream();
			Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			File image = new File(strDirectory, AppState.fileName + ".png");
			Uri outuri = Uri.fromFile(image);
			intent.setData(outuri);
			// createNewFile only returns false if the file already exists; the stream below then
			// overwrites it.
			image.createNewFile();
			try (FileOutputStream fout = new FileOutputStream(image)) {
				// The whole image is first compressed into memory and then written in one call.
				// PNG is lossless, so the quality value 100 has no effect.
				bm.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, ostream);
				fout.write(ostream.toByteArray());
			}
			// The scan broadcast lets gallery apps find the new file.
			sendBroadcast(intent);
			return isSuccess;
		} catch (FileNotFoundException fileNotFoundException) {
			fileNotFoundException.printStackTrace();
			// This path falls through to the final return, which then returns false.
			isSuccess = false;
		} catch (IOException ioException) {
			ioException.printStackTrace();
			return false;
		}
		return isSuccess;
	}
	AlertDialog.Builder dialogBuilder;
	int textAlignment = 1;
	ArrayList<CreationEntry> creations;
	private SimpleDateFormat dateFormat;
	private TextView typeTextView;

	/**
	 * Builds a full-screen dialog listing the PNG files in DCIM/<app name>/croped/, each labelled
	 * with its last-modified time. The order comes from FileDateComparator. When none are found, a
	 * message view is shown in place of the grid.
	 */
	@SuppressLint("SimpleDateFormat") protected void showCreations() {
		creationsDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		creationsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		creationsDialog.setContentView(R.layout.activity_view_creation2);
		try
		{
			if (AppState.isOnline(getApplicationContext()))
			{
				creationsDialogAd = (AdView) creationsDialog
						.findViewById(R.id.mainLayout1);
				creationsDialogAd.setVisibility(AdView.VISIBLE);
				AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.tagForChildDirectedTreatment(true)
						.build();

				creationsDialogAd.loadAd(adRequest);
			}
			else
			{
				creationsDialogAd = (AdView) creationsDialog
						.findViewById(R.id.mainLayout1);
				creationsDialogAd.setVisibility(AdView.GONE);
				creationsDialogAd.getLayoutParams().height = 0;

			}
		} catch (Exception e) {

		}

		creations = new ArrayList<CreationEntry>();
		// Labels use a 12-hour clock with an AM/PM marker.
		dateFormat = new SimpleDateFormat("MMM dd hh:mm aaa");
		typeTextView = (TextView)creationsDialog.findViewById(R.id.type_textview);

		typeTextView.setText("Croped Images");

			String dirPath = Environment.getExternalStorageDirectory() + "/DCIM/" + getString(R.string.app_name) + "/croped/";
			File f = new File(dirPath);
			if (f.exists()) {
				File files[] = f.listFiles(new PngFileFilter(this));
				// listFiles returns null on an I/O error, which is treated as an empty folder.
				if (files == null) files = new File[0];
				Arrays.sort(files, new FileDateComparator(this));
				for (int i = 0; i < files.length; i++) {
					creations.add(new CreationEntry(dateFormat.format(new Date(files[i].lastModified())), files[i].getAbsolutePath()));
				}
			}

		creationGrid = (GridView)creationsDialog.findViewById(R.id.gridviewCreation);
		TextView textviewCreation = (TextView)creationsDialog.findViewById(R.id.textviewCreation);
		// Empty list: the grid is hidden and textviewCreation is shown, and no adapter or click
		// listener is set.
		if (creations.size() > 0) {
			textviewCreation.setVisibility(View.GONE);
			creationAdapter = new CreationListAdapter(this, R.layout.row_grid, creations);
			creationGrid.setAdapter(creationAdapter);
			creationGrid.setOnItemClickListener(new CroppedItemClickListener(this));
			creationAdapter.update(creations);
		} else {
			creationGrid.setVisibility(View.GONE);
			textviewCreation.setVisibility(View.VISIBLE);
		}

		creationsDialog.show();
	}
	HorizontalScrollView backgroundScroll;


	/**
	 * Each call flips the strip between shown and hidden, then looks up the gallery button and the
	 * ten preset buttons again.
	 */
	protected void setupBackgroundButtons() {
		if (backgroundScroll.getVisibility() == HorizontalScrollView.VISIBLE)
		{
			backgroundScroll.setVisibility(HorizontalScrollView.GONE);
		}
		else
		{
			backgroundScroll.setVisibility(HorizontalScrollView.VISIBLE);
		}
		galleryButton= (ImageButton) findViewById(R.id.ibGallery);
		background1Button= (ImageButton) findViewById(R.id.ibBackground1);
		background2Button= (ImageButton) findViewById(R.id.ibBackground2);
		background3Button= (ImageButton) findViewById(R.id.ibBackground3);
		background4Button= (ImageButton) findViewById(R.id.ibBackground4);
		background5Button= (ImageButton) findViewById(R.id.ibBackground5);
		background6Button= (ImageButton) findViewById(R.id.ibBackground6);
		background7Button= (ImageButton) findViewById(R.id.ibBackground7);
		background8Button= (ImageButton) findViewById(R.id.ibBackground8);
		background9Button= (ImageButton) findViewById(R.id.ibBackground9);
		background10Button= (ImageButton) findViewById(R.id.ibBackground10);

		// Each call builds new listener objects that replace the earlier ones, so repeated
		// toggling leaves one listener per button.
		galleryButton.setOnClickListener(new GalleryClickListener(this));
		background1Button.setOnClickListener(new BackgroundClickListener(this));
		background2Button.setOnClickListener(new Background2Listener(this));
		background3Button.setOnClickListener(new Background3Listener(this));
		background4Button.setOnClickListener(new Background4Listener(this));
		background5Button.setOnClickListener(new Background5Listener(this));
		background6Button.setOnClickListener(new Background6Listener(this));
		background7Button.setOnClickListener(new Background7Listener(this));
		background8Button.setOnClickListener(new Background8Listener(this));
		background9Button.setOnClickListener(new Background9Listener(this));
		background10Button.setOnClickListener(new Background10Listener(this));
	}
}
