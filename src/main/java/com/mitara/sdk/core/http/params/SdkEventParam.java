/*
 * Builds an SDK lifecycle event body. The three-argument constructor maps an action name to an
 * event word and decides whether the user lookup checks for null. The four-argument constructor
 * always sends a pay event with an amount and extra text. Both add device model, OS version and
 * the caller's type fields, with kipdh left empty, before encryptInfo.
 */
package com.mitara.sdk.core.http.params;

import com.mitara.sdk.core.api.SycConstants;
import com.mitara.sdk.core.main.SDKData;
import com.mitara.sdk.framework.utils.DeviceUtils;
import com.mitara.sdk.framework.xutils.http.annotation.HttpRequest;

import org.json.JSONException;

@HttpRequest(builder = RequestBuilders.DefaultRequestBuilder.class, url = "https://api.sdk.example/M8M8N/bzDxYd")
public class SdkEventParam extends BaseJsonParam {

    public SdkEventParam(String action, String type, String typeId) {
        buildInfo(action, type, typeId);
    }

    private void buildInfo(String action, String type, String typeId) {
        try {
            String event = "";
            // Switching on a null action throws NullPointerException. Any action outside the four
            // cases leaves event as "" and still sends it.
            switch (action) {
                case "sdkActive":
                    event = "active";
                    break;
                case "sdkReg":
                    event = "reg";
                    break;
                case "sdkLogin":
                    event = "login";
                    break;
                case "sdkPay":
                    event = "pay";
                    break;
            }

            // reg, login and pay read the user without a null check, so they require a current
            // user. Active and unmatched actions take the branch that checks for a null user; for
            // example, "sdkActive" with no user sends empty tgfxwa and azmvf.
            if (!"".equals(event) && !action.equals("sdkActive")) {
                json.put("tgfxwa", SDKData.getSdkUser().getUserName());
                json.put("azmvf", SDKData.getSdkUser().getUserId());
            } else {
                if (SDKData.getSdkUser() == null) {
                    json.put("tgfxwa", "");
                    json.put("azmvf", "");
                } else {
                    json.put("tgfxwa", SDKData.getSdkUser().getUserName());
                    json.put("azmvf", SDKData.getSdkUser().getUserId());
                }

            }
            json.put("event", event);
            json.put("kipdh", "");
            json.put("dhek_", DeviceUtils.getModel()); // 设备型号
            json.put("olwve", SycConstants.OS_VER);
            json.put("atype", type);
            json.put("atypeid", typeId);
            encryptInfo(); // 加密
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * This constructor is chosen by passing four strings instead of three. Its event is fixed to
     * "pay", and money is sent as given.
     */
    public SdkEventParam(String ext, String money, String atype, String atypeId) {
        buildInfo(ext, money, atype, atypeId);
    }

    private void buildInfo(String ext, String money, String atype, String atypeId) {
        try {
            json.put("ext", ext);
            json.put("money", money);
            if (SDKData.getSdkUser() == null) {
                json.put("tgfxwa", "");
                json.put("azmvf", "");
            } else {
                json.put("tgfxwa", SDKData.getSdkUser().getUserName());
                json.put("azmvf", SDKData.getSdkUser().getUserId());
            }
            json.put("event", "pay");
            json.put("kipdh", "");
            json.put("dhek_", DeviceUtils.getModel()); // 设备型号
            json.put("olwve", SycConstants.OS_VER);
            json.put("atype", atype);
            json.put("atypeid", atypeId);
            encryptInfo(); // 加密
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
