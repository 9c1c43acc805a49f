/*
 * Holds the route path and group strings shared by @Route annotations and ARouter build calls, so
 * a page's registration and every caller navigating to it use the same value. Paths take the form
 * /segment/name. Groups such as m_main or m_my are passed separately where a route's group differs
 * from its first path segment, and a registered and requested group that differ leave the route
 * unresolved. VALUE_ONE and VALUE_TWO are bit flags for a route's extras int.
 */
package com.lorvavio.cdd.router;

public final class RouterPaths {

    public static final String EMPTY_PATH_L = "";

    // 主模块(main)
    public static final String MAIN_MAIN = "/main/main";
    /**
     * FragmentRouter.getEmptyFragment builds this path with MAIN_GROUP, not with the default group
     * taken from its first segment.
     */
    public static final String MAIN_EMPTY = "/main/empty";
    //主模块分组
    public static final String MAIN_GROUP = "m_main";

    // 主模块 -- 首页(home)
    public static final String HOME_MAIN = "/home/main2";
    public static final String EMPTY_PATH_F = "";

    // 主模块 -- 登录(login)
    public static final String LOGIN_MAIN = "/login/main";
    public static final String LOGIN_BINDING = "/login/binding";
    public static final String LOGIN_BINDING_LIST = "/login/bindinglist";
    public static final String LOGIN_EMPTY = "/login/empty";

    // 主模块 -- 欢迎(welcome)
    public static final String WELCOME_MAIN = "/welcome/main";
    public static final String WELCOME_AD = "/welcome/ad";
    public static final String WELCOME_PAGE = "/welcome/page";

    // 主模块 -- 扫码(scan)
    public static final String SCAN_MAIN = "/scan/main";
    public static final String SCAN_THIRD_RESULT = "/scan/third_result";

    /**
     * Generic web page route. BankCard opens it in MAIN_GROUP and passes the page address in the
     * defaultUrl string extra.
     */
    public static final String WEB_MAIN = "/web/main";

    // 主模块 -- 支付(pay)
    public static final String PAY_MAIN = "/pay/main";
    public static final String PAY_RESULT = "/pay/result";
    public static final String PAY_CHOOSE = "/pay/choose";
    public static final String PAY_MYDAN = "/pay/mydan";

    // 主模块 -- 选择(select)
    public static final String SELECT_CITY_DISTRICT = "/select/city_district";
    public static final String SELECT_CAR_PROVINCE = "/select/car_province2";
    public static final String SELECT_BRAND = "/select/brand";
    public static final String SELECT_BRAND_TYPE = "/select/brand_type";
    public static final String SELECT_CITY = "/select/city";

    public static final String TEST_MAIN = "/test/main";

    // 主模块 -- 工具(tool)
    public static final String TOOL_GROUP = "m_tool";

    public static final String UTIL_BANNER_ACTIVITY = "/util/banner_activity";
    public static final String UTIL_CROP_IMAGE = "/util/crop_image";
    public static final String UTIL_UPLOAD_SELECT = "/util/upload_select";
    public static final String UTIL_UPLOAD_PHOTO = "/util/upload_photo";
    public static final String UTIL_COMMENT_CAMERA = "/util/comment_camera";
    public static final String UTIL_DIALOG_ACTIVITY = "/util/dialog_activity";
    public static final String UTIL_DOWNLOAD_PIC = "/util/download_pic";
    public static final String UTIL_CHECK_BOX = "/util/check_box";

    // 路由 extras 标记（1：需要登录）
    public static final int VALUE_ONE = 1;
    /**
     * Extras are tested with a bit mask, so the flags combine. Extras 3 carries both bits, and (3
     * & 1) == 1 still triggers the login check. CddLoginInterceptor tests only bit 1, so a route
     * flagged with just this value passes that interceptor unchecked.
     */
    public static final int VALUE_TWO = 2;


    /**
     * Route of the MyService provider. MyServiceImpl registers it in group m_my, so a lookup by
     * path must name that group, not the default service group.
     */
    public static final String SERVICE_MY = "/service/my";


    // Vip
    public static final String VIP_MAIN = "/vip/main";

    // 爱车云(carmanager)
    public static final String CARMANAGER_MAIN = "/carmanager/main2";
    public static final String CARMANAGER_DIARY = "/carmanager/diary";
    public static final String CARMANAGER_MODEL = "/carmanager/model";
    public static final String CARMANAGER_REMIND = "/carmanager/remind";
    public static final String CARMANAGER_CHAT = "/carmanager/chat";

    // 我的(my)
    public static final String MY_MAIN = "/my/main2";
    public static final String MY_INFO = "/my/info";

    public static final String EMPTY_PATH_V = "";

    // 我的
    public static final String MY_LICENSE = "/my/license";
    public static final String EMPTY_PATH_X = "";
    public static final String MY_DELIVER = "/my/deliver";
    public static final String MY_DELIVER_ADD = "/my/deliver_add";

    public static final String TICKET_UNUSE = "/ticket/unuse";
    public static final String TICKET_MAIN = "/ticket/main";
    public static final String TICKET_LIST = "/ticket/list";
    public static final String TICKET_CODE = "/ticket/code";
    public static final String TICKET_CODE_INFO = "/ticket/code_info";
    public static final String TICKET_DETAIL = "/ticket/detail2";
    public static final String TICKET_COMMENT = "/ticket/comment";

    // 设置
    public static final String SETTING_MAIN = "/setting/main2";
    /**
     * SETTING_MAIN, just above, is the only path for which CddLogInterceptor records an analytics
     * event. Changing its value changes which navigation gets counted.
     */
    public static final String SETTING_SELF_COM = "/setting/self_com";
    public static final String SETTING_SELF_CLEAN = "/setting/self_clean";
    public static final String SETTING_SELF_SEARCH = "/setting/self_search";
    public static final String SETTING_SELF_MAP = "/setting/self_map";
    public static final String SETTING_SELF_HELP = "/setting/self_help";

    // 优惠券
    //首页
    public static final String VOUCHER_MAIN = "/voucher/main";
    //未使用
    public static final String VOUCHER_UNUSE = "/voucher/unuse";
    //加气
    public static final String VOUCHER_GAS = "/voucher/gas";

    //服务商详情-首页
    public static final String STORE_MAIN = "/store/main";
    //服务项目页面
    public static final String STORE_SERVICE_TAB = "/store/service_tab";
    //服务项目详情
    public static final String STORE_SERVICE_DETAIL = "/store/service_detail";
    //评价
    public static final String STORE_COMMENT = "/store/comment";
    //评论选项
    public static final String STORE_COMMENT_TAB = "/store/comment_tab";
    //店铺相册
    public static final String STORE_GALLERY = "/store/gallery";
    //优惠
    public static final String STORE_CARD = "/store/card";
    public static final String STORE_ACTIVITY = "/store/activity";

    //员工
    public static final String STORE_WORKER = "/store/worker";

    //排行
    public static final String STORE_RANK = "/store/rank";

    //绑定银行卡
    public static final String BANKCARD_LIST = "/bankcard/list";
    //取消绑定
    public static final String BANKCARD_CANCEL = "/bankcard/cancel";

    /**
     * FragmentRouter builds NEWS_DISCOVER with this group.
     */
    public static final String MORE_GROUP = "m_more";

    public static final String EMPTY_PATH_AH = "";
    /**
     * The nearby list and map pages share the /nearby first segment. Without an explicit group,
     * ARouter places both in the default group nearby.
     */
    public static final String NEARBY_TEXT = "/nearby/text";
    public static final String NEARBY_MAP = "/nearby/map";

    //服务点
    public static final String EMPTY_PATH_AP = "";

    /**
     * Shares the /service first segment with SERVICE_MY, whose route is registered in group m_my
     * rather than in the default one.
     */
    public static final String SERVICE_POINT = "/service/point";

    /**
     * Three segments deep. ARouter takes only the first, service, as the default group.
     */
    public static final String SERVICE_POINT_MAP = "/service/point/map";

    public static final String EMPTY_PATH_AQ = "";

    // 发现(news)
    public static final String NEWS_DISCOVER = "/news/discover";

    public static final String NEWS_THEME = "/news/theme";


    /**
     * 违章查询--缴费
     */
    public static final String WZ_MAIN = "/wz/main";

    public static final String EMPTY_PATH_AY = "";

    //降级逻辑
    public static final String COMMON_DEGRADE = "/common/degrade";

    // 主模块 -- 商铺(shop)
    public static final String SHOP_GROUP = "m_shop";

}
