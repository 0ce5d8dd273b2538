package com.mitara.sdk.core.http.params;

import com.mitara.sdk.core.main.SDKData;
import com.mitara.sdk.framework.xutils.http.annotation.HttpRequest;

import org.json.JSONException;

@HttpRequest(builder = RequestBuilders.DefaultRequestBuilder.class, url = "https://api.sdk.example/XhSF/R3e2")
public class PollParam extends BaseJsonParam {

    public PollParam(int time) {
        buildInfo(time);
    }

    /**
     * Requires a set SDK user. polltime stays an int in the JSON. Server and role values are
     * whatever SDKData last stored, and a null one drops its key.
     */
    private void buildInfo(int time) {
        try {
            jhJson.put("tgfxwa", SDKData.getSdkUser().getUserName());
            jhJson.put("azmvf", SDKData.getSdkUser().getUserId());
            jhJson.put("buihc",SDKData.getSdkUser().getToken());
            jhJson.put("polltime", time);
            jhJson.put("jieznslmb", SDKData.getGameServerId());
            jhJson.put("tbpg_mhv", SDKData.getGameServerName());
            jhJson.put("vu_bmfzkci", SDKData.getGameRoleId());
            jhJson.put("xsf_v", SDKData.getGameRoleName());
            jhJson.put("_jocqfmn", SDKData.getGameRoleLevel());
            encryptGInfo(); // 加密
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
