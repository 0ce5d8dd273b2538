/*
 * Holds the fixed HTTPS addresses the SDK calls. Each endpoint is BASE_URL joined with its own
 * fixed path when the class initializes, so every endpoint here shares one host.
 */
package com.mitara.sdk.core.http;

public class ApiUrls {
    public final static String SCHEME_PREFIX = "https://";
    /**
     * UrlBuilder and SycResponseParser pass the host of the request URL to SDKEncrypt. Changing
     * the host here therefore changes what those calls receive for every endpoint below.
     */
    public static final String BASE_URL = "https://sdk-api.example";

    public final static String SDK_EVENT_ENDPOINT = BASE_URL + "/M8M8N/bzDxYd";
    public static final String ROLE_INFO_ENDPOINT = BASE_URL + "/Hhc3Pd/CAiXX";
    public final static String DEVICE_INFO_ENDPOINT = BASE_URL + "/NGjZ/pQ6";
    public final static String USER_INFO_ENDPOINT = BASE_URL + "/GzFmf/xdQ";
    public static final String EVENT_REPORT_ENDPOINT = BASE_URL + "/p3QmG/PhDKZ";
    public static final String MPAY_QUERY_ENDPOINT = BASE_URL + "/wC2N/xf5Zk";
    public static final String ENDPOINT_07 = BASE_URL + "/8ifQ/FQA";
    public static final String ENDPOINT_08 = BASE_URL + "/HjBEF/C6szd";
    public static final String PAY_ORDER_ENDPOINT = BASE_URL + "/eGk/XbTe6f";
    public static final String ENDPOINT_10 = BASE_URL + "/QbwwB/RjRH";
    public static final String PAY_SUBMIT_ENDPOINT = BASE_URL + "/KM5Qa/2jfGd";
    public static final String EXTRA_INFO_ENDPOINT = BASE_URL + "/W7mEF/aKfGF";
    public static final String POLL_ENDPOINT = BASE_URL + "/XhSF/R3e2";
    public static final String ENDPOINT_14 = BASE_URL + "/heZ7i/JKPc";
    public static final String ACCOUNT_ENDPOINT = BASE_URL + "/76T/eCNEwz";
    public static final String TOKEN_ENDPOINT = BASE_URL + "/yPAYd/e6RPB";
    public static final String GOOGLE_ENDPOINT = BASE_URL + "/JfxG/RB2F/google";

}
