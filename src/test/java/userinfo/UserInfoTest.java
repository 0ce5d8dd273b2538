/*
 * Tests how UserInfo finds the visitor id and how it writes and reads its JSON shapes. A visitor
 * id set in SDKData is preferred over one in AccountStorage. Each parser returns null when a field
 * it needs is missing or empty, and the writers leave out fields still at their defaults.
 */
package userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.mitara.sdk.core.main.SDKData;
import com.mitara.sdk.core.main.SdkRuntime;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    @Before
    public void setUp() {
        SdkRuntime.init(RuntimeEnvironment.getApplication());
        // Only the in-memory visitor is cleared here. The first test relies on nothing being
        // stored yet.
        SDKData.setVisitor(null);
    }

    /**
     * The user id and name are fixed, so each test only varies the password and token needed by
     * the required-field checks.
     */
    private static UserInfo user(String password, String token) {
        UserInfo info = new UserInfo();
        info.setUserId("7");
        info.setUserName("visitor7");
        info.setPassword(password);
        info.setToken(token);
        return info;
    }

    @Test
    public void visitorIdComesFromSdkDataThenStorage() {
        assertEquals("", UserInfo.getVisitorId());
        // The stored key is the storage prefix followed by "_User".
        AccountStorage.put(AccountStorage.getPrefix() + "_User", "stored");
        assertEquals("stored", UserInfo.getVisitorId());
        // A visitor in SDKData wins over the stored one.
        SDKData.setVisitor("live");
        assertEquals("live", UserInfo.getVisitorId());
        // After the SDKData visitor is cleared, "both" is still found. So setVisitorId reaches
        // storage and not only SDKData.
        UserInfo.setVisitorId("both");
        SDKData.setVisitor(null);
        assertEquals("both", UserInfo.getVisitorId());
    }

    @Test
    public void loginJsonRoundTripsAndNeedsItsFields() {
        UserInfo read = UserInfo.parseLoginJson(UserInfo.toLoginJson(user("pw", "tok")));
        assertEquals("visitor7", read.getUserName());
        assertEquals("pw", read.getPassword());
        assertEquals("tok", read.getToken());
        // A null password makes toLoginJson give null, and an empty token makes toLoginJsonObject
        // give null.
        assertNull(UserInfo.toLoginJson(user(null, "tok")));
        assertNull(UserInfo.toLoginJsonObject(user("pw", "")));
        // Both inputs have an empty token, and parseLoginJson is expected to refuse each. The
        // second input also has an empty password.
        assertNull(UserInfo.parseLoginJson("{\"userName\":\"a\",\"userId\":\"1\",\"userPwd\":\"p\",\"userToken\":\"\",\"loginType\":\"x\"}"));
        assertNull(UserInfo.parseLoginJson("{\"userName\":\"a\",\"userId\":\"1\",\"userPwd\":\"\",\"userToken\":\"\"}"));
    }

    @Test
    public void bindTokenAndUserTypeShapesLeaveOutTheirDefaults() throws Exception {
        UserInfo info = user("pw", "tok");
        // While the bind type is unset, toBindJson leaves it out but toTokenJson writes it as "".
        // The two shapes treat the default differently.
        assertFalse(new JSONObject(info.toBindJson()).has("bindType"));
        assertEquals("", new JSONObject(info.toTokenJson()).getString("bindType"));
        assertFalse(new JSONObject(info.toUserTypeJson()).has("userType"));
        info.setBindType("3");
        info.setBindId("b@x");
        info.setUserType("1");
        UserInfo read = UserInfo.parseBindJson(info.toBindJson());
        assertEquals("3", read.getBindType());
        assertEquals("b@x", read.getBindId());
        assertEquals("pw", read.getPassword());
        assertEquals("1", new JSONObject(info.toUserTypeJson()).getString("userType"));
        // A bind JSON holding only a user id does not parse.
        assertNull(UserInfo.parseBindJson("{\"userId\":\"7\"}"));
    }

    @Test
    public void shortKeyParseNeedsTokenIdAndName() {
        UserInfo read = UserInfo.parseJson("{\"buihc\":\"t\",\"azmvf\":\"7\",\"tgfxwa\":\"n\",\"ujtisc\":\"\",\"utype\":\"2\"}");
        // An empty "ujtisc" is expected to give bind type "0", and "utype" becomes the user type.
        assertEquals("0", read.getBindType());
        assertEquals("2", read.getUserType());
        // Without "buihc" the short-key parse returns null, even though id and name are present.
        assertNull(UserInfo.parseJson("{\"azmvf\":\"7\",\"tgfxwa\":\"n\"}"));
    }
}
