package com.mitara.sdk.core.own.account.bind;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.mitara.sdk.core.http.params.AccountParam;
import com.mitara.sdk.core.main.SdkRuntime;
import com.mitara.sdk.core.own.account.login.LoginHelper;
import com.mitara.sdk.framework.xbus.Bus;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import event.AccountEvent;
import userinfo.AccountStorage;
import userinfo.UserInfo;

/**
 * Binds the logged-in user to an account id that the player enters, and posts an AccountEvent
 * when the bind ends, failed or not.
 */
public class BindHelper {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public BindHelper(Context context) {
    }

    /**
     * Asks the player, on the activity, for the account id to bind under typeCode.
     */
    public void bindAccount(Activity activity, String typeCode) {
        EditText input = new EditText(activity);
        input.setHint("Account id");
        new AlertDialog.Builder(activity)
                .setTitle("Bind account")
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String bindId = input.getText().toString();
                    worker.execute(() -> bind(typeCode, bindId));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void bind(String typeCode, String bindId) {
        try {
            UserInfo info = UserInfo.parseJson(new AccountParam(typeCode, bindId).send().data);
            AccountStorage.put(AccountStorage.getPrefix() + "_Bind", info.toBindJson());
            LoginHelper.keep(info);
        } catch (Throwable e) {
            SdkRuntime.logger.print("bind failed: " + e);
        }
        Bus.getDefault().post(AccountEvent.create());
    }

    public void release() {
        worker.shutdownNow();
    }
}
