/*
 * Wraps one Android Activity, set at construction and read back through getActivity.
 */
package sdk.bridge;

import android.app.Activity;

public class ActivityWrapper {
	private Activity activity;

	public ActivityWrapper(final Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}
}
