/*
 * Holds the server base addresses and the relative endpoint paths used by the @POST annotations in
 * ApiService, grouped by server area: user, config, used-car product, car release, collection,
 * consultation, order, message, traffic violation, coupon, refuel card and loan. The paths have no
 * leading slash, so standard URL resolution appends each one under the base address's ZF/ segment
 * instead of replacing it. Every member is a static final String literal, so each is a constant
 * expression, which is what lets the annotations reference it. GET_ORDER_LIST is referenced by two
 * ApiService methods, so it serves both plain and typed order lists.
 */
package com.dalrabex.finance.smartcar.cofig;

/**
 * @ClassName: Api
 * @Description: 接口路径配置类
 * 
 */
public class Api {
	/**
	 * Default base address. Http passes it to Retrofit when the smartcar.api system property is
	 * unset, and mCurrentService starts from it. It ends in ZF/ with a trailing slash, so every
	 * relative path resolves directly beneath that segment.
	 */
	public static final String SERVICE = "http://api.carservice.example/ZF/";
	/**
	 * Alternative base address with an explicit port. It keeps the same ZF/ suffix, so every
	 * endpoint path in this class resolves to the same relative location as on the default server.
	 */
	public static final String TEST = "http://203.0.113.231:912/ZF/";
	/**
	 * Alternative base address on a private-network host. It uses the same ZF/ layout as the other
	 * bases, so it can be swapped in without changing any path constant.
	 */
	public static final String TEST_SHI = "http://10.1.32.42/ZF/";
	/**
	 * Second private-network base address with the same ZF/ layout and trailing slash as the
	 * others.
	 */
	public static final String TEST_ZHU = "http://10.1.32.73/ZF/";
	/**
	 * Holds the same string as SERVICE. Http reads SERVICE, not this constant, so editing only
	 * this one changes no request made through Http.
	 */
	public static final String FORMAL = "http://api.carservice.example/ZF/";

	// 验证码获取接口
	public static final String SMS_VERIFY_CODE = "User/SmsVerifyCode";

	// 注册
	public static final String REGISTER = "User/Register";

	// 用户登录接口
	public static final String LOGIN = "User/Login";

	// 修改昵称
	public static final String CHANGE_NICK_NAME = "User/ChangeNickName";

	// 修改真实名字
	public static final String CHANGE_REAL_NAME = "User/ChangeRealName";

	// 修改性别
	public static final String CHANGE_SEX = "User/ChangeSex";

	// 更改头像
	public static final String CHANGEAVATAR = "User/ChangeAvatar";

	// 修改密码接口
	public static final String CHANGE_PASSWORD = "User/ChangePassword";

	// 找回密码接口
	public static final String FIND_PASSWORD = "User/FindPassword";

	// 查看用户认证信息接口
	public static final String CERTIFICATIONQUERY = "User/CertificationQuery";

	// 设置用户认证接口
	public static final String CERTIFICATION = "User/Certification";

	// 查询用户信息接口
	public static final String GET_USER_INFO = "User/GetUserInfo";

	// 生成用户二维码接口
	public static final String QR_CODE = "User/QRCode";

	// 个人中心接口
	public static final String USER_INDIVIDUAL_CENTEER = "User/UserIndividualCenter";

	// 获取商户在售车源的级别、品牌、车系、车型信息接口
	public static final String GET_CAR_BRAND_LIST = "Config/GetCarBrandList";

	// 商户出售车源需填写的车型、车系、级别、价格等配置接口
	public static final String CAR_LINCENSE_TIME = "Config/GetCarLicenceTime";

	// 获取客服电话接口
	public static final String TELEPHONE = "Config/TelephoneQuery";
	// 获取轮播图接口
	public static final String GET_BANNER_LIST = "Config/GetBannerList";
	// 获取首页模块接口
	public static final String GET_MODULE_LIST = "Config/GetModuleList";
	// 筛选页面配置信息接口
	public static final String GET_PAGE_INFO = "Config/GetPageInfo";

	/** app升级信息 */
	public static final String GET_APP_UPINFO = "Config/GetAppUpInfo";
	

	/*筛选页面*/
	/**
	 * 所有品牌配置信息接口
	 * */
	public static final String GET_CAR_BRAND_MATCH = "Config/CarBrandMatch";
	/**
	 * 请求配置值接口
	 * */
	public static final String GET_CONFIG_VALUE_LIST = "Config/GetConfigValueList";
	
	/**
	 * 请求价格估值接口
	 * */
	public static final String GET_PRICE_LIST = "Config/GetPriceList";
	
	/**
	 * 城市列表接口
	 * */
	public static final String GET_CITY_INFO_LIST = "Config/GetCityInfoList";
	/**
	 * 搜索页面配置信息接口
	 * */
	public static final String GET_CAR_TYPE_LIST = "Config/GetCarTypeList";
	
	/**
	 * 车型配置信息接口
	 * */
	public static final String GET_MORE = "Config/GetMoreConfigList";
	
	/* 二手车 */
	// 筛选车源数据接口
	public static final String GET_PRODUCT_LIST = "Product/Query";

	// 车源详情接口
	public static final String GET_DETAIL = "Product/Detail";

	// 车源数量接口
	public static final String GET_PRODUCT_COUNT = "Product/GetProductCount";

	/* 卖车 */
	// 出售车源接口
	public static final String UPLOAD_PRODUCT_RELEASE = "ProductRelease/Save";

	// 获取已发布商品接口
	public static final String GET_PRODUCT_RELEASE_LIST = "ProductRelease/Query";

	// 发布商品下架接口
	public static final String PRODUCTRELEASE_OFFLINE = "ProductRelease/Offline";

	// 发布商品上架接口
	public static final String PRODUCTRELEASE_ONLINE = "ProductRelease/Online";

	// 已发布商品详细信息接口
	public static final String GET_SELL_CAR_DETAIL = "ProductRelease/Detail";

	// 发布商品删除接口
	public static final String PRODUCTRELEASE_DELETE = "ProductRelease/Delete";

	// 上传图片接口
	public static final String UPLOAD_SELLCAR_PICTURE = "UploadFile/UploadF";

	/* 收藏 */
	// 收藏操作与订阅
	public static final String JOIN_COLLECTION = "User/JoinCollection";
	// 查询收藏信息
	public static final String USER_COLLECTION_QUERY = "User/UserCollectionQuery";

	// 用户取消收藏或订阅
	public static final String CANCEL_COLLECTION = "User/CancelUserCollection";

	// 用户收藏查询
	public static final String COLLECTION_STATE = "User/UserCollectionState";
	
	/* 我要咨询 */
	// 预约看车
	public static final String CONSULT_FEEDBACK = "Config/ConsultFeedback";
	// 浏览记录
	public static final String BROWSE_RECOED_ADD = "Config/BrowseRecordAdd";
	// 浏览记录查询
	public static final String BROWSE_RECORD_QUERY = "Config/BrowseRecordQuery";
	// 浏览记录删除
	public static final String BROWSE_RECOED_DELETE = "Config/BrowseRecordDelete";
	
	
	/* 订单 */
	// 创建订单
	public static final String CREATE_ORDER = "Order/CreateOrder";
	
	// 订单列表
	public static final String GET_ORDER_LIST = "Order/GetOrderList";
	
	// 订单详情
	public static final String GET_ORDER_DETAIL = "Order/GetOrderDetailInfo";
	
	// 订单业务流转
	public static final String ORDER_STATE_TRANSFER = "Order/OrderStateTransfer";
	
	// 订单退款申请
	public static final String ORDER_REFUND = "Order/OrderRefundApplication";
	
	// 派单系统
	public static final String ORDER_ROUTE = "Order/OrderRoute";

	/* 用户 */
	// 语音验证码
	public static final String VOICE_VERIFY_CODE = "User/VoiceVerifyCode";

	// 第三方账号绑定
	public static final String USER_BIND = "User/UserBind";

	// 邀请记录
	public static final String INVITE_QUERY = "User/InviteQuery";

	/* 配置 */
	// 获取最新的服务器地址
	public static final String GET_SERVICE = "Config/GetService";

	// 用户行为记录
	public static final String BEHAVIOR_RECORD = "Config/BehaviorRecord";

	// 城市搜索
	public static final String SEARCH_CITY = "Config/SearchCity";

	// 车牌省份简称
	public static final String GET_LICENSE_PREFIX = "Config/GetLicensePrefix";

	// 更多筛选配置
	public static final String GET_MORE_SEARCH = "Config/GetMoreSearch";

	// 浮层广告
	public static final String GET_AD_SUPERNATANT = "Config/GetAdSupernatant";

	// 模块点击统计
	public static final String MODULE_CLICK_COUNT = "Config/ModuleClickCount";

	/* 卖车状态 */
	// 已预定
	public static final String PRODUCT_ORDER = "ProductRelease/ProductOrder";

	// 取消预定，重新上架
	public static final String PRODUCT_ORDER_ONLINE = "ProductRelease/ProductOrderOnline";

	// 已卖出
	public static final String PRODUCT_SELLED = "ProductRelease/ProductSelled";

	// 编辑
	public static final String PRODUCT_MODIFY = "ProductRelease/ProductModify";

	/* 消息 */
	// 车源微聊
	public static final String GET_PRODUCT_CHAT = "Message/GetProductChat";

	// 历史聊天记录
	public static final String GET_HISTORY_CHAT = "Message/GetHistoryChat";

	// 未读聊天记录
	public static final String GET_UNREAD_CHAT = "Message/GetUnreadChat";

	// 聊天消息已读
	public static final String READ_MESSAGE = "Message/ReadMessage";

	// 发送聊天消息
	public static final String SEND_MESSAGE = "Message/SendMessage";

	// 所有车源的询价
	public static final String GET_MESSAGE_ALL_PRODUCT = "Message/GetMessageAllProduct";

	// 单个车源的询价
	public static final String GET_MESSAGE_SINGLE_PRODUCT = "Message/GetMessageSingleProduct";

	// 消息分类
	public static final String GET_MESSAGE_NOTIFY = "Message/GetMessageNotify";

	// 系统/活动消息列表
	public static final String GET_MESSAGE_LIST = "Message/GetMessageList";

	// 系统消息已读
	public static final String READ_SYS_MESSAGE = "Message/ReadSysMessage";

	/* 违章 */
	// 保存车辆
	public static final String SAVE_CAR = "Peccancy/SaveCar";

	// 车辆详情
	public static final String VEHICLE_DETAIL = "Peccancy/VehicleDetail";

	// 我的车辆
	public static final String QUERY_CAR = "Peccancy/QueryCar";

	// 删除车辆
	public static final String DELETE_CAR = "Peccancy/DeleteCar";

	// 违章记录
	public static final String QUERY_PECCANCY = "Peccancy/QueryPeccancy";

	// 违章详情
	public static final String PECCANCY_DETAIL = "Peccancy/Detail";

	// 违章缴费下单
	public static final String PECCANCY_CREATE_ORDER = "Peccancy/CreateOrder";

	// 违章订单详情
	public static final String PECCANCY_ORDER_DETAIL = "Peccancy/OrderDetail";

	/* 订单类型 */
	// 订单类型
	public static final String GET_ORDER_TYPE_LIST = "Order/GetOrderTypeList";

	/* 优惠券 */
	// 优惠券列表
	public static final String GET_COUPON_LIST = "Coupon/GetCouponList";

	// 可用优惠券
	public static final String GET_USEFUL_COUPON_LIST = "Coupon/GetUsefulCouponList";

	/* 加油卡 */
	// 我的加油卡
	public static final String QUERY_REFUEL_CARD = "Refuel/QueryCard";

	// 保存加油卡
	public static final String SAVE_REFUEL_CARD = "Refuel/SaveCard";

	// 删除加油卡
	public static final String DELETE_REFUEL_CARD = "Refuel/DeleteCard";

	// 充值套餐
	public static final String GET_RECHARGE_MONEY = "Refuel/GetRechargeMoney";

	/* 分期 */
	// 分期统计
	public static final String LOAN_STATISTICS = "Loan/GetStatistics";

	// 月供计算
	public static final String LOAN_CALCULATE = "Loan/Calculate";

	// 分期申请
	public static final String LOAN_APPLY = "Loan/Apply";

	// 分期申请列表
	public static final String LOAN_APPLY_LIST = "Loan/GetApplyList";

}
