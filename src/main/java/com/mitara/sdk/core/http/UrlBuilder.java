package com.mitara.sdk.core.http;

import android.net.Uri;
import android.text.TextUtils;

import com.mitara.sdk.core.api.SycConstants;
import com.mitara.sdk.core.main.DeviceInfo;
import com.mitara.sdk.core.main.SDKData;
import com.mitara.sdk.core.main.SdkRuntime;
import com.mitara.sdk.framework.safe.SDKEncrypt;
import com.mitara.sdk.framework.utils.AppUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class UrlBuilder {

    public static String buildUrl(String url, boolean hasUserToken) {
        HashMap<String, String> param = new HashMap<>();
        param.put(ParamKeys.PARAM_KEY_43, SDKData.getSdkPartnerID());
        param.put(ParamKeys.PARAM_KEY_47, SDKData.getSdkGID());
        param.put(ParamKeys.PARAM_KEY_40, SDKData.getSdkReferPkg());
        param.put(ParamKeys.PARAM_KEY_26, SDKData.getSdkVer());
        param.put(ParamKeys.PARAM_KEY_111, AppUtils.getAppVersionName(SdkRuntime.getContext().getPackageName()));
        param.put(ParamKeys.PARAM_KEY_62, SDKData.getDuid());
        param.put(ParamKeys.MAC, DeviceInfo.getInstance().getMac());
        param.put(ParamKeys.IMEI, DeviceInfo.getInstance().getImei());
        if (hasUserToken) {
            param.put(ParamKeys.PARAM_KEY_30, SDKData.getSdkUser().getUserId());
            param.put(ParamKeys.PARAM_KEY_83, SDKData.getSdkUser().getSessionToken());
            param.put(ParamKeys.PARAM_KEY_71, SDKData.getSdkUser().getUserName());
        }
        return appendQuery(url, param);
    }

    public static String buildSignedUrl(String url, boolean hasUserToken) {
        HashMap<String, String> param = new HashMap<>();
        HashMap<String, String> query = new HashMap<>();
        query.put(ParamKeys.PARAM_KEY_43, SDKData.getSdkPartnerID());
        query.put(ParamKeys.PARAM_KEY_47, SDKData.getSdkGID());
        query.put(ParamKeys.PARAM_KEY_40, SDKData.getSdkReferPkg());
        query.put(ParamKeys.PARAM_KEY_26, SDKData.getSdkVer());
        query.put(ParamKeys.PARAM_KEY_111, AppUtils.getAppVersionName(SdkRuntime.getContext().getPackageName()));
        query.put(ParamKeys.PARAM_KEY_62, SDKData.getDuid());
        query.put(ParamKeys.MAC, DeviceInfo.getInstance().getMac());
        query.put(ParamKeys.IMEI, DeviceInfo.getInstance().getImei());
        query.put(ParamKeys.PARAM_KEY_13, SDKData.getGameRoleName());
        query.put(ParamKeys.PARAM_KEY_91, SDKData.getGameRoleLevel());
        query.put(ParamKeys.PARAM_KEY_52, SDKData.getGameServerName());
        query.put(ParamKeys.PARAM_KEY_45, SDKData.getGameRoleId());
        query.put(ParamKeys.PARAM_KEY_65, SDKData.getGameServerId());
        if (hasUserToken) {
            query.put(ParamKeys.PARAM_KEY_30, SDKData.getSdkUser().getUserId());
            query.put(ParamKeys.PARAM_KEY_83, SDKData.getSdkUser().getSessionToken());
            query.put(ParamKeys.PARAM_KEY_71, SDKData.getSdkUser().getUserName());
        }
        try {
            URL u = new URL(url);
            param.put("source", "1");
            param.put("maiteng", SDKEncrypt.encryptDInfo(u.getHost(), SycConstants.ENCRYPT_IV, UrlBuilder.joinQuery(query)));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return appendQuery(url, param);
    }

    /**
     * 追加url的参数
     *
     * @param hashMap 最终追加给url的参数
     */
    public static String appendQuery(String url, HashMap<String, String> hashMap) {
        String query = "";
        if (hashMap != null) {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                sb.append(key).append("=").append(Uri.encode(value == null ? "" : value)).append("&");
            }
            String str = sb.toString();
            query = str.isEmpty() ? "" : str.substring(0, str.lastIndexOf("&"));
        }
        if (!TextUtils.isEmpty(query)) url += "?" + query;
        return url;
    }

    public static String joinQuery(HashMap<String, String> hashMap) {
        String query = "";
        if (hashMap != null) {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                sb.append(key).append("=").append(Uri.encode(value == null ? "" : value)).append("&");
            }
            String str = sb.toString();
            query = str.isEmpty() ? "" : str.substring(0, str.lastIndexOf("&"));
        }
        return query;
    }
}
