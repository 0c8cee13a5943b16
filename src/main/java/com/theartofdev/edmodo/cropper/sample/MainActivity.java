package com.theartofdev.edmodo.cropper.sample;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.elvorio.EraserActivity;
import com.evteren.CustomeGalleryActivity;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.PhotoPickScreen;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;

/**
 * Crop screen: the picked photo can be moved and zoomed inside a frame; "Crop" takes what the
 * frame shows as PhotoPickScreen.selectedBitmap and opens the eraser.
 */
public class MainActivity extends Activity implements View.OnClickListener {
	private View frame;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crop_screen);
		frame = findViewById(R.id.crop_frame);
		((ImageView) findViewById(R.id.crop_image)).setImageBitmap(PhotoPickScreen.selectedBitmap);
		findViewById(R.id.crop_button).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		PhotoPickScreen.selectedBitmap = CustomeGalleryActivity.getViewBitmap(frame);
		startActivity(new Intent(this, EraserActivity.class));
		finish();
	}
}
