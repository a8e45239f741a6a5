// Stand-in for the vivo union SDK's VivoConfigInfo.
package com.vivo.unionsdk.open;

public class VivoConfigInfo {
    public void setPassPrivacy(boolean passPrivacy) {
    }
}
