/*
 * Builds a token request from a caller-supplied account name and password, then encrypts. They go
 * under tgfxwa and igcl, the same keys MPayQueryParam fills from the current user.
 */
package com.mitara.sdk.core.http.params;

import com.mitara.sdk.framework.xutils.http.annotation.HttpRequest;

import org.json.JSONException;

@HttpRequest(builder = RequestBuilders.DefaultRequestBuilder.class, url = "https://api.sdk.example/yPAYd/e6RPB")
public class TokenParam extends BaseJsonParam {
    public TokenParam(String account,String pass){
        buildInfo(account,pass);
    }

    private void buildInfo(String account,String pass) {
        try {
            json.put("tgfxwa", account);
            json.put("igcl", pass);
            encryptInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
