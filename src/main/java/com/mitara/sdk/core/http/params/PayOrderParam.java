/*
 * Turns a caller's payment map into the order request body. Nine map entries are copied under
 * fixed keys, and the current user's token, id and name are added from SDKData. goodsId goes in
 * last, just before encryptSignedInfo.
 */
package com.mitara.sdk.core.http.params;

import com.mitara.sdk.core.main.SDKData;
import com.mitara.sdk.framework.xutils.http.annotation.HttpRequest;

import java.util.HashMap;

import org.json.JSONException;

@HttpRequest(builder = RequestBuilders.DefaultRequestBuilder.class, url = "https://api.sdk.example/eGk/XbTe6f")
public class PayOrderParam extends BaseJsonParam {
    public PayOrderParam(HashMap<String,String> params){
        buildInfo(params);
    }

    private void buildInfo(HashMap<String,String> params){
        try {
            // Map lookups return null for absent keys, and Android's JSONObject.put then leaves
            // that key out rather than sending null.
            json.put("odqplkjyr",params.get("payOrderId"));
            json.put("jieznslmb",params.get("payServerId"));
            json.put("tbpg_mhv",params.get("payServerName"));
            json.put("kipdh",params.get("payExt"));
            json.put("vu_bmfzkci",params.get("payRoleId"));
            json.put("_jocqfmn",params.get("payRoleLevel"));
            json.put("vbk_fopgu",params.get("payMoney"));
            json.put("ws_fyx",params.get("payMOrderId"));
            json.put("htje_sb",params.get("payWay"));
            // These three calls require a current SDK user; a null getSdkUser() raises
            // NullPointerException outside the catch.
            json.put("buihc",SDKData.getSdkUser().getToken());
            json.put("azmvf",SDKData.getSdkUser().getUserId());
            json.put("tgfxwa",SDKData.getSdkUser().getUserName());
            json.put("yopx",params.get("goodsId"));
            // Uses encryptSignedInfo, not encryptInfo as the other params in this package do.
            encryptSignedInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
