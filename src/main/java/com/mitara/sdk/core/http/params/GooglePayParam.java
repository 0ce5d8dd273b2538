/*
 * Wraps a Google Play purchase check: the order id, the purchase token and the third argument i go
 * verbatim under three keys, then encryptInfo runs.
 */
package com.mitara.sdk.core.http.params;

import com.mitara.sdk.framework.xutils.http.annotation.HttpRequest;

import org.json.JSONException;

@HttpRequest(builder = RequestBuilders.DefaultRequestBuilder.class, url = "https://api.sdk.example/JfxG/RB2F/google")
public class GooglePayParam extends BaseJsonParam {
    public GooglePayParam(String orderId,String token,String i){
        buildInfo(orderId, token, i);
    }


    private void buildInfo(String orderId,String token,String i) {
        try {
            // A JSONException from any put skips encryptInfo and only prints the stack trace.
            json.put("zkpdjaqbt", orderId);
            json.put("cedanogyq", token);
            json.put("_navix", i);
            encryptInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
