package com.mitara.sdk.core.http.params;

import com.mitara.sdk.framework.xutils.http.annotation.HttpRequest;

import org.json.JSONException;

@HttpRequest(builder = RequestBuilders.DefaultRequestBuilder.class, url = "https://api.sdk.example/W7mEF/aKfGF")
public class ExtraInfoParam extends BaseJsonParam {
    public ExtraInfoParam(String extra) {
        buildInfo(extra);
    }

    private void buildInfo(String extra) {
        try {
            json.put("kipdh", extra);
            encryptInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty string when json is null. Otherwise it removes b_cko from json itself
     * before serialising.
     */
    @Override
    String getInfo() {
        if (json == null) {
            return "";
        }
        if (json.has("b_cko")) {
            json.remove("b_cko");
        }
        return json.toString();
    }
}
