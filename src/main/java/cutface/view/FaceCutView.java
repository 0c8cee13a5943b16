package cutface.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ps.autophotobackgroundchanger.echomirror.photoblender.TransformTouchListener;

/**
 * The paste surface: fills its container and holds the stickers, each one moved, scaled and
 * rotated by its own TransformTouchListener.
 */
public class FaceCutView extends RelativeLayout {

	public FaceCutView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** Adds the drawable as a new sticker in the middle of the surface. */
	public void addSticker(Context context, Drawable drawable) {
		ImageView sticker = new ImageView(context);
		sticker.setImageDrawable(drawable);
		sticker.setOnTouchListener(new TransformTouchListener());
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(CENTER_IN_PARENT);
		addView(sticker, params);
	}

	/** Removes every sticker. */
	public void reset() {
		removeAllViews();
	}
}
