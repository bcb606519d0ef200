/*
 * Holds a shared lock object and the string keys used for tracking and logging fields: app and
 * device identity, location, network, page and session, view touches, business key-value entries,
 * file naming and control fields.
 */
package com.albetia.common.rpc.base;

public class Constants {
    /**
     * Monitor used by readContent, getViewPath and saveFile in TrackerHelper, so those calls run
     * one at a time across threads. Because the field is public and not final, reassigning it
     * would let callers lock different objects.
     */
    public static Object lock = new Object();
    // 字段常量
    public static final String APP_ID = "appID";
    public static final String CHANNEL_ID = "channelID";
    public static final String APP_VERSION = "appVer";
    public static final String SDK_VER = "sdkVer";
    public static  final  String X_PATH="xPath";
    public static final String DEVICE_ID = "deviceID";
    public static final String DEVICE_MODEL = "deviceModel";
    public static final String OS_NAME = "osName";
    public static final String OS_VERSION = "osVer";
    public static final String LOCATION_ENABLE = "locationAuthStatus";
    public static final String LATITUDE = "locationLat";
    public static final String LONGITUDE = "locationLon";
    public static final String NET_WORK_STATE = "networkState";
    public static final String PAGE_ID = "pageID";
    public static final String PRE_PAGE_ID = "prePageID";
    public static final String SESSION_ID = "sessionID";
    public static final String UI_ORIENTATION = "uiOrientation";
    public static final String DEVICE_ORIENTATION = "deviceOrientation";
    public static final String SCREEN_W = "screenWidth";
    public static final String SCREEN_H = "screenHeight";
    public static final String LEAVE_TIME = "leaveTime";

    public static final String WILL_OPEN_TIME = "willOpenTime";
    public static final String OPEN_TIME = "openTime";
    public static final String UBA_ID = "ubaID";
    public static final String VIEW_DESC = "viewDesc";
    public static final String TOUCH_PATH = "touchPath";
    public static final String TOUCH_POSITION_X="touchPositionX";
    public static final String TOUCH_POSITION_Y="touchPositionY";

    public static final String CONFIG_VER = "configVer";
    /**
     * Business entries are described by three keys: key, subKey and value.
     */
    public static final String BUSSINESS_KEY = "key";
    public static final String BUSSINESS_SUBKEY = "subKey";
    public static final String BUSSINESS_VALUE = "value";

    public static final String REFER_ID = "referId";
    public static final String LOG_TIME = "logTime";

    public static final String FILE_NAME = "fileName";
    public static final String FILE_EXT = "fileExt";
    /**
     * A file suffix rather than a field key like its neighbors.
     */
    public static final String PIC_SUFFIX=".png";

    public static final String GETSTURES="getstures";

    //控制字段
    public static final String CONTROL_NUM = "controlNum";
    public static final String LOG_TYPE = "logType";
    public static final String OPRATOR = "oprator";
    public static final String LOAD_TIME = "loadTime";


}
