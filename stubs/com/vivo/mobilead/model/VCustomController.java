// Stand-in for the vivo ad SDK's privacy controller.
package com.vivo.mobilead.model;

public interface VCustomController {
    boolean isCanUseLocation();

    VLocation getLocation();

    boolean isCanUsePhoneState();

    String getImei();

    boolean isCanUseWifiState();

    boolean isCanUseWriteExternal();

    boolean isCanPersonalRecommend();

    boolean isCanUseImsi();

    boolean isCanUseApplist();
}
