// Stand-in for the Xiaomi game centre SDK (its exit service is not part of this project).
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
