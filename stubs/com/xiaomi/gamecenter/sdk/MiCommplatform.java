// Stand-in for the Xiaomi game centre SDK (its sign-in and exit services are not part of this
// project): plain dialogs that answer with the SDK's result codes.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.UUID;

public class MiCommplatform {
    private static final int LOGIN_SUCCESS = 0;
    private static final int LOGIN_CANCEL = -12;
    private static final int LOGIN_EXECUTING = -18006;
    private static final int EXIT = 10001;
    private static final int EXIT_CANCEL = 10000;

    private static MiCommplatform instance;
    private Activity loginActivity;
    private AlertDialog loginDialog;

    public static MiCommplatform getInstance() {
        if (instance == null) {
            instance = new MiCommplatform();
        }
        return instance;
    }

    /** 登录 answers 0 with a new account, 取消 answers -12; a sign-in already open there answers -18006. */
    public void miLogin(Activity activity, final OnLoginProcessListener listener) {
        if (loginActivity == activity && loginDialog.isShowing()) {
            listener.finishLoginProcess(LOGIN_EXECUTING, null);
            return;
        }
        loginActivity = activity;
        loginDialog = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setMessage("小米账号登录")
                .setPositiveButton("登录", (dialog, which) -> listener.finishLoginProcess(LOGIN_SUCCESS,
                        new MiAccountInfo(System.currentTimeMillis(), UUID.randomUUID().toString())))
                .setNegativeButton("取消", (dialog, which) -> listener.finishLoginProcess(LOGIN_CANCEL, null))
                .show();
    }

    /** 退出 answers 10001, 取消 answers 10000. */
    public void miAppExit(Activity activity, final OnExitListner listener) {
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> listener.onExit(EXIT))
                .setNegativeButton("取消", (dialog, which) -> listener.onExit(EXIT_CANCEL))
                .show();
    }
}
