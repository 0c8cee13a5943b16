package com.elvorio;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;

class ActionCallback {
    final EraserActivity activity;

    ActionCallback(EraserActivity activity) {
        this.activity = activity;
    }

    /** A lasso was closed: the offset row gives way and the two cut buttons pulse until one is used. */
    void onLassoClosed() {
        activity.relativeOffsetLayout2.setVisibility(View.GONE);
        Animation pulse = AnimationUtils.loadAnimation(activity, R.anim.scale_anim);
        activity.findViewById(R.id.relativeCut).startAnimation(pulse);
        activity.findViewById(R.id.relativeCut2).startAnimation(pulse);
    }
}
