/*
 * Drives the SDK the way a game would and prints what happens. It starts a local ApiServer and
 * sends every request there through the API_BASE_PROPERTY system property. It sets up the runtime
 * context and the game's ids, then registers for AccountEvent and asks AccountManager for a
 * visitor login. The property and SdkRuntime.init come first because request URIs and storage read
 * them. onAccount prints the user and opens the latch, so run sends the role info only after a
 * login event or after ten seconds.
 */
import android.app.Activity;

import com.google.common.eventbus.Subscribe;
import com.mitara.sdk.core.http.params.RequestBuilders;
import com.mitara.sdk.core.http.params.RoleInfoParam;
import com.mitara.sdk.core.main.SDKData;
import com.mitara.sdk.core.main.SdkRuntime;
import com.mitara.sdk.framework.xbus.Bus;

import account.AccountManager;
import apiserver.ApiServer;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import event.AccountEvent;

/**
 * The game's part, run under Robolectric: logs in as this device's visitor against the stand-in
 * server and sends one role info. It prints; it is not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    /**
     * Holds one count: the first AccountEvent opens it, and later events change nothing.
     */
    private final CountDownLatch loggedIn = new CountDownLatch(1);

    @Subscribe
    public void onAccount(AccountEvent event) {
        System.out.println("logged in: " + SDKData.getSdkUser().getUserName() + " (user id " + SDKData.getSdkUser().getUserId() + ")");
        loggedIn.countDown();
    }

    @Test
    public void run() throws Throwable {
        ApiServer server = ApiServer.start();
        System.setProperty(RequestBuilders.API_BASE_PROPERTY, server.getBaseUrl());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkRuntime.init(activity.getApplicationContext());
        SDKData.setSdkInfo("1001", "2001", "com.example.game", "1.0", "device-1");
        Bus.getDefault().register(this);
        AccountManager accountManager = new AccountManager(activity);
        accountManager.loginSecondary(activity);
        // The timeout's result is ignored, so run goes on after ten seconds whether or not a login
        // event came.
        loggedIn.await(10, TimeUnit.SECONDS);

        HashMap<String, String> role = new HashMap<>();
        role.put("server_id", "1");
        role.put("server_name", "First");
        role.put("role_id", "42");
        role.put("role_name", "Hero");
        role.put("role_level", "7");
        System.out.println("server replied: " + new RoleInfoParam(role).send());
        accountManager.release();
        server.stop();
    }
}
