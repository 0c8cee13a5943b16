/*
 * Runs the background-eraser screen. onCreate sets up the window, ads and views, then queues
 * InitRunnable on the platform layout. loadImage scales the picked photo to the platform's size
 * and stacks a main MaskEditorView over a green-tinted copy of itself. Tool buttons go through
 * onClick, which calls selectTool to highlight the matching slot in four parallel view arrays,
 * show that tool's slider row and header, and pass the editor the platform's zoom scale; onClick
 * then switches the editor's mode and touch handling. Undo and redo run on worker threads behind a
 * progress dialog, and saving first copies the editor's final bitmap into the static resultBitmap.
 */
package com.elvorio;

import android.app.AlertDialog;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.PhotoPickScreen;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.TransformTouchListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import yuku.ambilwarna.AmbilWarnaDialog;

public class EraserActivity extends Activity implements
        View.OnClickListener {

    /**
     * Static, so it outlives this activity instance and other classes can read it; showSaveDialog
     * refills it each time the save dialog opens.
     */
    public static Bitmap resultBitmap;
    RelativeLayout relativeOffsetLayout2;
    /**
     * Stays null until loadImage runs, and onClick treats that null as meaning no image has been
     * loaded yet.
     */
    MaskEditorView editorView;
    ImageButton undoButton, redoButton;
    private AdView adView;
    private LinearLayout headerLayout, linearOffsetLayout1,
            linearOffsetLayout2;
    private RelativeLayout btn1Layout, downLayout2,
            platformLayout, relativeCutLayout2,
            relativeCutLayout, colorLayout;
    RelativeLayout downLayout1, functionLayout2;
    private LinearLayout savedLayout, seekBarLayout;
    private ImageButton hideButton, autoButton, manualButton, restoreButton,
            cutButton, zoomButton, colorButton, savedButton;
    private TextView headerText;
    TextView autoTextView, manualTextView, cutTextView,
            zoomTextView, restoreTextView;
    TextView autoTxt, manualTxt, cutTxt, restoreTxt, zoomTxt;
    private TextView colorText;
    private TextView savedText;
    SharedPreferences myPrefs;
    private Animation slideUpAnimation, slideDownAnimation, scaleAnimation;
    private SeekBar offsetSeekBar, radiusSeekBar, brightSeekBar,
            offsetSeekBar2, offsetSeekBar3;
    private SharedPreferences shareSettings;
    private SharedPreferences.Editor prefsEditor;
    private Point screenSize;
    private InterstitialAd interstitialAd;
    private AlertDialog.Builder alertBuilder;
    /**
     * The four arrays are parallel and are filled in bindViews: slot i of each belongs to the same
     * tool, and selectTool relies on that pairing when it colours a button and its panel together.
     * All five slots must hold non-null views before selectTool runs.
     */
    private View[] mainToolLayouts = new View[5];
    private View[] toolPanels = new View[5];
    private TextView[] toolTitles = new TextView[5];
    private TextView[] toolSubtitles = new TextView[5];
    RelativeLayout drawLayout;

    /**
     * Fills a Point with the display size, falling back to the older getWidth and getHeight when
     * Display.getSize is missing at run time and the call throws NoSuchMethodError.
     */
    @SuppressLint("NewApi")
    private static Point getDisplaySize(final Display display) {
        final Point point = new Point();
        try {
            display.getSize(point);
        } catch (java.lang.NoSuchMethodError ignore) { // Older device
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        return point;
    }

    /**
     * Builds both editor views, gives them the picked photo scaled to the platform's current size,
     * and stacks them in the platform. The platform must already be laid out, or its width and
     * height are zero. An exception while scaling or setting bitmaps is only printed: the views
     * are still added and the listeners still attached.
     */
    @SuppressLint("NewApi")
    void loadImage(Uri uriFile) {

        editorView = new MaskEditorView(this);

        // tinted copy, shown only while restoring
        overlayView = new MaskEditorView(this);

        try {

            // The source is the static bitmap held by PhotoPickScreen; uriFile is not read.
            Bitmap bitmap = BitmapScaler.scaleToFit(
                    PhotoPickScreen.selectedBitmap,
                    platformLayout.getWidth(),
                    platformLayout.getHeight());

            editorView.setImageBitmap(bitmap);
            // The overlay gets a tinted copy of the same scaled bitmap, so its pixels line up with
            // the editor's.
            overlayView.setImageBitmap(createTintedBitmap(bitmap));

            editorView.setDrawingEnabled(false);
            editorView.setMode(0);
            editorView.invalidate();

            // Starting slider values. Under the +300 shift that selectTool applies, progress 500
            // corresponds to an editor offset of 200.
            offsetSeekBar.setProgress(500);
            radiusSeekBar.setProgress(18);
            brightSeekBar.setProgress(20);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        drawLayout = (RelativeLayout) findViewById(R.id.relativeDraw);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) drawLayout
                .getLayoutParams();
        lp.addRule(RelativeLayout.END_OF);
        // Clearing the children and resetting the scale drops any earlier editor views and zoom,
        // so a second load starts at scale 1.
        platformLayout.removeAllViews();
        platformLayout.setScaleX(1f);
        platformLayout.setScaleY(1f);
        // Add order sets drawing order: the overlay goes in first, so editorView, added last, is
        // drawn on top of it.
        platformLayout.addView(overlayView);
        platformLayout.addView(editorView);
        drawLayout.setLayoutParams(lp);

        overlayView.setMode(5);

        overlayView.setDrawingEnabled(false);
        editorView.invalidate();

        overlayView.setVisibility(View.GONE);
        editorView.setUndoRedoListener(new UndoRedoCallback(this));
        editorView.setActionListener(new ActionCallback(this));

    }

    /**
     * Animates the bottom tool panel up or down, and does nothing when it is already in the
     * requested state. The hide branch does not change visibility itself, so the panel stays
     * VISIBLE here, and a second hide call in that state restarts the slide-down.
     */
    private void setDownPanelVisible(boolean visible) {
        if (visible) {
            if (downLayout1.getVisibility() != View.VISIBLE) {
                downLayout1.setVisibility(View.VISIBLE);
                downLayout1.startAnimation(slideUpAnimation);
                // The listener is attached right after startAnimation; the animation only advances
                // when the view is next drawn, so the listener is in place before the first frame.
                slideUpAnimation
                        .setAnimationListener(new ShowAnimationListener(this));
            }
        } else {
            if (downLayout1.getVisibility() == View.VISIBLE) {
                downLayout1.startAnimation(slideDownAnimation);
                slideDownAnimation
                        .setAnimationListener(new HideAnimationListener(this));
            }
        }
    }

    /**
     * Starts SaveBitmapTask with this activity in both of its first two arguments and returns at
     * once, without waiting for the task.
     */
    final void cropInBackground(Bitmap result) {
        new SaveBitmapTask(this, this, result)
                .execute();
    }

    /**
     * Looks up every view and attaches listeners, so it must run after setContentView. Plain
     * buttons share this activity's onClick, while the colour and save controls each get their own
     * listener class. The three offset sliders share a single OffsetSeekListener instance.
     */
    private void bindViews() {
        relativeOffsetLayout2 = (RelativeLayout) findViewById(R.id.relativeOffset2);
        headerText = (TextView) findViewById(R.id.txtHeaders);
        platformLayout = (RelativeLayout) findViewById(R.id.relativePlatform);
        linearOffsetLayout1 = (LinearLayout) findViewById(R.id.linearOffset1);
        seekBarLayout = (LinearLayout) findViewById(R.id.linearSeekBar);
        linearOffsetLayout2 = (LinearLayout) findViewById(R.id.linearOffset2);
        relativeCutLayout2 = (RelativeLayout) findViewById(R.id.relativeCut2);
        relativeCutLayout = (RelativeLayout) findViewById(R.id.relativeCut);
        undoButton = (ImageButton) findViewById(R.id.imageButtonUndo);
        redoButton = (ImageButton) findViewById(R.id.imageButtonRedo);
        hideButton = (ImageButton) findViewById(R.id.imageButtonHide);
        downLayout1 = (RelativeLayout) findViewById(R.id.relativeDown1);
        functionLayout2 = (RelativeLayout) findViewById(R.id.relativeFunction2);
        downLayout2 = (RelativeLayout) findViewById(R.id.relativeDown2);
        btn1Layout = (RelativeLayout) findViewById(R.id.relativeBtn1);
        autoButton = (ImageButton) findViewById(R.id.autoButton);
        manualButton = (ImageButton) findViewById(R.id.manualButton);
        restoreButton = (ImageButton) findViewById(R.id.restoreButton);
        cutButton = (ImageButton) findViewById(R.id.cutButton);
        zoomButton = (ImageButton) findViewById(R.id.zoomButton);
        colorLayout = (RelativeLayout) findViewById(R.id.relativeMainBtnColor);
        colorButton = (ImageButton) findViewById(R.id.colorButton);
        colorText = (TextView) findViewById(R.id.colorTextView);
        savedLayout = (LinearLayout) findViewById(R.id.linearSaved);
        savedButton = (ImageButton) findViewById(R.id.savedButton);
        savedText = (TextView) findViewById(R.id.textSaved);
        btn1Layout.setOnClickListener(this);
        hideButton.setOnClickListener(this);
        downLayout2.setOnClickListener(this);
        colorLayout.setOnClickListener(new ColorLayoutClickListener(this));
        colorButton.setOnClickListener(new ColorButtonClickListener(this));
        colorText.setOnClickListener(new ColorTextClickListener(this));
        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        // Undo and redo start disabled, before any edit exists.
        undoButton.setEnabled(false);
        redoButton.setEnabled(false);
        savedLayout.setOnClickListener(new SavedLayoutClickListener(this));
        savedButton.setOnClickListener(new SavedButtonClickListener(this));
        savedText.setOnClickListener(new SavedTextClickListener(this));
        manualButton.setOnClickListener(this);
        autoButton.setOnClickListener(this);
        cutButton.setOnClickListener(this);
        restoreButton.setOnClickListener(this);
        zoomButton.setOnClickListener(this);
        relativeCutLayout2.setOnClickListener(this);
        relativeCutLayout.setOnClickListener(this);
        // Slot order is Manual, Elvorio, Cut, Restore, Zoom; the panel, title and subtitle arrays
        // below follow the same slots.
        mainToolLayouts[0] = findViewById(R.id.relativeMainBtnManual);
        mainToolLayouts[1] = findViewById(R.id.relativeMainBtnElvorio);
        mainToolLayouts[2] = findViewById(R.id.relativeMainBtnCut);
        mainToolLayouts[3] = findViewById(R.id.relativeMainBtnRestore);
        mainToolLayouts[4] = findViewById(R.id.relativeMainBtnZoom);
        toolPanels[0] = findViewById(R.id.relativeManual);
        toolPanels[1] = findViewById(R.id.relativeAuto);
        toolPanels[2] = findViewById(R.id.relativeCut3);
        toolPanels[3] = findViewById(R.id.relativeElvorio);
        toolPanels[4] = findViewById(R.id.relativeZoom);
        toolTitles[0] = (TextView) findViewById(R.id.manualTextView);
        toolTitles[1] = (TextView) findViewById(R.id.autoTextView);
        toolTitles[2] = (TextView) findViewById(R.id.cutTextView);
        toolTitles[3] = (TextView) findViewById(R.id.restoreTextView);
        toolTitles[4] = (TextView) findViewById(R.id.zoomTextView);
        toolSubtitles[0] = (TextView) findViewById(R.id.manualTxt);
        toolSubtitles[1] = (TextView) findViewById(R.id.autoTxt);
        toolSubtitles[2] = (TextView) findViewById(R.id.cutTxt3);
        toolSubtitles[3] = (TextView) findViewById(R.id.restoreTxt);
        toolSubtitles[4] = (TextView) findViewById(R.id.zoomTxt);
        offsetSeekBar = (SeekBar) findViewById(R.id.offsetSeekBar);
        offsetSeekBar2 = (SeekBar) findViewById(R.id.offsetSeekBar2);
        offsetSeekBar3 = (SeekBar) findViewById(R.id.offsetSeekBar3);
        OffsetSeekListener offsetListener = new OffsetSeekListener(this);
        offsetSeekBar.setOnSeekBarChangeListener(offsetListener);
        offsetSeekBar2.setOnSeekBarChangeListener(offsetListener);
        offsetSeekBar3.setOnSeekBarChangeListener(offsetListener);
        radiusSeekBar = (SeekBar) findViewById(R.id.radiusSeekBar);
        radiusSeekBar.setOnSeekBarChangeListener(new RadiusSeekListener(this));
        brightSeekBar = (SeekBar) findViewById(R.id.brightSeekBar);
        brightSeekBar
                .setOnSeekBarChangeListener(new BrightSeekListener(this));
    }

    final void showInterstitial() {
        // Show the ad if it's ready, otherwise request a new one.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitial();
        }
    }

    /**
     * Requests an ad only when none is loaded, so repeated calls do not replace one that is ready.
     * interstitialAd must already be assigned; onCreate creates it just before the first call. The
     * request is tagged for child-directed treatment.
     */
    final void loadInterstitial() {
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Returns a new bitmap with the same size and config: the input is drawn unchanged, then the
     * whole canvas is washed with green.
     */
    public Bitmap createTintedBitmap(Bitmap inputBitmap) {

        int width = inputBitmap.getWidth();

        int height = inputBitmap.getHeight();

        Bitmap outputBitmap = Bitmap.createBitmap(width, height,

                inputBitmap.getConfig());

        Canvas canvas = new Canvas(outputBitmap);

        Paint paint = new Paint();

        paint.setColor(Color.GREEN);
        // Alpha 80 of 255 blends about 31% green over each pixel. For example, white (255,255,255)
        // becomes (175,255,175), and a fully transparent pixel becomes green at alpha 80.
        paint.setAlpha(80);

        canvas.drawBitmap(inputBitmap, 0, 0, null);

        // drawPaint fills the entire canvas whatever is under it, so transparent areas of the
        // input are tinted too.
        canvas.drawPaint(paint);

        return outputBitmap;
    }

    /**
     * The picker opens at red; the third argument asks the AmbilWarna dialog for an alpha control,
     * and the chosen colour goes to ColorPickListener.
     */
    protected void openColorPicker() {
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, Color.RED, true,
                new ColorPickListener(this));
        dialog.show();
    }

    /**
     * Highlights the slot whose layout id equals toolId and clears all the others; passing
     * selected as false clears every slot. It then shows that tool's slider row and header text.
     * For example, relativeMainBtnCut with true colours slot 2, sets offsetSeekBar3 and shows only
     * linearOffsetLayout2. An id that matches no slot clears every highlight and hides the
     * overlay.
     */
    @SuppressLint("NewApi")
    public void selectTool(int toolId, boolean selected) {
        for (int i = 0; i < mainToolLayouts.length; i++) {
            if (mainToolLayouts[i].getId() != toolId) {
                mainToolLayouts[i].setBackgroundColor(Color.TRANSPARENT);
                toolPanels[i].setBackgroundColor(Color.TRANSPARENT);
            } else if (selected) {
                mainToolLayouts[i].setBackgroundColor(getResources().getColor(R.color.selected));
                toolPanels[i].setBackgroundColor(getResources().getColor(R.color.selected));
            } else {
                mainToolLayouts[i].setBackgroundColor(Color.TRANSPARENT);
                toolPanels[i].setBackgroundColor(Color.TRANSPARENT);
            }
        }

        if (toolId == R.id.relativeMainBtnManual) {
            // Slider progress is the editor offset plus 300, so an offset of -100 shows as 200 and
            // an offset of 0 as 300. Manual and Restore share offsetSeekBar and seekBarLayout.
            offsetSeekBar.setProgress(editorView.getOffset() + 300);
            seekBarLayout.setVisibility(View.VISIBLE);
            linearOffsetLayout1.setVisibility(View.GONE);
            linearOffsetLayout2.setVisibility(View.GONE);
            headerText.setText(getResources()
                    .getString(R.string.btn_erase));
        }
        if (toolId == R.id.relativeMainBtnElvorio) {
            offsetSeekBar2.setProgress(editorView.getOffset() + 300);
            seekBarLayout.setVisibility(View.GONE);
            linearOffsetLayout1.setVisibility(View.VISIBLE);
            linearOffsetLayout2.setVisibility(View.GONE);
            headerText.setText(getResources()
                    .getString(R.string.btn_auto));

        }
        if (toolId == R.id.relativeMainBtnCut) {
            offsetSeekBar3.setProgress(editorView.getOffset() + 300);
            seekBarLayout.setVisibility(View.GONE);
            linearOffsetLayout1.setVisibility(View.GONE);
            linearOffsetLayout2.setVisibility(View.VISIBLE);
            headerText.setText(getResources()
                    .getString(R.string.btn_lasso));

        }
        if (toolId == R.id.relativeMainBtnRestore) {
            offsetSeekBar.setProgress(editorView.getOffset() + 300);
            seekBarLayout.setVisibility(View.VISIBLE);
            linearOffsetLayout1.setVisibility(View.GONE);
            linearOffsetLayout2.setVisibility(View.GONE);
            headerText.setText(getResources()
                    .getString(R.string.btn_restore));

        }
        // Zoom leaves all sliders untouched and hides all three slider rows.
        if (toolId == R.id.relativeMainBtnZoom) {
            seekBarLayout.setVisibility(View.GONE);
            linearOffsetLayout1.setVisibility(View.GONE);
            linearOffsetLayout2.setVisibility(View.GONE);
            headerText.setText(getResources()
                    .getString(R.string.btn_zoom));

        }


        // The tinted overlay is visible only while Restore is selected.
        if (toolId == R.id.relativeMainBtnRestore) {
            overlayView.setVisibility(View.VISIBLE);
        } else {
            overlayView.setVisibility(View.GONE);
        }
        // Every tool except Zoom passes the platform's current X scale to the editor, so a zoom
        // done earlier carries over to the next tool. The Y scale is not read.
        if (toolId != R.id.relativeMainBtnZoom) {
            editorView.setZoomScale(platformLayout.getScaleX());
        }
    }

    /**
     * Routes the change through runOnUiThread, so worker threads may call it. Off the UI thread
     * the call returns before ImageUpdateRunnable runs; on the UI thread it runs at once.
     */
    public void updateImageOnUi(final ImageView image, final int imageResource, final
    boolean enable) {
        runOnUiThread(new ImageUpdateRunnable(this, image, imageResource, enable));
    }

    /**
     * Writes finalBitmap as a PNG into DCIM, then the app name, then croped, under external
     * storage, with the file name taken from AppState.savedImageName. It then broadcasts a
     * media-scan intent so gallery apps can index the file. Returns false when an IOException is
     * caught and printed; any other exception propagates to the caller.
     */
    public boolean saveToGallery(String imageName, int imageType,
                                 Bitmap finalBitmap) {
        boolean ret = true;

        File myDir = new File(Environment.getExternalStorageDirectory()
                .toString() + "/DCIM/"+this.getApplicationContext().getResources().getString(R.string.app_name)+"/"+"croped"+"/");
        try {
            if (!myDir.exists()) {
                // The mkdirs result is not checked; if the folder cannot be made, the file calls
                // below throw and the method returns false.
                myDir.mkdirs();
            }
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            Intent mediaScanIntent = new Intent( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File file = new File(myDir,AppState.savedImageName+".png");
            mediaScanIntent.setData(Uri.fromFile(file));
            // createNewFile just returns false when the file exists, and FileOutputStream then
            // truncates it, so saving under the same name overwrites the earlier image.
            file.createNewFile();

            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value has no effect. The whole compressed image
                // is held in memory before one write, and try-with-resources closes the file even
                // if that write throws.
                finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                outputStream.write(byteArrayOutputStream.toByteArray());
            }
            // The broadcast goes out only after the stream is closed, so the scanner sees the
            // complete file.
            sendBroadcast(mediaScanIntent);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ret = false;
        } catch (IOException e) {
            e.printStackTrace();
            ret = false;
        }

        return ret;
    }

    /**
     * Tinted copy stacked beneath editorView; it is null until loadImage runs.
     */
    private MaskEditorView overlayView;


    /**
     * editorView must be set before this is called. The dialog can be dismissed without choosing,
     * and the crop and "Save & edit" work is done by CropDialogListener and SaveEditListener.
     */
    protected void showSaveDialog() {
        // The result is captured before the dialog opens, for Save & edit to save.
        resultBitmap = editorView.getFinalBitmap();

        alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setMessage("Crop image option?");
        alertBuilder.setCancelable(true);
        alertBuilder.setPositiveButton("", new CropDialogListener(this));

        alertBuilder.setNegativeButton("Save & edit", new SaveEditListener(this));
        alertBuilder.create().show();
    }

    /**
     * Back opens a confirmation dialog instead of leaving at once. Any leaving is up to
     * ExitYesListener, and cancelling the dialog just closes it.
     */
    @Override
    public void onBackPressed() {
        alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setMessage("Are you sure want to go home?");
        alertBuilder.setCancelable(true);
        alertBuilder.setPositiveButton("Yes", new ExitYesListener(this));

        alertBuilder.setNegativeButton("No", new ExitNoListener(this));

        alertBuilder.create().show();
    }

    @SuppressLint("ShowToast")
    @Override
    public void onClick(View v) {

        // Before an image is loaded every click ends here, with a toast for any view other than
        // the header back button.
        if (editorView == null) {

            if (v.getId() != R.id.ibBackHeader) {
                Toast.makeText(this, "Please import image!!!", Toast.LENGTH_SHORT)
                        .show();
            }

            return;
        }

        switch (v.getId()) {

            // The two lasso-cut targets differ only in the flag passed to applyLassoCut; both show
            // the second offset row and stop any running animation on both targets.
            case R.id.relativeCut:
                relativeOffsetLayout2.setVisibility(View.VISIBLE);
                editorView.applyLassoCut(false);
                relativeCutLayout2.clearAnimation();
                relativeCutLayout.clearAnimation();
                break;

            case R.id.relativeCut2:
                relativeOffsetLayout2.setVisibility(View.VISIBLE);
                editorView.applyLassoCut(true);
                relativeCutLayout2.clearAnimation();
                relativeCutLayout.clearAnimation();
                break;

            case R.id.imageButtonUndo: {
                // The dialog cannot be cancelled and is handed to UndoTask on a new plain thread;
                // nothing in this method dismisses it.
                final ProgressDialog dialog = ProgressDialog.show(this, "",
                        getString(R.string.btn_undoing) + "...", true);
                dialog.setCancelable(false);
                new Thread(new UndoTask(this, dialog))
                        .start();
            }
            break;

            case R.id.imageButtonRedo: {
                // Mirrors undo, with RedoTask doing the work.
                final ProgressDialog dialog = ProgressDialog.show(this, "",
                        getString(R.string.btn_redoing) + "...", true);
                dialog.setCancelable(false);
                new Thread(new RedoTask(this, dialog))
                        .start();
            }
            break;

            // Either of these opens the bottom panel; relativeDown2 closes it.
            case R.id.relativeBtn1:
            case R.id.imageButtonHide:

                setDownPanelVisible(true);

                break;

            case R.id.relativeDown2:

                setDownPanelVisible(false);

                break;

            // Each drawing tool enables drawing and removes the platform's touch listener, so
            // touches reach the editor instead of panning or zooming. selectTool runs before
            // setMode so the editor already has the current zoom scale.
            case R.id.manualButton:

                selectTool(R.id.relativeMainBtnManual, true);
                editorView.setDrawingEnabled(true);

                platformLayout.setOnTouchListener(null);
                editorView.setMode(1);
                editorView.invalidate();
                setDownPanelVisible(false);

                break;

            case R.id.autoButton:

                selectTool(R.id.relativeMainBtnElvorio, true);
                editorView.setDrawingEnabled(true);

                platformLayout.setOnTouchListener(null);
                editorView.setMode(2);
                editorView.invalidate();
                setDownPanelVisible(false);

                break;

            case R.id.cutButton:

                selectTool(R.id.relativeMainBtnCut, true);
                editorView.setDrawingEnabled(true);

                platformLayout.setOnTouchListener(null);
                editorView.setMode(3);
                editorView.invalidate();
                setDownPanelVisible(false);

                break;

            case R.id.restoreButton:

                selectTool(R.id.relativeMainBtnRestore, true);
                editorView.setDrawingEnabled(true);

                platformLayout.setOnTouchListener(null);
                editorView.setMode(4);
                editorView.invalidate();
                setDownPanelVisible(false);

                break;

            case R.id.zoomButton:

                // Zoom does the reverse of the drawing tools: drawing is turned off first, and the
                // platform gets a fresh TransformTouchListener on every press so touches move and
                // scale the platform itself.
                editorView.setDrawingEnabled(false);

                TransformTouchListener transformListener = new TransformTouchListener();
                platformLayout.setOnTouchListener(transformListener);

                selectTool(R.id.relativeMainBtnZoom, true);
                editorView.setMode(0);
                editorView.invalidate();
                setDownPanelVisible(false);

                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_eraser);

        // The interstitial is created and given its unit id and listener before loadInterstitial
        // runs, since that method dereferences it without a check.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstial));

        interstitialAd.setAdListener(new InterstitialListener(this));

        loadInterstitial();

        TextView headerTitle;
        try {
            headerTitle = (TextView) findViewById(R.id.txtHeaders);

            // When online, the banner takes the place of the header title. When offline, the
            // banner is hidden and set to zero height so it takes no room. Any exception in this
            // block is swallowed, which can leave adView null; the lifecycle methods check for
            // that.
            if (AppState.isOnline(getApplicationContext())) {
                adView = (AdView) findViewById(R.id.mainLayout1);
                headerTitle.setVisibility(View.GONE);
                adView.setVisibility(View.VISIBLE);
                // Create an ad request.
                AdRequest adRequest = new AdRequest.Builder().addTestDevice(
                        AdRequest.DEVICE_ID_EMULATOR).tagForChildDirectedTreatment(true).build();
                // Start loading the ad in the background.
                adView.loadAd(adRequest);
            } else {
                adView = (AdView) findViewById(R.id.mainLayout1);
                headerTitle.setVisibility(View.VISIBLE);
                adView.setVisibility(View.GONE);
                adView.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }

        screenSize = getDisplaySize(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());

        shareSettings = getSharedPreferences("myshare", MODE_PRIVATE);
        prefsEditor = shareSettings.edit();

        slideUpAnimation = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.slide_up);

        slideDownAnimation = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.slide_down);

        scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.scale_anim);

        // bindViews needs the content view set above. The text fields below look up the same views
        // that bindViews already stored in toolTitles and toolSubtitles.
        bindViews();

        headerLayout = (LinearLayout) findViewById(R.id.linearHeader);

        manualTextView = (TextView) findViewById(R.id.manualTextView);
        autoTextView = (TextView) findViewById(R.id.autoTextView);
        cutTextView = (TextView) findViewById(R.id.cutTextView);
        restoreTextView = (TextView) findViewById(R.id.restoreTextView);
        zoomTextView = (TextView) findViewById(R.id.zoomTextView);

        manualTxt = (TextView) findViewById(R.id.manualTxt);
        autoTxt = (TextView) findViewById(R.id.autoTxt);
        cutTxt = (TextView) findViewById(R.id.cutTxt3);
        restoreTxt = (TextView) findViewById(R.id.restoreTxt);
        zoomTxt = (TextView) findViewById(R.id.zoomTxt);

        myPrefs = this.getSharedPreferences("MyPrefs", MODE_PRIVATE);

        // Setup continues in InitRunnable. Posting it to the platform's queue makes it run after
        // onCreate returns, once the view is attached and laid out and has a size.
        platformLayout.post(new InitRunnable(this));
    }

    @Override
    public void onDestroy() {
        // The null check covers an ad setup that threw before adView was assigned.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused before the activity's own pause and resumed after its resume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
