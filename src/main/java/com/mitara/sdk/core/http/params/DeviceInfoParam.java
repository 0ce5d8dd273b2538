/*
 * Collects device and install details into json when the object is constructed, then encrypts it.
 * These are model, OS version constant, manufacturer, package name, network type and operator,
 * deep-link value and client id. getInfo serialises json for sending and strips b_cko on every
 * call.
 */
package com.mitara.sdk.core.http.params;

import com.mitara.sdk.core.api.SycConstants;
import com.mitara.sdk.core.main.ClientIdManager;
import com.mitara.sdk.core.main.SdkRuntime;
import com.mitara.sdk.core.main.SDKData;
import com.mitara.sdk.framework.common.SDKUtils;
import com.mitara.sdk.framework.utils.DeviceUtils;
import com.mitara.sdk.framework.utils.NetworkUtils;
import com.mitara.sdk.framework.xutils.http.annotation.HttpRequest;

import org.json.JSONException;

@HttpRequest(builder = RequestBuilders.DefaultRequestBuilder.class, url = "https://api.sdk.example/NGjZ/pQ6")
public class DeviceInfoParam extends BaseJsonParam {

    public DeviceInfoParam() {
        buildInfo();
    }

    private void buildInfo() {
        try {
            json.put("dhek_", DeviceUtils.getModel());
            json.put("olwve", SycConstants.OS_VER);
            json.put("oaqfhxsjz", DeviceUtils.getManufacturer());
            json.put("pkgid",SdkRuntime.getContext().getPackageName());
            json.put("ntype", SDKUtils.getNetWorkTypeName());
            json.put("net", NetworkUtils.getNetworkOperatorName());
            json.put("ext", SDKData.getDeepLinkValue());
            json.put("clientid", ClientIdManager.getInstance().getClientId());
            // install is the string "1" when SDKData reports a first activation and "0" otherwise,
            // never a boolean.
            if(SDKData.getSdkFirstActive()){
                json.put("install","1");
            }else{
                json.put("install","0");
            }
            // b_cko is removed both before encryptInfo and again in getInfo, so the body this
            // class serialises never carries it.
            if(json.has("b_cko")){
                json.remove("b_cko");
            }
            encryptInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    String getInfo() {
        if (json == null) {
            return "";
        }
        if (json.has("b_cko")) {
            json.remove("b_cko");
        }
        return json.toString();
    }

}
