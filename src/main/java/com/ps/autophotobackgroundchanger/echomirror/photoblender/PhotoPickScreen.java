/*
 * Home screen of the app. onCreate records the screen size in AppState, starts an interstitial
 * load and, when online, starts AppListLoader, whose result returns through populateAppGrid to
 * fill the more-apps grid. Six tiles are wired to listener classes that call back into
 * checkPermissions, showInterstitialAd and onClickEchoMirror. Gallery picks for request 102 and
 * request 101 return a file path to onActivityResult, which decodes it into the static
 * selectedBitmap; request 102 then opens the cropping MainActivity.
 */
package com.ps.autophotobackgroundchanger.echomirror.photoblender;

import ad.my.network.Ads;
import ad.my.network.AppLists;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.evteren.BitmapHelper;
import com.evteren.CustomeGalleryActivity;
import com.theartofdev.edmodo.cropper.sample.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class PhotoPickScreen extends Activity {

	GridView gridView;

	AppGridAdapter gridAdapter;
	/**
	 * The field is static, so the bitmap outlives this activity; each new pick recycles the
	 * previous bitmap before the gallery opens.
	 */
	public static Bitmap selectedBitmap = null;
	private RelativeLayout autoLayout;
	private RelativeLayout portraitLayout;
	private RelativeLayout landscapeLayout;
	private RelativeLayout echoLayout;
	private RelativeLayout creationLayout;
	private RelativeLayout croppedLayout;

	TextView moreAppsTitle, moreAppsSubtitle;
	private InterstitialAd interstitialAd;
	/**
	 * Built in onCreate only when online; the grid that uses it is also filled only on that path,
	 * through AppListLoader.
	 */
	DisplayImageOptions displayOptions;


	/**
	 * The dialog is full-screen and transparent, and an outside touch does not close it. Later
	 * only closes it; allow goes to PermissionDialogConfirmListener.
	 */
	private void showPermissionDialog() {
		Dialog permissionDialog = new Dialog(PhotoPickScreen.this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);

		permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		permissionDialog.setContentView(R.layout.activity_permitiondialog);

		permissionDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		permissionDialog.setCanceledOnTouchOutside(false);

		Button btnLater = (Button) permissionDialog.findViewById(R.id.later_btn);
		Button btnAllow = (Button) permissionDialog.findViewById(R.id.does_btn);
		btnLater.setOnClickListener(new DismissDialogListener(
				this, permissionDialog));
		btnAllow.setOnClickListener(new PermissionDialogConfirmListener(
				this, permissionDialog));
		permissionDialog.show();
	}


	/**
	 * Returns true only when read and write external storage are both already granted. Otherwise
	 * it requests just the missing ones in one call with code 123 and returns false, so callers
	 * skip their action and the user must tap again after granting.
	 */
	@SuppressLint("InlinedApi")
	final boolean checkPermissions() {
		int result;
		List<String> listPermissionsNeeded = new ArrayList<String>();
		result = checkSelfPermission(
				Manifest.permission.READ_EXTERNAL_STORAGE);
		if (result != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
		}
		result = checkSelfPermission(
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
		if (result != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded
					.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		if (!listPermissionsNeeded.isEmpty()) {
			ActivityCompat.requestPermissions(this, listPermissionsNeeded
					.toArray(new String[listPermissionsNeeded.size()]), 123);
			return false;
		}
		return true;
	}

	/**
	 * Shows the interstitial if one is loaded; otherwise starts a load so that a later call can
	 * show it.
	 */
	final void showInterstitialAd() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			loadInterstitialAd();
		}
	}

	/**
	 * Dereferences interstitialAd without a check, so onCreate must create it first; a load is
	 * requested only when none is already loaded.
	 */
	final void loadInterstitialAd() {
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder()
					.tagForChildDirectedTreatment(true).build();

			interstitialAd.loadAd(adRequest);

		}
	}

	/**
	 * Runs on the UI thread from AppListLoader.onPostExecute. Any failure leaves the grid as it
	 * was.
	 */
	final void populateAppGrid() {

		try {
			gridView = (GridView) findViewById(R.id.slash_grid);
			gridAdapter = new AppGridAdapter(PhotoPickScreen.this, AppLists.icons);

			gridView.setAdapter(gridAdapter);
		} catch (Exception e) {

		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only successful results are handled; a cancelled pick leaves selectedBitmap null,
		// because both launchers cleared it.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 101) {

				try {
					if (data != null) {
						String filePath = data.getStringExtra("path");

						BitmapFactory.Options options = new BitmapFactory.Options();
						// A bounds-only decode reads outWidth and outHeight without allocating
						// pixels. If either side exceeds 1000, the target halves: on a 1080x1920
						// screen a 3000x4000 photo loads at 540x960, while an 800x600 photo keeps
						// 1080x1920.
						options.inJustDecodeBounds = true;
						BitmapFactory.decodeFile(filePath, options);
						int width = AppState.screenWidth, height = AppState.screenHeight;
						if (options.outWidth > 1000
								|| options.outHeight > 1000) {
							width = AppState.screenWidth / 2;
							height = AppState.screenHeight / 2;
						}

						selectedBitmap = BitmapHelper.loadScaledBitmap(PhotoPickScreen.this,
								width, height, true, null, filePath);

					}
				} catch (Exception e) {

					e.printStackTrace();
				}

			}
			// Uses the same decode as request 101, but success then opens MainActivity and
			// finishes this screen; a decode exception returns first, so the screen stays here.
			if (requestCode == 102) {
				if (data != null) {
					try {
						String filePath = data.getStringExtra("path");
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inJustDecodeBounds = true;
						BitmapFactory.decodeFile(filePath, options);

						int width = AppState.screenWidth, height = AppState.screenHeight;
						if (options.outWidth > 1000
								|| options.outHeight > 1000) {
							width = AppState.screenWidth / 2;
							height = AppState.screenHeight / 2;
						}
						selectedBitmap = BitmapHelper.loadScaledBitmap(PhotoPickScreen.this,
								width, height, true, null, filePath);

					} catch (Exception e) {

						e.printStackTrace();
						return;
					}
					startActivity(new Intent(PhotoPickScreen.this,
							MainActivity.class));
					finish();

				}
			}
		}
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onBackPressed() {
		try {
			// Online, back opens the Ads activity with clear-task and clear-top flags and finishes
			// this screen. Offline, it asks for confirmation.
			if (AppState.isOnline(getApplicationContext())) {
				Intent i = new Intent(PhotoPickScreen.this,
						Ads.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			} else {

				AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
						this);
				dialogBuilder.setMessage("Are you sure want to Exit ?");
				dialogBuilder.setCancelable(true);
				dialogBuilder.setPositiveButton("Yes",
						new ExitConfirmListener(PhotoPickScreen.this));
				dialogBuilder.setNegativeButton("No",
						new CancelDialogListener(PhotoPickScreen.this));

				AlertDialog exitDialog = dialogBuilder.create();
				exitDialog.show();
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Recycles any previous pick to free its pixels, then opens the gallery for request 102.
	 */
	public void onClickEchoMirror(View view) {
		if (selectedBitmap != null) {
			selectedBitmap.recycle();
			selectedBitmap = null;
		}
		Intent intent = new Intent(PhotoPickScreen.this,
				CustomeGalleryActivity.class);
		intent.setType("image/*");
		startActivityForResult(intent, 102);

	}

	public void onClickThreedMirror(View view) {
		if (selectedBitmap != null) {
			selectedBitmap.recycle();
			selectedBitmap = null;
		}
		// The static crop flag on the gallery is cleared before this pick; request 101 only loads
		// selectedBitmap and stays on this screen.
		CustomeGalleryActivity.cropMode = false;
		Intent intent = new Intent(PhotoPickScreen.this,
				CustomeGalleryActivity.class);
		intent.setType("image/*");
		startActivityForResult(intent, 101);
	}

	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_slash2);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstial));

		interstitialAd.setAdListener(new InterstitialCloseListener(
				this));
		loadInterstitialAd();

		AppState.appName = getResources().getString(R.string.app_name);

		// The screen size goes into AppState here; the picked-bitmap targets and the grid cell
		// size are derived from it.
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		AppState.screenWidth = size.x;
		AppState.screenHeight = size.y;

		try {
			moreAppsTitle = (TextView) findViewById(R.id.moreappsby123);
			moreAppsSubtitle = (TextView) findViewById(R.id.moreappsby456);
			if (AppState.isOnline(getApplicationContext())) {
				moreAppsTitle.setVisibility(View.VISIBLE);
				moreAppsSubtitle.setVisibility(View.GONE);
				gridView = (GridView) findViewById(R.id.slash_grid);
				moreAppsTitle.setText(R.string.Moreappby);
				gridView.setVisibility(View.VISIBLE);

				// permitAll lifts StrictMode's thread checks, including the ban on network access
				// from the main thread.
				android.os.StrictMode
						.setThreadPolicy(new android.os.StrictMode.ThreadPolicy.Builder()
								.permitAll().build());

				displayOptions = new DisplayImageOptions.Builder()
						.showImageOnLoading(R.drawable.ic_stub)
						.showImageForEmptyUri(R.drawable.ic_empty)
						.showImageOnFail(R.drawable.ic_error).cacheInMemory(true)
						.cacheOnDisk(true).considerExifParams(true)
						.bitmapConfig(Bitmap.Config.RGB_565).build();
				new AppListLoader(PhotoPickScreen.this).execute(new String[0]);
			} else {
				moreAppsTitle.setText(R.string.disable);
			}
		} catch (Exception e) {

		}

		autoLayout = (RelativeLayout) findViewById(R.id.relSlashAuto);
		portraitLayout = (RelativeLayout) findViewById(R.id.relSlashPortrait);
		landscapeLayout = (RelativeLayout) findViewById(R.id.relSlashLandscape);
		echoLayout = (RelativeLayout) findViewById(R.id.relSlashEcho);
		creationLayout = (RelativeLayout) findViewById(R.id.relSlashCreation);
		croppedLayout = (RelativeLayout) findViewById(R.id.relSlashCroped);

		// Tiles and listeners pair as written here: auto goes to EchoMirrorClickListener, echo to
		// CroppedClickListener, and cropped to CreationTwoClickListener.
		autoLayout.setOnClickListener(new EchoMirrorClickListener(
				this));
		portraitLayout
				.setOnClickListener(new PortraitPasteClickListener(
						this));
		landscapeLayout
				.setOnClickListener(new LandscapePasteClickListener(
						this));
		creationLayout.setOnClickListener(new CreationClickListener(
				this));
		echoLayout.setOnClickListener(new CroppedClickListener(
				this));
		croppedLayout.setOnClickListener(new CreationTwoClickListener(
				this));

	}

	/**
	 * Only request 123 is handled, and only the first result is read; an empty result or a denied
	 * first permission shows the permission dialog.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		switch (requestCode) {
		case 123: {

			if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
				showPermissionDialog();

			}
		}
		}
	}
}
