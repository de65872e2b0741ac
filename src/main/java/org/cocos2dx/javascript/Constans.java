package org.cocos2dx.javascript;

/**
 * The game's IDs from the vivo console. Each is a placeholder for the game's owner to replace; an
 * empty ad ID turns that ad off.
 */
public class Constans {
    public static String SDKUNION_APPID = "vivo_union_app_id";
    public static String SDK_ADAPPID = "vivo_ad_media_id";
    public static String SDK_INTERSTIAL_ID = "vivo_interstitial_id";
    public static String VIDEO_POSITION_ID = "vivo_video_id";
    public static String SDK_BANNER_ID = "vivo_banner_id";
    public static String FLOATICON_POSITION_ID = "vivo_float_icon_id";
    public static String SDK_NATIVE_ID = "vivo_native_id";
}
