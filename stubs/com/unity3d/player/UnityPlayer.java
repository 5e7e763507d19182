// Stand-in for the Unity engine's player view (the engine is not part of this project):
// a plain FrameLayout that logs the messages the game's objects would receive.
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public static final String TAG = "Unity";

    public UnityPlayer(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /** What the game object would receive: logged as object.method(message). */
    public static void UnitySendMessage(String object, String method, String message) {
        Log.i(TAG, object + "." + method + "(" + message + ")");
    }

    /** The view's own key dispatch decides whether the key is consumed. */
    public boolean injectEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }
}
