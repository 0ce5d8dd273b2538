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

    /**
     * Unlike PayOrderParam, no token is sent. Name and id come from the SDK user, which must be
     * set.
     */
    private void buildInfo(HashMap<String,String> params){
        try {
            // Missing map entries are left out rather than sent as null, since put with a null
            // value removes the key.
            jhJson.put("odqplkjyr",params.get("payOrderId"));
            jhJson.put("jieznslmb",params.get("payServerId"));
            jhJson.put("tbpg_mhv",params.get("payServerName"));
            jhJson.put("kipdh",params.get("payExt"));
            jhJson.put("vu_bmfzkci",params.get("payRoleId"));
            jhJson.put("xsf_v",params.get("payRoleName"));
            jhJson.put("_jocqfmn",params.get("payRoleLevel"));
            // Both keys carry the same payMoney value, while PayOrderParam sends it only under the
            // second key.
            jhJson.put("hgqtywczbs",params.get("payMoney"));
            jhJson.put("vbk_fopgu",params.get("payMoney"));
            jhJson.put("yopx",params.get("goodsId"));
            jhJson.put("ojkmbn",params.get("payOrderName"));
            jhJson.put("easddlcv",params.get("payGoodsType"));
            jhJson.put("azmvf", SDKData.getSdkUser().getUserId());
            jhJson.put("tgfxwa", SDKData.getSdkUser().getUserName());
            encryptGInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void buildInfo(String userId, String mobile, SdkUserModel.UserSession session) {
        try {
            jhJson.put("emyak", mobile);
            jhJson.put("ujtisc", userId);
            if (session != null && !TextUtils.isEmpty(session.getUserName())) {
                jhJson.put("tgfxwa", session.getUserName());
            }
            if (session != null && !TextUtils.isEmpty(session.getPassword())) {
                jhJson.put("igcl", session.getPassword());
            }
            encryptGInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
