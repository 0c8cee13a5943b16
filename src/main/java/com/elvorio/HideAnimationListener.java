package com.elvorio;

import android.view.View;
import android.view.animation.Animation;

/** The tool panel has slid down: it is hidden and the chosen tool's settings bar shows. */
class HideAnimationListener implements Animation.AnimationListener {
    final EraserActivity activity;

    HideAnimationListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.downLayout1.setVisibility(View.GONE);
        activity.functionLayout2.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
