/*
 * An immutable account-switch result: a return code, a switch code, a message and the user info as
 * a string. All four are set in the constructor and only read afterwards; SwitchOutcome passes its
 * values straight through.
 */
package com.mitara.sdk.core.open.event;

public class OSwitchEv {
    private final int ret;
    private final int switchCode;
    private final String switchMsg;
    private final String userInfo;

    public OSwitchEv(int ret, int switchCode, String switchMsg, String userInfo) {
        this.ret = ret;
        this.switchCode = switchCode;
        this.switchMsg = switchMsg;
        this.userInfo = userInfo;
    }

    public int getRet() {
        return ret;
    }

    public int getSwitchCode() {
        return switchCode;
    }

    public String getSwitchMsg() {
        return switchMsg;
    }

    public String getUserInfo() {
        return userInfo;
    }
}
