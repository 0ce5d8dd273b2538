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
        buildGInfo();
    }

    /**
     * Collects only device and app details and reads no SDK user fields.
     */
    private void buildGInfo() {
        try {
            jhJson.put("dhek_", DeviceUtils.getModel());
            jhJson.put("olwve", SycConstants.OS_VER);
            jhJson.put("oaqfhxsjz", DeviceUtils.getManufacturer());
            jhJson.put("pkgid",SdkRuntime.getContext().getPackageName());
            jhJson.put("ntype", SDKUtils.getNetWorkTypeName());
            jhJson.put("net", NetworkUtils.getNetworkOperatorName());
            jhJson.put("ext", SDKData.getDeepLinkValue());
            jhJson.put("clientid", ClientIdManager.getInstance().getClientId());
            // install is sent as the string "1" or "0", not as a boolean, depending on whether
            // this is the SDK's first activation.
            if(SDKData.getSdkFirstActive()){
                jhJson.put("install","1");
            }else{
                jhJson.put("install","0");
            }
            // b_cko is removed both before encryptGInfo and again in getInfo, so the body this
            // class serialises never carries it.
            if(jhJson.has("b_cko")){
                jhJson.remove("b_cko");
            }
            encryptGInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    String getInfo() {
        if (jhJson == null) {
            return "";
        }
        if (jhJson.has("b_cko")) {
            jhJson.remove("b_cko");
        }
        return jhJson.toString();
    }

}
