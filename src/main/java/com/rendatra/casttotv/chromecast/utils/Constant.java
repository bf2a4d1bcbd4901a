package com.rendatra.casttotv.chromecast.utils;

public class Constant {
    // Intent extras and stored keys
    public static final String DISPLAY_HOW_TO_USE = "DISPLAY_HOW_TO_USE";
    public static final String FIRST_OPEN_APP = "FIRST_OPEN_APP";
    public static final String EXTRA_LIST_MEDIA_FILE_MODEL = "EXTRA_LIST_MEDIA_FILE_MODEL";
    public static final String EXTRA_POSITION_DATA = "EXTRA_POSITION_DATA";
    public static final String EXTRA_POSITION_RESULT = "EXTRA_POSITION_RESULT";
    public static final String EXTRA_POSITION_RESULT_BACK = "EXTRA_POSITION_RESULT_BACK";
    public static final String WEBSITE_TYPE = "WEBSITE_TYPE";
    public static final String LIST_SEARCHED = "LIST_SEARCHED";
    public static final int NOT_DATA = -1;

    // System screens that start screen mirroring, tried in this order
    public static final String CAST_SETTING = "android.settings.CAST_SETTINGS";
    public static final String LAUNCH_WFD_PICKER_DLG = "com.samsung.wfd.LAUNCH_WFD_PICKER_DLG";
    public static final String WIFI_DISPLAY_SETTING = "android.settings.WIFI_DISPLAY_SETTINGS";
    public static final String CAST_HTC = "com.htc.wifidisplay.CONFIGURE_MODE_NORMAL";
    /** A display under this name is not a TV. */
    public static final String VIRTUAL_DISPLAY_NAME = "CastToTvVirtualDisplay";

    // Connection state shared by every screen
    public static boolean isConnected = false;
    public static boolean isChromeCastConnected = false;
    public static boolean isDLNACastConnected = false;
}
