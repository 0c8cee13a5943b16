/*
 * Applies a stored drawable resource and enabled flag to one ImageView when run, so the change can
 * be queued for the thread that owns the view.
 */
package com.elvorio;

import android.widget.ImageView;

class ImageUpdateRunnable implements Runnable {
    final EraserActivity activity;
    final ImageView image;
    final int imageResource;
    final boolean enable;

    ImageUpdateRunnable(EraserActivity activity, ImageView image, int imageResource, boolean enable) {
        this.activity = activity;
        this.image = image;
        this.imageResource = imageResource;
        this.enable = enable;
    }

    @Override
    public void run() {
        image.setImageResource(imageResource);
        image.setEnabled(enable);
    }
}
