/*
 * Read-only holder for a numeric mark, a market package name and a tip string. All three are set
 * once in the constructor and are only read afterwards.
 */
package com.obvolia.milumilan.channel;

/**
 * 应用市场信息：编号、市场包名、提示名称
 */
public class MarketInfo {
    private int mark;
    private String market;
    private String tip;

    public MarketInfo(int mark, String market, String tip) {
        this.mark = mark;
        this.market = market;
        this.tip = tip;
    }

    public int getMark() {
        return mark;
    }

    public String getMarket() {
        return market;
    }

    public String getTip() {
        return tip;
    }
}
