// Stands in for the support library's alert-dialog builder (obfuscated af): hands on to android.app.AlertDialog.Builder.
package android.support.v7.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class af {
	private final AlertDialog.Builder builder;

	public af(Context context) {
		builder = new AlertDialog.Builder(context);
	}

	/** Message. */
	public af b(CharSequence message) {
		builder.setMessage(message);
		return this;
	}

	/** Cancelable. */
	public af a(boolean cancelable) {
		builder.setCancelable(cancelable);
		return this;
	}

	/** Positive button. */
	public af a(CharSequence text, DialogInterface.OnClickListener listener) {
		builder.setPositiveButton(text, listener);
		return this;
	}

	/** Negative button. */
	public af b(CharSequence text, DialogInterface.OnClickListener listener) {
		builder.setNegativeButton(text, listener);
		return this;
	}

	/** Create. */
	public AlertDialog b() {
		return builder.create();
	}
}
