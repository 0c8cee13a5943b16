/*
 * Lists saved creations in a grid. Every onResume rebuilds the list from the app-name folder under
 * DCIM on external storage. The files pass ViewScreenPngFilter, are sorted by FileDateComparator,
 * and each becomes a CreationEntry holding the formatted modification time and the absolute path.
 * The adapter is created on the first non-empty load and updated on later ones, and an empty list
 * shows the text view in place of the grid.
 */
package com.evteren;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class ViewCreationScreen extends Activity {

    ArrayList<CreationEntry> files = new ArrayList<CreationEntry>();
	private CreationListAdapter adapter;
	private NativeExpressAdView adView;
	
	private GridView gridView;
	/**
	 * Abbreviated month, day, and 12-hour time with an AM/PM marker, in the default locale.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd hh:mm aaa");

	private void loadFiles()
    {
        // A new list on each call, so the adapter receives a fresh list rather than one changed in
        // place.
        files = new ArrayList<CreationEntry>();

	    File file = new File(Environment.getExternalStorageDirectory().toString()+"/DCIM/"+ getApplicationContext().getResources().getString(R.string.app_name)+"/");
	    // A missing folder leaves the list empty, and onResume then shows the empty-state text.
	    if(file.exists())
        {
	        File[] tempfiles = file.listFiles(new ViewScreenPngFilter(this));
	        // listFiles returns null when the path is not a directory or cannot be read, so an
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

		// Reloading on each resume picks up files that were added or deleted while the screen was
		// in the background.
		loadFiles();

        gridView = (GridView)findViewById(R.id.gridviewCreation);
        TextView text = (TextView)findViewById(R.id.textviewCreation);
        if(files.size() >0)
        {
        	text.setVisibility(View.GONE);
        	gridView.setVisibility(View.VISIBLE);
        	// The adapter and the click listener are set up only once. Later resumes pass the new
        	// list to update instead.
        	if(adapter==null){
        		adapter = new CreationListAdapter(this, R.layout.row_grid, files);
  		        gridView.setAdapter(adapter);
  		        gridView.setOnItemClickListener(new CreationItemClickListener(this));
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
