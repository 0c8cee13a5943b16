package com.echomirror;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.elvorio.EraserActivity;
import com.evteren.Activity_SharePic;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

/**
 * Shows EraserActivity.resultBitmap beside its mirror image, each with smaller, fainter echoes
 * fanning out behind it, and saves that picture like the paste screens do.
 */
public class EchoMirrorAct extends Activity implements View.OnClickListener {

	/** Echoes behind each copy; echo i is scaled 1 - 0.2 i and drawn at alpha 255 - 64 i. */
	static final int ECHOES = 3;

	Bitmap mirrorBitmap;

	/**
	 * The cut-out stands at the inner edge of the left half, its echoes step a quarter of its width
	 * outwards each, all on the bottom line; the right half is the left one mirrored.
	 */
	static Bitmap compose(Bitmap cut) {
		int w = cut.getWidth(), h = cut.getHeight();
		int half = w + ECHOES * w / 4;
		Bitmap out = Bitmap.createBitmap(2 * half, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(out);
		Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		float step = (half - w) / (float) ECHOES;
		for (int side = 0; side < 2; side++) {
			canvas.save();
			if (side == 1) {
				canvas.scale(-1, 1, half, 0);
			}
			for (int i = ECHOES; i >= 0; i--) {
				float scale = 1 - 0.2f * i;
				Matrix matrix = new Matrix();
				matrix.setScale(scale, scale);
				matrix.postTranslate((ECHOES - i) * step, h * (1 - scale));
				paint.setAlpha(255 - 64 * i);
				canvas.drawBitmap(cut, matrix, paint);
			}
			canvas.restore();
		}
		return out;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (EraserActivity.resultBitmap == null) {
			finish();
			return;
		}
		setContentView(R.layout.activity_echo_mirror);
		mirrorBitmap = compose(EraserActivity.resultBitmap);
		((ImageView) findViewById(R.id.echo_image)).setImageBitmap(mirrorBitmap);
		findViewById(R.id.echo_save).setOnClickListener(this);
	}

	/** Save: writes DCIM/<app_name>/<app_name>_<millis>.png and opens the share screen on it. */
	@Override
	public void onClick(View v) {
		AppState.fileName = getString(R.string.app_name) + "_" + Calendar.getInstance().getTimeInMillis();
		File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/" + getString(R.string.app_name));
		File file = new File(dir, AppState.fileName + ".png");
		try {
			dir.mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			mirrorBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (IOException e) {
			Toast.makeText(this, "Saving Failed", Toast.LENGTH_SHORT).show();
			return;
		}
		Toast.makeText(this, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
		AppState.imagePath = file.getPath();
		SharedPreferences.Editor editor = getSharedPreferences("myshare", MODE_PRIVATE).edit();
		editor.putInt("sharecollage", 2);
		editor.putString("path", file.getPath());
		editor.commit();
		startActivity(new Intent(this, Activity_SharePic.class));
	}
}
