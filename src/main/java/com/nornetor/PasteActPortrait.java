/*
 * Portrait editing screen where a FaceCutView holding the pasted face sits over a background
 * ImageView, and bottom-bar layouts open panels and dialogs to change the background, add text and
 * stickers, and browse saved crops. A background comes from ten preset buttons or from a gallery
 * pick, whose bitmap arrives through AppState.selectedBitmap in onActivityResult. The sticker,
 * creations and text dialogs are rebuilt each time they open, and the ItemSelectionListener
 * callbacks act on pasteView and the text dialog's MyEditText. The relsavedpaste layout can be
 * drawn into a bitmap and written as a PNG under DCIM/<app name>. Banner and native ads load only
 * when AppState reports the device online, while the interstitial is requested in onCreate either
 * way; all of them follow the activity's pause, resume and destroy calls.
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
import com.google.android.gms.ads.NativeExpressAdView;
import com.evteren.ColorPaletteAdapter;
import com.evteren.CreationEntry;
import com.evteren.CreationListAdapter;
import com.evteren.FileDateComparator;
import com.evteren.FontAdapter;
import com.evteren.ItemSelectionListener;
import com.evteren.MyEditText;
import com.evteren.StickerAdapter;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;
import cutface.view.FaceCutView;
import yuku.ambilwarna.AmbilWarnaDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class PasteActPortrait extends Activity implements ItemSelectionListener {
	/**
	 * Opened in onCreate on the private "myshare" file; prefsEditor is its editor, kept
	 * package-visible for later writes.
	 */
	private SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	/**
	 * Created and given its AdListener in onCreate before the first load; showInterstitial and
	 * loadInterstitial both depend on it.
	 */
	private InterstitialAd interstitialAd;
	private AdView bannerAd;
	private NativeExpressAdView stickerNativeAd;
	private NativeExpressAdView creationsNativeAd;
	private RelativeLayout cutFaceLayout;
	private ImageButton galleryButton;
	private ImageButton backgroundButton1;
	private ImageButton backgroundButton2;
	private ImageButton backgroundButton3;
	private ImageButton backgroundButton4;
	private ImageButton backgroundButton5;
	private ImageButton backgroundButton6;
	private ImageButton backgroundButton7;
	private ImageButton backgroundButton8;
	private ImageButton backgroundButton9;
	private ImageButton backgroundButton10;
	private RelativeLayout pasteLayout;
	private RelativeLayout backgroundLayout;
	private RelativeLayout textLayout;
	private RelativeLayout stickerLayout;
	private RelativeLayout removeLayout;
	private RelativeLayout savedLayout;
/**
 * Created in code in onCreate and placed as the only child of the cutFace layout;
 * onStickerSelected adds stickers to it.
 */
FaceCutView pasteView;
/**
 * Background image view; onActivityResult replaces its background drawable with the gallery
 * bitmap.
 */
ImageView portraitView;
/**
 * Row of background buttons: hidden in onCreate and after a gallery pick, and toggled by
 * setupBackgroundButtons.
 */
HorizontalScrollView backgroundScroller;
    RelativeLayout savedPasteLayout;
	private TextView typeTextView;
	/**
	 * Rebuilt from disk on each showCreationsDialog call, in the order FileDateComparator sorts
	 * the files.
	 */
	ArrayList<CreationEntry> creationFiles;
	private GridView stickerGrid;
	private GridView creationsGrid;
	private PasteActBase stickerAdapter;
	/**
	 * Set only when the creations folder held at least one file; onDestroy releases it if present.
	 */
	private CreationListAdapter myAdapter;
	/**
	 * Null until showStickerDialog first runs; onStickerSelected expects it to be set.
	 */
	private Dialog stickerDialog;
	Dialog creationsDialog;
	/**
	 * Recreated on each showCreationsDialog call and used to label each saved file with its
	 * last-modified time.
	 */
	private SimpleDateFormat dateFormat;
	AlertDialog.Builder dialogBuilder;
	Dialog textDialog;
ImageView keyboardButton;
ImageView fontButton;
ImageView stickerListButton;
ImageView stickerGridButton;
ImageView alignButton;
ImageView applyButton;
ProgressDialog progressDialog;
	/**
	 * Text editor in the text dialog; the colour, background and font callbacks act on whichever
	 * instance the latest showTextDialog call found.
	 */
	MyEditText textView;
	/**
	 * Last background colour applied to textView; it becomes Color.TRANSPARENT when the clearing
	 * palette entry is picked.
	 */
	int textBackgroundColor;
	
	GridView fontGridView;//first grid
	FontAdapter fontAdapter;
	
	GridView stickerListView;//second grid
	ColorPaletteAdapter colorPaletteAdapter;
	
	GridView stickerGridView;//third grid
	StickerAdapter colorAdapter;
	LinearLayout hideStickerButton;
	
	//SeekBar
	private SeekBar textSizeSeekBar;
	
	//font change
	String fontNames[] = {
		    "fonts/font_type_face1.ttf",
		    "fonts/font_type_face2.ttf",
		    "fonts/font_type_face3.TTF",
		    "fonts/font_type_face4.ttf",
		    "fonts/font_type_face5.ttf",
		    "fonts/font_type_face6.ttf",
		    "fonts/font_type_face7.ttf",
		    "fonts/font_type_face8.ttf",
		    "fonts/font_type_face9.TTF",
		    "fonts/font_type_face10.ttf",
		    "fonts/font_type_face11.ttf",
		    "fonts/font_type_face12.ttf",
		    "fonts/font_type_face13.ttf",
		    "fonts/font_type_face14.TTF",
		    "fonts/font_type_face15.ttf"		
		  };
	int textAlign = 1;

	 /**
	  * Renders any view into a new ARGB_8888 bitmap. A view with no measured height is measured
	  * with UNSPECIFIED specs and laid out at the origin at the size it asks for. A view that is
	  * already measured is laid out again at its current bounds and drawn at its current size.
	  */
	 public static Bitmap captureView(View v) {
			if(v.getMeasuredHeight()<=0){
				 	v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
				    // Each pixel takes four bytes, so a 1080 x 1920 view needs 8,294,400 bytes,
				    // about 8.3 MB.
				    Bitmap b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
				    Canvas c = new Canvas(b);
				    v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
				    v.draw(c);
				    return b;
			}else{
				Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
				Canvas c = new Canvas(b);
			    v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
			    v.draw(c);
			    return b;
			}
	}
	
	
	 /**
	  * Draws the relsavedpaste layout into a bitmap of its on-screen size. The layout must already
	  * have been laid out, because Bitmap.createBitmap rejects a width or height of zero.
	  */
	 final Bitmap getCurrentBitmap(){
		 RelativeLayout savedPaste=(RelativeLayout)findViewById(R.id.relsavedpaste);
		 Bitmap bitmap = Bitmap.createBitmap(savedPaste.getWidth(), savedPaste.getHeight(), Bitmap.Config.ARGB_8888);
		 Canvas c = new Canvas(bitmap);
		 savedPaste.draw(c);		 
		 return bitmap;
	 }
	 /**
	  * Hides the soft keyboard attached to the window that holds the given view; any view in that
	  * window will do.
	  */
	 public static void hideKeyboard(Context context, View view) {
			InputMethodManager imm = (InputMethodManager)context.getSystemService(Activity.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	/**
	 * Hands the given bitmap to a new SaveBitmapTask and starts it, passing this activity in both
	 * constructor slots.
	 */
	void startSaveTask(Bitmap bitmap) {
	        new SaveBitmapTask(this, PasteActPortrait.this, bitmap).execute();
    }
    /**
     * Builds a new full-screen, cancellable sticker dialog on every call and fills its grid with
     * one cell per id in AppState.stickerIds. This activity is passed to the adapter as its
     * ItemSelectionListener, and onStickerSelected closes the dialog once a sticker is added.
     */
    protected void showStickerDialog() {

		stickerDialog = new Dialog(this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		stickerDialog.setContentView(R.layout.tattoo_type_dialog);
		stickerDialog.setCancelable(true);
		stickerDialog.setCanceledOnTouchOutside(true);
		// When online the native ad is loaded; offline it is collapsed to zero height. Any failure
		// in either path is swallowed so the sticker grid still opens.
		try {
			if (AppState.isOnline(getApplicationContext())) {
				stickerNativeAd = (NativeExpressAdView) stickerDialog.findViewById(R.id.native_ads123);
				AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();	
				stickerNativeAd.loadAd(adRequest);
			} else {
				stickerNativeAd = (NativeExpressAdView) stickerDialog.findViewById(R.id.native_ads123);
				stickerNativeAd.getLayoutParams().height = 0;
			}
		} catch (Exception e) {
		}

		 stickerGrid = (GridView)stickerDialog.findViewById(R.id.gridViewSticker);
		stickerAdapter = new PasteActBase(
				PasteActPortrait.this, 
				R.layout.row_sticker_item, 
				AppState.stickerIds, 
				PasteActPortrait.this);
		stickerGrid.setAdapter(stickerAdapter);
		stickerDialog.show();
		
	}
    /**
     * Opens a full-screen dialog that lists the files PngFilter accepts from DCIM/<app
     * name>/croped, each labelled with its last-modified time, or an empty-state text when there
     * are none. Item clicks go to CropItemClickListener.
     */
    @SuppressLint("SimpleDateFormat")
    protected void showCreationsDialog(){

    	creationsDialog = new Dialog(this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
	    
	    creationsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	    creationsDialog.setContentView(R.layout.activity_view_creation);
		          		
	    
	    // Uses the same online and offline ad handling as the sticker dialog, again swallowing any
	    // error.
	    try {
			if (AppState.isOnline(getApplicationContext())) {
				creationsNativeAd = (NativeExpressAdView) creationsDialog.findViewById(R.id.nativeAds);
				
				AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();	
				creationsNativeAd.loadAd(adRequest);
			} else {
				creationsNativeAd = (NativeExpressAdView) creationsDialog.findViewById(R.id.nativeAds);
				creationsNativeAd.getLayoutParams().height = 0;
			}
		} catch (Exception e) {
		}
	    
	    
	    
	    // The list and the date format are recreated on each open, so entries from earlier opens
	    // do not pile up.
	    creationFiles = new ArrayList<CreationEntry>();
		dateFormat = new SimpleDateFormat("MMM dd hh:mm aaa");

		typeTextView = (TextView)creationsDialog.findViewById(R.id.type_textview);
		typeTextView.setText("Croped Images");
	    // Built from the app_name string resource, under the same DCIM folder that
	    // saveImageToGallery writes to.
	    File folder = new File(Environment.getExternalStorageDirectory().toString() + "/DCIM/" + getApplicationContext().getResources().getString(R.string.app_name)+"/"+ "croped" +"/");
	    
	    if ( folder.exists() ){
			File[] files = folder.listFiles(new PngFilter(this));
			// listFiles returns null on an I/O error; the empty array keeps the sort and the loop
			// valid.
			if (files == null) files = new File[0];
			   Arrays.sort(files, new FileDateComparator(this));

			   for( int i = 0; i < files.length; i++ ){
			     // Labels use the pattern set above: abbreviated month, day, and 12-hour time with
			     // an AM/PM marker.
			     CreationEntry entry = new CreationEntry(dateFormat.format(new Date(files[i].lastModified())), files[i].getAbsolutePath());
			     creationFiles.add(entry);
			   }
		}	
	    
	   creationsGrid = (GridView)creationsDialog.findViewById(R.id.gridviewCreation);
			final TextView emptyText = (TextView)creationsDialog.findViewById(R.id.textviewCreation);

			// With at least one file the grid gets a CreationListAdapter and an item click
			// handler; otherwise the grid is hidden and the empty-state text is shown instead.
			if( creationFiles.size() > 0 ) {
			  emptyText.setVisibility(View.GONE);
			  
			  myAdapter = new CreationListAdapter(this, R.layout.row_grid, creationFiles);
			  creationsGrid.setAdapter(myAdapter);

			  creationsGrid.setOnItemClickListener(new CropItemClickListener(this));

			  myAdapter.update(creationFiles);

			}else{
				creationsGrid.setVisibility(View.GONE);
				emptyText.setVisibility(View.VISIBLE);
			}
	    creationsDialog.show();
	}
    /**
     * Builds the text-entry dialog afresh on every call, sizes its lower panel to half the screen,
     * looks up its buttons, grids and seek bar, binds each one to a listener that holds this
     * activity, and then brings up the keyboard.
     */
    protected void showTextDialog(){

		textDialog =new Dialog(PasteActPortrait.this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		textDialog.getWindow().setBackgroundDrawable(
	            new ColorDrawable(android.graphics.Color.TRANSPARENT));
		textDialog.setContentView(R.layout.textnew1);
	 
	    RelativeLayout layout=(RelativeLayout)textDialog.findViewById(R.id.textdialog_relative2);
	    // The division is integer division, so a screen height of 1921 pixels gives a 960-pixel
	    // panel.
	    layout.getLayoutParams().height=AppState.screenHeight/2;
		
		keyboardButton=(ImageView)textDialog.findViewById(R.id.textdialog_keyboard);
		fontButton=(ImageView)textDialog.findViewById(R.id.textdialog_font);
		stickerListButton=(ImageView)textDialog.findViewById(R.id.textdialog_color);
		stickerGridButton=(ImageView)textDialog.findViewById(R.id.textdialog_colorbg);
		alignButton=(ImageView)textDialog.findViewById(R.id.textdialog_alighn);
		applyButton=(ImageView)textDialog.findViewById(R.id.textdialog_done);
		textView=(MyEditText)textDialog.findViewById(R.id.textdialog_edittext);
	

		fontGridView=(GridView)textDialog.findViewById(R.id.textdialog_gv1);
		stickerListView=(GridView)textDialog.findViewById(R.id.textdialog_gv2);
		stickerGridView=(GridView)textDialog.findViewById(R.id.textdialog_gv3);
		hideStickerButton=(LinearLayout) textDialog.findViewById(R.id.textdialog_linear2);
		textSizeSeekBar=(SeekBar)textDialog.findViewById(R.id.textdialog_seekbar1);
		
		
		// Entered text starts centred in the editor.
		textView.setGravity(Gravity.CENTER);
	
		
		textSizeSeekBar.setOnSeekBarChangeListener(new BackgroundAlphaListener(this));
		applyButton.setOnClickListener(new ApplyTextClickListener(this));
		
		stickerGridButton.setOnClickListener(new StickerGridTabListener(this));
		alignButton.setOnClickListener(new TextAlignClickListener(this));
		stickerListButton.setOnClickListener(new StickerListTabListener(this));
		fontButton.setOnClickListener(new FontTabClickListener(this));
		keyboardButton.setOnClickListener(new ShowKeyboardClickListener(this));
		InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput opens the keyboard when it is hidden, with SHOW_FORCED keeping it up; if
		// the keyboard is already open, HIDE_IMPLICIT_ONLY closes it only when it was opened
		// implicitly.
		inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
		textDialog.show();
	}
    /**
     * Toggles the background row between visible and gone, then looks up the gallery button and
     * the ten preset buttons and gives each a new listener. Calling it again replaces the earlier
     * listeners with new ones of the same kind.
     */
    protected void setupBackgroundButtons(){
		if ( backgroundScroller.getVisibility() == View.VISIBLE )
			backgroundScroller.setVisibility(View.GONE);
		else
			backgroundScroller.setVisibility(View.VISIBLE);
    	galleryButton=(ImageButton)findViewById(R.id.ibGallery);
    	backgroundButton1=(ImageButton)findViewById(R.id.ibBackground1);
    	backgroundButton2=(ImageButton)findViewById(R.id.ibBackground2);
    	backgroundButton3=(ImageButton)findViewById(R.id.ibBackground3);
    	backgroundButton4=(ImageButton)findViewById(R.id.ibBackground4);
    	backgroundButton5=(ImageButton)findViewById(R.id.ibBackground5);
    	backgroundButton6=(ImageButton)findViewById(R.id.ibBackground6);
    	backgroundButton7=(ImageButton)findViewById(R.id.ibBackground7);
    	backgroundButton8=(ImageButton)findViewById(R.id.ibBackground8);
    	backgroundButton9=(ImageButton)findViewById(R.id.ibBackground9);
    	backgroundButton10=(ImageButton)findViewById(R.id.ibBackground10);
    	// The gallery button uses PickImageClickListener and preset button N uses
    	// SetPortraitNListener, so adding a preset needs a layout id, a field and a listener.
    	galleryButton.setOnClickListener(new PickImageClickListener(PasteActPortrait.this));
    	backgroundButton1.setOnClickListener(new SetPortrait1Listener(PasteActPortrait.this));
    	backgroundButton2.setOnClickListener(new SetPortrait2Listener(PasteActPortrait.this));
    	backgroundButton3.setOnClickListener(new SetPortrait3Listener(PasteActPortrait.this));
    	backgroundButton4.setOnClickListener(new SetPortrait4Listener(PasteActPortrait.this));
    	backgroundButton5.setOnClickListener(new SetPortrait5Listener(PasteActPortrait.this));
    	backgroundButton6.setOnClickListener(new SetPortrait6Listener(PasteActPortrait.this));
    	backgroundButton7.setOnClickListener(new SetPortrait7Listener(PasteActPortrait.this));
    	backgroundButton8.setOnClickListener(new SetPortrait8Listener(PasteActPortrait.this));
    	backgroundButton9.setOnClickListener(new SetPortrait9Listener(PasteActPortrait.this));
    	backgroundButton10.setOnClickListener(new SetPortrait10Listener(PasteActPortrait.this));
    	
    }
	/**
	 * Acts only on request code 108 with a non-null data intent. The new background comes from
	 * AppState.selectedBitmap rather than from the intent, so that bitmap must be set before the
	 * result arrives.
	 */
	@Override
	protected void onActivityResult(int reqCode, int resultCode, Intent data) {
	    super.onActivityResult(reqCode, resultCode, data);
	    if( reqCode == 108 && data != null ) {
		    try {
		    	backgroundScroller.setVisibility(View.GONE);
		    	portraitView.setBackgroundDrawable( new BitmapDrawable(AppState.selectedBitmap));
			    
		    	
		    } catch (Exception e) {
				// A failure only prints the stack trace; the background row has already been
				// hidden by then.
				e.printStackTrace();
			} 
	    }
	  }
	/**
	 * Two palette colours act as commands. #f2f1f0 opens an AmbilWarna picker starting at red, and
	 * #123123 makes textView's background transparent. Any other colour is applied directly and
	 * stored in textBackgroundColor. In every case the seek bar is then set to 255.
	 */
	@Override
	public void onBackgroundColorSelected(int color) {
		if(Color.parseColor("#f2f1f0") == color)
		{
			new AmbilWarnaDialog(PasteActPortrait.this, Color.RED, true, new BackgroundColorPickedListener(PasteActPortrait.this)).show();
		}
		else if(Color.parseColor("#123123") == color)
		{
			PasteActPortrait.this.textBackgroundColor=Color.TRANSPARENT;
			PasteActPortrait.this.textView.setBackgroundColor(Color.TRANSPARENT);
		}
		else
		{
			PasteActPortrait.this.textBackgroundColor=color;
			PasteActPortrait.this.textView.setBackgroundColor(color);
		}
		 textSizeSeekBar.setProgress(255); 
	}
	/**
	 * Decodes the chosen drawable resource id into a bitmap and wraps it with this activity's
	 * Resources so that screen density applies. It adds the result to pasteView, then closes the
	 * sticker dialog if it is still open.
	 */
	@Override
	public void onStickerSelected(int id) {
		 BitmapDrawable d = new BitmapDrawable(
				 PasteActPortrait.this.getResources(),
				 BitmapFactory.decodeResource(
						 PasteActPortrait.this.getResources(), id));

		 pasteView.addSticker(getApplicationContext(),d);
		 if ( stickerDialog.isShowing() )
			stickerDialog.dismiss();
		
	}

	/**
	 * Here #123123 opens the colour picker for the text, while the same value clears the
	 * background in onBackgroundColorSelected; any other colour becomes textView's text colour
	 * directly.
	 */
	@Override
	public void onTextColorSelected(int color) {
		if(Color.parseColor("#123123") == color)
		{
			new AmbilWarnaDialog(PasteActPortrait.this, Color.RED, true, new TextColorPickedListener(PasteActPortrait.this)).show();
		}
		else
		PasteActPortrait.this.textView.setTextColor(color);
	}

	/**
	 * path is read as an asset-relative path in the same form as the fontNames entries;
	 * createFromAsset throws a RuntimeException for an asset that does not exist, and nothing here
	 * catches it.
	 */
	@Override
	public void onFontSelected(Object path) {
		Typeface tf = Typeface.createFromAsset(getAssets(), path.toString());
		PasteActPortrait.this.textView.setTypeface(tf);
	}
	/**
	 * Writes image as a PNG into DCIM/<app_name>/, creating the folder if needed, then broadcasts
	 * a media-scan intent so gallery apps list the file. The file name comes from
	 * AppState.fileName. Returns true on success and false on any IOException, which includes
	 * FileNotFoundException.
	 */
	public boolean saveImageToGallery(String fileName, int fileType, Bitmap image) {
		boolean result = true;
		String sdCardDirectory = Environment.getExternalStorageDirectory().toString() + "/DCIM/" + getApplicationContext().getResources().getString(R.string.app_name)+"/";
		
		
		try {
			
	 	    File dir = new File(sdCardDirectory);
		    if ( !dir.exists() ){
		    	dir.mkdirs();
		    }
			// The PNG is encoded fully into memory first, and then written to the file in a single
			// write.
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			
			Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			
			
				File f = new File(sdCardDirectory, AppState.fileName +".png");
				
				
				Uri uri = Uri.fromFile(f);
				
				mediaScanIntent.setData(uri);
				
				
			 	// createNewFile returns false when the file already exists; the FileOutputStream
			 	// then truncates it, so a save under the same name overwrites it.
			 	f.createNewFile();
                try (FileOutputStream fo = new FileOutputStream(f)) {
                    // PNG is lossless, so the quality value 100 does not change the output.
                    image.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                    fo.write(bytes.toByteArray());
                }
                // Sent only after try-with-resources has closed the stream, so the scanner sees
                // the complete file.
                sendBroadcast(mediaScanIntent);
		
		} catch ( FileNotFoundException fexp ) {
			fexp.printStackTrace();
			result =  false;
		} catch ( IOException ioexp ) {
			ioexp.printStackTrace();
			result =  false;
		}
		return result;
	}
	/**
	 * Sets up a full-screen window with no title, the interstitial and banner ads, the editing
	 * views and the six bottom-bar click handlers. Android requires requestWindowFeature to run
	 * before setContentView.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.portrait_screen);
		prefs = getSharedPreferences("myshare", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		
		 // The interstitial and its AdClosedListener are set up before loadInterstitial, which
		 // reads interstitialAd without a null check.
		 interstitialAd = new InterstitialAd(this);
	    interstitialAd.setAdUnitId(getString(R.string.interstial));
	    
	  
		// Set an AdListener.
	    interstitialAd.setAdListener(new AdClosedListener(PasteActPortrait.this));
		
		loadInterstitial();
		  
		  // When online, the header text is hidden and the banner is shown and loaded, with the
		  // emulator registered as a test device. When offline, the header shows and the banner is
		  // hidden with zero height. Errors are swallowed so the screen still builds.
		  try {
				TextView textHeader=(TextView) findViewById(R.id.txtHeaders);
						if(AppState.isOnline(getApplicationContext())){
						
						
								    bannerAd = (AdView)findViewById (R.id.mainLayout1);
								    
								    textHeader.setVisibility(View.GONE);
								    bannerAd.setVisibility(View.VISIBLE);
								    
								    AdRequest adRequest = new AdRequest.Builder()
							 		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
							 		.tagForChildDirectedTreatment(true)
							 		.build();				
								    bannerAd.loadAd(adRequest);
			    	
			    }else{
			    	 bannerAd = (AdView)findViewById (R.id.mainLayout1);
				    
						textHeader.setVisibility(View.VISIBLE);
					    bannerAd.setVisibility(View.GONE);
					bannerAd.getLayoutParams().height=0;
			    }
				   

		} catch (Exception e) {
		}
		
	    savedPasteLayout=(RelativeLayout)findViewById(R.id.relsavedpaste);	
		cutFaceLayout=(RelativeLayout)findViewById(R.id.cutFace);
		portraitView = (ImageView)findViewById(R.id.imgViewBackground);
		// Created with a null attribute set; it replaces any children the cutFace layout had from
		// the XML.
		pasteView = new FaceCutView(PasteActPortrait.this, null);
		cutFaceLayout.removeAllViews();
		cutFaceLayout.addView(pasteView);
		
		pasteLayout=(RelativeLayout)findViewById(R.id.relPaste);	
		backgroundLayout=(RelativeLayout)findViewById(R.id.relBG);	
		textLayout=(RelativeLayout)findViewById(R.id.relText);
		stickerLayout=(RelativeLayout)findViewById(R.id.relSticker);
		removeLayout=(RelativeLayout)findViewById(R.id.relRemove);
		savedLayout=(RelativeLayout)findViewById(R.id.relativeSaved);
		backgroundScroller = (HorizontalScrollView)findViewById(R.id.hscBackground);
		// The background row starts hidden until setupBackgroundButtons toggles it.
		backgroundScroller.setVisibility(View.GONE);
		pasteLayout.setOnClickListener(new HidePanelClickListener(this));
		backgroundLayout.setOnClickListener(new PrimaryActionClickListener(this));
		textLayout.setOnClickListener(new SecondaryActionClickListener(this));
		stickerLayout.setOnClickListener(new TertiaryActionClickListener(this));
		removeLayout.setOnClickListener(new ShowPanelActionClickListener(this));
		savedLayout.setOnClickListener(new ApplyCurrentClickListener(this));
	}
	
	/**
	 * Shows the interstitial only when it has finished loading; otherwise it starts a load and
	 * shows nothing this time.
	 */
	final void showInterstitial()
    {
    	    if ((interstitialAd != null) && (interstitialAd.isLoaded()))
                interstitialAd.show();
            else
            	loadInterstitial();            
     }
      
    /**
     * Requests a new child-directed ad only when none is loaded, so repeated calls never replace
     * an ad that is ready. interstitialAd must already exist.
     */
    final void loadInterstitial()
    {
    	    if (!interstitialAd.isLoaded()) {
                AdRequest adRequest = new AdRequest.Builder()
                .tagForChildDirectedTreatment(true)
        		.build();
                	
                // Begin loading the interstitial.
                interstitialAd.loadAd(adRequest);
            }
     }

	/**
	 * Releases the creations adapter and destroys the banner and native ads before teardown. Each
	 * one is null-checked, because a dialog may never have been opened or ad setup may have
	 * failed.
	 */
	@Override
	protected void onDestroy() {
		if ( myAdapter != null )
			myAdapter.release();
		
		if ( bannerAd != null ) 
				bannerAd.destroy();
		if ( creationsNativeAd != null ) 
			creationsNativeAd.destroy();
		if ( stickerNativeAd != null ) 
			stickerNativeAd.destroy();
		super.onDestroy();
	}

	/**
	 * Ads are paused before super.onPause, and onResume resumes them after super.onResume.
	 */
	@Override
	public void onPause() {
		if ( bannerAd != null ) 
			bannerAd.pause();
		if ( creationsNativeAd != null ) 
			creationsNativeAd.pause();
		if ( stickerNativeAd != null ) 
			stickerNativeAd.pause();
		
		super.onPause();
	}
    
	@Override
	public void onResume() {
		super.onResume();
		if ( bannerAd != null ) 
			bannerAd.resume();
		if ( creationsNativeAd != null ) 
			creationsNativeAd.resume();
		if ( stickerNativeAd != null ) 
			stickerNativeAd.resume();
	}
	
}
