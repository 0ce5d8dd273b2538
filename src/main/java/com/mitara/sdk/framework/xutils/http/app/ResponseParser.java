package com.mitara.sdk.framework.xutils.http.app;

import com.mitara.sdk.framework.xutils.http.request.UriRequest;

import java.lang.reflect.Type;

/**
 * Reads a reply: checkResponse sees the request first, then parse turns the reply's text into the
 * result.
 */
public interface ResponseParser {
    void checkResponse(UriRequest request) throws Throwable;

    Object parse(Type resultType, Class<?> resultClass, String result) throws Throwable;
}
