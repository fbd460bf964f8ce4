package com.dalrabex.finance.smartcar.cofig;

/**
 * @ClassName: Api
 * @Description: 接口路径配置类
 * 
 */
public class Api {
	public static final String SERVICE = "http://api.carservice.example/ZF/";
	public static final String TEST = "http://203.0.113.231:912/ZF/";
	public static final String TEST_SHI = "http://10.1.32.42/ZF/";
	public static final String TEST_ZHU = "http://10.1.32.73/ZF/";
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
	

}
