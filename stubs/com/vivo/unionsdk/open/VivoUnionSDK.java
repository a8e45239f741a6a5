// Stand-in for the vivo union SDK (sign-in and exit), which cannot be had here. Sign-in and exit are
// plain dialogs: what the callbacks receive comes from what the user enters or chooses.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class VivoUnionSDK {
    private static VivoAccountCallback accountCallback;

    public static void initSdk(Context context, String appId, boolean debug, VivoConfigInfo configInfo) {
    }

    public static void onPrivacyAgreed(Context context) {
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    /** Asks for an account name; sign in reports it, cancel or an empty name reports a cancel. */
    public static void login(Activity activity) {
        final EditText name = new EditText(activity);
        new AlertDialog.Builder(activity)
                .setTitle("vivo 帐号登录")
                .setView(name)
                .setCancelable(false)
                .setPositiveButton("登录", (dialog, which) -> {
                    String account = name.getText().toString().trim();
                    if (account.isEmpty()) {
                        accountCallback.onVivoAccountLoginCancel();
                    } else {
                        String openId = UUID.nameUUIDFromBytes(account.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
                        accountCallback.onVivoAccountLogin(account, openId, UUID.randomUUID().toString());
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> accountCallback.onVivoAccountLoginCancel())
                .show();
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setCancelable(false)
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("继续游戏", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
