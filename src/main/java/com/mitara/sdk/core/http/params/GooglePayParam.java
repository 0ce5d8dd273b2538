package com.mitara.sdk.core.http.params;

import com.mitara.sdk.framework.xutils.http.annotation.HttpRequest;

import org.json.JSONException;

@HttpRequest(builder = RequestBuilders.DefaultRequestBuilder.class, url = "https://api.sdk.example/JfxG/RB2F/google")
public class GooglePayParam extends BaseJsonParam {
    public GooglePayParam(String orderId,String token,String i){
        buildInfo(orderId, token, i);
    }


    /**
     * Any null argument leaves its key out, since JSONObject.put with a null value removes the
     * key.
     */
    private void buildInfo(String orderId,String token,String i) {
        try {
            jhJson.put("zkpdjaqbt", orderId);
            jhJson.put("cedanogyq", token);
            jhJson.put("_navix", i);
            encryptGInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
