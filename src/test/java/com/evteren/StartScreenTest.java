/*
 * One test follows the launch intent to the Start screen and draws its window into a PNG file. It
 * then presses the start button to reach PhotoPickScreen, and checks that home records the display
 * size in AppState.
 */
package com.evteren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.PhotoPickScreen;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;

/** Starts the app the way a launcher does and writes a picture of its first screen. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void launcherShowsStartScreenWhoseButtonOpensHomeWhichStoresScreenSize() throws Exception {
		// The package manager resolves the manifest's launcher entry, so the test starts the same
		// activity a launcher would.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity start = Robolectric.buildActivity(Start.class, launch).setup().get();

		View screen = start.getWindow().getDecorView();
		// The decor view has its size after setup. NATIVE graphics mode makes draw() produce real
		// pixels, which are written to target/start-screen.png relative to the working directory.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		File out = new File("target/start-screen.png");
		try (FileOutputStream stream = new FileOutputStream(out)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
		assertTrue(out.length() > 0);

		start.findViewById(R.id.ib_start).performClick();
		Intent next = shadowOf(start).getNextStartedActivity();
		assertEquals(PhotoPickScreen.class.getName(), next.getComponent().getClassName());
		// The start button also finishes Start.
		assertTrue(start.isFinishing());

		// Zeroing both fields first means the equality checks prove home set them.
		AppState.screenWidth = AppState.screenHeight = 0;
		PhotoPickScreen home = Robolectric.buildActivity(PhotoPickScreen.class, next).setup().get();
		Point size = new Point();
		home.getWindowManager().getDefaultDisplay().getSize(size);
		assertTrue(size.x > 0);
		assertEquals(size.x, AppState.screenWidth);
		assertEquals(size.y, AppState.screenHeight);
	}
}
