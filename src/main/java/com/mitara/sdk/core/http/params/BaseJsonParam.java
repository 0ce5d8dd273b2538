package com.mitara.sdk.core.http.params;

import com.mitara.sdk.core.api.SycConstants;
import com.mitara.sdk.core.http.SycResponse;
import com.mitara.sdk.core.main.SDKData;
import com.mitara.sdk.framework.safe.SDKEncrypt;
import com.mitara.sdk.framework.xutils.http.annotation.HttpRequest;
import com.mitara.sdk.framework.xutils.http.request.UriRequest;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request to the API server: its JSON, encrypted with the host of the URI that its
 * @HttpRequest builder makes.
 */
public class BaseJsonParam {
    JSONObject json = new JSONObject();
    private String uri;
    private String body;

    public BaseJsonParam() {
        try {
            json.put("b_cko", SDKData.getDuid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    String getInfo() {
        return json.toString();
    }

    void encryptInfo() {
        encrypt(false);
    }

    void encryptSignedInfo() {
        encrypt(true);
    }

    private void encrypt(boolean signed) {
        HttpRequest request = getClass().getAnnotation(HttpRequest.class);
        try {
            uri = request.builder().getDeclaredConstructor().newInstance().buildUri(request.url(), signed);
            body = SDKEncrypt.encrypt(new URL(uri).getHost(), SycConstants.ENCRYPT_IV, getInfo());
        } catch (ReflectiveOperationException | MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sends this request and gives the server's reply; throws response.ServerException (state 0)
     * or response.ServerResponseException (state 2) as the parser does.
     */
    public SycResponse send() throws Throwable {
        return new UriRequest(uri, body).send(SycResponse.class);
    }
}
