/*
 * Builds a poll request from SDKData except for the interval. It sends the user name, id and
 * token, the caller's poll time, and the stored game server and role fields, then encrypts.
 */
package com.mitara.sdk.core.http.params;

import com.mitara.sdk.core.main.SDKData;
import com.mitara.sdk.framework.xutils.http.annotation.HttpRequest;

import org.json.JSONException;

@HttpRequest(builder = RequestBuilders.DefaultRequestBuilder.class, url = "https://api.sdk.example/XhSF/R3e2")
public class PollParam extends BaseJsonParam {

    public PollParam(int time) {
        buildInfo(time);
    }

    private void buildInfo(int time) {
        try {
            json.put("tgfxwa", SDKData.getSdkUser().getUserName());
            json.put("azmvf", SDKData.getSdkUser().getUserId());
            json.put("buihc",SDKData.getSdkUser().getToken());
            // time is put as an int, so it serialises as a JSON number, for example 30 rather than
            // "30".
            json.put("polltime", time);
            json.put("jieznslmb", SDKData.getGameServerId());
            json.put("tbpg_mhv", SDKData.getGameServerName());
            json.put("vu_bmfzkci", SDKData.getGameRoleId());
            json.put("xsf_v", SDKData.getGameRoleName());
            json.put("_jocqfmn", SDKData.getGameRoleLevel());
            encryptInfo(); // 加密
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
