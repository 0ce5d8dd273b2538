/*
 * Builds the payment submission body from the caller's map plus the current user's id and name,
 * then calls encryptInfo. Unlike PayOrderParam, it also carries payRoleName, payOrderName and
 * payGoodsType and sends payMoney under two keys. It has no token, payWay or payMOrderId, and it
 * calls encryptInfo rather than encryptSignedInfo.
 */
package com.mitara.sdk.core.http.params;

import android.text.TextUtils;

import com.mitara.sdk.core.main.SDKData;
import com.mitara.sdk.framework.xutils.http.annotation.HttpRequest;

import java.util.HashMap;

import org.json.JSONException;

@HttpRequest(builder = RequestBuilders.DefaultRequestBuilder.class, url = "https://api.sdk.example/KM5Qa/2jfGd")
public class PaySubmitParam extends BaseJsonParam {
    public PaySubmitParam(HashMap<String,String> params){
        buildInfo(params);
    }

    private void buildInfo(HashMap<String,String> params){
        try {
            // An absent map entry gives null, which Android's JSONObject.put treats as removing
            // the key, so the body holds only entries that were present.
            json.put("odqplkjyr",params.get("payOrderId"));
            json.put("jieznslmb",params.get("payServerId"));
            json.put("tbpg_mhv",params.get("payServerName"));
            json.put("kipdh",params.get("payExt"));
            json.put("vu_bmfzkci",params.get("payRoleId"));
            json.put("xsf_v",params.get("payRoleName"));
            json.put("_jocqfmn",params.get("payRoleLevel"));
            // The same payMoney string is written to hgqtywczbs and vbk_fopgu, so the two values
            // always match.
            json.put("hgqtywczbs",params.get("payMoney"));
            json.put("vbk_fopgu",params.get("payMoney"));
            json.put("yopx",params.get("goodsId"));
            json.put("ojkmbn",params.get("payOrderName"));
            json.put("easddlcv",params.get("payGoodsType"));
            // getSdkUser() must be non-null here, because only JSONException is caught.
            json.put("azmvf", SDKData.getSdkUser().getUserId());
            json.put("tgfxwa", SDKData.getSdkUser().getUserName());
            encryptInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void buildInfo(String userId, String mobile, SdkUserModel.UserSession session) {
        try {
            json.put("emyak", mobile);
            json.put("ujtisc", userId);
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
