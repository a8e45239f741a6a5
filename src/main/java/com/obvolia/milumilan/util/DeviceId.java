/*
 * Derives device identifiers from platform data. getDeviceId gathers the Android ID, the hardware
 * serial and a hash of Build fields, joins the non-empty ones with '|', and returns the SHA-1 of
 * that text as uppercase hex, or null. getDrmId reads a MediaDrm property and returns its SHA-256
 * as hex, or an empty string. toHexString formats both results.
 */
package com.obvolia.milumilan.util;

import android.content.Context;
import android.media.MediaDrm;
import android.os.Build;
import android.provider.Settings;

import java.security.MessageDigest;
import java.util.Locale;
import java.util.UUID;

public class DeviceId {

    private static String buildHardwareId() {
        String buildID = Build.ID; // 内部版本
        String buildDevice = Build.DEVICE; // 设备名称
        String buildBoard = Build.BOARD; // 基板名称
        String buildBrand = Build.BRAND; // 品牌名称
        String buildHardware = Build.HARDWARE; // 硬件名称
        String buildProduct = Build.PRODUCT; // 产品名称
        String buildModel = Build.MODEL; // 型号名称
        String buildSerial = Build.SERIAL; // 序列号

        String devIDShort = "9527" + buildID + buildDevice + buildBoard
                + buildBrand + buildHardware + buildProduct + buildModel
                + buildSerial;
        // Each int hash widens to a long for one UUID half. toString gives 36 characters, and
        // removing the four dashes leaves 32 hex digits, so this result is never empty.
        return new UUID(devIDShort.hashCode(), buildSerial.hashCode())
                .toString().replace("-", "");
    }

    private static String getAndroidId(Context appContext) {
        String androidId = "";
        try {
            // Any failure in the lookup is caught and keeps the empty default, and getDeviceId
            // skips an empty or null value.
            androidId = Settings.Secure
                    .getString(
                            appContext.getContentResolver(),
                            Settings.Secure.ANDROID_ID);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }

    private static String toHexString(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF maps a negative byte into 0–255: byte -1 becomes 255, giving ff,
            // and byte 10 gives a, which is padded and upper-cased to 0A.
            String hex = Integer.toHexString(0xFF & b[i]);
            if (hex.length() == 1) {
                sb.append("0");
            }
            sb.append(hex);
        }
        return sb.toString().toUpperCase(Locale.CHINA);

    }

    // SHA1摘要
    private static byte[] sha1(String inStr) {
        MessageDigest sha = null;
        try {
            sha = MessageDigest.getInstance("SHA1");
            sha.reset();
            sha.update(inStr.getBytes("UTF-8"));
        } catch (Exception e) {
            // On failure an empty array comes back, which formats to no characters, so getDeviceId
            // falls through to null.
            return "".getBytes();
        }

        return sha.digest();

    }

    private static String getSerial() {
        String s = null;
        try {
            // Below API 26 the serial stays null, and any exception from getSerial also leaves it
            // null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                s = Build.getSerial();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    public static String getDeviceId(Context context) {
        StringBuilder deviceId = new StringBuilder();
        String androidid = getAndroidId(context);
        String serial = getSerial();
        String buildHash = buildHardwareId();
        String hardwareId = "";
        // With an Android ID, no serial and the build hash, the input is the ID, a '|', then 32
        // hex digits. SHA-1 yields 20 bytes, returned as 40 uppercase hex characters.
        if (androidid != null && androidid.length() > 0) {
            deviceId.append(androidid).append("|");
        }
        if (serial != null && serial.length() > 0) {
            deviceId.append(serial).append("|");
        }
        if (buildHash != null && buildHash.length() > 0) {
            deviceId.append(buildHash);
        }

        if (deviceId.length() > 0) {
            try {
                hardwareId = toHexString(sha1(deviceId.toString()));
                if (hardwareId != null && hardwareId.length() > 0) {
                    return hardwareId;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static String getDrmId() {
        String drmId = "";
        // The property is read only above API 18. On older releases, and on any caught failure,
        // the empty string is returned.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Magic Android Drm Constants
            final UUID WIDEVINE_UUID = new UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L);
            MediaDrm wvDrm = null;
            try {
                wvDrm = new MediaDrm(WIDEVINE_UUID);
                byte[] widevineId = wvDrm.getPropertyByteArray("deviceUniqueId");
                final MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                messageDigest.update(widevineId);
                final byte[] bytes = messageDigest.digest();
                drmId = toHexString(bytes);
            } catch (Exception e) {

            } finally {
                // The MediaDrm is freed in finally whether or not the read succeeded, with close
                // on API 28 and up and release before that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    if (wvDrm != null) {
                        wvDrm.close();
                    }
                } else {
                    if (wvDrm != null) {
                        wvDrm.release();
                    }
                }
            }
        }
        return drmId;
    }
}
