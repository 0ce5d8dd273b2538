package com.mitara.sdk.core.own.account.login;

import android.app.Activity;
import android.content.Context;

import com.mitara.sdk.core.http.params.SdkUserModel;
import com.mitara.sdk.core.http.params.TokenParam;
import com.mitara.sdk.core.main.SDKData;
import com.mitara.sdk.core.main.SdkRuntime;
import com.mitara.sdk.framework.xbus.Bus;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import event.AccountEvent;
import userinfo.AccountStorage;
import userinfo.UserInfo;

/**
 * Logs in off the calling thread and posts an AccountEvent when the login ends, failed or not.
 */
public class LoginHelper {
    /**
     * Follows AccountStorage's prefix: the key of the account that the next login uses.
     */
    public static final String LOGIN_KEY = "_Login";

    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public LoginHelper(Context context) {
    }

    /**
     * Logs in with the account saved on this device, or as its visitor when none is saved.
     */
    public void login(Activity activity) {
        UserInfo saved = UserInfo.parseLoginJson(AccountStorage.get(AccountStorage.getPrefix() + LOGIN_KEY));
        if (saved == null) {
            loginSecondary(activity);
            return;
        }
        worker.execute(() -> requestToken(saved.getUserName(), saved.getPassword(), false));
    }

    /**
     * Logs in as this device's visitor; the server makes a new one when there is none yet.
     */
    public void loginSecondary(Activity activity) {
        worker.execute(() -> requestToken(UserInfo.getVisitorId(), "", true));
    }

    private void requestToken(String account, String password, boolean visitor) {
        try {
            UserInfo info = UserInfo.parseJson(new TokenParam(account, password).send().data);
            keep(info);
            if (visitor)
                UserInfo.setVisitorId(info.getUserName());
        } catch (Throwable e) {
            SdkRuntime.logger.print("login failed: " + e);
        }
        Bus.getDefault().post(AccountEvent.create());
    }

    /**
     * Makes the server's record the SDK user, and saves it for the next login where it has a
     * password.
     */
    public static void keep(UserInfo info) {
        SDKData.setSdkUser(new SdkUserModel.UserSession(info));
        String loginJson = UserInfo.toLoginJson(info);
        if (loginJson != null)
            AccountStorage.put(AccountStorage.getPrefix() + LOGIN_KEY, loginJson);
    }

    public void release() {
        worker.shutdownNow();
    }
}
