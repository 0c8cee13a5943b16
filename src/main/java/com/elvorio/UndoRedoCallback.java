package com.elvorio;

import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;

class UndoRedoCallback {
    final EraserActivity activity;

    UndoRedoCallback(EraserActivity activity) {
        this.activity = activity;
    }

    /** Each button shows its art and is enabled only when it can act; any thread. */
    void onStateChanged(boolean canUndo, boolean canRedo) {
        activity.updateImageOnUi(activity.undoButton, canUndo ? R.drawable.undo_on
                : R.drawable.undo_off, canUndo);
        activity.updateImageOnUi(activity.redoButton, canRedo ? R.drawable.redo_on
                : R.drawable.redo_off, canRedo);
    }
}
