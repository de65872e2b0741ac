// Stand-in for the vivo union SDK, a sign-in service that can't be had here: login, the real-name
// check and the exit question are plain dialogs, and no server is asked.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.util.UUID;

public class VivoUnionSDK {

    private static String appId;
    private static VivoAccountCallback accountCallback;
    private static boolean realNameVerified;

    public static void initSdk(Context context, String appId, boolean debug) {
        VivoUnionSDK.appId = appId;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    /** "登录" answers with a user name, an open id and a token made for this login. */
    public static void login(Activity activity) {
        ask(activity, "vivo账号登录", "登录", () -> {
            String openId = UUID.randomUUID().toString().replace("-", "");
            accountCallback.onVivoAccountLogin("vivo_" + openId.substring(0, 8), openId, appId + "." + UUID.randomUUID());
        }, accountCallback::onVivoAccountLoginCancel);
    }

    /** 1 when verified now, then 0 (already verified) without a dialog; 2 when refused. */
    public static void fillRealNameInfo(Activity activity, FillRealNameCallback callback) {
        if (realNameVerified) {
            callback.onRealNameStatus(0);
            return;
        }
        ask(activity, "实名认证", "认证", () -> {
            realNameVerified = true;
            callback.onRealNameStatus(1);
        }, () -> callback.onRealNameStatus(2));
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        ask(activity, "确定退出游戏吗？", "退出", callback::onExitConfirm, callback::onExitCancel);
    }

    private static void ask(Activity activity, String title, String yes, Runnable onYes, Runnable onCancel) {
        new AlertDialog.Builder(activity).setTitle(title).setCancelable(false)
                .setPositiveButton(yes, (dialog, which) -> onYes.run())
                .setNegativeButton("取消", (dialog, which) -> onCancel.run())
                .show();
    }
}
