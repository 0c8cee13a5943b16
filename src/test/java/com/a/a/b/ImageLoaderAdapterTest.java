package com.a.a.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The loader is set up by ApplicationController, the app's Application, as in a run. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderAdapterTest {
	private static Bitmap shown(ImageView view, int width) throws InterruptedException {
		for (int k = 0; k < 500; k++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (view.getDrawable() instanceof BitmapDrawable
					&& ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == width)
				return ((BitmapDrawable) view.getDrawable()).getBitmap();
			Thread.sleep(20);
		}
		throw new AssertionError("image not shown");
	}

	@Test
	public void fileAndDrawableImagesShowInTheirViews() throws Exception {
		File png = File.createTempFile("pick", ".png");
		Bitmap red = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		try (FileOutputStream out = new FileOutputStream(png)) {
			red.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		ImageView photo = new ImageView(RuntimeEnvironment.getApplication());
		boolean[] completed = new boolean[1];
		g_2.a().a("file://" + png, photo, new f_2().b(R.drawable.ic_stub).d(R.drawable.ic_error)
				.a(true).b(true).c(true).a(Bitmap.Config.RGB_565).c(),
				new SimpleImageLoadingListener() {
					@Override
					public void onLoadingComplete(String uri, android.view.View v, Bitmap b) {
						completed[0] = true;
					}
				}, null);
		assertEquals(Color.RED, shown(photo, 30).getPixel(5, 5));
		assertTrue(completed[0]);

		ImageView sticker = new ImageView(RuntimeEnvironment.getApplication());
		g_2.a().a("drawable://" + R.drawable.sticker1, sticker, new f_2().b(R.drawable.loading_1).c());
		assertEquals(64, shown(sticker, 64).getHeight());
	}
}
