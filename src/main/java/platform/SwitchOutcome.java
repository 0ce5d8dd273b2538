package platform;

import com.mitara.sdk.core.open.event.OSwitchEv;

/**
 * A platform's account-switch outcome; it carries what OSwitchEv carries.
 */
public class SwitchOutcome extends OSwitchEv {

    public SwitchOutcome(int ret, int switchCode, String switchMsg, String userInfo) {
        super(ret, switchCode, switchMsg, userInfo);
    }
}
