/*
 * Tracks first launch with a boolean under FOPEN in the private APPOPEN preferences. A missing key
 * reads as true, so isFirstOpen stays true until markOpened writes false with a blocking commit,
 * and it writes only while the value is still true.
 */
package com.obvolia.milumilan.util;

import android.content.Context;
import android.content.SharedPreferences;

public class FirstOpenPrefs {
    /**
     * 判断是否第一次打开
     */
    public static boolean isFirstOpen(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("APPOPEN",
                Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("FOPEN", true);
    }

    /**
     * 第一次打开之后 修改状态
     */
    public static void markOpened(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("APPOPEN",
                Context.MODE_PRIVATE);
        if (sharedPreferences.getBoolean("FOPEN", true)) {
            sharedPreferences.edit().putBoolean("FOPEN",false).commit();
        }
    }

}
