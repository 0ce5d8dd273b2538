package com.mitara.sdk.framework.xutils.http.app;

/**
 * Builds the URI that a request is sent to from its @HttpRequest url.
 */
public interface ParamsBuilder {
    String buildUri(String url, boolean signed);
}
