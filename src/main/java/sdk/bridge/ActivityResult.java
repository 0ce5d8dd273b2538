/*
 * Carries the request code, result code, returned Intent and related Activity of one activity
 * result as a value object; each field is set once in the constructor and only read afterwards.
 */
package sdk.bridge;

import android.app.Activity;
import android.content.Intent;

public class ActivityResult {

	private int requestCode;
	private int resultCode;
	private Intent data;
	private Activity activity;

	public ActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
		this.requestCode = requestCode;
		this.resultCode = resultCode;
		this.data = data;
		this.activity = activity;
	}

	public int getResultCode() {
		return resultCode;
	}

	public Intent getData() {
		return data;
	}

	public int getRequestCode() {
		return requestCode;
	}

	public Activity getActivity() {
		return activity;
	}
}
