/*
 * Hosts a gallery that GalleryHelper builds inside a LinearLayout; picks come back through
 * onResult. The static cropMode, set from the "cropDialog" extra, decides what a pick does. Either
 * the path goes back to the caller as RESULT_OK with the extra "path", or a fullscreen crop dialog
 * opens with a native ad, a CropImageTask, a TouchImageViews1 and two crop buttons. The static
 * galleryIndex is reset to 0 in onCreate, and onResume finishes the activity when it reads -1.
 * loadScaledBitmap decodes an image into the shared bitmap field, sized from the screen.
 */
package com.evteren;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.echomirror.BitmapUtil;
import com.echomirror.TouchImageViews1;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;

public class CustomeGalleryActivity extends Activity implements StringCallback {

	NativeExpressAdView adView;
	private NativeExpressAdView dialogAdView;
	
	private LinearLayout galleryLayout;
	private GalleryHelper mGalleryHelper;

	Dialog dialog;
	RelativeLayout cropLayout;
	TouchImageViews1 cropView;
	
	Bitmap bitmap;
	
	Button cropButtonOne, cropButtonTwo;
	
	/**
	 * Static, so it is shared by all instances. onCreate sets it to 0, and onResume closes the
	 * activity when it holds -1.
	 */
	public static int galleryIndex = 0;
	/**
	 * Comes from the "portLand" extra with a default of 1, and sets the crop area size in
	 * showCropDialog.
	 */
	private int orientation;
	/**
	 * Set by onResult. loadScaledBitmap reads it for its bounds check.
	 */
	String selectedPath;
	
	@Override
	public void onResult(String path) {
		this.selectedPath = path;
		// Crop mode is cleared before the dialog opens, so the next result goes back to the caller
		// instead of reopening the crop dialog; the dialog's Cancel sets it again.
		if (cropMode) {
			cropMode = false;
			showCropDialog();
		} else {
			
			Intent intent = new Intent();
			intent.putExtra("path", path);
			setResult(RESULT_OK, intent);
			finish();
		}
	}
	
	/**
	 * Static, so each launch overwrites it from the intent in onCreate.
	 */
	public static boolean cropMode = false ;
	
	/**
	 * Renders a view into a new ARGB_8888 bitmap. An unmeasured view (measured height 0 or less)
	 * is measured with unbounded specs and laid out at the origin at that size. Otherwise the view
	 * keeps its current width, height and bounds. Bitmap.createBitmap throws when either size
	 * comes out as 0.
	 */
	public static Bitmap getViewBitmap(View v) { 
		 
		if (v.getMeasuredHeight() <= 0) { 
		    v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED); 
		    Bitmap b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888); 
		    Canvas c = new Canvas(b); 
		    v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight()); 
		    v.draw(c); 
		     return b; 
		} 
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(),Bitmap.Config.ARGB_8888);                              

		Canvas c = new Canvas(b); 
		v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()); 
		v.draw(c); 
		return b; 

	}
	
	/**
	 * Replaced on every loadScaledBitmap call and then divided in place, so it holds the last
	 * decode target, not the real screen size.
	 */
	private Point screenSize;
	
	/**
	 * Decodes the image into the bitmap field with a screen-sized target. Any earlier bitmap is
	 * recycled first to free its pixels. On OutOfMemoryError or any other exception, bitmap stays
	 * null, so callers must check it.
	 */
	final void loadScaledBitmap(boolean highlight, String selectedImagePath) {
		screenSize = null;
		screenSize = getScreenSize();		
		if (highlight) { 
			//First decode with inJustDecodeBounds=true to check dimensions 
			BitmapFactory.Options options = new BitmapFactory.Options();
			// With inJustDecodeBounds, decodeFile allocates no pixels and only fills in outWidth
			// and outHeight.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(selectedPath, options);

			// Large images are decoded at a third of the screen size
			if(options.outHeight >= 1500 || options.outWidth>=1500) {
				// Example: a 2000x1200 image on a 1080x1920 screen gives a target of 360x640.
				screenSize.x = screenSize.x/3;
				screenSize.y = screenSize.y/3;
			}
			if(bitmap !=null) {
				bitmap.recycle();
				bitmap = null;
			}
			try {
				bitmap = BitmapUtil.decodeScaledBitmap(selectedImagePath, screenSize);
				
			} catch (OutOfMemoryError e) {
				
				if (bitmap != null) {
					bitmap.recycle();
					bitmap = null;
					System.gc();
				}

			} catch (Exception e) {
			}

		} else {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(selectedPath, options);

			if(options.outHeight >= 1500 || options.outWidth>=1500) {
				screenSize.x = screenSize.x/3;
				screenSize.y = screenSize.y/3;
			}
			if(bitmap !=null) {
				bitmap.recycle();
				bitmap = null;
			}
			try {
				bitmap = BitmapUtil.decodeScaledBitmap(selectedImagePath, screenSize);
				
			} catch (OutOfMemoryError e) {
				
				if (bitmap != null) {
					bitmap.recycle();
					bitmap = null;
					System.gc();
				}

			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * Returns a new Point on each call, so callers may change it freely. Display.getSize is
	 * missing on older platforms, where the NoSuchMethodError falls back to getWidth and
	 * getHeight.
	 */
	@SuppressLint("NewApi")
    private Point getScreenSize() {
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point screenSize = new Point();
        try {
            display.getSize(screenSize);
        } catch (NoSuchMethodError e) {
            screenSize.x = display.getWidth();
            screenSize.y = display.getHeight();
        }

        return screenSize;
    }
		
	/**
	 * Opens a fullscreen, transparent dialog. setCancelable(false) stops the back key from closing
	 * it, so only controls inside it can dismiss it.
	 */
	public void showCropDialog() {
		dialog =  new Dialog(this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setCancelable(false);
		
		dialog.setContentView(R.layout.image_crop_dialog);
		
		
		try {
			if (AppState.isOnline(getApplicationContext())) {
				dialogAdView = (NativeExpressAdView) dialog.findViewById(R.id.nativeDialog123);
				AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
				dialogAdView.loadAd(adRequest);
			} else {
				// Offline, the dialog's ad view is collapsed to zero height and no request is
				// made.
				dialogAdView = (NativeExpressAdView) dialog.findViewById(R.id.nativeDialog123);
				LayoutParams param = dialogAdView.getLayoutParams();
				param.height = 0;
			}
		} catch (Exception e) {
		}
		
		
		try {
			// The task starts before the dialog's views are looked up below, and any exception
			// from starting it is swallowed.
			new CropImageTask(this).execute();
		} catch (Exception e) {
		}
		
		cropLayout = (RelativeLayout) dialog.findViewById(R.id.relativeCrop);
		cropView = (TouchImageViews1) dialog.findViewById(R.id.cropTouchView);

		// An orientation of 1, the default for "portLand", keeps the XML size. An orientation of 2
		// sets the crop area to half of AppState.screenWidth and AppState.screenHeight.
		if (orientation == 1) {
			
		} else if (orientation == 2) {
			// Example: with AppState sizes of 1080x1920 the crop area becomes 540x960.
			cropLayout.getLayoutParams().width = AppState.screenWidth / 2;
			cropLayout.getLayoutParams().height = AppState.screenHeight / 2;
		}

		cropButtonOne = (Button) dialog.findViewById(R.id.btnCrop1);
		cropButtonTwo = (Button) dialog.findViewById(R.id.btnCrop2);
		// Both buttons start disabled, and nothing in this method enables them.
		cropButtonOne.setEnabled(false);
		cropButtonTwo.setEnabled(false);
		
		cropButtonOne.setOnClickListener(new CropButtonOneListener(this));
		cropButtonTwo.setOnClickListener(new CropButtonTwoListener(this));
		
		dialog.show();
		
		
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.gallery);

		Intent intent = getIntent();
		// Defaults to false, so a launch without the extra returns the first pick straight to the
		// caller.
		cropMode = intent.getBooleanExtra("cropDialog", false);
		orientation = intent.getIntExtra("portLand", 1);
		
		try {
			if (AppState.isOnline(getApplicationContext())) {
				adView = (NativeExpressAdView) this.findViewById(R.id.nativeAds);
				AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
				adView.loadAd(adRequest);
			} else {
				adView = (NativeExpressAdView) this.findViewById(R.id.nativeAds);
				LayoutParams param = adView.getLayoutParams();
				param.height = 0;
			}
		} catch (Exception e) {
		}
			
		this.galleryLayout = (LinearLayout) this.findViewById(R.id.linearlayoutGallery);
		// The activity is passed both as the context and as the StringCallback that receives
		// picked paths.
		this.mGalleryHelper = new GalleryHelper(this, this.galleryLayout, this);

		galleryIndex = 0;
	}
	
	@Override
	public void onDestroy() {
		if (adView != null)
			adView.destroy();
		// dialogAdView is set only once showCropDialog has run, hence the null check.
		if (dialogAdView != null)
			dialogAdView.destroy();
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		// Back calls finish and returns true without calling super, so the key is consumed. Any
		// other key goes to the default handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			break;
		default:
			ret = super.onKeyDown(keyCode, event);
			break;
		}
		return ret;
	}

	@Override
	public void onPause() {
		if (adView != null)
			adView.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {

		// The refresh runs before super.onResume and before the galleryIndex check, and on the
		// first resume after onCreate too.
		this.mGalleryHelper.refresh();
		if (galleryIndex == -1) {
			finish();
		}
		super.onResume();
		if (adView != null)
			adView.resume();
	}
}
