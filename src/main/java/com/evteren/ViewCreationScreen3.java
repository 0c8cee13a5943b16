/*
 * Lists the PNG files in the croped folder under DCIM/<app name> on external storage as a grid of
 * CreationEntry items. onResume rescans the folder on every return, then shows either the grid or
 * the empty-state text. It creates CreationListAdapter once and calls update afterwards, and taps
 * go to ViewScreen3ItemClickListener, which reads creations by position. The native ad loads only
 * when AppState.isOnline reports a connection, and the ad view follows the activity's pause,
 * resume and destroy.
 */
package com.evteren;

import android.app.AlertDialog;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.PhotoPickScreen;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class ViewCreationScreen3 extends Activity {
	private NativeExpressAdView adView;
	/**
	 * Produces an abbreviated month, a two-digit day, a 12-hour time and an AM/PM marker. The
	 * single static instance is used only from loadCreations, which onResume calls on the main
	 * thread.
	 */
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MMM dd hh:mm aaa");

	ArrayList<CreationEntry> creations = new ArrayList<CreationEntry>();

	private TextView typeView;
	private CreationListAdapter adapter;
	private GridView gridView;
	AlertDialog.Builder dialogBuilder;

	private void loadCreations() {
		// A new list replaces the old one rather than clearing it, so the list object passed
		// earlier to the adapter is not changed in place.
		creations = new ArrayList<CreationEntry>();

		File file = new File(Environment.getExternalStorageDirectory()
				.toString()
				+ "/DCIM/"
				+ getApplicationContext().getResources().getString(
						R.string.app_name) + "/" + "croped" + "/");

		if (file.exists()) {
			File[] files = file.listFiles(new ViewScreen3PngFilter(this));
			// listFiles returns null on an I/O error or when the path is not a directory; falling
			// back to an empty array keeps the sort and the loop working.
			if (files == null) files = new File[0];
			Arrays.sort(files, new FileDateComparator(this));
			for (int i = 0; i < files.length; i++) {
				creations.add(new CreationEntry(DATE_FORMAT.format(new Date(Long
						.valueOf(files[i].lastModified()))), files[i]
						.getAbsolutePath()));
			}
		}

	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, PhotoPickScreen.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_creation);

		try {
			if (AppState.isOnline(getApplicationContext())) {
				adView = (NativeExpressAdView) findViewById(R.id.nativeAds);
				adView.loadAd(new AdRequest.Builder()
						.tagForChildDirectedTreatment(true).build());
			} else {
				adView = (NativeExpressAdView) findViewById(R.id.nativeAds);
				// When offline, the ad view is collapsed to zero height instead of loaded, but
				// adView is still assigned, so the pause, resume and destroy calls still reach it.
				adView.getLayoutParams().height = 0;
			}
		} catch (Exception e) {
		}

		typeView = (TextView) findViewById(R.id.type_textview);
		typeView.setText("Croped Images");
	}

	@Override
	protected void onDestroy() {
		if (adapter != null) {
			adapter.release();
		}

		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
		loadCreations();

		gridView = (GridView) findViewById(R.id.gridviewCreation);
		TextView emptyView = (TextView) findViewById(R.id.textviewCreation);

		if (creations.size() > 0) {
			emptyView.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
			if (adapter == null) {
				adapter = new CreationListAdapter(this, R.layout.row_grid,
						creations);
				gridView.setAdapter(adapter);
				gridView.setOnItemClickListener(new ViewScreen3ItemClickListener(this));
			} else {
				adapter.update(creations);
			}
		} else {
			gridView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}

	}
}
