package event;

/**
 * Posted on the Bus when the account changed or a login or bind ended; subscribers read the
 * current user from SDKData.getSdkUser().
 */
public class AccountEvent {

    public static AccountEvent create() {
        return new AccountEvent();
    }
}
