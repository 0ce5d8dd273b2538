/*
 * Names the parser for a result class. UriRequest.send reads it at run time and makes the parser
 * with its no-argument constructor.
 */
package com.mitara.sdk.framework.xutils.http.annotation;

import com.mitara.sdk.framework.xutils.http.app.ResponseParser;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpResponse {
    Class<? extends ResponseParser> parser();
}
