package com.obvolia.milumilan.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.obvolia.milumilan.channel.StoreApp;

/**
 * 启动跳转应用
 */
public class MarketUtil {


    public static void openMarket(final Activity context, String applicationName, String targetPkg) {
        try {
            if (TextUtils.isEmpty(applicationName)) {
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + applicationName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // When targetPkg is set, only that app may handle the intent. If no app can take it,
            // startActivityForResult throws and the catch shows a toast naming the hint from
            // StoreApp.getMarketInfo.
            if (!TextUtils.isEmpty(targetPkg)) {
                intent.setPackage(targetPkg);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivityForResult(intent, RequestCodes.MARKET_REQUEST_CODE);
        } catch (Exception e) {
            Toast.makeText(context, "您的手机没有安装" + StoreApp.getMarketInfo().getTip(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

}
