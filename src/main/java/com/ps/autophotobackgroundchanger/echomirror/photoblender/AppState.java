package com.ps.autophotobackgroundchanger.echomirror.photoblender;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * State shared between the screens: screen size, the app's folder name, the file being viewed,
 * saved or shared, the picked background, and the lists the editors' grids show.
 */
public class AppState {

	public static int screenWidth, screenHeight;

	/** The app's name, also the folder under DCIM/ that the creations are saved in. */
	public static String appName;

	/** Where the more-apps list is fetched from; the system property applist.url overrides it. */
	public static String appListUrl = System.getProperty("applist.url",
			"http://localhost:8080/applist.json");

	/** An app-list entry with this link is this app; it is shown with ownAppUrl and ownAppIcon. */
	public static String ownLink = "market://details?id=com.ps.autophotobackgroundchanger.echomirror.photoblender";
	public static String ownAppUrl = ownLink;
	public static String ownAppIcon = "drawable://" + R.drawable.ic_stub;

	/** The creation tapped in a list, read by the viewer, share, use and delete handlers. */
	public static String currentPath;
	/**
	 * The crop tapped in a paste screen's list, then the PNG that a paste screen or the echo-mirror
	 * screen saved.
	 */
	public static String imagePath;
	/** Name, without ".png", of the last picture a paste screen saved. */
	public static String fileName;
	/** Name, without ".png", of the eraser's last saved cut-out. */
	public static String savedImageName;

	/** The cropped gallery image that a paste screen takes as its background. */
	public static Bitmap selectedBitmap;

	public static int[] stickerIds = { R.drawable.sticker1, R.drawable.sticker2,
			R.drawable.sticker3, R.drawable.sticker4, R.drawable.sticker5,
			R.drawable.sticker6, R.drawable.sticker7, R.drawable.sticker8 };

	/**
	 * Colour cells. In the background palette 0 is "no colour" and 1 opens the picker; in the text
	 * palette 0 opens the picker. The rest are colours.
	 */
	public static int[] itemList = { 0xFF123123, 0xFFF2F1F0, 0xFF000000, 0xFFFFFFFF,
			0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5, 0xFF2196F3, 0xFF00BCD4,
			0xFF4CAF50, 0xFF8BC34A, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548, 0xFF9E9E9E };

	public static boolean isOnline(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
