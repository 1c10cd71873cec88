package com.dorrivik.baselibrary.http;

/**
 * Holds every server address the app calls. Each value is built once, when the class is first
 * loaded, and all fields are public and mutable.
 */
public class Url {
    public static String BASE = System.getProperty("kanba.base", "https://203.0.113.1");
    /**
     * Static fields are initialised in the order they appear, so IP must stay below BASE, and
     * every field built from IP must stay below this line. Moving a user above its source is an
     * illegal forward reference, and qualifying it as Url.IP would compile but concatenate "null".
     * Reassigning BASE or IP at runtime does not update any field already built from them.
     */
    public static String IP = BASE + "/api";
    /**
     * A query suffix for OSS video snapshots, appended to a video address to get a JPEG frame at
     * 1000 ms. Here w_0 and h_0 keep the source size, and m_fast is the fast seek mode. It starts
     * with "?", so it only forms a valid URL when the video address has no query string of its
     * own.
     */
    public static String VideoEnd = "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast";
    /**
     * An absolute external image address. It is not built from BASE, so kanba.base does not change
     * it.
     */
    public static String goods1 = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimgservice.suning.cn%2Fuimg1%2Fb2c%2Fimage%2F9gg9_aBcIYCiGuEC71Pxdg.jpg_800w_800h_4e&refer=http%3A%2F%2Fimgservice.suning.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1650531513&t=cbc890ed8d2d32f43f1948c85b57a401";
    /**
     * An absolute external image address, independent of BASE.
     */
    public static String goods2 = "https://img0.baidu.com/it/u=3948136379,3589695756&fm=253&fmt=auto&app=120&f=PNG?w=801&h=447";
    /**
     * The agreement pages sit directly under BASE, without the /api prefix that the endpoints
     * below use. Each id from 1 to 6 selects a different document, so changing an id here changes
     * which text that screen shows.
     */
    public static String ZCXY = BASE+"/display/agreement?id=1"; //注册协议
    public static String YSZC = BASE+"/display/agreement?id=2"; //隐私政策
    public static String CJSM = BASE+"/display/agreement?id=3"; //厂家说明
    public static String GYWM = BASE+"/display/agreement?id=4"; //关于我们
    public static String BZFK = BASE+"/display/agreement?id=5"; //帮助反馈
    public static String MZXY = BASE+"/display/agreement?id=6"; //免责协议
    /**
     * An absolute external image address, independent of BASE and the system property.
     */
    public static String PIC = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.zcool.cn%2Fcommunity%2F019ab05733da146ac7252631b9c19c.jpg%401280w_1l_2o_100sh.jpg&refer=http%3A%2F%2Fimg.zcool.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1640835699&t=9f52fef0fc625bb18599d6b4bcb7fb15";
    /**
     * An absolute external image address, independent of BASE and the system property.
     */
    public static String HEAD = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fpic1.win4000.com%2Fmobile%2F2019-07-12%2F5d284d8ac982f.jpg&refer=http%3A%2F%2Fpic1.win4000.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1641172712&t=80080bccd80a03a7f1df90f5ed08047e";

    //上传图片
    public static String uploadoneFile = IP + "/uploadoneFile";
    public static String uploadmanyFile = IP + "/uploadmanyFile";

    //登录注册
    public static String userLogin = IP + "/userLogin"; //平台用户登录
    public static String userRegister = IP + "/userRegister"; //用户注册
    public static String phoneRegister = IP + "/phoneRegister"; //手机注册
    public static String getValidateCode = IP + "/getValidateCode"; //获取验证码
    public static String forgetPwd = IP + "/forgetPwd"; //忘记密码
    public static String threeLogin = IP + "/threeLogin"; //第三方登录
    public static String memberinfo = IP + "/memberinfo"; //获取个人信息

    public static String membercancelthird = IP + "/membercancelthird"; //第三方取消绑定
    public static String memberbindthird = IP + "/memberbindthird"; //第三方绑定
    public static String userbindingphone = IP + "/userbindingphone"; //手机绑定

    public static String myAddressList = IP + "/myAddressList"; //我的收货地址
    public static String deleteAddress = IP + "/deleteAddress"; //删除地址信息
    public static String versionupdate = IP + "/versionupdate"; //检查版本更新
    public static String deletemember = IP + "/deletemember"; //删除账户

    //我的页面
    public static String getmyproductcollList = IP + "/getmycollproductList"; //我的收藏商品列表
    public static String deletemycollproduct = IP + "/deletemycollproduct"; //删除我的商品收藏
    public static String getmyfootproductList = IP + "/getmyfootproductList"; //我的商品足迹列表
    public static String myfootproductdelete = IP + "/myfootproductdelete"; //删除我的商品足迹

    //首页至商城buy页
    public static String getbannerlist = IP + "/getbannerlist"; //轮播图
    public static String getclassiftui = IP + "/getclassiftui"; //分类导航
    public static String getpreferredcinema = IP + "/getpreferredcinema"; //全球优选星店
    public static String getprefergood = IP + "/getprefergood"; //精选好物
    public static String getfindgood = IP + "/getfindgood"; //在这里发现好货
    public static String gettuiproductList = IP + "/gettuiproductList"; //首页推荐商品

    public static String productclasslist1 = IP + "/productclasslist1"; //一级分类
    public static String productclasslist2 = IP + "/productclasslist2"; //二级分类
    public static String productclasslist3 = IP + "/productclasslist3"; //三级分类
    public static String allproductclasslist = IP + "/allproductclasslist"; //一级二级合并全分类
    public static String getproductList = IP + "/getproductList"; //全品类列表查询
    /**
     * The field name lacks the "get" prefix, but the path is /getproductdetail. This endpoint is
     * separate from /getproductdetail1, /getproductdetail2 and /getproductdetail3.
     */
    public static String productdetail = IP + "/getproductdetail"; //全品类详情查询
    /**
     * A numbered variant of the product detail path. It is not interchangeable with productdetail
     * above.
     */
    public static String getproductdetail1 = IP + "/getproductdetail1"; //获取商品详情信息
    public static String productskudetail = IP + "/productskudetail"; //商品规格查询
    public static String productcoll = IP + "/productcoll"; //商品收藏-取消收藏
    public static String getproductsevaluatelist = IP + "/getproductsevaluatelist"; //商品评价列表查询
    public static String getpipeiproductList = IP + "/getpipeiproductList"; //匹配商品列表查询
    /**
     * Checks out straight from an item, while the next entry settles the cart. Both go through
     * different server paths.
     */
    public static String immediatelypurchase = IP + "/immediatelypurchase"; //立即购买(购物车结算)
    public static String shopgoodscarpurchase = IP + "/shopgoodscarpurchase"; //结算(购物车结算)
    public static String weixinpay = IP + "/weixinpay"; //微信支付
    public static String zhifubaopay = IP + "/zhifubaopay"; //支付宝支付


    //利润区
    public static String getproportions = IP + "/getproportions";//获取利润区分比例设置
    public static String getdrawproductList = IP + "/getdrawproductList";//利润区查询
    public static String getOrderGetCoupons = IP + "/getOrderGetCoupons";//领取利润商品领取优惠卷
    public static String lirunluckdraworder = IP + "/lirunluckdraworder";//利润区中奖下订单
    public static String getproductdetail3 = IP + "/getproductdetail3";//优惠卷查询
    public static String mylirunorderreceive = IP + "/mylirunorderreceive";//利润中奖确认收货
    public static String getmyproductcarlist = IP + "/getmyproductcarlist";//购物车列表查询


    public static String deleteproductcar = IP + "/deleteproductcar";//购物车删除
    public static String myorderlist = IP + "/myorderlist";//我的全品类订单列表
    public static String myorderdetail = IP + "/myorderdetail";//我的全品类订单详情 orderId
    public static String ordercancel = IP + "/ordercancel";//全品类订单取消
    /**
     * Pays several orders in one request. balancepay further down is a separate path with a
     * similar description.
     */
    public static String combinationpay = IP + "/combinationpay";//订单合并付款
    public static String orderconfirm = IP + "/orderconfirm";//确认收货
    public static String orderdelete = IP + "/orderdelete";//全品类订单删除
    public static String lookwuliu = IP + "/lookwuliu";//查订单物流 cpCode String 快递公司编码，参考文档：通用快递公司编码表 nu    String orderId
    public static String getkuaidi100 = IP + "/getkuaidi100";//物流公司编码查询 gnssKey int 系统平台编码，1为顺丰平台， 2为京东平台，3为垦享汇平台，4为华宇平台
    public static String getcustomerinformation = IP + "/getcustomerinformation";//获取客服及店铺信息 shopId int 店铺id
    public static String myorderevaluatelist = IP + "/myorderevaluatelist";//订单已评价列表


    //盲盒
    public static String getspecialarea = IP + "/getspecialarea";//特色专区分类
    public static String getboxproductList = IP + "/getboxproductList";//盲盒列表查询
    /**
     * The orderStatus filter is sent as an int. The status values are not listed here.
     */
    public static String myblindboxorderlist = IP + "/myblindboxorderlist";//盲盒订单列表 orderStatus int 订单状态
    public static String myblindboxorderreceive = IP + "/myblindboxorderreceive";//盲盒确认收货 orderId int 否

    public static String addspecialareaorder = IP + "/addspecialareaorder";//盲盒订单下单
    public static String balancepay = IP + "/balancepay";//合并支付
    public static String blindboxorder = IP + "/blindboxorder";//新增盲盒订单


    //影讯
    public static String getproductdetail2 = IP + "/getproductdetail2";//零食查询-附带包含商品信息
    public static String getfilmproductList = IP + "/getfilmproductList";//影讯订单列表
    public static String getproductsevaluatecommlist = IP + "/getproductsevaluatecommlist";//根据商品id查询评论列表
    public static String productevaluatecomment = IP + "/productevaluatecomment";//商品评价添加
    public static String productevaluatecommenthuifu = IP + "/productevaluatecommenthuifu";//影讯评价
    public static String productevaluatezan = IP + "/productevaluatezan";//商品评价文件点赞/取消点赞
    public static String orderrefund = IP + "/orderrefund";//新增订单退款单号，只有未下单的才能退款
    public static String orderrefundsend = IP + "/orderrefundsend";//修改退款物流单号，修改未提交退款申请即可
    public static String getMyCouponsPage = IP + "/getMyCouponsPage";//优惠券列表

    //动态
    public static String getplateslist = IP + "/getplateslist";//板块列表查询
    public static String dynamiczan = IP + "/dynamiczan";//动态点赞/取消
    public static String adddynamicsetup = IP + "/adddynamicsetup";//添加评论
    public static String getreportreason = IP + "/getreportreason";//获取举报原因接口
    public static String addreports = IP + "/addreports";//提交举报
    public static String memberfollow = IP + "/memberfollow";//关注用户/取消
    public static String getmemberinfodetail = IP + "/getmemberinfodetail";//ta的用户主页
    public static String getmyfanslist = IP + "/getmyfanslist";//我的粉丝列表
    public static String getmyfollowlist1 = IP + "/getmyfollowlist1";//我关注的用户
    public static String getmyfollowlist2 = IP + "/getmyfollowlist2";//我的关注的板块 platesStatus  板块状态 0审核中，1审核成功，-1审核失败 int
    public static String getmyfollowlist3 = IP + "/getmyfollowlist3";//我关注的主播
    public static String shopfollow = IP + "/shopfollow";//关注店主/取消
    public static String editmemberInfo = IP + "/editmemberInfo";//修改个人资料

    public static String getplatesdetail = IP + "/getplatesdetail";//查询板块信息
    public static String addmydynamic = IP + "/addmydynamic";//动态发布
    public static String sendmessage = IP + "/sendmessage";//发送私信
    public static String receivecoupon = IP + "/receivecoupon";//优惠券领取

    //购物车（利润区）
    public static String addproductcar = IP + "/addproductcar";//加入购物车

    //店铺模块
    public static String getshopdetail = IP + "/getshopdetail";//根据条件查询店铺信息
    public static String shopclasslist = IP + "/shopclasslist";//根据类型查询热门店铺列表
    public static String mycouponlist = IP + "/mycouponlist";//我的优惠券查询

    //店铺后台
    public static String teacherinfo = IP + "/teacherinfo";//店铺后台数据
    public static String myproductlist = IP + "/myproductlist";//我的商品列表
    public static String myproductdetail = IP + "/myproductdetail";//我的商品详情
    public static String getshopclasslist = IP + "/getshopclasslist";//店铺商品分类
    public static String addproduct = IP + "/addproduct";//发布、编辑商品
    public static String deleteproduct = IP + "/deleteproduct";//删除商品
    public static String myproductputon = IP + "/myproductputon";//上架或者下架商品
    public static String getList = IP + "/getList";//店铺订单列表
    public static String orderbackauth = IP + "/orderbackauth";//拒绝同意退款
    public static String orderdeleteshop = IP + "/orderdeleteshop";//商家删除订单
    public static String orderbackauthreceiving = IP + "/orderbackauthreceiving";//确认已收到退款商品
    public static String deliverorderlogistics = IP + "/deliverorderlogistics";//商家发货

    //我的模块
    public static String addAddress = IP + "/addAddress";//增加地址信息
    public static String updatepaypassword = IP + "/updatepaypassword";//修改支付密码
    public static String addpaypassword = IP + "/addpaypassword";//添加支付密码
    public static String memberRecharge = IP + "/memberRecharge";//会员添加充值记录
    public static String editproductcar = IP + "/editproductcar";//修改购物车信息
    public static String orderevaluate = IP + "/orderevaluate";// orderId    string     订单号
    //intentIds   string  意向工艺名称，多个以，号隔开
    //intent      int   意向等级 1很意向，2比较意向，3还考虑一下，4不太考虑
    public static String cancelorderback = IP + "/cancelorderback";//   orderId    string     订单号
    //backExplain string  退款说明
    //backOrderFile   string    退款图片
    public static String getmemberprice = IP + "/getmemberprice";//会员套餐购买页面
    public static String addmemberpriceorder = IP + "/addmemberpriceorder";//会员套餐生成订单


    //定制接口

    public static String mycustomizedorderlist = IP + "/mycustomizedorderlist";//定制订单列表
    public static String getcustomizedclass2 = IP + "/getcustomizedclass2";//定制调价列表查询
    public static String choicecustomizedorder = IP + "/choicecustomizedorder";//定制选择调价
    public static String cancelcustomizedorder = IP + "/cancelcustomizedorder";//定制取消订单
    public static String confirmcustomizedorder = IP + "/confirmcustomizedorder";//定制确认收货

    public static String getcustomizedorderspeedlist = IP + "/getcustomizedorderspeedlist";//定制查询状态
    public static String paycustomizedorder1 = IP + "/paycustomizedorder1";//定制二选一付款
    public static String paycustomizedorder2 = IP + "/paycustomizedorder2";//定制二付款订单结算

    /**
     * The path keeps its capital R exactly as written. URL paths are case-sensitive on most
     * servers, so it is not safe to lower-case it to match the other entries.
     */
    public static String Receivingcustomizedorder = IP + "/Receivingcustomizedorder";//意向调价点击接单
    public static String deletecustomizedevaluate = IP + "/deletecustomizedevaluate";//意向调价点击不接单
    public static String addcustomizedevaluate = IP + "/addcustomizedevaluate";//意向调价点击评价意向调价
    public static String mycustomizedorderdetail = IP + "/mycustomizedorderdetail";//定制订单详情


    public static String getcustomizedorderdetaillist = IP + "/getcustomizedorderdetaillist";//调价订单详情
    public static String mycustomizeddesignlist = IP + "/mycustomizeddesignlist";//图纸列表
    public static String customizeddesigndelete = IP + "/customizeddesigndelete";//删除图纸数据
    public static String mycustomizedmodificationlist = IP + "/mycustomizedmodificationlist";//方案修改列表
    public static String customizedmodificationdelete = IP + "/customizedmodificationdelete";//方案修改删除制

    /**
     * Like the other entries marked "sign", this call expects the sign parameter in addition to
     * its listed fields.
     */
    public static String getmyappraisalanchorlist = IP + "/getmyappraisalanchorlist";//我的鉴定列表 主播   sign string  是加密字符串

    public static String getmyappraisalplatformlist = IP + "/getmyappraisalplatformlist";// 我的鉴定列表   平台   sign string  是加密字符串

    public static String applyplatesmoderator = IP + "/applyplatesmoderator";// 申请板块版主     sign string  是加密字符串
//    plateId int 板块id
//    applyReason  String 申请理由
//    classify int 申请分类 1视频，2文字
//    applyRoleId int   申请角色id 21、版主，22、直播，23、审核

    public static String getmembermoneylist = IP + "/getmembermoneylist";//会员余额变动记录     sign string  是加密字符串

    /**
     * The money amount is a double, and id selects a withdrawal configuration rather than an
     * account.
     */
    public static String addwithdrawal = IP + "/addwithdrawal";//申请提现     sign string  是加密字符串
//    id int  提现配置id
//    money  double   提现金额

    public static String mymembernoticeslist = IP + "/mymembernoticeslist";//消息列表     sign string  是加密字符串

    public static String mymembernoticesread = IP + "/mymembernoticesread";//标记已读
//    id int  id为空标记全部已读

    public static String mymembernoticesnum = IP + "/mymembernoticesnum";//获取个人系统消息列表商品列表数量      sign string  是加密字符串

    public static String getmyproductevaluatelist = IP + "/getmyproductevaluatelist";// 获取个人商品评价列表   sign string  是加密字符串
//    shopId int 商
//    evaluateId int 用户评价id
//    productName String 商品名称
//    productId int 商
//    productJson String 商品信息
//    evaluateStatus int 1 已评论，0 未评论
    public static String deletemyevaluate = IP + "/deletemyevaluate";// 删除个人评论数据    sign string  是加密字符串

    /**
     * The fields listed below are what each returned item carries, not request parameters.
     */
    public static String problemslist = IP + "/problemslist";//帮助中心列表     sign string  是加密字符串
//    problemsTitle String 问题标题
//    problemsContext String 问题描述
//    problemsReplys   String 回复
//    createTime String 创建时间

    public static String getshopList = IP + "/getshopList";// 主页-最近在看直播
//    shopStatus int 开播状态
//    onlineNum int 在线人数
//    shopLive String 直播流地址
//    accpic String 主播头像
//    shopPic String 直播封面
//    nikeName String 主播昵称
//    shopInfo String 直播间信息
//    shopId   int 店铺Id
//    memberId int 会员Id


    public static String getbroadcastsproductList = IP + "/getbroadcastsproductList";//主页-全部直播
//    baseRate int 直播基数
//    introduce String 主播配置
//    onlineNum int 在线人数
//    shopLive String 直播流
//    shopImg String 店铺头像
//    shopName String 店铺名称
//    shopId int 店铺id
//    memberId int 会员Id


    public static String updatePassword = IP + "/updatePassword";              //忘记密码
//    1.令牌
//    2.phone 手机号
//    3.code 短信验证码
//    4.password 密码


    public static String getaudioclasslist = IP + "/getaudioclasslist";//音频分类
    public static String getalbumdetail = IP + "/getalbumdetail";//专辑详情 zid
    /**
     * multipleStars, serviceReturnVisitText, shareProcess, signName and signFile each pack several
     * values into one comma-separated string, so a value must not contain a comma itself.
     */
    public static String addlearningevaluate = IP + "/addlearningevaluate";              //毕业评价+分享
//    consultantId int 否 顾问id
//    schoolNoteId int 否 学校毕业心得id
//    multipleStars Double 是 维度星级(逗号分隔)
//    serviceReturnVisitText String 服务回访(逗号分隔)
//    suggestText String 建议与期望
//    recommendConsultant int 是否愿意推荐顾问，1，愿意，2，不愿意
//    recommendSchool int 是否愿意推荐学校，1，愿意，2，不愿意
//    sharePlatform int 人分享平台，1，用户自己单独分享，2，顾问分享给学校，3，顾问到店分享,4,系统生成，
//    shareProcess VideoUrl1,VideoUrl2  String 毕业心得(逗号分隔)
//    shareText String 毕业心得
//    signName String 否 签名字段集合(逗号分隔)
//    signFile String 是 签名文件集合(逗号分隔)
//    transcriptFile
//    sign    是    是否

    public static String customerinformation = IP + "/customerinformation";              //首页-获取客服
//    1.customerId 客服id
//    2.customerName 客服名称
//    3.customerRemarks 备注
//    4.customerWeChat 客服微信号
//    5.weChatQRCode  用户端显示客服微信二维码
}
