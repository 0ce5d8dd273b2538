/*
 * Runs AccountManager under Robolectric against a local ApiServer and checks visitor login,
 * binding, a refused login, event posting and release. Before each test a new server starts, and
 * the API_BASE_PROPERTY system property sends every request to it. The static user and visitor in
 * SDKData are cleared, and the test registers on the Bus. The events queue takes every
 * AccountEvent, and awaitUser waits for one before it reads SDKData's user. tearDown undoes each
 * of these so that static state and the Bus subscription don't reach the next test.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import com.google.common.eventbus.Subscribe;
import com.mitara.sdk.core.http.params.RequestBuilders;
import com.mitara.sdk.core.http.params.SdkUserModel;
import com.mitara.sdk.core.main.SDKData;
import com.mitara.sdk.core.main.SdkRuntime;
import com.mitara.sdk.core.own.account.login.LoginHelper;
import com.mitara.sdk.framework.xbus.Bus;

import apiserver.ApiServer;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import event.AccountEvent;
import userinfo.AccountStorage;
import userinfo.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {
    /**
     * A subscriber may run on the thread that posts rather than on the test thread, so a blocking
     * queue hands each event over.
     */
    private final BlockingQueue<AccountEvent> events = new LinkedBlockingQueue<>();
    private ApiServer server;
    private Activity activity;
    private AccountManager accountManager;

    @Subscribe
    public void onAccount(AccountEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        System.setProperty(RequestBuilders.API_BASE_PROPERTY, server.getBaseUrl());
        SdkRuntime.init(RuntimeEnvironment.getApplication());
        SDKData.setSdkInfo("partner", "game", "refer.pkg", "3.1", "duid-7");
        // SDKData is static and outlives each test, so the user and the visitor are cleared to
        // make every test start logged out.
        SDKData.setSdkUser(null);
        SDKData.setVisitor(null);
        Bus.getDefault().register(this);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        accountManager = new AccountManager(activity);
    }

    @After
    public void tearDown() {
        accountManager.release();
        Bus.getDefault().unregister(this);
        server.stop();
        System.clearProperty(RequestBuilders.API_BASE_PROPERTY);
    }

    /**
     * Waits up to 10 seconds for one event and fails if none comes. The user it returns may be
     * unchanged after a failed login, which the refused-login test relies on.
     */
    private SdkUserModel.UserSession awaitUser() throws InterruptedException {
        assertNotNull(events.poll(10, TimeUnit.SECONDS));
        return SDKData.getSdkUser();
    }

    @Test
    public void visitorLoginKeepsTheSameVisitor() throws Exception {
        accountManager.loginSecondary(activity);
        SdkUserModel.UserSession visitor = awaitUser();
        // The visitor login saves the server's user name as the visitor id, so the second
        // loginSecondary asks for that same visitor.
        assertEquals(visitor.getUserName(), UserInfo.getVisitorId());
        accountManager.loginSecondary(activity);
        SdkUserModel.UserSession again = awaitUser();
        // The same visitor keeps its user id, but each login gets a new token.
        assertEquals(visitor.getUserId(), again.getUserId());
        assertNotEquals(visitor.getToken(), again.getToken());
    }

    @Test
    public void boundAccountIsTheNextLogin() throws Exception {
        accountManager.login(activity);
        SdkUserModel.UserSession visitor = awaitUser();
        accountManager.bindAccount(activity, AccountManager.TYPE_CODE_2);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("player@mail");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs pending main-looper work; the bind itself runs on a worker thread, and awaitUser
        // waits for it.
        shadowOf(Looper.getMainLooper()).idle();
        // A successful bind keeps the server's record, which this test expects to carry a
        // password.
        assertNotNull(awaitUser().getPassword());
        UserInfo bound = UserInfo.parseBindJson(AccountStorage.get(AccountStorage.getPrefix() + "_Bind"));
        assertEquals("player@mail", bound.getBindId());
        assertEquals(AccountManager.TYPE_CODE_2, bound.getBindType());
        // Clearing the user makes the next login come from the saved login record rather than from
        // the session in memory.
        SDKData.setSdkUser(null);
        accountManager.login(activity);
        SdkUserModel.UserSession loggedIn = awaitUser();
        // The bound account logs in as the same user that the visitor was, with a new token.
        assertEquals(visitor.getUserId(), loggedIn.getUserId());
        assertNotEquals(visitor.getToken(), loggedIn.getToken());
    }

    @Test
    public void refusedLoginLeavesTheUserAndStillPostsTheEvent() throws Exception {
        UserInfo saved = new UserInfo();
        saved.setUserId("1");
        saved.setUserName("nobody");
        saved.setPassword("wrong");
        saved.setToken("t");
        // Saves a login that the server refuses under the key LoginHelper reads, so login takes
        // the saved-account path instead of the visitor path.
        AccountStorage.put(AccountStorage.getPrefix() + LoginHelper.LOGIN_KEY, UserInfo.toLoginJson(saved));
        SdkUserModel.UserSession before = new SdkUserModel.UserSession(saved);
        SDKData.setSdkUser(before);
        accountManager.login(activity);
        // assertSame requires the failed login to leave the very same session object, and
        // awaitUser requires an event to be posted anyway.
        assertSame(before, awaitUser());
    }

    @Test
    public void postAccountEventReachesSubscribers() throws Exception {
        accountManager.postAccountEvent(activity);
        // poll without a timeout means the event must already be queued, so delivery has to happen
        // during postAccountEvent.
        assertNotNull(events.poll());
    }

    @Test
    public void releaseTwiceDoesNothingTheSecondTime() {
        // The second release must not throw, and the test passes by finishing; tearDown then calls
        // release a third time.
        accountManager.release();
        accountManager.release();
    }
}
