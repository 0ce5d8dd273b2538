/*
 * Reports a game role. The current user's name, id and token are always sent; when a map is given,
 * its server, role and role_extra entries are added too, and then encryptInfo runs.
 */
package com.mitara.sdk.core.http.params;

import com.mitara.sdk.core.main.SDKData;
import com.mitara.sdk.framework.xutils.http.annotation.HttpRequest;

import java.util.HashMap;

import org.json.JSONException;

@HttpRequest(builder = RequestBuilders.DefaultRequestBuilder.class, url = "https://api.sdk.example/Hhc3Pd/CAiXX")
public class RoleInfoParam extends BaseJsonParam {
    public RoleInfoParam(HashMap<String,String> params) {
        buildInfo(params);
    }

    private void buildInfo(HashMap<String,String> params) {
        try {
            // A null map is allowed and yields a body with only the three user fields. A map with
            // some keys missing adds only the present ones, since Android's JSONObject.put drops
            // null values.
            if(params == null){
                json.put("tgfxwa", SDKData.getSdkUser().getUserName());
                json.put("azmvf", SDKData.getSdkUser().getUserId());
                json.put("buihc",SDKData.getSdkUser().getToken());
            }else{
                json.put("tgfxwa", SDKData.getSdkUser().getUserName());
                json.put("azmvf", SDKData.getSdkUser().getUserId());
                json.put("buihc",SDKData.getSdkUser().getToken());
                json.put("jieznslmb", params.get("server_id"));
                json.put("tbpg_mhv", params.get("server_name"));
                json.put("vu_bmfzkci", params.get("role_id"));
                json.put("xsf_v", params.get("role_name"));
                json.put("_jocqfmn",params.get("role_level"));
                json.put("kipdh", params.get("role_extra"));
            }
            encryptInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
