package com.unity3d.player;

import android.os.Bundle;

/**
 * 启动页面：创建 Unity 视图并交给 AdsActivity_XiaoMi.setContentView(UnityPlayer)
 */
public class UnityPlayerActivity extends AdsActivity_XiaoMi {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        // Takes focus so the player's key events reach this view.
        mUnityPlayer.requestFocus();
    }
}
