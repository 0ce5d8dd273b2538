/*
 * Holds one Android Activity, fixed at construction and returned unchanged by getActivity.
 */
package sdk.bridge;

import android.app.Activity;

public class ActivityHolder {

	private Activity activity;

	public ActivityHolder(final Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}
}
