package com.nornetor;

import android.view.View;
import android.widget.Toast;

/**
 * Implements save button click functionality.
 */
class SaveClickListener implements View.OnClickListener {

    final PasteActLandscape activity;

    SaveClickListener(PasteActLandscape activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
            // A failed capture or save shows the same retry toast as a missing bitmap.
            try
        { 
            if ( activity.captureSavedPaste() != null )
                activity.startSaveTask( activity.captureSavedPaste());
            else
                Toast.makeText(activity.getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
        
    } 
     catch (Exception e)
    {
        Toast.makeText(activity.getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
    }

    }
    }
