/*
 * Each call to send makes one POST and turns the reply into the result type. The body goes out as
 * UTF-8, any status other than 200 becomes an IOException, and only a 200 reply reaches the
 * parser. BaseJsonParam builds it with an encrypted body and SycResponse as the result class.
 */
package com.mitara.sdk.framework.xutils.http.request;

import com.mitara.sdk.framework.xutils.http.annotation.HttpResponse;
import com.mitara.sdk.framework.xutils.http.app.ResponseParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts a body to its URI and hands the reply to the parser that the result type's @HttpResponse
 * names.
 */
public class UriRequest {
    private final String requestUri;
    private final String body;

    public UriRequest(String requestUri, String body) {
        this.requestUri = requestUri;
        this.body = body;
    }

    public String getRequestUri() {
        return requestUri;
    }

    @SuppressWarnings("unchecked")
    public <T> T send(Class<T> resultClass) throws Throwable {
        HttpURLConnection connection = (HttpURLConnection) new URL(requestUri).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + requestUri);
            }
            String result = read(connection.getInputStream());
            // The result class must carry @HttpResponse. A new parser is made for each call, so no
            // state carries over between requests.
            ResponseParser parser = resultClass.getAnnotation(HttpResponse.class).parser().getDeclaredConstructor().newInstance();
            // checkResponse runs before parse and receives this request, so it can see the URI. A
            // throw from either one leaves send only after finally closes the connection.
            parser.checkResponse(this);
            return (T) parser.parse(resultClass, resultClass, result);
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, and only the n bytes read are written, so
            // a partly filled last buffer adds no stale bytes.
            for (int n; (n = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
