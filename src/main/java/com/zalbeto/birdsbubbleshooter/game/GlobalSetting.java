/*
 * Holds the billing key and product ids plus one process-wide flag, needAds. It starts true, Admob
 * reads it, and the purchase and inventory listeners switch it off.
 */
package com.zalbeto.birdsbubbleshooter.game;

public class GlobalSetting {
    public static final String BASE64_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA4owRzYkNCYQbpmiiuXLfe0F+2m/rFj+SWOLCm8Y+Sf3+nl6Cf9uVBvYIrNzeaVnDhPTp++4+0Gs4zY3xaq524B+QJ8/odvvmVn/Jgg34fCMYYtaoX5i5l+hW2sV7rQHMjTdL5YtA9Xy01cMYsHAnuL6JZMXH/Xm/3U4W7vNr+QcuHgnxL5uHx3zpykmEAvjbCPtgSMPKGkkCTt1Fe0yyv9u/Akm/MPTUFpsdkexhRoq0ohy5rUUYFz8GVScB/8mqqMdZ7pfbCnSEpJZbtR2NQ0lvQTgbaeXDsL8MWYurc+bwcdubb59qw36BESeUM6nOYPVqdYRZFJVoot0LIzeP2QIDAQAB";
    public static final String SKU_ADS_DISABLE = "birdsremoveads";
    public static final String SKU_LEVEL = "birdsskiplevel";
    public static final String GLOG_PREF = "GLOG_PREF";
    public static final String PAYLOAD = "";
    public static final String PREF_ADS = "PREF_ADS";

    public static final int MAX_ADS = 2;

    /**
     * Static and not stored anywhere here, so it is true again after every process restart until a
     * listener clears it.
     */
    private static boolean needAds = true;

    public static boolean isNeedAds() {
        return needAds;
    }

    public static void setNeedAds(boolean needAds) {
        GlobalSetting.needAds = needAds;
    }
}
