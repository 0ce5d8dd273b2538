/*
 * Builds request URLs that carry the SDK's identity, app and device values, and optionally the
 * user's values. buildUrl sends these fields as a plain query string. buildSignedUrl also adds
 * game role and server fields and joins everything with joinQuery. It then encrypts that string
 * using the target URL's host and sends only the cipher text plus a fixed source flag. appendQuery
 * and joinQuery share the same joining and encoding rules.
 */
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

    /**
     * When hasUserToken is true, three user fields from SDKData.getSdkUser() are added. Otherwise
     * only the identity, app and device fields are sent.
     */
    public static String buildUrl(String url, boolean hasUserToken) {
        HashMap<String, String> param = new HashMap<>();
        param.put(ParamKeys.PARTNER_ID, SDKData.getSdkPartnerID());
        param.put(ParamKeys.GID, SDKData.getSdkGID());
        param.put(ParamKeys.REFER_PKG, SDKData.getSdkReferPkg());
        param.put(ParamKeys.SDK_VER, SDKData.getSdkVer());
        param.put(ParamKeys.APP_VER, AppUtils.getAppVersionName(SdkRuntime.getContext().getPackageName()));
        param.put(ParamKeys.DUID, SDKData.getDuid());
        param.put(ParamKeys.MAC, DeviceInfo.getInstance().getMac());
        param.put(ParamKeys.IMEI, DeviceInfo.getInstance().getImei());
        if (hasUserToken) {
            param.put(ParamKeys.USER_ID, SDKData.getSdkUser().getUserId());
            param.put(ParamKeys.USER_NAME, SDKData.getSdkUser().getToken());
            param.put(ParamKeys.TOKEN, SDKData.getSdkUser().getUserName());
        }
        return appendQuery(url, param);
    }

    public static String buildSignedUrl(String url, boolean hasUserToken) {
        HashMap<String, String> param = new HashMap<>();
        HashMap<String, String> query = new HashMap<>();
        query.put(ParamKeys.PARTNER_ID, SDKData.getSdkPartnerID());
        query.put(ParamKeys.GID, SDKData.getSdkGID());
        query.put(ParamKeys.REFER_PKG, SDKData.getSdkReferPkg());
        query.put(ParamKeys.SDK_VER, SDKData.getSdkVer());
        query.put(ParamKeys.APP_VER, AppUtils.getAppVersionName(SdkRuntime.getContext().getPackageName()));
        query.put(ParamKeys.DUID, SDKData.getDuid());
        query.put(ParamKeys.MAC, DeviceInfo.getInstance().getMac());
        query.put(ParamKeys.IMEI, DeviceInfo.getInstance().getImei());
        query.put(ParamKeys.GAME_ROLE_NAME, SDKData.getGameRoleName());
        query.put(ParamKeys.GAME_ROLE_LEVEL, SDKData.getGameRoleLevel());
        query.put(ParamKeys.GAME_SERVER_NAME, SDKData.getGameServerName());
        query.put(ParamKeys.GAME_ROLE_ID, SDKData.getGameRoleId());
        query.put(ParamKeys.GAME_SERVER_ID, SDKData.getGameServerId());
        if (hasUserToken) {
            query.put(ParamKeys.USER_ID, SDKData.getSdkUser().getUserId());
            query.put(ParamKeys.USER_NAME, SDKData.getSdkUser().getToken());
            query.put(ParamKeys.TOKEN, SDKData.getSdkUser().getUserName());
        }
        // If url cannot be parsed, param stays empty and appendQuery returns url unchanged. The
        // request then goes out with no parameters at all.
        try {
            URL u = new URL(url);
            param.put("source", "1");
            // The whole plaintext query becomes this one value. appendQuery later percent-encodes
            // the cipher text like any other value.
            param.put("maiteng", SDKEncrypt.encrypt(u.getHost(), SycConstants.ENCRYPT_IV, UrlBuilder.joinQuery(query)));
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
            // HashMap has no fixed order, so the parameter order can differ between calls. Keys
            // are appended as given, and only values are encoded, with null written as empty.
            for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                sb.append(key).append("=").append(Uri.encode(value == null ? "" : value)).append("&");
            }
            String str = sb.toString();
            // Drops the final "&". For example, {a="x y"} gives "a=x%20y", and the URL becomes
            // url?a=x%20y.
            query = str.isEmpty() ? "" : str.substring(0, str.lastIndexOf("&"));
        }
        // A null or empty map leaves url untouched, with no trailing "?".
        if (!TextUtils.isEmpty(query)) url += "?" + query;
        return url;
    }

    /**
     * Uses the same joining and encoding as appendQuery but returns the bare query, without the
     * URL or "?". A null or empty map gives "".
     */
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
