/*
 * Lists PNGs from the "croped" subfolder of the app-name folder under DCIM and labels the screen
 * "Croped Images". Like ViewCreationScreen, it rebuilds the list on every onResume, sorts it with
 * FileDateComparator and pairs each file's formatted modification time with its absolute path. The
 * adapter is created on the first non-empty load and updated after that, and an empty result shows
 * the text view. Back opens PhotoPickScreen and then finishes.
 */
package com.evteren;

import android.app.AlertDialog;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.PhotoPickScreen;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * Lists cropped PNGs with the same layout and adapter as ViewCreationScreen, but uses its own
 * filter and click listener.
 */
@SuppressLint("SimpleDateFormat")
public class ViewCreationScreen2 extends Activity {

    ArrayList<CreationEntry> files = new ArrayList<CreationEntry>();
	private CreationListAdapter adapter;
	private NativeExpressAdView adView;
	private TextView typeTextView;
	
	private GridView gridView;
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd hh:mm aaa");
	AlertDialog.Builder dialogBuilder;
	
	private void loadFiles()
    {
        // A new list each call, so earlier entries never carry over.
        files = new ArrayList<CreationEntry>();

	    File file = new File(Environment.getExternalStorageDirectory().toString()+"/DCIM/"+ getApplicationContext().getResources().getString(R.string.app_name)+"/"+ "croped" +"/");
	    // When the "croped" folder does not exist, the list stays empty and the empty-state text
	    // is shown.
	    if(file.exists())
        {
	        File[] tempfiles = file.listFiles(new ViewScreen2PngFilter(this));
	        // listFiles returns null for a path that is not a directory or cannot be read, so an
	        // empty array stands in for it.
	        if (tempfiles == null) tempfiles = new File[0];
	        Arrays.sort(tempfiles, new FileDateComparator(this));


            int numFiles = tempfiles.length;
            for (int i=0; i < numFiles; i++)
            {
            	files.add (new CreationEntry (dateFormat.format(new Date(tempfiles[i].lastModified())), tempfiles[i].getAbsolutePath() ));
            }
        }	
	}
	
	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, PhotoPickScreen.class));
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_creation);
		 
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
			
		// The shared layout's type label is set here, which is how this screen differs on screen
		// from ViewCreationScreen.
		typeTextView = (TextView)findViewById(R.id.type_textview);
		typeTextView.setText("Croped Images");
	}
	
	@Override
	protected void onDestroy() {
		if (adapter!=null)
		{
		    adapter.release();
        }

        if (adView != null)
			adView.destroy();
		super.onDestroy();
	}
	
	@Override
	public void onPause() {
	    if(adView != null)
	        adView.pause();
	    super.onPause();
	}

    @Override
    public void onResume() {
        super.onResume();
        if(adView != null)
            adView.resume();

		// Reloading on each resume reflects crops saved or deleted while the screen was in the
		// background.
		loadFiles();

        gridView = (GridView)findViewById(R.id.gridviewCreation);
        TextView text = (TextView)findViewById(R.id.textviewCreation);
        if(files.size() >0)
        {
        	text.setVisibility(View.GONE);
        	gridView.setVisibility(View.VISIBLE);
        	// The adapter and the ViewScreen2ItemClickListener are attached only on the first
        	// non-empty load. Later loads go through update.
        	if(adapter==null){
        		adapter = new CreationListAdapter(this, R.layout.row_grid, files);
  		        gridView.setAdapter(adapter);
  		        gridView.setOnItemClickListener(new ViewScreen2ItemClickListener(this));
        	}else{
        		adapter.update(files);
        	}
        }else
        {
            // With no files, the grid is hidden and the empty-state text is shown.
            gridView.setVisibility(View.GONE);
            text.setVisibility(View.VISIBLE);
        }

    }
}
