// Stand-in for Unity's UnityPlayer: the game's view, and the channel from Android to the game's scripts.
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    /** Log tag under which every message to the game is written. */
    public static final String TAG = "Unity";

    public UnityPlayer(Context context) {
        super(context);
    }

    /** Writes "gameObject.method: message" to the log, where a run reads what the game received. */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i(TAG, gameObject + "." + method + ": " + message);
    }
}
