package com.obvolia.milumilan.channel;

/**
 * Channel ids as declared; 5 and 6 are not assigned, and getId returns the id.
 */
public enum  ChannelType {
    LQQ(1),
    LWX(2),
    LFB(3),
    LGG(4),

    L_4399(7),
    L_MI(8),
    L_VIVO(9),
    L_OPPO(10),
    L_TAP(11),
    L_KB(12),
    L_DY(13),
    L_HW(14),
    L_TC(15),
    L_TCQQ(16),
    L_TCWX(17);
    private int id;

    ChannelType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
