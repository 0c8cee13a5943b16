/*
 * Notified by TransformTouchListener with the touched view after each touch event.
 */
package com.ps.autophotobackgroundchanger.echomirror.photoblender;

import android.view.View;

public interface ViewTransformCallback {
    public void onViewChanged(View view);
}
