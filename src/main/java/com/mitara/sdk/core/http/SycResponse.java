/*
 * Holds one decoded server reply, which the annotation routes through SycResponseParser, and can
 * print itself back out as JSON.
 */
package com.mitara.sdk.core.http;

import com.mitara.sdk.framework.xutils.http.annotation.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

@HttpResponse(parser = SycResponseParser.class)
public class SycResponse {
    /**
     * These defaults stay when the reply lacks a field. A missing state keeps 0, which the parser
     * turns into a ServerException.
     */
    public int state = 0;
    public String data = "";
    public String msg = "fail";

    @Override
    public String toString() {
        try {
            JSONObject object = new JSONObject();
            object.put("state", state);
            object.put("data", data);
            object.put("msg", msg);
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return super.toString();
    }
}
