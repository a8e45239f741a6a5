/*
 * Lists app stores by id, package name and display hint. getMarketInfo ignores every constant but
 * P_VIVO and builds a new MarketInfo from that entry's three fields on each call, so choosing
 * another store means editing that one method.
 */
package com.obvolia.milumilan.channel;

public enum StoreApp {

    // 应用市场信息
    P_Google(1, "com.android.vending", "google play store"),
    P_4399(2, "com.m4399.gamecenter", "4399应用"),
    P_TAP(3, "com.taptap", "taptap应用"),
    P_KB(4, "com.xmcy.hykb", "好游快爆应用"),
    P_MOMO(5, "com.playgame.havefun", "摸摸鱼应用"),
    P_MI(6, "com.xiaomi.market", "小米应用市场"),
    P_VIVO(7, "com.bbk.appstore", "VIVO应用市场"),
    P_OPPO(8, "com.oppo.market", "OPPO应用市场"),
    P_DY(9, "", "抖音应用"),
    P_HW(10, "com.huawei.appmarket", "华为应用市场"),
    P_TC(11, "com.tencent.android.qqdownloader", "腾讯应用宝");
    private int id;
    private String packageName;
    private String hint;

    StoreApp(int id, String packageName, String hint) {
        this.id = id;
        this.packageName = packageName;
        this.hint = hint;
    }

    public static MarketInfo getMarketInfo() {
        return new MarketInfo(P_VIVO.id, P_VIVO.packageName, P_VIVO.hint);
    }
}
