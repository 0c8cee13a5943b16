// Stands in for the maker's cross-promotion exit screen: finishes at once.
package ad.my.network;

import android.app.Activity;
import android.os.Bundle;

public class Ads extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
