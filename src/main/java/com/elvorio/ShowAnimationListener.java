package com.elvorio;

import android.view.View;
import android.view.animation.Animation;

/** The tool panel has slid up over the settings bar, which is then hidden. */
class ShowAnimationListener implements Animation.AnimationListener {
    final EraserActivity activity;

    ShowAnimationListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.functionLayout2.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
