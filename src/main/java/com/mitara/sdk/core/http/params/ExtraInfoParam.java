package com.mitara.sdk.core.http.params;

import com.mitara.sdk.framework.xutils.http.annotation.HttpRequest;

import org.json.JSONException;

@HttpRequest(builder = RequestBuilders.DefaultRequestBuilder.class, url = "https://api.sdk.example/W7mEF/aKfGF")
public class ExtraInfoParam extends BaseJsonParam {
    public ExtraInfoParam(String extra) {
        buildGInfo(extra);
    }

    private void buildGInfo(String extra) {
        try {
            jhJson.put("kipdh", extra);
            encryptGInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty string when jhJson is null. Otherwise it removes b_cko from jhJson itself
     * before serialising.
     */
    @Override
    String getInfo() {
        if (jhJson == null) {
            return "";
        }
        if (jhJson.has("b_cko")) {
            jhJson.remove("b_cko");
        }
        return jhJson.toString();
    }
}
