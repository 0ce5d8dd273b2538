/*
 * Front for account actions: login and bind requests go to a LoginHelper and a BindHelper built
 * from the given Context, and an account event can be posted on the default Bus. The static
 * pendingLogin flag is cleared before each login call and set before each bind call, so it shows
 * whether the latest action started was a bind. After release the helpers are null, so a later
 * login or bind call would throw a NullPointerException; call release last.
 */
package account;

import android.app.Activity;
import android.content.Context;

import com.mitara.sdk.core.own.account.bind.BindHelper;
import com.mitara.sdk.core.own.account.login.LoginHelper;
import com.mitara.sdk.framework.xbus.Bus;

import event.AccountEvent;

public class AccountManager {
    public static final String TYPE_CODE_1 = "1";
    public static final String TYPE_CODE_2 = "2";
    public static final String TYPE_CODE_3 = "3";
    public static final String TYPE_CODE_4 = "4";

    /**
     * Static, so one value is shared by every AccountManager instance and by any code that reads
     * it directly.
     */
    public static boolean pendingLogin;
    public static final String GOOGLE_NAME_KEY = "googleName";
    public static final String PLAYER_ID_KEY = "playerID";
    public static final String REFRESH_DATE_KEY = "refreshDate";
    public static final String EXPIRATION_DATE_KEY = "expirationDate";
    public static final String DISPLAY_NAME_KEY = "displayName";
    public static final String TOKEN_KEY = "tokenString";
    public static final String APP_ID_KEY = "appid";
    public static final String USER_ID_KEY = "userID";

    private Context context;
    private LoginHelper loginHelper;
    private BindHelper bindHelper;

    public AccountManager(Context context) {
        this.context = context;
        loginHelper = new LoginHelper(context);
        bindHelper = new BindHelper(context);
    }

    public void postAccountEvent(Activity activity) {
        Bus.getDefault().post(AccountEvent.create());
    }

    public void login(Activity activity) {
        pendingLogin = false;
        loginHelper.login(activity);
    }

    public void loginSecondary(Activity activity) {
        pendingLogin = false;
        loginHelper.loginSecondary(activity);
    }

    public void bindAccount(Activity activity, String typeCode) {
        pendingLogin = true;
        bindHelper.bindAccount(activity, typeCode);
    }

    /**
     * The null checks make a second release call do nothing instead of failing.
     */
    public void release() {
        if (loginHelper != null)
            loginHelper.release();
        loginHelper = null;

        if (bindHelper != null)
            bindHelper.release();
        bindHelper = null;
    }
}
