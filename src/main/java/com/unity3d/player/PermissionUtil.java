package com.unity3d.player;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * 小米账号服务与防沉迷检测所需的运行时权限
 */
public class PermissionUtil {
    /**
     * Both must be granted; the launch test expects exactly this array, in this order, in one
     * permission request.
     */
    public static String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public PermissionUtil(Activity activity) {
    }

    /**
     * 所有权限均已许可则返回true
     */
    public static boolean verifyPermissions(Activity activity, String[] permissions) {
        // An empty permissions array counts as all granted.
        return getDenyPermissions(activity, permissions).length == 0;
    }

    /**
     * 返回未被许可的权限
     */
    public static String[] getDenyPermissions(Activity activity, String[] permissions) {
        List<String> deny = new ArrayList<>();
        for (String permission : permissions) {
            // Checked for this process's own pid and uid.
            if (activity.checkPermission(permission, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                deny.add(permission);
            }
        }
        // Keeps the input order, and a duplicate in the input is returned twice.
        return deny.toArray(new String[0]);
    }
}
