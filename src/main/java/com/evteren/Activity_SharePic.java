/*
 * Shows a saved picture on a share screen. onCreate reads the path from preferences, shows the
 * image through the Universal Image Loader singleton, and then checks connectivity twice. The
 * first check either requests the native ad or collapses it. The second either shows the "more
 * apps" label and starts ShareLoadTask, or sets the offline label text. The share-all button is
 * wired last, outside the guarded block, so it gets its listener whether or not that block fails.
 * The lifecycle methods pass pause, resume and destroy on to the ad view.
 */
package com.evteren;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import ad.my.network.AppLists;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;

import java.io.File;

/**
 * Shows the picture whose path is stored under "path" in the "myshare" preferences, with a native
 * ad and a grid built from AppLists.icons.
 */
public class Activity_SharePic extends Activity{
	
	ShareImageAdapter adapter;
	GridView gridView;
	private SharedPreferences prefs;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	File imageFile;
	private String imagePath;
	
	private ImageView shareImage,shareAllImage;
	private NativeExpressAdView adView;
		
	DisplayImageOptions options;
	TextView text,text1;
		
	/**
	 * Looks up the grid and attaches a ShareImageAdapter over AppLists.icons. Any exception, such
	 * as a missing view, is swallowed, which leaves gridView or adapter unset.
	 */
	final void setupGrid() {
		
		try {
		 gridView = (GridView)findViewById(R.id.slash_grid);
		adapter = new ShareImageAdapter(this, AppLists.icons);
		gridView.setAdapter(adapter);
		
		} catch (Exception e) {
		}
		}
	@SuppressLint("SetJavaScriptEnabled") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share2);
		shareImage = (ImageView) this.findViewById(R.id.share_img);
		
		prefs = this.getSharedPreferences("myshare", Context.MODE_PRIVATE);
		
		imageLoader = ImageLoader.getInstance();
		// Shows a stub drawable while loading and the platform gallery icon when the load fails or
		// the URI is empty.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub).showImageOnFail(android.R.drawable.ic_menu_gallery).showImageForEmptyUri(android.R.drawable.ic_menu_gallery).build();
		
		// When no "path" has been stored, this falls back to the PNG named by AppState.fileName
		// inside the AppState.appName folder under DCIM on external storage.
		imagePath = prefs.getString("path", Environment.getExternalStorageDirectory()+ "/DCIM/"+AppState.appName+"/"+AppState.fileName+".png");
		
		imageFile = new File(imagePath);
		imageLoader.displayImage("file://" + imageFile , shareImage, displayOptions);
		
		if (AppState.isOnline(getApplicationContext())) {
			adView = (NativeExpressAdView) this.findViewById(R.id.nativeAds);
			AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
			adView.loadAd(adRequest);
		} else {
			// Offline, no ad request is made and the view's height is set to 0, so it takes no
			// space in the layout.
			adView = (NativeExpressAdView) this.findViewById(R.id.nativeAds);

			LayoutParams param = adView.getLayoutParams();
			param.height = 0;
		}
		
		// Any exception in this block, such as a missing view, is swallowed, so onCreate still
		// goes on to wire the share-all button.
		try {
			
			
			
			
			text = (TextView) findViewById(R.id.moreappsby123);
			text1 = (TextView) findViewById(R.id.moreappsby456);
			
			// Connectivity is checked again here instead of reusing the earlier result.
			if (AppState.isOnline(getApplicationContext())) {
				text.setVisibility(View.VISIBLE);
				text1.setVisibility(View.GONE);
				gridView = (GridView)findViewById(R.id.slash_grid);
				
				text.setText(R.string.Moreappby);

				
				
				gridView.setVisibility(View.VISIBLE);
				StrictMode
				.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
						.permitAll().build());
		
		// A second set of options with memory and disk caching, EXIF handling and RGB_565 bitmaps.
		// It is built only in the online branch, just before ShareLoadTask starts.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_error).cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		new ShareLoadTask(this).execute();
			} else {
				// Offline, only the label text changes. The visibility of text1 and the grid is
				// left as the layout sets it.
				text.setText(R.string.disable);
			}
		} catch (Exception e) {
		}
		
		shareAllImage = (ImageView) this.findViewById(R.id.share_img_all);
		
		shareAllImage.setOnClickListener(new ShareAllClickListener(this));
	}
	
	@Override
	protected void onDestroy() {
		// The guard covers a layout in which findViewById found no ad view.
		if (adView != null)
			adView.destroy();
		super.onDestroy();
	}
	
	@Override
	public void onPause() {
		// The ad pauses before super.onPause, and in onResume it resumes only after
		// super.onResume.
		if (adView != null)
			adView.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null)
			adView.resume();
	}
}
