/*
 * Describes the outcome of posting an event, created only through its two static factories.
 * createDefault gives ret 0 with the fixed eventInfo text and no code or message, while of gives
 * ret 1 with the supplied eventCode and eventMsg and a null eventInfo. toString renders the fields
 * as a JSON string.
 */
package sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

public class EventPostResult {

	public static final int CODE_FAILURE = 0;
	public static final int CODE_SUCCESS = 1;

	private static final String DEFAULT_INFO = "eventPost success.";
	private int ret;
	private String eventInfo;
	private int eventCode;
	private String eventMsg;

	public static EventPostResult of(final int eventCode, final String eventMsg) {
		return new EventPostResult(eventCode, eventMsg);
	}

	public static EventPostResult createDefault() {
		return new EventPostResult();
	}

	private EventPostResult() {
		this.ret = CODE_FAILURE;
		this.eventInfo = DEFAULT_INFO;
	}

	private EventPostResult(final int eventCode, final String eventMsg) {
		this.ret = CODE_SUCCESS;
		this.eventCode = eventCode;
		this.eventMsg = eventMsg;
	}

	public int getRet() {
		return ret;
	}

	public String getEventInfo() {
		return eventInfo;
	}

	public String getEventMsg() {
		return eventMsg;
	}

	public int getEventCode() {
		return eventCode;
	}

	@Override
	public String toString() {
		try {
			final JSONObject jsonObject = new JSONObject();
			// put drops keys whose value is null, so a createDefault result prints ret, eventInfo
			// and eventCode 0 but no eventMsg.
			jsonObject.put("ret", ret);
			jsonObject.put("eventInfo", eventInfo);
			jsonObject.put("eventCode", eventCode);
			jsonObject.put("eventMsg", eventMsg);
			return jsonObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Used only when building the JSON throws; returns Object's default text.
		return super.toString();
	}
}
