/*
 * Holds the client's configuration constants and server endpoint URLs. A single host string,
 * API_HOST, comes from the api.host system property or falls back to API, and BASEURL appends c/
 * to it. Each API endpoint field is then formed by concatenating a path onto either BASEURL or
 * API_HOST. This concatenation happens once, in textual order, when the class is initialized, so
 * callers read precomputed strings. A few fields hold complete literal URLs on another host. The
 * one method, isHuaWeiChannel, instead reads its flag each time it is called.
 */
package com.zk.balddeliveryclient;

/**
 * All members are static, so nothing here needs an instance. Most fields are public and non-final,
 * so any code can reassign them. Reassigning API_HOST or BASEURL afterwards does not rebuild the
 * URLs already derived from them.
 */
public class Constant {

    /**
     * 微信开发者ID
     **/
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * 微信小程序ID
     **/
    public static final String WEIXIN_XIAOCHENGXU_ID = "YOUR_MINI_PROGRAM_ID";
    /**
     * A second mini program identifier kept beside WEIXIN_XIAOCHENGXU_ID. Being static final and
     * initialized from a literal, it is a compile-time constant that javac inlines into callers,
     * so changing it means recompiling the classes that use it.
     */
    public static final String WEIXIN_XIAOCHENGXU_ID_2 = "YOUR_MINI_PROGRAM_ID_2";

    /**
     * 华为推送服务器通道
     */
    public static boolean isHuaWeiChannel() {
        // Returns true only when Message_Hive_Open is exactly the lowercase text "false". The
        // values "False", "true" and null all give false; null is tolerated because equals is
        // called on the literal, not on the field. With the default value the method returns true.
        // The flag is read at call time, so a later assignment to Message_Hive_Open changes the
        // result, unlike the URL fields.
        return "false".equals(Message_Hive_Open);
    }

    /**
     * 服务器域名
     **/
    public static final String API = "https://app.delivery-service.example/";
    /**
     * The property is read once, during class initialization, so a value of api.host set after the
     * class has loaded is ignored. Every endpoint appends its path without a separator, so an
     * overriding value needs a trailing slash, as API has. For example, with API as the host,
     * BASEURL is API followed by c/, and SKU_LIST is API followed by c/goods/skulist.
     */
    public static String API_HOST = System.getProperty("api.host", API);
    /**
     * No field below is built from API_Local or API_Test. Sending requests to either host means
     * supplying it as the api.host property before Constant is first used.
     */
    public static String API_Local = "http://192.168.1.22:8081/";
    /**
     * Ends with a slash like API, so it can be passed as the api.host value unchanged.
     */
    public static String API_Test = "https://test.delivery-service.example/";
    /**
     * Within this class the flag is consulted only through isHuaWeiChannel, which shows how its
     * text maps to a boolean.
     */
    public static String Message_Hive_Open = "false";
    /**
     * This field must stay below API_HOST, because Java rejects reading a static field by simple
     * name before its declaration. Its value is fixed here, so a later change to API_HOST leaves
     * BASEURL, and every endpoint built on it, pointing at the old host.
     */
    public static String BASEURL = API_HOST + "c/";
    /**
     * Ends in an empty orderid query parameter, so the order id is meant to be concatenated
     * directly onto the string.
     */
    public static String Wx_DaiFu_Path = "/subpackage/friend-payment/index?orderid=";
    /**
     * A complete image URL on the qn host rather than a path under API_HOST, so the api.host
     * override does not affect it.
     */
    public static String Wx_DaiFu_DaiFuUrl = "https://qn.delivery-service.example/app/order/%E5%88%86%E4%BA%AB%E9%A1%B5.png";

    /**
     * Like Yszc_Url below, a fixed page URL that does not depend on API_HOST; overriding api.host
     * does not move it.
     */
    public static String Yhxy_Url = "https://qn.delivery-service.example/yhxy.html";
    public static String Yszc_Url = "https://qn.delivery-service.example/yszc-huawei.html";
    //七牛token获取接口
    public static String GET_QINIU_CODE = API_HOST + "pub/getbuckettoken";

    /**
     * The first of the BASEURL-based endpoints; with the default host it resolves to API plus
     * c/fp/startimgWx. Each such field is concatenated at class load, after BASEURL has been set,
     * which the textual order guarantees.
     */
    public static String START_URL = BASEURL + "fp/startimgWx";

    //引导页
    public static String Guide_List = BASEURL + "fp/guidepage";
    //登录接口
    public static String PHONE_PWD_LOGIN = BASEURL + "sys/login";
    //获取验证码接口
    public static String PHONE_CODE = API_HOST + "pub/sendmsg";
    //忘记密码接口
    public static String FIND_PWD = BASEURL + "sys/findpwd";
    //注册用户接口
    public static String REGISTER_USER = BASEURL + "sys/reg";

    //获取首页主题
    public static String Get_Home_Theme_Config = API_HOST + "app/theme/getLatestTheme";
    //菜单列表
    public static String MENUTYPE_LIST = BASEURL + "fp/menutypelist";
    //新品秒杀
    public static String SECGOODSLIST_LIST = BASEURL + "fp/secgoodslistApp";
    //免费领商品
    public static String FREE_SKU_LIST = BASEURL + "goods/freeskulist";
    //万能全补
    public static String WSW_FREE_SKU_LIST = BASEURL + "goods/wswfreeskulist";
    //获取所有活动id
    public static String GET_ACTIVE_IDS = BASEURL + "fp/getActiveIdsApp";
    //首页加入购物车
    public static String CAR_LIST_ALL_ADD = BASEURL + "order/carlistalladd";
    //今日新品
    public static String PRICEGOODSLIST_LIST = BASEURL + "fp/pricegoodslistApp";
    //轮播列表接口
    public static String BANNER_LIST = BASEURL + "fp/bannerlist";
    //一级分类列表及商品列表
    public static String TITLE_TYPE_LIST = BASEURL + "fp/titleandgoodslist";
    //商品一级分类
    public static String TITLE_GOODS_LIST = BASEURL + "fp/titlegoodslist";
    //获取区域接口
    public static String AREA_LIST = BASEURL + "fp/arealist";
    //获取经营门类接口
    public static String MANNAGEMENT_TYPE_LIST = BASEURL + "fp/bustypelist";
    //添加店铺接口
    public static String ADD_SHOP_URL = BASEURL + "fp/shopreg";
    //获取所有分类接口
    public static String GOODS_TYPE_LIST = BASEURL + "goods/goodstypelist";
    //获取促销公告列表接口
    public static String GOODS_NOTICELIST = BASEURL + "goods/noticelist";
    //查询分类及分类商品接口
    public static String TYPE_GOODS_LIST = BASEURL + "goods/typegoodslist";
    // 查询商品Sku接口
    public static String SKU_LIST = BASEURL + "goods/skulist";
    // 查询自定义商品Sku接口
    public static String SKU_LIST_COMMON = BASEURL + "goods/commonSkulist";
    //查询Sku信息接口
    public static String GET_GOODSBYID = BASEURL + "goods/getgoodsbyid";
    //查询配送时间
    public static String POST_POSTDAY = BASEURL + "goods/getpostday";
    //批量无忧加购接口
    public static String CARD_LIST_ADD = BASEURL + "order/carlistadd";
    //查询购物车接口
    /**
     * orderType	订单类型（已废弃）
     * skuIds	商品skuid集合
     * orderDate	订单日期（yyyy-mm-dd）
     * orderTime	订单时间
     * deliveryType	配送方式0.送货 1自提
     * supplyDept	0供商品，1供促销品
     */
    public static String ORDER_SURE_LIST = BASEURL + "order/ordersurelist2";
    //选择使用优惠券
    /**
     * couponId	优惠券id
     * price	商品金额
     * fullPrice	满金额
     */
    public static String SELETED_COUPONS = BASEURL + "order/selectCoupon";
    //提交订单接口
    /**
     * orderDate	string	日期格式：yyyy-MM-dd
     * orderTime	string	时间格式：HH:mm:ss
     * orderType	int	订单类型 0 普通 1 快速送货 2 紧急加单
     * payType	int	支付类型 1微信
     * postDay	int	0正常配送 1第二天早 2第二天中 3第二天晚 4第三天早 5第三天中 6第三天晚 7第四天早 8第四天中 9第四天晚
     * deliveryType	int	0：送货, 1:自提
     * orderRemark	string	订单备注（不能有空格）
     * skuIds	array (string)	要下单的商品skuids
     * userCouponId	string	客户自己的优惠券
     * platformCouponId	string	平台活动优惠券
     * shopCouponId	string	店铺的优惠券
     * cartIds	array (string)	购物车id
     * giftIds	array (string)	赠品id
     * giftSkuIds	array (string)	赠品skuids
     * freeGoodsNum	int	满赠活动免费次数
     * shopSendGiftIds	array (string)	店铺满赠id
     * orderMoney	number	订单总金额
     * overpayMoney	number	订单商品超支金额
     * addressId	string	到货地址
     * debtAmount	number	欠款商品发货金额
     * supplyDept	int	0供商品，1供促销品
     * enjoyedActIds	array (string)	已享受优惠的活动id
     * reCoupPubId	array (string)	购物券id集合
     * cancelCoupPubId	array (string)	抵消优惠券id集合
     * orderCoupsId	string	订单优惠券id
     * reSkuIds 如果down传0要传此商品 参数商品skuids
     */
    public static String ADD_GOODS_ORDER = BASEURL + "order/ordersure";
    //获取购物车商品列表
    /**
     * deliveryType	是否自提0.送货 1自提
     * carlistIds	购物车ids商品(购物车的id)
     * userCoupId	优惠券id
     * shopSendGiftIds	满赠id
     */
    public static String CARD_GOODS_LIST = BASEURL + "order/carlist";
    //获取购物车推荐商品
    /**
     * orderType	已废弃
     * pageNo	页码
     * pageSize	页数
     * searchIds	keyword	模糊搜索keyword字符串
     */
    public static String CARD_RECOMMEND_DATA = BASEURL + "order/hotgoodslist";
    /**
     * A sibling of CARD_RECOMMEND_DATA under the same order/ path of BASEURL. The parameter list
     * in the comment above belongs to that earlier field, and nothing here states which parameters
     * this one takes.
     */
    public static String CARD_RECOMMEND_DATA2 = BASEURL + "order/sellGoodsList";
    //添加常购清单接口
    /**
     * goodsSkuid string 商品skuid
     * num string 件数
     * pack string 商品件规
     */
    public static String COMMON_LIST_ADD = BASEURL + "goods/oftenlistadd";
    //删除常够清单
    public static String COMMON_LIST_DEL = BASEURL + "goods/oftenlistdel";
    //加减单个购物车商品接口
    /**
     * carListId	购物车商品id
     * isChose	是否选择0不选 1选中
     */
    public static String CARD_LIST_ONEADD = BASEURL + "order/carlistoneadd";
    //单个加减商品购物车接口
    /**
     * carListId=e2d92e66413d4df5b660717a466f401c
     * num=3
     * type=0 //0减后 1加前
     */
    public static String CARD_LIST_ONESUB = BASEURL + "order/carlistonedel";
    //批量删除购物车中的商品
    public static String CARD_LIST_DEL = BASEURL + "order/carlistdel";
    //订单下查询可用优惠券
    public static String CARD_GET_COUPONS = BASEURL + "order/getforcoupons";
    //再来一单
    public static String ORDER_GET_RE = BASEURL + "order/OneMoreOrder";
    //查询店铺列表接口
    public static String SHOP_LIST = BASEURL + "fp/shoplist";
    //获取店铺详情接口
    public static String GET_SHOPBYID = BASEURL + "fp/getshopbyid";
    //修改定位
    public static String Up_ShopLocate = BASEURL + "fp/upShopLocate";
    //获取定位标志
    public static String GET_SHOP_LOCATE_FLAG = BASEURL + "fp/getShopLocateFlag";
    //审核通过后修改店铺信息接口
    public static String SHOP_CHANGE_URL = BASEURL + "fp/shopchangeApp";
    //修改店铺信息接口
    public static String SHOP_RESUBMIT = BASEURL + "fp/shopedit";
    //查询店铺成员接
    public static String SHOP_USER_LIST = BASEURL + "user/shopuserlist";
    //添加店铺成员接口
    public static String ADD_SHOP_MEMBER = BASEURL + "user/shopuserreg";
    //修改店铺成员接口
    public static String AlTER_SHOP_MEMBER = BASEURL + "user/shopuseredit";
    //删除成员接口
    public static String DELETE_SHOP_MEMBER = BASEURL + "user/shopuserdel";
    //删除店铺
    public static String DELETE_SHOP_URL = BASEURL + "fp/shopdel";
    //获取字典数据（commondict
    public static String GET_DICT = API_HOST + "pub/getdict";

    //新增用户反馈接口
    public static String ADD_FEED_BACK = BASEURL + "sys/addfeedback";

    //优惠券中心接口
    public static String DEPT_COUPONS_LIST = BASEURL + "market/deptcouponslist";
    //优惠券中心页面领取接口
    public static String COUPON_COLLECT_URL = BASEURL + "market/couponsrec";
    //获取我的优惠券列表接口
    public static String MY_COUPONS_LIST = BASEURL + "market/mycouponslist";

    //退出登录
    public static String LOGOUT_URL = BASEURL + "sys/logout";
    //注销账号
    public static String ACCOUNT_LOGOUT = BASEURL + "sys/logoff";
    //修改密码
    public static String ALTER_PWS_URL = BASEURL + "sys/updpwd";
    //common
    public static String COMMON_GOODS_LIST = BASEURL + "goods/oftengoodslist2";
    /**
     * Differs from COMMON_GOODS_LIST only by the missing 2 at the end of its path. Picking the
     * wrong one of the two sends the request to a different server route.
     */
    public static String COMMON_BUY_GOODS_LIST = BASEURL + "goods/oftengoodslist";

    //需求采集
    public static String NEW_NEED_ADD = BASEURL + "goods/newneedadd";
    //满就赠接口
    public static String FULL_GOODS_LIST = BASEURL + "fp/fullgoodslistWx";
    //限时精选
    public static String TIME_GOODS_LIST = BASEURL + "fp/timegoodslist";
    //搭配购活动返回赠品
    public static String GIVE_GOODS_LIST = BASEURL + "fp/givegoodslistWx";
    //新品秒杀2
    public static String SECGOODSP_LIST = BASEURL + "fp/secgoodsplist";
    //今日新品2
    public static String PRICEGOODSPLIST_LIST = BASEURL + "fp/pricegoodsplist";
    //查询社媒端二维码生成信息
    public static String GET_QUERY_LIST = BASEURL + "fp/querylist";
    /**
     * Built like GET_QUERY_LIST, on BASEURL plus fp/; with the default host it resolves to API
     * plus c/fp/querynamelist.
     */
    public static String GET_QUERY_NAME_LIST = BASEURL + "fp/querynamelist";
    //订单管理
    public static String GET_ORDER_LIST = BASEURL + "order/orderlist";
    /**
     * Sits next to GET_ORDER_LIST under c/order/, and the two paths differ only by the ser
     * segment. GET_ORDER_BYID and GET_SERORDER_BYID below follow the same pattern.
     */
    public static String GET_ORDER_SERLIST = BASEURL + "order/orderserlist";
    //获取订单详情
    public static String GET_ORDER_BYID = BASEURL + "order/getorderbyid";
    public static String GET_SERORDER_BYID = BASEURL + "order/getserorderbyid";
    /**
     * Lives under c/order/ like the order queries, while the mini program payment calls further
     * down live under c/xcxpay/ and c/upay/.
     */
    public static String GET_ORDER_PAY = BASEURL + "order/orderpay";
    //订单查询是否能删除
    public static String GET_ORDER_DEL_CHECK = BASEURL + "order/checkcancelorder";
    //删除订单
    public static String GET_ORDER_DEL = BASEURL + "xcxpay/weixinnopaycancel";
    //申请退货
    public static String GET_ORDER_REFUND = BASEURL + "order/orderseraddWX2";
    /**
     * Paired with GET_ORDER_REFUND: both are BASEURL-based and both paths end in 2. That field
     * gives the path for applying for a return, and this one gives its edit path.
     */
    public static String GET_ORDER_REFUND_EDIT = BASEURL + "order/orderseredit2";
    //修改昵称
    public static String GET_UP_NIKENAEM = BASEURL + "sys/updnickname";
    /**
     * Head image and shop image updates use different prefixes under BASEURL: sys/ here for the
     * user, and fp/ on the next line for the shop.
     */
    public static String GET_UP_HEADIMG = BASEURL + "sys/updheadimg";
    public static String GET_UP_SHOPIMG = BASEURL + "fp/updshopimg";
    //历史订单带个数
    public static String GET_HISORDER_Stat = BASEURL + "order/hisOrderStatList";
    //历史订单
    public static String GET_HISORDER_LIST = BASEURL + "order/hisorderlist";
    //历史退换货
    public static String Get_History_Ser_List = BASEURL + "order/hisorderserlist";

    //提醒到货
    public static String GET_REMIND_GOODS = BASEURL + "goods/remindlistadd";
    //  提醒到货列表
    public static String GET_REMIND_GOODSLIST = BASEURL + "goods/remindgoodslist";
    //  删除到货提醒
    public static String GET_REMIND_LISTDEL = BASEURL + "goods/remindlistdel";
    //购物车个数
    public static String GET_CARD_GOODSNUM = BASEURL + "order/cargoodsnum";
    /**
     * The path inserts a newer/ segment before cargoodsnum, giving API plus
     * c/order/newer/cargoodsnum with the default host. It sits beside the plain GET_CARD_GOODSNUM
     * above.
     */
    public static String GET_CARD_GOODSNUM_Newer = BASEURL + "order/newer/cargoodsnum";
    //获取版本号
    public static String GetVersion = BASEURL + "sys/getversion";
    // 完成订单数
    public static String GET_FINISH_ORDERNUM = BASEURL + "order/finishordernum";
    /**
     * Shares the c/order/ prefix with GET_FINISH_ORDERNUM; only the finish part of the path
     * separates the two.
     */
    public static String GET_ORDERNUM = BASEURL + "order/ordernum";
    //商品二维码地址
    public static String GET_GOODS_ERWEIMA = BASEURL + "goods/goodsimgurl";
    //商品分享
    public static String GET_GOODS_SHARE = BASEURL + "goods/goodsshare";
    //确认订单查询优惠券
    /*deliveryType	几号卸货urchaseNums	购买件数ortType	订单类型gcouponId	优惠券ID*/
    public static String GET_ORDER_COUPONS = BASEURL + "order/orderforcoupons";
    //月结客户判断
    public static String GET_ISMONTHLY = BASEURL + "order/isMonthlyStatement";

    //微信支付
    public static String GET_WXPAY = BASEURL + "xcxpay/weixinpay";
    //支付宝支付
    public static String GET_ALIPAY = BASEURL + "xcxpay/alipay";
    //通联支付
    public static String GET_ALIPAY_TL_DIV = BASEURL + "allinpay/alipay";
    //调取支付
    public static String GET_PAY = BASEURL + "order/getpay";

    //小程序支付取消
    public static String GET_XCXPAY = BASEURL + "xcxpay/weixinpaycancel";
    /**
     * The counterpart of GET_XCXPAY under the same c/xcxpay/ prefix, with its own route name,
     * apppaycancelall.
     */
    public static String GET_XCXPAY_ALL = BASEURL + "xcxpay/apppaycancelall";

    //限时抢购
    public static String TIME_SKU_LIST = BASEURL + "fp/timeskulist";

    //查询活动互斥商品
    public static String ACT_MULTI = BASEURL + "order/getactmulti";
    //查询已享受优惠的活动id
    public static String GET_ENJOYED_ACTIdS = BASEURL + "order/getactids";

    //一键促活
    public static String GET_ACTList = BASEURL + "fp/actlistApp";

    //每日签到送积分
    public static String GET_SIGNINSET_LIST = BASEURL + "integral/signinsetlist";
    //积分签到接口
    public static String INTEGRAL_SIGNINSET = BASEURL + "integral/signin";
    //查询商家积分
    public static String INTEGRAL_SHOP_INTEGRAL = BASEURL + "integral/getintegral";
    //查询积分商品
    public static String INTEGRAL_GOODS_LIST = BASEURL + "integral/goodslist";
    //积分明细
    public static String INTEGRAL_DETAIIL_LIST = BASEURL + "integral/recordlist";
    //积分统计（已获得积分、已使用积分）
    public static String INTEGRAL_DETAIIL_SUM = BASEURL + "integral/integralsum";
    //兑换积分商品
    public static String CONVERT_INTEGRAL_GOODS = BASEURL + "integral/convertgoods";
    //获取店铺成长值信息
    public static String GET_SHOP_GRADE = BASEURL + "member/getShopGrade";
    //获取成长值设置
    public static String GET_GROWTH_SET = BASEURL + "member/getGrowthSet";
    //获取商家等级会员
    public static String GET_SHOP_MEMBER = BASEURL + "member/getShopMember";
    //获取会员等级权益
    public static String GET_RIGHTS_DETAIL = BASEURL + "member/getRightsDetail";
    //获取成长值报表
    public static String GET_GRADE_CHART = BASEURL + "member/getGradeChart";
    //获取成长值明细（分页）
    public static String GET_GRADE_DETAIL = BASEURL + "member/getGrowthDetail";
    //微信支付
    public static String GET_WX_PAY_SIGN = BASEURL + "upay/appPay";
    //支付宝支付
    public static String GET_ALI_PAY_SIGN = BASEURL + "upay/alipay";
    //下单前签到送优惠券接口
    public static String GET_PENDING_LIST = API_HOST + "shop/tshop/getPendingOrderList";
    //我的账户
    public static String MY_BALANCE = BASEURL + "fp/myBalance";
    //资金去向明细
    public static String GET_MONEY_GOES = API_HOST + "order/gtwhorderservice/getMoneyGoes";
    /**
     * BASEURL-based, so the path carries the c/ segment. GET_AGREE on the next line is joined
     * straight onto API_HOST and does not.
     */
    public static String GET_CERTIFICATE = BASEURL + "goods/getGoodsCertificate";
    /**
     * Resolves to API plus pub/getagree by default, in the pub/ group alongside GET_DICT and
     * PHONE_CODE.
     */
    public static String GET_AGREE = API_HOST + "pub/getagree";
    //获取协议
    public static String GET_AGREEMENT_LIST = API_HOST + "pub/getAgreementList";
    //开团列表
    public static String GET_NCUT_LIST = API_HOST + "market/aactiveunit/getUnitList";
    //获取验证码接口，通用此接口
    public static String CAPTCHA_IMGAGE = API_HOST + "captchaImage";
    //获取验证码接口，新功能用，需要图片二维码，
    public static String NEW_SEND_MSG = API_HOST + "pub/newsendmsg";
    //确认订单前校验信用额度
    public static String ORDER_TO_CHECK = API_HOST + "c/order/check";
    //搜索设置
    public static String GET_SEARCH_SETTINGS = API_HOST + "fp/searchSettings/selectSearchSettingsList";
    //搜索设置点击item
    public static String GET_COMMAND_SEARCH_SETTINGS = API_HOST + "fp/searchSettings/selectSearchSettingByGoodsname";
    //搜索设置获取所有搜索
    public static String GET_SEARCH_COMMAND_MENU = API_HOST + "fp/searchSettings/getList";
    //获取优惠券可用商品列表
    public static String GET_COUPONS_GOODS_LIST = API_HOST + "market/acouponstype/getCouponsGoodsList";
    //获取可用商品Skuids
    public static String GET_COUPONS_GOODS_SKU = API_HOST + "market/acouponstype/getCouponsSkuidsList";
    //查询优惠券分类信息
    public static String GET_COUPONS_GOODS_CATEGORY = API_HOST + "market/acouponstype/getSortByCouponsId";
    //已读消息用红点
    public static String UP_FEEDBACK_LIST = API_HOST + "c/fp/updateFeedBackNum";
    //用户有消息的反馈列表
    public static String GET_FEEDBACK_LIST = API_HOST + "c/sys/tFeedbackPage";


    //检查抽奖活动是否发布
    public static String CHECK_RAFFLE_ACTIVITY = API_HOST + "raffle/raffleactivity/openActivity";
    //获取抽奖活动
    public static String GET_RAFFLE_ACTIVITY = API_HOST + "raffle/rafflequalification/getPrizeData";
    //今日开奖分页接口
    public static String Get_Draw_RecordPage = API_HOST + "raffle/rafflerecord/getDrawRecordPage";
    //订单抽奖分页接口
    public static String Get_Order_RecordPage = API_HOST + "/raffle/rafflequalification/getOrderRecordPage";
    //抽奖接口 根据抽奖表Id
    public static String Get_Luck_Draw = API_HOST + "raffle/rafflerecord/getLuckyDraw";
    //根据orderid检查是否抽奖
    public static String Get_Check_Luck_Draw = API_HOST + "raffle/rafflequalification/getByOrderid";

    //删除七牛上传的图片
    public static String Del_QiNiu_Img = API_HOST + "c/fp/deleteFile";


    //获取商品分类及可用商品
    public static String Sp_Category = API_HOST + "homepage/categorygoods/category";
    //首页分类切换查询商品
    public static String typegoodslist = API_HOST + "homepage/categorygoods/typegoodslist";
    //首页查询新人专享
    public static String Home_Newer_Activity = API_HOST + "c/fp/getTopNewbieExclusiveList";
    //新人专享列表
    public static String Newer_Activity_List = API_HOST + "c/fp/getNewbieExclusiveList";
    //赠品列表
    public static String Get_Gift_Goods_List = API_HOST + "goods/aactive/getGiftGoodsList";
    //免单领取活动
    public static String select_Gift_Goods = API_HOST + "/goods/aactive/selectFreeGift";
    //获取商户类型，0是普通商户1是大茶缸
    public static String Get_Mch_Type_List = API_HOST + "c/goods/getMerchantTypeList";
    //判断该商品是否大茶缸内容
    public static String Get_Mch_Qualfication = API_HOST + "c/goods/getMerchantQualification";

    //严选商品
    public static String Get_YanXuan = API_HOST + "c/fp/getNewGoodsAndStrictBrandList";
    //新品秒杀
    public static String Get_Yx_New_Seckill = API_HOST + "c/fp/getNewGoodsTimeSaleList";
    //新品商品
    public static String Get_Yx_New_Goods = API_HOST + "c/fp/getNewGoodsList";
    //尖货清单
    public static String Get_Yx_Clear_Cut_List = API_HOST + "c/fp/clearCutList";
    //获取品牌列表
    public static String Get_Yx_Brand = API_HOST + "c/fp/getBrandList";
    //根据品牌ID获取严选商品
    public static String Get_Yx_Brand_Goods = API_HOST + "c/fp/getStrictBrandGoodsByBrandId";
    //获取社媒消息
    public static String Get_Mg_Publish_Msg = API_HOST + "app/msg/getMsgPageList";
    //根据msgid更新已读未读
    public static String Get_Msg_Flag = API_HOST + "app/msg/updateFlagByMsgid";
    /**
     * From here on, the msg endpoints join API_HOST with app/msg/ and carry no c/ segment, so the
     * way BASEURL is built does not affect them. With the default host this one resolves to API
     * plus app/msg/updateInviteJob.
     */
    public static String Get_Up_Recruit = API_HOST + "app/msg/updateInviteJob";
    /**
     * The update route for PanDian messages, parallel to the InviteJob update on the line above.
     */
    public static String Get_Up_PanDian = API_HOST + "app/msg/updatePanDian";
    /**
     * A detail route that matches the InviteJob update above; the next line gives the matching
     * detail route for PanDian. Both sit under app/msg/.
     */
    public static String Get_Recruit_Detail = API_HOST + "app/msg/getInviteJobDetailByMsgid";
    public static String Get_PanDian_Detail = API_HOST + "app/msg/getPanDianDetailByMsgid";

    //消息推送列表
    public static String Get_Msg_List = API_HOST + "app/msg/getMsgList";
    //消息推送详情
    public static String Get_Msg_Detail = API_HOST + "app/msg/getMsgDetail";
    //判断app是否有未读消息
    public static String Get_Msg_NoReadLog = API_HOST + "app/msgReadLog/getMsgNoReadLog";
    //设置所有消息已读
    public static String Get_Msg_Set_Read = API_HOST + "app/msg/setAllMsgRead";
}
