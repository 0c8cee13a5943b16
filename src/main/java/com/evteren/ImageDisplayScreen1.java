/*
 * Shows the image whose path arrives in the "imgPath" extra, with a native ad and an interstitial.
 * The path is decoded at full size into a bitmap that onDestroy recycles. The interstitial is
 * requested during onCreate. showInterstitial shows it when loaded and otherwise asks for a new
 * one. The delete and share icons each get a listener that holds this activity, and the "myshare"
 * preferences editor is left package-visible.
 */
package com.evteren;

import android.app.AlertDialog;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;

public class ImageDisplayScreen1 extends Activity { 
	
	@SuppressLint("CommitPrefEdits") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_image_display_screen_internet);
		
		prefs = this.getSharedPreferences("myshare", Context.MODE_PRIVATE);
		// The editor is created once here and kept in a package-visible field.
		prefsEditor = prefs.edit();
		
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstial));
		interstitialAd.setAdListener(new InterstitialListener(this));
		loadInterstitial();
		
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
		
		
		sharedImageView = (ImageView) this.findViewById(R.id.shareimg);
		deleteView = (ImageView) this.findViewById(R.id.imgdelete);
		shareView = (ImageView) this.findViewById(R.id.imgshare);
		
		Intent receivedIntent = getIntent();
		// The path is also kept in the static AppState.currentPath, where other code can read
		// it.
		AppState.currentPath = receivedIntent.getStringExtra("imgPath");
		
		// No sampling is applied, so the whole image is loaded at full resolution. A file that
		// cannot be decoded yields null, and setImageBitmap(null) leaves the view empty.
		bitmap = BitmapFactory.decodeFile(AppState.currentPath); 
		
		sharedImageView.setImageBitmap(bitmap);
		sharedImageView.invalidate();
		
		deleteView.setOnClickListener(new DeleteButtonListener(this));
		shareView.setOnClickListener(new ShareImageClickListener(this));
		
	}
	
	@Override
	protected void onDestroy() {
		// The bitmap is recycled before System.gc so its pixel memory can be reclaimed.
		if(bitmap !=null) {
			bitmap.recycle();
			bitmap = null;
		}
		System.gc();
		if (adView != null)
			adView.destroy();
		super.onDestroy();
		
	}
	
	/**
	 * Sends a request only when no interstitial is loaded yet, so repeated calls do not replace a
	 * ready ad.
	 */
	final void loadInterstitial() {
		if( ! interstitialAd.isLoaded()) {
		AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
		interstitialAd.loadAd(adRequest);
		}
	}

	/**
	 * When the ad is not ready, this call only starts a load, and nothing is shown on that call.
	 */
	final void showInterstitial() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			loadInterstitial();
		}
	}

	
	
	@Override
	public void onPause() {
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
	
	private ImageView sharedImageView;
	private ImageView deleteView;
	private ImageView shareView;
	private Bitmap bitmap;
	private NativeExpressAdView adView;
	private SharedPreferences prefs;
	/**
	 * Package-visible, created in onCreate from the "myshare" preferences.
	 */
	SharedPreferences.Editor prefsEditor;
	private InterstitialAd interstitialAd;
	
	AlertDialog.Builder deleteDialogBuilder;
}
