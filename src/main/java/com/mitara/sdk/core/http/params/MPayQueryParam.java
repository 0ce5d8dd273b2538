/*
 * Builds a query for the current MPay order. Token, user id, user name and password are read from
 * SDKData's current user, and the order comes from SDKData.getCurrentMPayOrder; all are added
 * before encryptInfo.
 */
package com.mitara.sdk.core.http.params;

import com.mitara.sdk.core.main.SDKData;
import com.mitara.sdk.framework.xutils.http.annotation.HttpRequest;

import org.json.JSONException;

@HttpRequest(builder = RequestBuilders.DefaultRequestBuilder.class, url = "https://api.sdk.example/wC2N/xf5Zk")
public class MPayQueryParam extends BaseJsonParam {

    public MPayQueryParam() {
        buildInfo();
    }

    private void buildInfo() {
        try {
            // Every field here needs getSdkUser() to be non-null; a null user throws
            // NullPointerException, which the catch does not cover.
            json.put("buihc", SDKData.getSdkUser().getToken());
            json.put("azmvf", SDKData.getSdkUser().getUserId());
            json.put("tgfxwa", SDKData.getSdkUser().getUserName());
            json.put("cedanogyq", SDKData.getCurrentMPayOrder());
            json.put("igcl", SDKData.getSdkUser().getPassword());
            encryptInfo(); // 加密
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
