/*
 * Click handler that opens CustomeGalleryActivity limited to image MIME types, with the cropDialog
 * extra set to true and portLand set to 2. It waits for the result under request code 108.
 */
package com.nornetor;

import android.content.Intent;
import android.view.View;

import com.evteren.CustomeGalleryActivity;

/**
 * Launch gallery picker.
 */
class GalleryClickListener implements View.OnClickListener {

    final PasteActLandscape activity;

    GalleryClickListener(PasteActLandscape activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Pick an image from Gallery
                Intent i = new Intent(activity,CustomeGalleryActivity.class);
                i.setType("image/*");
                i.putExtra("cropDialog", true);
                i.putExtra("portLand",2);
               // The picked result comes back to the activity's onActivityResult with this request
               // code.
               activity.startActivityForResult(i, 108);
        
    }
}
