package com.elvorio;

/** Posted to the platform so the image loads once the layout has given it a size. */
class InitRunnable implements Runnable {
    final EraserActivity activity;

    InitRunnable(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadImage(null);
    }
}
