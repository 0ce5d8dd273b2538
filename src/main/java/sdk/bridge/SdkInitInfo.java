/*
 * Reports a finished SDK initialization with status 0 and a constant success message, made only
 * through create.
 */
package sdk.bridge;

public class SdkInitInfo {

	public static final int CODE_OK = 0;

	private int status;

	private SdkInitInfo() {
		this.status = CODE_OK;
	}

	public String getMessage() {
		return "sdk init success.";
	}

	public static SdkInitInfo create() {
		return new SdkInitInfo();
	}
}
