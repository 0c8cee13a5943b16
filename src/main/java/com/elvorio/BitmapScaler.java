package com.elvorio;

import android.graphics.Bitmap;

public class BitmapScaler {
    /** Scales bitmap up or down, keeping its aspect, to the largest size that fits w by h. */
    public static Bitmap scaleToFit(Bitmap bitmap, int w, int h) {
        float scale = Math.min(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
