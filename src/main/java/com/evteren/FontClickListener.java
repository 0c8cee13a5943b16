/*
 * Forwards the asset font name, which FontAdapter stored as the TextView's tag, to the adapter's
 * listener.onFontSelected.
 */
package com.evteren;

import android.view.View;
import android.widget.TextView;

class FontClickListener implements View.OnClickListener{
	private final TextView textView;
	final FontAdapter owner;

	FontClickListener(FontAdapter owner, TextView textView) {
		this.owner = owner;
		this.textView = textView;
	}

	@Override
	public void onClick(View arg0) {		
		owner.listener.onFontSelected(textView.getTag());
	}
}
