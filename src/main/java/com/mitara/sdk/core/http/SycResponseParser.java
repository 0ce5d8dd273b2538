/*
 * Decrypts each reply body and reads it into a SycResponse for the HTTP framework. checkResponse
 * must run before parse for the same request, because it stores the request host in a field. parse
 * then hands that host to SDKEncrypt.decrypt together with ENCRYPT_IV. Replies whose state is 0 or
 * 2 are thrown as exceptions instead of returned.
 */
package com.mitara.sdk.core.http;

import android.text.TextUtils;

import com.mitara.sdk.core.api.SycConstants;
import com.mitara.sdk.core.main.SdkRuntime;
import com.mitara.sdk.framework.safe.SDKEncrypt;
import com.mitara.sdk.framework.xutils.http.app.ResponseParser;
import com.mitara.sdk.framework.xutils.http.request.UriRequest;

import java.lang.reflect.Type;
import java.net.URL;

import org.json.JSONObject;

public class SycResponseParser implements ResponseParser {
    String host;

    @Override
    public void checkResponse(UriRequest request) throws Throwable {
        host = new URL(request.getRequestUri()).getHost();
    }

    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result) throws Throwable {
        SycResponse sycResponse = new SycResponse();
        // Every double quote is removed from the raw body before decryption. A body that arrives
        // as a quoted string is therefore decrypted as bare text.
        String decryptedInfo = SDKEncrypt.decrypt(this.host, SycConstants.ENCRYPT_IV, result.replace("\"", ""));
        SdkRuntime.logger.print("response --> " + decryptedInfo);
        JSONObject object = new JSONObject(decryptedInfo);
        if (object.has(ParamKeys.STATE)) {
            sycResponse.state = object.getInt(ParamKeys.STATE);
        }
        if (object.has(ParamKeys.DATA)) {
            String data = object.getString(ParamKeys.DATA);
            // An empty string, "[]" or a quoted empty string all leave data at its default "".
            if (!TextUtils.isEmpty(data) && !data.equals("[]") && !data.equals("\"\"")) {
                sycResponse.data = data;
            }
        }
        if (object.has(ParamKeys.MSG))
            sycResponse.msg = object.getString(ParamKeys.MSG);
        // Only a state other than 0 or 2 returns normally.
        if (sycResponse.state == 2) {
            throw new response.ServerResponseException(sycResponse);
        } else if (sycResponse.state == 0) {
            throw new response.ServerException(sycResponse);
        }
        return sycResponse;
    }
}
