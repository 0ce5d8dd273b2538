package platform;

import com.mitara.sdk.core.open.event.OPayEv;

/**
 * A platform's pay outcome; it carries what OPayEv carries.
 */
public class PayOutcome extends OPayEv {

    public PayOutcome(int ret, String payMsg) {
        super(ret, payMsg);
    }
}
