/*
 * Tests the HTTP layer without a network. An encrypted server-style reply is fed through
 * SycResponseParser, and URLs built by UrlBuilder are taken apart with Uri to check which query
 * parameters they carry. setUp resets the static SdkRuntime and SDKData state before each test,
 * because the tests change it: the SDK info and the user session live there, not in the objects
 * under test.
 */
package com.mitara.sdk.core.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mitara.sdk.core.api.SycConstants;
import com.mitara.sdk.core.http.params.SdkUserModel;
import com.mitara.sdk.core.main.SDKData;
import com.mitara.sdk.core.main.SdkRuntime;
import com.mitara.sdk.framework.safe.SDKEncrypt;
import com.mitara.sdk.framework.xutils.http.request.UriRequest;

import android.net.Uri;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import response.ServerException;
import response.ServerResponseException;
import userinfo.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {
    /**
     * This host is used for the request handed to checkResponse and also as the first argument of
     * encrypt. The body is therefore encrypted with the same host the parser is told about.
     */
    private static final String HOST = "api.sdk.example";

    @Before
    public void setUp() {
        SdkRuntime.init(RuntimeEnvironment.getApplication());
        // Each test starts with refer package "refer.pkg", DUID "duid-7" and no session. The URL
        // test replaces the refer package with null.
        SDKData.setSdkInfo("partner", "game", "refer.pkg", "3.1", "duid-7");
        SDKData.setSdkUser(null);
    }

    /**
     * Builds a reply with the given state and data and the fixed message "message". It encrypts
     * the reply and wraps it in double quotes, the same shape ApiServer.handle sends.
     * checkResponse is called with a request to HOST before parse is called.
     */
    private static SycResponse parse(int state, String data) throws Throwable {
        JSONObject reply = new JSONObject();
        reply.put(ParamKeys.STATE, state);
        reply.put(ParamKeys.DATA, data);
        reply.put(ParamKeys.MSG, "message");
        SycResponseParser parser = new SycResponseParser();
        parser.checkResponse(new UriRequest("https://" + HOST + "/a/b?x=1", ""));
        String body = "\"" + SDKEncrypt.encrypt(HOST, SycConstants.ENCRYPT_IV, reply.toString()) + "\"";
        return (SycResponse) parser.parse(SycResponse.class, SycResponse.class, body);
    }

    @Test
    public void parserGivesTheResponseOrThrowsByState() throws Throwable {
        SycResponse ok = parse(1, "{\"k\":1}");
        assertEquals("{\"k\":1}", ok.data);
        assertEquals("message", ok.msg);
        // Both an empty JSON array and an empty string are expected to come back as empty data.
        // Only other data, such as the object above, is kept as sent.
        assertEquals("", parse(1, "[]").data);
        assertEquals("", parse(1, "").data);
        // State 0 is expected to raise ServerException carrying the data. State 2, which ApiServer
        // returns for an unknown token, raises ServerResponseException carrying the message.
        try {
            parse(0, "zero");
            fail();
        } catch (ServerException e) {
            assertEquals("zero", e.getServerData());
        }
        try {
            parse(2, "two");
            fail();
        } catch (ServerResponseException e) {
            assertEquals("message", e.getServerMsg());
        }
    }

    @Test
    public void userFieldsAreInTheUrlOnlyWithAUserToken() {
        SDKData.setSdkInfo("partner", "game", null, "3.1", "duid-7");
        String anonymous = UrlBuilder.buildUrl(ApiUrls.SDK_EVENT_ENDPOINT, false);
        assertEquals("duid-7", Uri.parse(anonymous).getQueryParameter(ParamKeys.DUID));
        // getQueryParameter gives "" rather than null here. So a null refer package still yields
        // the parameter, with an empty value.
        assertEquals("", Uri.parse(anonymous).getQueryParameter(ParamKeys.REFER_PKG));
        assertFalse(anonymous.contains(ParamKeys.TOKEN + "="));
        // The third value holds a space and "&a=b". Getting it back whole from getQueryParameter
        // shows the builder encodes values instead of letting them split the query.
        UserInfo info = UserInfo.parseJson("{\"buihc\":\"tok\",\"azmvf\":\"7\",\"tgfxwa\":\"visitor 7&a=b\"}");
        SDKData.setSdkUser(new SdkUserModel.UserSession(info));
        Uri withUser = Uri.parse(UrlBuilder.buildUrl(ApiUrls.SDK_EVENT_ENDPOINT, true));
        assertEquals("visitor 7&a=b", withUser.getQueryParameter(ParamKeys.TOKEN));
        assertEquals("7", withUser.getQueryParameter(ParamKeys.USER_ID));
        assertEquals("tok", withUser.getQueryParameter(ParamKeys.USER_NAME));
    }

    @Test
    public void signedUrlCarriesItsQueryEncrypted() {
        // The role name contains "&", so the check after decryption shows the value is encoded
        // inside the encrypted query.
        SDKData.setGameRole("s1", "Server", "r1", "Hero & Co", "9");
        String signed = UrlBuilder.buildSignedUrl(ApiUrls.PAY_ORDER_ENDPOINT, false);
        String maiteng = Uri.parse(signed).getQueryParameter("maiteng");
        // The first argument is "sdk-api.example", not HOST. It has to match the host
        // buildSignedUrl encrypts the "maiteng" parameter with, or decryption fails.
        String query = SDKEncrypt.decrypt("sdk-api.example", SycConstants.ENCRYPT_IV, maiteng);
        // Prefixing "?" lets Uri parse the bare decrypted query string.
        assertEquals("Hero & Co", Uri.parse("?" + query).getQueryParameter(ParamKeys.GAME_ROLE_NAME));
        assertTrue(query.contains(ParamKeys.PARTNER_ID + "=partner"));
        assertFalse(query.contains(ParamKeys.TOKEN + "="));
    }
}
