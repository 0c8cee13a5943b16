// Stands in for the support library's ContextCompat (obfuscated c): the permission check.
package android.support.v4.content;

import android.content.Context;

public class c {
	public static int a(Context context, String permission) {
		return context.checkSelfPermission(permission);
	}
}
