/*
 * Checks the JSON text of the bridge's result objects. Each result is built both through its
 * static factories and from the event or outcome objects it can wrap. The expectations show fields
 * given null or left at their defaults being left out, while "ret" and the matching code key are
 * written in every case checked.
 */
package sdk.bridge;

import static org.junit.Assert.assertEquals;

import com.mitara.sdk.core.open.event.OPayEv;
import com.mitara.sdk.core.open.event.OSwitchEv;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import platform.PayOutcome;
import platform.SwitchOutcome;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

    /**
     * Re-parses both sides with JSONObject so spacing and escaping in the expected literal do not
     * matter. The result's toString must be a valid JSON object.
     */
    private static void assertJson(String expected, Object result) throws Exception {
        assertEquals(new JSONObject(expected).toString(), new JSONObject(result.toString()).toString());
    }

    @Test
    public void payResultFromFactoriesAndSources() throws Exception {
        // failure gives ret 0, and success gives ret 1. A null message is dropped instead of being
        // written as null.
        assertJson("{\"ret\":0,\"payMsg\":\"no\"}", PayResult.failure("no"));
        assertJson("{\"ret\":1}", PayResult.success(null));
        // The wrapped event's or outcome's code and message are copied to ret and payMsg.
        assertJson("{\"ret\":5,\"payMsg\":\"ev\"}", new PayResult(new OPayEv(5, "ev")));
        assertJson("{\"ret\":1,\"payMsg\":\"out\"}", new PayResult(new PayOutcome(1, "out")));
    }

    @Test
    public void userSwitchResultFromFactoriesAndSources() throws Exception {
        // ofUserInfo is expected to give ret 0 and switch code 0. ofSwitch(2, null) gives ret 1
        // and switch code 2, with no message.
        assertJson("{\"ret\":0,\"userInfo\":\"u\",\"switchCode\":0}", UserSwitchResult.ofUserInfo("u"));
        assertJson("{\"ret\":1,\"switchCode\":2}", UserSwitchResult.ofSwitch(2, null));
        // With a null fourth argument, no userInfo is written. The first argument becomes ret and
        // the second switchCode.
        assertJson("{\"ret\":3,\"switchCode\":4,\"switchMsg\":\"m\"}", new UserSwitchResult(new OSwitchEv(3, 4, "m", null)));
        assertJson("{\"ret\":1,\"userInfo\":\"u\",\"switchCode\":0,\"switchMsg\":\"m\"}", new UserSwitchResult(new SwitchOutcome(1, 0, "m", "u")));
    }

    @Test
    public void bindAndEventPostResultsAlwaysWriteRetAndCode() throws Exception {
        assertJson("{\"ret\":0,\"bindInfo\":\"i\",\"bindCode\":0}", BindResult.ofInfo("i"));
        assertJson("{\"ret\":1,\"bindCode\":7,\"bindMsg\":\"m\"}", BindResult.ofCode(7, "m"));
        // createDefault writes a fixed success text as eventInfo, with ret 0 and code 0.
        assertJson("{\"ret\":0,\"eventInfo\":\"eventPost success.\",\"eventCode\":0}", EventPostResult.createDefault());
        assertJson("{\"ret\":1,\"eventCode\":3}", EventPostResult.of(3, null));
    }
}
