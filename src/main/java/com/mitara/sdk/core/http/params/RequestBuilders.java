package com.mitara.sdk.core.http.params;

import com.mitara.sdk.core.http.UrlBuilder;
import com.mitara.sdk.core.main.SDKData;
import com.mitara.sdk.framework.xutils.http.app.ParamsBuilder;

public class RequestBuilders {

    /**
     * Names the system property that replaces the scheme and host of every request's url, for
     * example http://127.0.0.1:8080, so that requests reach a server on this machine.
     */
    public static final String API_BASE_PROPERTY = "sdk.api.base";

    public static class DefaultRequestBuilder implements ParamsBuilder {
        @Override
        public String buildUri(String url, boolean signed) {
            String base = System.getProperty(API_BASE_PROPERTY);
            if (base != null && !base.isEmpty()) {
                url = base + url.substring(url.indexOf('/', url.indexOf("://") + 3));
            }
            boolean hasUserToken = SDKData.getSdkUser() != null;
            return signed ? UrlBuilder.buildSignedUrl(url, hasUserToken) : UrlBuilder.buildUrl(url, hasUserToken);
        }
    }
}
