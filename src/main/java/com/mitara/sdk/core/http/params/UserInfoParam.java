/*
 * Builds a user-info request in two forms: one takes userId and mobile, the other takes a single
 * token. The token goes under ujtisc, the key the first form uses for userId. Either form may add
 * the session's user name and password before encryptInfo runs.
 */
package com.mitara.sdk.core.http.params;

import android.text.TextUtils;

import com.mitara.sdk.framework.xutils.http.annotation.HttpRequest;

import org.json.JSONException;

@HttpRequest(builder = RequestBuilders.DefaultRequestBuilder.class, url = "https://api.sdk.example/GzFmf/xdQ")
public class UserInfoParam extends BaseJsonParam {

    public UserInfoParam(String userId, String mobile, SdkUserModel.UserSession session) {
        buildInfo(userId, mobile, session);
    }

    private void buildInfo(String userId, String mobile, SdkUserModel.UserSession session) {
        try {
            json.put("emyak", mobile);
            json.put("ujtisc", userId);
            // TextUtils.isEmpty is true for both null and "". So tgfxwa and igcl are each sent
            // only when the session exists and that value is non-empty, and the two checks are
            // independent.
            if (session != null && !TextUtils.isEmpty(session.getUserName())) {
                json.put("tgfxwa", session.getUserName());
            }
            if (session != null && !TextUtils.isEmpty(session.getPassword())) {
                json.put("igcl", session.getPassword());
            }
            encryptInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public UserInfoParam(String token, SdkUserModel.UserSession session) {
        buildInfo(token, session);
    }
    /**
     * Unlike the three-argument form, this one sends no mobile.
     */
    private void buildInfo(String token, SdkUserModel.UserSession session) {
        try {
            json.put("ujtisc", token);
            if (session != null && !TextUtils.isEmpty(session.getUserName())) {
                json.put("tgfxwa", session.getUserName());
            }
            if (session != null && !TextUtils.isEmpty(session.getPassword())) {
                json.put("igcl", session.getPassword());
            }
            encryptInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
