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
            // Any exception is swallowed, so a failed capture or save leaves the screen unchanged
            // with no message.
            try
        { 
            if ( activity.captureSavedPaste() != null )
                activity.startSaveTask( activity.captureSavedPaste());
            else
                Toast.makeText(activity.getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
        
    } 
     catch (Exception e)
    {

    }

    }
    }
