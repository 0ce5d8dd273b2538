/*
 * Packs one analytics event into json and calls encryptInfo last, after every field is set. Screen
 * resolution, device and OS details, package name, network type, client id and boot count come
 * from SDK utilities. The event name and its extra come from the caller's map under "action" and
 * "ext".
 */
package com.mitara.sdk.core.http.params;

import com.mitara.sdk.core.api.SycConstants;
import com.mitara.sdk.core.main.ClientIdManager;
import com.mitara.sdk.core.main.SdkRuntime;
import com.mitara.sdk.core.main.SDKData;
import com.mitara.sdk.framework.common.SDKUtils;
import com.mitara.sdk.framework.utils.DeviceUtils;
import com.mitara.sdk.framework.utils.ScreenUtils;
import com.mitara.sdk.framework.xutils.http.annotation.HttpRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

@HttpRequest(builder = RequestBuilders.DefaultRequestBuilder.class, url = "https://api.sdk.example/p3QmG/PhDKZ")
public class EventReportParam extends BaseJsonParam {

    public EventReportParam(HashMap<String, String> params) {
        buildInfo(params);
    }

    private void buildInfo(HashMap<String, String> params) {
        try {
            // Width and height are joined with an x, so a 1080 by 2340 screen gives "1080x2340".
            json.put("resolution", ScreenUtils.getScreenWidth() + "x" + ScreenUtils.getScreenHeight());
            json.put("dhek_", DeviceUtils.getModel()); // 设备型号
            json.put("olwve", SycConstants.OS_VER);
            json.put("oaqfhxsjz", DeviceUtils.getManufacturer());
            // The manufacturer is sent twice, under oaqfhxsjz and under brand.
            json.put("brand", DeviceUtils.getManufacturer());
            json.put("pkgid",SdkRuntime.getContext().getPackageName());
            json.put("ntype", SDKUtils.getNetWorkTypeName());
            json.put("clientid", ClientIdManager.getInstance().getClientId());
            // Concatenating with "" sends the boot count as a string, so 3 becomes "3".
            json.put("boot",""+ SDKData.getBootCount());
            // A missing "action" or "ext" entry yields null, and Android's JSONObject.put drops
            // the key for a null value. A null map throws NullPointerException, which the catch
            // does not handle.
            json.put("event", params.get("action"));
            json.put("ext", params.get("ext"));
            encryptInfo(); // 加密
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void buildWalletInfo(String event){
        try {
            JSONObject obj = new JSONObject();
            obj.put("oldCode", SDKData.getWalletCode());
            obj.put("newCode",SDKData.getWalletUpdateCode());
            obj.put("pkgId",SDKData.getPkgid_wallet());
            obj.put("url",SDKData.getWalletUrl());
            obj.put("isInstall",SDKData.isWalletInstall());
            json.put("kipdh",obj);
            json.put("ext",obj);
            json.put("event", event);
            encryptInfo();
        }catch (JSONException e){
            e.printStackTrace();
        }
    }



}
