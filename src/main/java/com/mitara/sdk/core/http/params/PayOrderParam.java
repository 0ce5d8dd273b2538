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

    /**
     * params must be non-null, since a null map throws a NullPointerException that is not caught
     * here. Missing entries are dropped because put with null removes the key.
     */
    private void buildInfo(HashMap<String,String> params){
        try {
            jhJson.put("odqplkjyr",params.get("payOrderId"));
            jhJson.put("jieznslmb",params.get("payServerId"));
            jhJson.put("tbpg_mhv",params.get("payServerName"));
            jhJson.put("kipdh",params.get("payExt"));
            jhJson.put("vu_bmfzkci",params.get("payRoleId"));
            jhJson.put("_jocqfmn",params.get("payRoleLevel"));
            jhJson.put("vbk_fopgu",params.get("payMoney"));
            jhJson.put("ws_fyx",params.get("payMOrderId"));
            jhJson.put("htje_sb",params.get("payWay"));
            jhJson.put("buihc",SDKData.getSdkUser().getToken());
            jhJson.put("azmvf",SDKData.getSdkUser().getUserId());
            jhJson.put("tgfxwa",SDKData.getSdkUser().getUserName());
            jhJson.put("yopx",params.get("goodsId"));
            // Uses encryptSPInfo, not encryptGInfo as the other params in this package do.
            encryptSPInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
