/*
 * Keeps the address of each server endpoint the client calls, as static strings built by joining a
 * path onto one shared host prefix. Paths under pub/ are joined directly onto API_HOST. The rest
 * are joined onto BASEURL, which adds the c/ segment. Every URL is built once, when the class is
 * initialised, so the fields only need to be read after that. The two identifiers near the top are
 * final compile-time constants, unlike the non-final URL strings.
 */
package com.zk.balddeliveryclient.constant;

/**
 * Holds only static fields and has no instance state, so callers read the values through the class
 * name. Java runs the static initialisers from top to bottom, which means each derived URL takes
 * the value that API_HOST and BASEURL have at that moment. If a later assignment to API_HOST or
 * BASEURL is made, the URLs already built from them do not change. Each URL would have to be
 * rebuilt for a new host to take effect.
 */
public class Constant {
    /**
     * Ends with a slash, and no path joined onto it starts with one. Concatenation therefore
     * yields exactly one separator, with no doubled or missing slash. For example, PHONE_CODE
     * becomes this host followed by pub/sendmsg. The field must stay declared above every field
     * that reads it. Otherwise those fields would see null during class initialisation and start
     * with the text "null".
     */
    public static String API_HOST = "https://api.example/";
    /**
     * Adds the c/ segment to the host, and most endpoints below join their own path onto it. For
     * example, START_URL becomes the host, then c/, then fp/startimg. Because this field is built
     * from API_HOST, it must keep its place after API_HOST and before every field that uses it.
     */
    public static String BASEURL = API_HOST + "c/";
    //启动页相关
    //    获取七牛文件token
    public static String GET_QINIU_CODE = API_HOST + "pub/getbuckettoken";
    //    获取启动页接口相关
    public static String START_URL = BASEURL + "fp/startimg";
    //    手机+密码登录
    public static String PHONE_PWD_LOGIN = BASEURL + "sys/login";
    //微信小程序用的appid
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    //    微信小程序原始id
    public static final String WEIXIN_XIAOCHENGXU_ID = "YOUR_WECHAT_MINIPROGRAM_ID";
    //发送短信
    public static String PHONE_CODE = API_HOST + "pub/sendmsg";
    //    找回密码
    public static String FIND_PWD = BASEURL + "sys/findpwd";
    //    注册
    public static String REGISTER_USER = BASEURL + "sys/reg";
    //    获取首页菜单类别
    public static String MENUTYPE_LIST = BASEURL + "fp/menutypelist";
    //    获取首页秒杀商品
    public static String SECGOODSLIST_LIST = BASEURL + "fp/secgoodslist";
    //    获取首页底部大单品商品
    public static String PRICEGOODSLIST_LIST = BASEURL + "fp/pricegoodslist";

    //    获取首页轮播图
    public static String BANNER_LIST = BASEURL + "fp/bannerlist";
    //    获取首页标题
    public static String TITLE_TYPE_LIST = BASEURL + "fp/titletypelist";
    //    获取标题下的商品list
    public static String TITLE_GOODS_LIST = BASEURL + "fp/titlegoodslist";


    //    获取行政区字典数据
    public static String AREA_LIST = BASEURL + "fp/arealist";
    //    获取管理方式字典数据
    public static String MANNAGEMENT_TYPE_LIST = BASEURL + "fp/bustypelist";
    //    注册店铺url
    public static String ADD_SHOP_URL = BASEURL + "fp/shopreg";


    //    商品类别获取url
    public static String GOODS_TYPE_LIST = BASEURL + "goods/goodstypelist";
    //    获取商品详情底部提示信息
    public static String GOODS_NOTICELIST = BASEURL + "goods/noticelist";
    //    根据商品类别获取商品列表url
    public static String TYPE_GOODS_LIST = BASEURL + "goods/typegoodslist";
    //    获取商品规格url
    public static String SKU_LIST = BASEURL + "goods/skulist";
    //   获取商品详情信息
    public static String GET_GOODSBYID = BASEURL + "goods/getgoodsbyid";
    //    获取商品配送日期
    public static String POST_POSTDAY = BASEURL + "goods/getpostday";
    //    添加商品到购物车
    public static String CARD_LIST_ADD = BASEURL + "order/carlistadd";
    //    获取创建订单点击进去的信息url
    public static String ORDER_SURE_LIST = BASEURL + "order/ordersurelist";
    //    创建订单
    public static String ADD_GOODS_ORDER = BASEURL + "order/ordersure";
    //    获取购物车内商品
    public static String CARD_GOODS_LIST = BASEURL + "order/cargoodslist";
    //    购物车推荐商品
    public static String CARD_RECOMMEND_DATA = BASEURL + "order/hotgoodslist";
    //    添加常用商品
    public static String COMMON_LIST_ADD = BASEURL + "goods/oftenlistadd";
    //    移除常用商品
    public static String COMMON_LIST_DEL = BASEURL + "goods/oftenlistdel";
    //    数量加一
    public static String CARD_LIST_ONEADD = BASEURL + "order/carlistoneadd";
    //    数量减一
    public static String CARD_LIST_ONESUB = BASEURL + "order/carlistonedel";
    //    移除购物车商品
    public static String CARD_LIST_DEL = BASEURL + "order/carlistdel";
    //    获取店铺信息list
    public static String SHOP_LIST = BASEURL + "fp/shoplist";
    //     获取店铺信息details
    public static String GET_SHOPBYID = BASEURL + "fp/getshopbyid";
    //    修改店铺信息提交
    public static String SHOP_CHANGE_URL = BASEURL + "fp/shopchange";
    //    店铺审核驳回后重新提交
    public static String SHOP_RESUBMIT = BASEURL + "fp/shopedit";
    //    店铺员工列表
    public static String SHOP_USER_LIST = BASEURL + "user/shopuserlist";
    //    新增店铺员工
    public static String ADD_SHOP_MEMBER = BASEURL + "user/shopuserreg";
    //    修改店铺员工
    public static String AlTER_SHOP_MEMBER = BASEURL + "user/shopuseredit";
    //    删除店铺员工
    public static String DELETE_SHOP_MEMBER = BASEURL + "user/shopuserdel";
    //    删除店铺
    public static String DELETE_SHOP_URL = BASEURL + "fp/shopdel";
    //    获取字典数据
    public static String GET_DICT = API_HOST + "pub/getdict";
    //    意见反馈提交
    public static String ADD_FEED_BACK = BASEURL + "sys/addfeedback";
    //    商家优惠券列表
    public static String DEPT_COUPONS_LIST = BASEURL + "market/deptcouponslist";
    //    优惠券领取
    public static String COUPON_COLLECT_URL = BASEURL + "market/couponsrec";
    //    我的优惠券列表
    public static String MY_COUPONS_LIST = BASEURL + "market/mycouponslist";
    //    退出登陆
    public static String LOGOUT_URL = BASEURL + "sys/logout";
    //    修改密码
    public static String ALTER_PWS_URL = BASEURL + "sys/updpwd";
    //    常用商品列表
    public static String COMMON_GOODS_LIST = BASEURL + "goods/oftengoodslist";

    //    新增商品需求
    public static String NEW_NEED_ADD = BASEURL + "goods/newneedadd";
    //    获取其他大单品列表
    public static String FULL_GOODS_LIST = BASEURL + "fp/fullgoodslist";
    //    获取首页限时抢购商品
    public static String TIME_GOODS_LIST = BASEURL + "fp/timegoodslist";

    //    获取秒杀商品路口
    public static String SECGOODSP_LIST = BASEURL + "fp/secgoodsplist";
    //    获取特价商品路口
    public static String PRICEGOODSPLIST_LIST = BASEURL + "fp/pricegoodsplist";

    //    获取首页列表
    public static String GET_QUERY_LIST = BASEURL + "fp/querylist";

    //    获取订单列表
    public static String GET_ORDER_LIST = BASEURL + "order/orderlist";

    //    获取售后订单列表
    public static String GET_ORDER_SERLIST = BASEURL + "order/orderserlist";
    //    获取订单详情byid
    public static String GET_ORDER_BYID = BASEURL + "order/getorderbyid";

    //    获取售后列表byid
    public static String GET_SERORDER_BYID = BASEURL + "order/getserorderbyid";
    //    订单支付
    public static String GET_ORDER_PAY = BASEURL + "order/orderpay";
    //    取消订单
    public static String GET_ORDER_DEL = BASEURL + "order/orderdel";
    //    售后订单退款申请
    public static String GET_ORDER_REFUND = BASEURL + "order/orderseradd";
    //   更新昵称
    public static String GET_UP_NIKENAEM = BASEURL + "sys/updnickname";
    //    更新头像
    public static String GET_UP_HEADIMG = BASEURL + "sys/updheadimg";

    //    更新店铺图片
    public static String GET_UP_SHOPIMG = BASEURL + "fp/updshopimg";

    //    历史订单列表
    public static String GET_HISORDER_LIST = BASEURL + "order/hisorderlist";

    //    提交到货提醒
    public static String GET_REMIND_GOODS = BASEURL + "goods/remindlistadd";
    //    到货提醒商品列表
    public static String GET_REMIND_GOODSLIST = BASEURL + "goods/remindgoodslist";
    //    删除到货提醒
    public static String GET_REMIND_LISTDEL = BASEURL + "goods/remindlistdel";
    //    获取购物车商品数量
    public static String GET_CARD_GOODSNUM = BASEURL + "order/cargoodsnum";

    //    获取最新的app
    public static String GetVersion = BASEURL + "sys/getversion";

    //    获取已完成的订单数量
    public static String GET_FINISH_ORDERNUM = BASEURL + "order/finishordernum";

    //    获取未完成的订单数量
    public static String GET_ORDERNUM = BASEURL + "order/ordernum";

    //    获取商品二维码
    public static String GET_GOODS_ERWEIMA = BASEURL + "goods/goodsimgurl";

    //    获取商品分享
    public static String GET_GOODS_SHARE = BASEURL + "goods/goodsshare";

    //    可用优惠券列表
    public static String GET_ORDER_COUPONS = BASEURL + "order/orderforcoupons";


    //    微信小程序支付取消
    public static String GET_XCXPAY = BASEURL + "xcxpay/weixinpaycancel";

    //    获取限时抢购商品规格
    public static String TIME_SKU_LIST = BASEURL + "fp/timeskulist";
}
