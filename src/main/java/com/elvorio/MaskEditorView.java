package com.elvorio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows an editable copy of a bitmap and edits it by touch. Modes: 0 none (the platform zooms),
 * 1 erase along the drag, 2 erase the touched region of similar colour, 3 draw a lasso for
 * applyLassoCut, 4 paint the original back, 5 a tinted overlay that takes no touches. The brush
 * point sits offset px above the finger; offset and radius are screen px, divided by the zoom.
 */
public class MaskEditorView extends ImageView {
    private Bitmap original, bitmap;
    private Canvas canvas;
    private final Paint brush = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path lasso = new Path();
    private final ArrayList<Bitmap> undoStack = new ArrayList<Bitmap>();
    private final ArrayList<Bitmap> redoStack = new ArrayList<Bitmap>();
    private boolean drawingEnabled;
    private int mode, offset, radius, threshold;
    private float zoomScale = 1f, lastX, lastY;
    private UndoRedoCallback undoRedoListener;
    private ActionCallback actionListener;

    public MaskEditorView(Context context) {
        super(context);
        brush.setStyle(Paint.Style.STROKE);
        brush.setStrokeCap(Paint.Cap.ROUND);
        brush.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.RED);
        linePaint.setStrokeWidth(2);
    }

    /** Keeps bm as the original that restore paints from and edits a copy of it. */
    @Override
    public void setImageBitmap(Bitmap bm) {
        original = bm;
        bitmap = bm.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(bitmap);
        super.setImageBitmap(bitmap);
    }

    public void setDrawingEnabled(boolean enabled) {
        drawingEnabled = enabled;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /** Largest difference, per channel, of a pixel that auto erase takes as the touched colour. */
    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void setZoomScale(float scale) {
        zoomScale = scale;
    }

    public void setUndoRedoListener(UndoRedoCallback listener) {
        undoRedoListener = listener;
    }

    public void setActionListener(ActionCallback listener) {
        actionListener = listener;
    }

    public Bitmap getFinalBitmap() {
        return bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawingEnabled) {
            return false;
        }
        // view to bitmap coordinates
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        float[] p = { event.getX(), event.getY() - offset / zoomScale };
        inverse.mapPoints(p);
        brush.setStrokeWidth(2 * inverse.mapRadius(radius / zoomScale));
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            if (mode == 3) {
                lasso.reset();
                lasso.moveTo(p[0], p[1]);
                break;
            }
            saveState();
            if (mode == 2) {
                clearRegion((int) p[0], (int) p[1]);
            } else {
                stroke(p[0], p[1], p[0], p[1]);
            }
            break;
        case MotionEvent.ACTION_MOVE:
            if (mode == 3) {
                lasso.lineTo(p[0], p[1]);
            } else if (mode != 2) {
                stroke(lastX, lastY, p[0], p[1]);
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (mode == 3) {
                lasso.close();
                if (actionListener != null) {
                    actionListener.onLassoClosed();
                }
            }
            break;
        }
        lastX = p[0];
        lastY = p[1];
        invalidate();
        return true;
    }

    /** Mode 4 paints the original back along the line, mode 1 clears it. */
    private void stroke(float x0, float y0, float x1, float y1) {
        if (mode == 4) {
            brush.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            brush.setShader(new BitmapShader(original, Shader.TileMode.CLAMP,
                    Shader.TileMode.CLAMP));
        } else {
            brush.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            brush.setShader(null);
        }
        canvas.drawLine(x0, y0, x1, y1, brush);
    }

    /** Clears the 4-connected region whose colour lies within threshold of the pixel at x, y. */
    private void clearRegion(int x, int y) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        if (x < 0 || y < 0 || x >= w || y >= h) {
            return;
        }
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int seed = pixels[y * w + x];
        if (seed == 0) {
            return;
        }
        // a pixel is cleared when pushed, so each is pushed once
        int[] stack = new int[w * h];
        int top = 0;
        stack[top++] = y * w + x;
        pixels[y * w + x] = 0;
        while (top > 0) {
            int i = stack[--top];
            if (i % w > 0)
                top = push(pixels, stack, top, i - 1, seed);
            if (i % w < w - 1)
                top = push(pixels, stack, top, i + 1, seed);
            if (i >= w)
                top = push(pixels, stack, top, i - w, seed);
            if (i + w < pixels.length)
                top = push(pixels, stack, top, i + w, seed);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    private int push(int[] pixels, int[] stack, int top, int n, int seed) {
        int c = pixels[n];
        if (c == 0) {
            return top;
        }
        for (int shift = 0; shift < 32; shift += 8) {
            if (Math.abs((c >>> shift & 0xff) - (seed >>> shift & 0xff)) > threshold) {
                return top;
            }
        }
        pixels[n] = 0;
        stack[top] = n;
        return top + 1;
    }

    /** Keeps what lies inside the lasso (inside true) or outside it; without a lasso does nothing. */
    public void applyLassoCut(boolean inside) {
        if (lasso.isEmpty()) {
            return;
        }
        saveState();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        lasso.setFillType(inside ? Path.FillType.INVERSE_WINDING : Path.FillType.WINDING);
        canvas.drawPath(lasso, paint);
        lasso.reset();
        lasso.setFillType(Path.FillType.WINDING);
        invalidate();
    }

    private void saveState() {
        undoStack.add(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        redoStack.clear();
        notifyUndoRedo();
    }

    /** Called from a worker thread (UndoTask); the bitmap is kept and redrawn in place. */
    public void undo() {
        step(undoStack, redoStack);
    }

    public void redo() {
        step(redoStack, undoStack);
    }

    private void step(ArrayList<Bitmap> from, ArrayList<Bitmap> to) {
        if (from.isEmpty()) {
            return;
        }
        to.add(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(from.remove(from.size() - 1), 0, 0, null);
        postInvalidate();
        notifyUndoRedo();
    }

    private void notifyUndoRedo() {
        if (undoRedoListener != null) {
            undoRedoListener.onStateChanged(!undoStack.isEmpty(), !redoStack.isEmpty());
        }
    }

    /** Draws the lasso while in lasso mode. */
    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (!drawingEnabled) {
            return;
        }
        c.save();
        c.concat(getImageMatrix());
        if (mode == 3) {
            c.drawPath(lasso, linePaint);
        }
        c.restore();
    }
}
