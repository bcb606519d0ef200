/*
 * Shared constants: storage keys, broadcast action names, PARAM_ key names, RPC result codes, and
 * the server's integer codes for payment, delivery and order status, plus activity request codes.
 */
package com.albetia.app;

public class YamiConsts {
    public static final String APP_SC = "bmbaby://";

    /**
     * DATA_USER_INFO, DATA_APPLICATION_INFO and DATA_SETTING_INFO are the keys App passes to
     * DataUtils.getObject. Changing a value leaves data saved under the old key unreadable.
     */
    public static final String DATA_USER_INFO = "USER_INFO";
    public static final String ORDER_NEEDPROCESS = "Order_Need_Process";
    public static final String DATA_STORE_UNPROCESS = "STORE_UNPROCESS";
    public static final String DATA_CITY_INFO = "DATA_CITY_INFO";
    public static final String DATA_APPLICATION_INFO = "DATA_APPLICATION_INFO";
    public static final String DATA_SETTING_INFO = "DATA_SETTING_INFO";
    public static final String DATA_ADDON_PKG_INITED = "DATA_ADDON_PKG_INITED";


    /**
     * The string values are the action names themselves, so sender and receiver must use the same
     * constant.
     */
    public static final String BRAODCAST_NEW_ORDER = "BRAODCAST_NEW_ORDER";
    public static final String BRAODCAST_LOGOUT = "BRAODCAST_LOGOUT";
    public static final String HEAD_TITLE_WHITE = "1";

    public static final String PARAM_CITY = "PARAM_CITY";
    public static final String PARAM_REGION = "PARAM_REGION";
    public static final String PARAM_REGIONS = "PARAM_REGIONS";
    public static final String PARAM_TITLE = "PARAM_TITLE";
    public static final String PARAM_MESSAGE = "PARAM_MESSAGE";
    public static final String PARAM_CODE = "PARAM_CODE";
    public static final String PARAM_BANK = "PARAM_BANK";
    public static final String PARAM_POI = "PARAM_POI";
    public static final String PARAM_TO_PAGE = "PARAM_TO_PAGE";

    public static final String SUPPORT_PHONE = "400-000-0000";

    /**
     * Result codes compared as ints, e.g. 1 for success, 2 for a completed delete and 3 for an
     * expired token.
     */
    public static final int RPC_ERROR = 0;
    public static final int RPC_SUCCESS = 1;
    public static final int RPC_DELETE_OK = 2;
    public static final int RPC_TOKEN_EXPIRED = 3; //token过期错误
    public static final int RPC_ALERT = 4;


    //服务器参数相关配置
    //支付方式, 0支付宝, 1现金支付, 2微信支付
    public static final int SERVER_PAY_METHOD_ALIPAY = 0;
    public static final int SERVER_PAY_METHOD_CASH = 1;
    public static final int SERVER_PAY_METHOD_WECHAT = 2;
    //配送方式，0普通配送 1自取
    public static final int DELIVERY_Method_DELI = 0;
    public static final int DELIVERY_Method_PICK = 1;

    //启动请求详情状态
    public static final int STATUS_REQ_ORDER_NEEDPROCESS = 0;
    /**
     * Query status codes overlap the order state codes: STATUS_REQ_ORDER_FINISH and
     * STATUS_ORDER_FINISH are both 5. STATUS_REQ_ORDER_NEEDPROCESS is 0, which no STATUS_ORDER_
     * constant uses.
     */
    public static final int STATUS_REQ_ORDER_UNPROCESS = 2;
    public static final int STATUS_REQ_ORDER_FINISH = 5;

    /**
     * Order state codes run from 1 for waiting for payment to 7 for cancelled, with 6 for waiting
     * for self pickup.
     */
    public static final int STATUS_ORDER_WAIT_PAY = 1;
    public static final int STATUS_ORDER_WAIT_CONFIRM = 2;
    public static final int STATUS_ORDER_WAIT_SEND = 3;
    public static final int STATUS_ORDER_ING_SEND = 4;
    public static final int STATUS_ORDER_FINISH = 5;
    public static final int STATUS_ORDER_WAIT_SELFPICK = 6;
    public static final int STATUS_ORDER_CANCEL = 7;


    //发货方式
    public static final int DELIVERY_GROUP_SELF = 1;
    public static final int DELIVERY_GROUP_DADA = 2;

    //查询订单状态
    public static final int STATUS_REQ_ORDER_WAITINGFORSEND = 3;


    /**
     * Request codes 1004 to 1007 must stay distinct so onActivityResult can tell camera, album,
     * crop and address results apart.
     */
    public final static int ACTION_REQUEST_CAMERA = 1004;   //获取手机拍照图片
    public final static int ACTION_ALBUM = 1005;            //获取相册图片
    public final static int ACTION_REQUEST_CROP = 1006;     //裁剪图片
    public final static int ACTION_GET_REGIN = 1007;        //获取地址信息
}
