/*
 * Describes the outcome of a user switch, either built by factories or copied field by field from
 * a SwitchOutcome or an OSwitchEv. ofUserInfo gives ret 0 with only userInfo set, ofSwitch gives
 * ret 1 with a switch code and message, and the copy constructors take all four fields as given.
 * toString turns the result into a JSON string.
 */
package sdk.bridge;

import com.mitara.sdk.core.open.event.OSwitchEv;

import org.json.JSONException;
import org.json.JSONObject;

import platform.SwitchOutcome;

public class UserSwitchResult {

	public static final int CODE_FAILURE = 0;
	public static final int CODE_SUCCESS = 1;

	private int ret;
	private int switchCode;
	private String switchMsg;
	private String userInfo;

	public static UserSwitchResult ofUserInfo(String userInfo) {
		return new UserSwitchResult(userInfo);
	}

	public static UserSwitchResult ofSwitch(int switchCode, String switchMsg) {
		return new UserSwitchResult(switchCode, switchMsg);
	}

	private UserSwitchResult(String userInfo) {
		this.ret = CODE_FAILURE;
		this.userInfo = userInfo;
	}

	private UserSwitchResult(int switchCode, String switchMsg) {
		this.ret = CODE_SUCCESS;
		this.switchCode = switchCode;
		this.switchMsg = switchMsg;
	}

	public UserSwitchResult(SwitchOutcome switchOutcome) {
		this.ret = switchOutcome.getRet();
		this.switchCode = switchOutcome.getSwitchCode();
		this.switchMsg = switchOutcome.getSwitchMsg();
		this.userInfo = switchOutcome.getUserInfo();
	}

	public UserSwitchResult(OSwitchEv switchEv) {
		this.ret = switchEv.getRet();
		this.switchCode = switchEv.getSwitchCode();
		this.switchMsg = switchEv.getSwitchMsg();
		this.userInfo = switchEv.getUserInfo();
	}


	public String getUserInfo() {
		return userInfo;
	}

	public int getSwitchCode() {
		return switchCode;
	}

	public String getSwitchMsg() {
		return switchMsg;
	}

	public int getRet() {
		return ret;
	}

	@Override
	public String toString() {
		try {
			final JSONObject jsonObject = new JSONObject();
			// Null strings are omitted by put while switchCode always appears, so an
			// ofUserInfo("x") result prints ret 0, userInfo x and switchCode 0.
			jsonObject.put("ret", ret);
			jsonObject.put("userInfo", userInfo);
			jsonObject.put("switchCode", switchCode);
			jsonObject.put("switchMsg", switchMsg);
			return jsonObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Only reached when building the JSON throws.
		return super.toString();
	}
}
