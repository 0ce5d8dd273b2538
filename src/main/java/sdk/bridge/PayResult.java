/*
 * Reports a payment outcome as a ret flag plus a message, serialized to JSON by toString. Results
 * come from the failure and success factories or are copied from a PayOutcome or an OPayEv, whose
 * ret values pass through as given, so ret may hold values other than 0 or 1.
 */
package sdk.bridge;

import com.mitara.sdk.core.open.event.OPayEv;

import org.json.JSONException;
import org.json.JSONObject;

import platform.PayOutcome;

public class PayResult {

	public static final int CODE_FAILURE = 0;
	public static final int CODE_SUCCESS = 1;

	private int ret;
	private String payMsg;

	public static PayResult failure(String payMsg) {
		return new PayResult(CODE_FAILURE, payMsg);
	}

	public static PayResult success(String payMsg) {
		return new PayResult(CODE_SUCCESS, payMsg);
	}

	private PayResult(final int ret, final String payMsg) {
		super();
		this.ret = ret;
		this.payMsg = payMsg;
	}

	public PayResult(PayOutcome payOutcome) {
		this.ret = payOutcome.getRet();
		this.payMsg = payOutcome.getPayMsg();
	}

	public PayResult(OPayEv payEv) {
		this.ret = payEv.getRet();
		this.payMsg = payEv.getPayMsg();
	}

	public int getRet() {
		return ret;
	}

	public String getPayMsg() {
		return payMsg;
	}

	@Override
	public String toString() {
		try {
			final JSONObject jsonObject = new JSONObject();
			jsonObject.put("ret", ret);
			// A null payMsg is left out of the JSON, giving just the ret key.
			jsonObject.put("payMsg", payMsg);
			return jsonObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return super.toString();
	}
}
