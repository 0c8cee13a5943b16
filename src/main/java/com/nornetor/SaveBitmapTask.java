/*
 * Saves a bitmap from the portrait activity off the UI thread. onPreExecute shows a non-cancelable
 * progress dialog. doInBackground trims transparent borders and saves under a timestamped
 * AppState.fileName. onPostExecute dismisses the dialog and, on success, records the path in
 * AppState and preferences, then opens the share screen and an interstitial.
 */
package com.nornetor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.evteren.Activity_SharePic;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;

import java.util.Calendar;

public class SaveBitmapTask extends AsyncTask<Void, Void, Void> {
	 /**
	  * Set by saveImage in the background and read afterwards by onSaveFinished; it stays false
	  * when nothing was saved.
	  */
	 private boolean saved;
	 private final PasteActPortrait activity;
	 /**
	  * Read from the original bitmap in the constructor; if either side is zero, saving is skipped
	  * and the failure toast follows.
	  */
	 private int width;
	 private int height;
	 private Bitmap bitmap;
	    private Context context;
	public SaveBitmapTask(final PasteActPortrait activity, Context applicationContext, Bitmap bitmap) {
        super();
        this.activity = activity;
        context = applicationContext;
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        this.bitmap = bitmap;
    }

    // Crops the bitmap to the bounding box of its non-transparent pixels.
    private Bitmap trimTransparent(Bitmap bmp) {
        int smallX=0;
        int largeX=0;
        int smallY=0;
        int largeY=0;
            int firstX=0;
            int firstY=0;
            int lastX=0;
            int lastY=0;
         // Minimums start at the full size and maximums at 0, so if no pixel is opaque the spans
         // come out below 1 and the input is returned unchanged.
         smallX=bmp.getWidth();
         smallY=bmp.getHeight();

        // Visits every pixel with getPixel, so the cost grows with width times height; any pixel
        // whose value is not 0 (Color.TRANSPARENT) counts as content.
        for(int i=0;i<bmp.getWidth();i++){
            for(int j=0;j<bmp.getHeight();j++){
                if(bmp.getPixel(i, j)!=Color.TRANSPARENT){

                    if(smallX>i)
                        smallX=i;
                    if(largeX < i)
                        largeX=i;
                    if(smallY>j)
                        smallY=j;
                    if(largeY < j)
                        largeY=j;

                }

            }
        }


        firstX=smallX;
        firstY=smallY;

        // The span counts both extreme opaque coordinates, e.g. opaque x from 10 to 49 gives
        // firstX 10 and width 40.
        lastX=largeX-smallX+1;
        lastY=largeY-smallY+1;


        int newImgWidth  = lastX;
        int newImgHeight = lastY;

        if (newImgWidth > 0 && newImgHeight > 0) {
            return Bitmap.createBitmap(bmp, firstX, firstY, newImgWidth, newImgHeight);
        }
        return bmp;
    }

	protected Void saveImage(Void... params) {
        // Only a bitmap with both sides non-zero is trimmed and saved.
        if (width != 0 && height != 0) {
            bitmap = trimTransparent(bitmap);
           // The name is the app name, an underscore and the current milliseconds, for example
           // App_123. onSaveFinished later builds the file path from this field, so it must be set
           // here first.
           AppState.fileName=context.getString(R.string.app_name)+"_"+Calendar.getInstance().getTimeInMillis();
            // The returned boolean alone decides which branch onSaveFinished takes.
            saved = activity.saveImageToGallery("", 100, bitmap);
        }

        return null;
    }

protected void onSaveFinished(Void result) {
        // The progress dialog is dismissed in both outcomes, before any toast.
        if (activity.progressDialog != null)
        	activity.progressDialog.dismiss();
        if (saved) {
        	Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
            // The preference edits are committed before the share screen is started.
            activity.prefsEditor.putInt("sharecollage", 2);
            // The path is built as DCIM/appName/fileName.png under external storage, for example
            // .../DCIM/App/App_123.png.
            AppState.imagePath = Environment.getExternalStorageDirectory() + "/DCIM/"+AppState.appName+"/" + AppState.fileName +".png";
            activity.prefsEditor.putString("path",Environment.getExternalStorageDirectory() + "/DCIM/"+AppState.appName+"/" + AppState.fileName + ".png");
            activity.prefsEditor.commit();
            Intent intent = new Intent(context,Activity_SharePic.class);
            context.startActivity(intent);
            activity.showInterstitial();
        } else {
        	Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
        
        super.onPostExecute(result);
    }

	@Override
	protected Void doInBackground(Void... params) {
		// The trim and save run here, on the background thread.
		return saveImage(params);
	}
	

    @Override
    protected void onPreExecute() {
    	// Stored on the activity so onSaveFinished can dismiss it; being non-cancelable, it stays
    	// until the save finishes.
    	activity.progressDialog=new ProgressDialog(activity, AlertDialog.THEME_HOLO_DARK);
		activity.progressDialog.setTitle("Please Wait");
		activity.progressDialog.setMessage("Saving Photo...");
		activity.progressDialog.setIndeterminate(false);
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.show();
    	super.onPreExecute();
    }

	@Override
	protected void onPostExecute(Void result) {
		// Runs on the UI thread, which is where the toasts and startActivity calls in
		// onSaveFinished take place.
		onSaveFinished(result);
	}

}
