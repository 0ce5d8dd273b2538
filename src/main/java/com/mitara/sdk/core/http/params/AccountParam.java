/*
 * Builds the encrypted JSON body for an account request. The current user's id and token come from
 * SDKData, and the target userId and mobile come from the caller; encryptInfo runs once all four
 * are in json.
 */
package com.mitara.sdk.core.http.params;

import com.mitara.sdk.core.main.SDKData;
import com.mitara.sdk.framework.xutils.http.annotation.HttpRequest;

import org.json.JSONException;

@HttpRequest(builder = RequestBuilders.DefaultRequestBuilder.class, url = "https://api.sdk.example/76T/eCNEwz")
public class AccountParam extends BaseJsonParam {

    public AccountParam(String userId, String mobile) {
        buildInfo(userId, mobile);
    }

    private void buildInfo(String userId, String mobile) {
        try {
            // getSdkUser() must be non-null here, because only JSONException is caught.
            json.put("azmvf", SDKData.getSdkUser().getUserId());
            json.put("buihc",SDKData.getSdkUser().getToken());
            json.put("ujtisc", userId);
            json.put("emyak", mobile);
            encryptInfo(); // 加密
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
