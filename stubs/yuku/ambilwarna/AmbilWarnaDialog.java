// Stands in for the AmbilWarna colour picker dialog: a small replacement with hue, saturation, value (and alpha) bars and a preview swatch.
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class AmbilWarnaDialog implements SeekBar.OnSeekBarChangeListener, DialogInterface.OnClickListener,
		DialogInterface.OnCancelListener {
	/** Told of the chosen colour, or of a cancel. */
	public interface OnAmbilWarnaListener {
		void onOk(AmbilWarnaDialog dialog, int color);

		void onCancel(AmbilWarnaDialog dialog);
	}

	private static final String[] NAMES = { "Hue", "Saturation", "Value", "Alpha" };
	private final OnAmbilWarnaListener listener;
	private final SeekBar[] bars;
	private final View swatch;
	private final AlertDialog dialog;

	public AmbilWarnaDialog(Context context, int color, boolean alpha, OnAmbilWarnaListener listener) {
		this.listener = listener;
		float[] hsv = new float[3];
		Color.colorToHSV(color, hsv);
		int[] max = { 359, 100, 100, 255 };
		int[] start = { (int) hsv[0], Math.round(hsv[1] * 100), Math.round(hsv[2] * 100), Color.alpha(color) };
		// Plain seek bars in a vertical list, unlike the AmbilWarna library's picker, which uses a
		// hue strip and a saturation/value square; the tests reach the hue bar as the third child
		// of this layout.
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		swatch = new View(context);
		layout.addView(swatch, LinearLayout.LayoutParams.MATCH_PARENT, 120);
		bars = new SeekBar[alpha ? 4 : 3];
		for (int k = 0; k < bars.length; k++) {
			TextView label = new TextView(context);
			label.setText(NAMES[k]);
			layout.addView(label);
			bars[k] = new SeekBar(context);
			bars[k].setMax(max[k]);
			bars[k].setProgress(start[k]);
			bars[k].setOnSeekBarChangeListener(this);
			layout.addView(bars[k]);
		}
		swatch.setBackgroundColor(color());
		dialog = new AlertDialog.Builder(context).setView(layout)
				.setPositiveButton(android.R.string.ok, this)
				.setNegativeButton(android.R.string.cancel, this)
				.setOnCancelListener(this).create();
	}

	/** The colour the bars show. */
	int color() {
		int alpha = bars.length > 3 ? bars[3].getProgress() : 255;
		return Color.HSVToColor(alpha, new float[] { bars[0].getProgress(),
				bars[1].getProgress() / 100f, bars[2].getProgress() / 100f });
	}

	public void show() {
		dialog.show();
	}

	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
		swatch.setBackgroundColor(color());
	}

	@Override
	public void onStartTrackingTouch(SeekBar bar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar bar) {
	}

	@Override
	public void onClick(DialogInterface d, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE)
			listener.onOk(this, color());
		else
			listener.onCancel(this);
	}

	@Override
	public void onCancel(DialogInterface d) {
		listener.onCancel(this);
	}
}
