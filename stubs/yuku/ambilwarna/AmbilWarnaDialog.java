// Stands in for the AmbilWarna colour picker dialog; the picker itself is a_2.
package yuku.ambilwarna;

import android.content.Context;

public class AmbilWarnaDialog extends a_2 {
	public AmbilWarnaDialog(Context context, int color, boolean alpha, i listener) {
		super(context, color, alpha, listener);
	}
}
