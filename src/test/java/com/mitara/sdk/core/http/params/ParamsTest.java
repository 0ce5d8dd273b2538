/*
 * Sends each request parameter class to a local ApiServer and checks the JSON the server returns,
 * so the assertions are on what the class actually put in the request body. ApiServer.route echoes
 * any request other than token and account logins back as data with state 1, unless it carries a
 * "buihc" value it never issued. setUp starts a server and points RequestBuilders at it through a
 * system property. It then logs a new visitor in and keeps that session in SDKData. tearDown stops
 * the server and clears the property.
 */
package com.mitara.sdk.core.http.params;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.mitara.sdk.core.api.SycConstants;
import com.mitara.sdk.core.http.SycResponse;
import com.mitara.sdk.core.main.ClientIdManager;
import com.mitara.sdk.core.main.SDKData;
import com.mitara.sdk.core.main.SdkRuntime;

import apiserver.ApiServer;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import userinfo.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class ParamsTest {
    private ApiServer server;
    private SdkUserModel.UserSession user;

    @Before
    public void setUp() throws Throwable {
        server = ApiServer.start();
        // The property must be set before any param is sent, since it replaces the base address
        // with the local server's scheme, host and port.
        System.setProperty(RequestBuilders.API_BASE_PROPERTY, server.getBaseUrl());
        SdkRuntime.init(RuntimeEnvironment.getApplication());
        SDKData.setSdkInfo("partner", "game", "refer.pkg", "3.1", "duid-7");
        // The session is cleared first so the visitor login below is sent without one.
        SDKData.setSdkUser(null);
        // An empty account and password make ApiServer.token create a visitor. With a new server
        // per test this is always id "1", named "visitor1", with a fresh random "buihc".
        user = new SdkUserModel.UserSession(UserInfo.parseJson(new TokenParam("", "").send().data));
        SDKData.setSdkUser(user);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(RequestBuilders.API_BASE_PROPERTY);
    }

    /**
     * Fails unless the state is 1. A request whose "buihc" the server does not know gets state 2
     * and fails here. The returned data is the server's decrypted copy of the request body.
     */
    private static JSONObject received(BaseJsonParam param) throws Throwable {
        SycResponse response = param.send();
        assertEquals(1, response.state);
        return new JSONObject(response.data);
    }

    /**
     * Takes alternating keys and values, so ("a","1","b","2") gives {a=1, b=2}. An odd count
     * throws on the last key, and a repeated key keeps its later value.
     */
    private static HashMap<String, String> map(String... entries) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < entries.length; i += 2)
            map.put(entries[i], entries[i + 1]);
        return map;
    }

    @Test
    public void tokenParamLogsTheVisitorInAgainWithANewToken() throws Throwable {
        // The server finds the visitor by name. Its stored "igcl" is still empty and so matches
        // the empty password. The server drops the old "buihc" and issues a new one, so the id
        // stays the same while the token changes.
        JSONObject again = received(new TokenParam(user.getUserName(), ""));
        assertEquals(user.getUserId(), again.getString("azmvf"));
        assertNotEquals(user.getToken(), again.getString("buihc"));
    }

    @Test
    public void accountParamBindsTheUserAndGivesAPassword() throws Throwable {
        AccountParam param = new AccountParam("2", "player@mail");
        // getInfo already holds the session's user id before anything is sent.
        assertEquals(user.getUserId(), new JSONObject(param.getInfo()).getString("azmvf"));
        // ApiServer.bind stores the received values. When the user has no "igcl" yet, it also adds
        // an eight-character random one, which is where a non-empty password can come from.
        UserInfo bound = UserInfo.parseJson(param.send().data);
        assertEquals("2", bound.getBindType());
        assertEquals("player@mail", bound.getBindId());
        assertFalse(bound.getPassword().isEmpty());
    }

    @Test
    public void deviceInfoParamSendsTheDeviceWithoutDuid() throws Throwable {
        // The first-active flag is expected to show up as install "1".
        SDKData.setSdkFirstActive(true);
        JSONObject got = received(new DeviceInfoParam());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), got.getString("pkgid"));
        assertEquals(ClientIdManager.getInstance().getClientId(), got.getString("clientid"));
        assertEquals("1", got.getString("install"));
        assertEquals(SycConstants.OS_VER, got.getString("olwve"));
        // "b_cko" carries the DUID "duid-7" in the MPayQueryParam test, so its absence shows the
        // device info is sent without the DUID.
        assertFalse(got.has("b_cko"));
    }

    @Test
    public void eventReportParamSendsActionExtAndBootCount() throws Throwable {
        // The boot count set as an int is expected back as the string "3".
        SDKData.setBootCount(3);
        JSONObject got = received(new EventReportParam(map("action", "open", "ext", "e1")));
        assertEquals("open", got.getString("event"));
        assertEquals("e1", got.getString("ext"));
        assertEquals("3", got.getString("boot"));
        // The resolution has to look like digits, "x", digits, for example "1080x1920".
        assertTrue(got.getString("resolution").matches("\\d+x\\d+"));
    }

    @Test
    public void extraInfoParamSendsExtraWithoutDuid() throws Throwable {
        JSONObject got = received(new ExtraInfoParam("x"));
        assertEquals("x", got.getString("kipdh"));
        assertFalse(got.has("b_cko"));
    }

    @Test
    public void googlePayParamLeavesOutANullArgument() throws Throwable {
        // A null argument leaves its key out of the body rather than sending a null value.
        JSONObject got = received(new GooglePayParam("o1", null, "i"));
        assertEquals("o1", got.getString("zkpdjaqbt"));
        assertFalse(got.has("cedanogyq"));
    }

    @Test
    public void mPayQueryParamSendsTheCurrentOrderAndUser() throws Throwable {
        // MPayQueryParam takes no arguments, so the order id comes from SDKData.
        SDKData.setCurrentMPayOrder("m9");
        JSONObject got = received(new MPayQueryParam());
        assertEquals("m9", got.getString("cedanogyq"));
        assertEquals(user.getToken(), got.getString("buihc"));
        assertEquals("duid-7", got.getString("b_cko"));
    }

    @Test
    public void payOrderParamIsSentSigned() throws Throwable {
        // The server decrypts the body before echoing it, so a signed param is still checked on
        // its plain fields.
        JSONObject got = received(new PayOrderParam(map("payOrderId", "p1", "payMoney", "6")));
        assertEquals("p1", got.getString("odqplkjyr"));
        assertEquals("6", got.getString("vbk_fopgu"));
        assertEquals(user.getUserId(), got.getString("azmvf"));
    }

    @Test
    public void paySubmitParamSendsTheMoneyUnderBothKeys() throws Throwable {
        // One payMoney of "6" is expected under two different keys.
        JSONObject got = received(new PaySubmitParam(map("payMoney", "6", "goodsId", "g")));
        assertEquals("6", got.getString("hgqtywczbs"));
        assertEquals("6", got.getString("vbk_fopgu"));
        assertEquals(user.getUserName(), got.getString("tgfxwa"));
    }

    @Test
    public void pollParamSendsTheGameRole() throws Throwable {
        SDKData.setGameRole("s1", "Server", "r1", "Hero", "9");
        JSONObject got = received(new PollParam(30));
        // The poll time stays a number in the body, so getInt is used.
        assertEquals(30, got.getInt("polltime"));
        assertEquals("Hero", got.getString("xsf_v"));
        assertEquals("s1", got.getString("jieznslmb"));
    }

    @Test
    public void roleInfoParamSendsTheRoleOfItsMap() throws Throwable {
        JSONObject got = received(new RoleInfoParam(map("role_id", "r2", "role_level", "4")));
        assertEquals("r2", got.getString("vu_bmfzkci"));
        assertEquals("4", got.getString("_jocqfmn"));
        assertEquals(user.getToken(), got.getString("buihc"));
    }

    @Test
    public void sdkEventParamNamesTheEventOfEachConstructor() throws Throwable {
        // The three-argument constructor is expected to name the event "login" and add the user
        // id. The four-argument one names it "pay" and sends its second argument as money.
        JSONObject login = received(new SdkEventParam("sdkLogin", "t", "1"));
        assertEquals("login", login.getString("event"));
        assertEquals(user.getUserId(), login.getString("azmvf"));
        JSONObject pay = received(new SdkEventParam("ext", "6", "t", "1"));
        assertEquals("pay", pay.getString("event"));
        assertEquals("6", pay.getString("money"));
    }

    @Test
    public void userInfoParamSendsTheSessionOfEachConstructor() throws Throwable {
        // With an explicit session, the mobile and the session's user name are sent, and "igcl" is
        // left out. The two-argument form with null sends its first argument under "ujtisc" and no
        // user name.
        JSONObject withMobile = received(new UserInfoParam("u1", "555", user));
        assertEquals("555", withMobile.getString("emyak"));
        assertEquals(user.getUserName(), withMobile.getString("tgfxwa"));
        assertFalse(withMobile.has("igcl"));
        JSONObject withToken = received(new UserInfoParam("tok", null));
        assertEquals("tok", withToken.getString("ujtisc"));
        assertFalse(withToken.has("tgfxwa"));
    }
}
