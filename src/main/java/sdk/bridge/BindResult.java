/*
 * Describes the outcome of a bind operation in one of two shapes, built only through the static
 * factories because both constructors are private. ofInfo yields ret 0 with bindInfo text, while
 * ofCode yields ret 1 with a bind code and message; toString serializes either shape as a JSON
 * string.
 */
package sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

public class BindResult {

	public static final int CODE_FAILURE = 0;
	public static final int CODE_SUCCESS = 1;

	private int ret;
	private int bindCode;
	private String bindInfo;
	private String bindMsg;

	public static BindResult ofInfo(final String bindInfo) {
		return new BindResult(bindInfo);
	}

	public static BindResult ofCode(final int bindCode, final String bindMsg) {
		return new BindResult(bindCode, bindMsg);
	}

	private BindResult(final String bindInfo) {
		this.ret = CODE_FAILURE;
		this.bindInfo = bindInfo;
	}

	private BindResult(final int bindCode, final String bindMsg) {
		this.ret = CODE_SUCCESS;
		this.bindCode = bindCode;
		this.bindMsg = bindMsg;
	}

	public int getRet() {
		return ret;
	}

	public String getBindInfo() {
		return bindInfo;
	}

	public String getBindMsg() {
		return bindMsg;
	}

	public int getBindCode() {
		return bindCode;
	}

	@Override
	public String toString() {
		try {
			final JSONObject jsonObject = new JSONObject();
			// String fields left null by the other factory are dropped from the JSON by put, while
			// bindCode always appears, as 0 for an ofInfo result.
			jsonObject.put("ret", ret);
			jsonObject.put("bindInfo", bindInfo);
			jsonObject.put("bindCode", bindCode);
			jsonObject.put("bindMsg", bindMsg);
			return jsonObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached only if building the JSON throws; falls back to Object's default class-and-hash
		// text.
		return super.toString();
	}
}
