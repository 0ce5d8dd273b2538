/*
 * An immutable pay result made of a return code and a message; PayOutcome extends it.
 */
package com.mitara.sdk.core.open.event;

public class OPayEv {
    private final int ret;
    private final String payMsg;

    public OPayEv(int ret, String payMsg) {
        this.ret = ret;
        this.payMsg = payMsg;
    }

    public int getRet() {
        return ret;
    }

    public String getPayMsg() {
        return payMsg;
    }
}
