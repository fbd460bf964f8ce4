package com.dalrabex.finance.smartcar.http;

import com.dalrabex.finance.smartcar.cofig.Api;
import com.dalrabex.finance.smartcar.model.AdSupernatant;
import com.dalrabex.finance.smartcar.model.Addvehicle;
import com.dalrabex.finance.smartcar.model.Banner;
import com.dalrabex.finance.smartcar.model.Brand;
import com.dalrabex.finance.smartcar.model.BrowseRecord;
import com.dalrabex.finance.smartcar.model.CarConfig;
import com.dalrabex.finance.smartcar.model.CarLincenseTime;
import com.dalrabex.finance.smartcar.model.CertificationQuery;
import com.dalrabex.finance.smartcar.model.Chat;
import com.dalrabex.finance.smartcar.model.City;
import com.dalrabex.finance.smartcar.model.CollectProduct;
import com.dalrabex.finance.smartcar.model.CouponListInfo;
import com.dalrabex.finance.smartcar.model.CreateOrder;
import com.dalrabex.finance.smartcar.model.DAmount;
import com.dalrabex.finance.smartcar.model.Inquire;
import com.dalrabex.finance.smartcar.model.InviteQuery;
import com.dalrabex.finance.smartcar.model.LoanApplyStaging;
import com.dalrabex.finance.smartcar.model.LoginInfo;
import com.dalrabex.finance.smartcar.model.MessageNotify;
import com.dalrabex.finance.smartcar.model.Model;
import com.dalrabex.finance.smartcar.model.MoreInfo;
import com.dalrabex.finance.smartcar.model.MoreSearchResult;
import com.dalrabex.finance.smartcar.model.MyRefuelCard;
import com.dalrabex.finance.smartcar.model.OrderDetail;
import com.dalrabex.finance.smartcar.model.OrderList;
import com.dalrabex.finance.smartcar.model.OrderListItem;
import com.dalrabex.finance.smartcar.model.OrderTypeInfo;
import com.dalrabex.finance.smartcar.model.Ownerinstall;
import com.dalrabex.finance.smartcar.model.PageInfo;
import com.dalrabex.finance.smartcar.model.PeccancyCarInfo;
import com.dalrabex.finance.smartcar.model.PeccancyInfo;
import com.dalrabex.finance.smartcar.model.PeccancyOrderCreatResult;
import com.dalrabex.finance.smartcar.model.PeccancyPamentOrderDetail;
import com.dalrabex.finance.smartcar.model.Product;
import com.dalrabex.finance.smartcar.model.ProductChat;
import com.dalrabex.finance.smartcar.model.ProductCount;
import com.dalrabex.finance.smartcar.model.ProductReleaseList;
import com.dalrabex.finance.smartcar.model.QRCode;
import com.dalrabex.finance.smartcar.model.RechargeMoney;
import com.dalrabex.finance.smartcar.model.SellCarDetail;
import com.dalrabex.finance.smartcar.model.TelephoneQuery;
import com.dalrabex.finance.smartcar.model.TypeMessage;
import com.dalrabex.finance.smartcar.model.UserCenter;
import com.dalrabex.finance.smartcar.model.UserInfo;
import com.dalrabex.finance.smartcar.model.Vehicledetail;
import com.dalrabex.finance.smartcar.model.VersionInfo;

import java.util.List;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;

/**
 * @description: http网络请求接口，所有url跟参数在此定义
 *
 */
public interface ApiService {
	
	/**
	 * 验证码获取接口
	 * @param params 无参
	 * @return
	 */
	@POST(Api.SMS_VERIFY_CODE)
	Call<Result<String>> smsVerifyCode(@Body String params);
	
	/**
	 * 注册
	 * @param params 手机号   非空，验证手机号码是否是合法手机号
	 * 				verify_code 验证码	非空   验证码有效性验证
	 * 				user_password 用户登陆密码	非空   验证手机号注册密码的合法性
	 * 				user_nickname 昵称		非空		验证昵称合法性（昵称不允许重复，且不允许包含特殊字符）
	 * @return
	 */
	@POST(Api.REGISTER)
	Call<Result<String>> register(@Body String params);
	
	/**
	 * 用户登录接口
	 * @param params
	 * @return
	 */
	@POST(Api.LOGIN)
	Call<Result<LoginInfo>> login(@Body String params);
	
	/**
	 * 修改昵称
	 * @param params 用户昵称	非空		验证昵称合法性（昵称不允许重复，且不允许包含特殊字符）
	 * @return
	 */
	@POST(Api.CHANGE_NICK_NAME)
	Call<Result<String>> changeNickName(@Body String params);
	
	/**
	 * 修改真实名字
	 * @param params 用户真实姓名	非空
	 * @return
	 */
	@POST(Api.CHANGE_REAL_NAME)
	Call<Result<String>> changeRealName(@Body String params);
	
	/**
	 * 修改性别
	 * @param params 1为男，0为女	非空
	 * @return
	 */
	@POST(Api.CHANGE_SEX)
	Call<Result<String>> changeSex(@Body String params);
	
	/**
	 * 更改头像
	 * @param params sfilePath 用户头像	非空
	 * @return
	 */
	@POST(Api.CHANGEAVATAR)
	Call<Result<String>> changeAvatar(@Body String params);
	
	/**
	 * 修改密码接口
	 * @param params user_password 用户旧登陆密码	非空		验证旧密码合法性
	 * 					new_user_password 用户新登陆密码	非空		验证新密码是否符合规则
	 * @return
	 */
	@POST(Api.CHANGE_PASSWORD)
	Call<Result<String>> changePassword(@Body String params);
	
	/**
	 * 找回密码接口
	 * @param params user_phone	用户电话	非空		验证电话合法性
	 * 					verify_code	 验证码	非空		验证验证码有效性
	 * 					new_user_password	用户新登陆密码	非空		验证新密码是否符合规则
	 * @return
	 */
	@POST(Api.FIND_PASSWORD)
	Call<Result<String>> findPassword(@Body String params);
	
	/**
	 * 查看用户认证信息接口
	 * @param params 无参
	 * @return
	 */
	@POST(Api.CERTIFICATIONQUERY)
	Call<Result<CertificationQuery>> certificationQuery(@Body String params);
	
	/**
	 * 设置用户认证信息接口
	 * @param params Icredit	是否认证	Boolean	返回是true，否false
	 * 				sRealName	认证名称	String	String	非空		验证认证名字
	 * 				sPhoneNumber	认证电话	String	非空		如果认证则必填，否此项可以为空
	 * 				iAdoptID	采纳的服务Id	String	1-商家信息认证	2-经纪人信息认证	3-个人信息认证		如果认证则必填
	 * 				sCertificationInformation	认证信息	String	认证不通过时， 拒绝的原因
	 * 				sBusinessNumber	商家营业执照	String	非空		如果认证则必填，否此项可以为空
	 * 				sLegalPerson	商家法人	String	非空		如果认证则必填，否此项可以为空
	 * 				sBusinessAddress	商家街道地址	String	非空		如果认证则必填，否此项可以为空
	 * 				sBusinessImage	营业执照	String	非空		如果认证则必填，否此项可以为空
	 * 				sLegalPersonIDImage	法人身份证	String	非空		如果认证则必填，否此项可以为空
	 * 				iIDType	身份证类型	Int	1-身份证	2-军人证	3-其他		如果认证则必填，否此项可以为空
	 * 				SIdentityID	个人身份证号	String	非空		如果认证则必填，否此项可以为空
	 * 				sIdentityImage	个人身份证	String	非空		如果认证则必填，否此项可以为空
	 * @return
	 */
	@POST(Api.CERTIFICATION)
	Call<Result<String>> certification(@Body String params);
	
	/**
	 * 查询用户信息接口
	 * @param params  NULL
	 * @return
	 */
	@POST(Api.GET_USER_INFO)
	Call<Result<UserInfo>> getUserInfo(@Body String params);
	
	/**
	 * 生成用户二维码接口
	 * @param params NULL
	 * @return
	 */
	@POST(Api.QR_CODE)
	Call<Result<QRCode>> getQRCode(@Body String params);
	
	/**
	 * 个人中心接口
	 * @param params NULL
	 * @return
	 */
	@POST(Api.USER_INDIVIDUAL_CENTEER)
	Call<Result<UserCenter>> userIndividualCenter(@Body String params);
	
	/**
	 * 获取商户在售车源的级别、品牌、车系、车型信息接口
	 * @param params NULL
	 * @return
	 */
	@POST(Api.GET_CAR_BRAND_LIST)
	Call<Result<List<Brand>>> getBrands(@Body String params);
	
	/**
	 * 商户出售车源需填写的上牌时间、排量、变速箱、车源类型配置接口
	 * @param params NULL
	 * @return
	 */
	@POST(Api.CAR_LINCENSE_TIME)
	Call<Result<CarLincenseTime>> getCarLincenseTime(@Body String params);
	
	/**
	 * 客服电话接口
	 * @param params NULL
	 * @return
	 */
	@POST(Api.TELEPHONE)
	Call<Result<TelephoneQuery>> getTelephone(@Body String params);
	
	/**
	 * 获取轮播图接口
	 * @param params NULL
	 * @return
	 */
	@POST(Api.GET_BANNER_LIST)
	Call<Result<List<Banner>>> getBanners(@Body String params);
	
	/**
	 * 获取首页模块接口
	 * @param params NULL
	 * @return
	 */
	@POST(Api.GET_MODULE_LIST)
	Call<Result<List<com.dalrabex.finance.smartcar.model.Module>>> getModules(@Body String params);
	
	@POST(Api.GET_PAGE_INFO)
	Call<Result<PageInfo>> getPageInfo(@Body String params);
	
	/**
	 * 所有品牌配置信息接口
	 * @param params NULL
	 * @return
	 */
	@POST(Api.GET_CAR_BRAND_MATCH)
	Call<Result<List<Model>>> getBrandMatchs(@Body String params);
	
	/**
	 * 请求配置值接口
	 * @param params NULL
	 * @return
	 */
	@POST(Api.GET_CONFIG_VALUE_LIST)
	Call<Result<List<CarConfig>>> getConfigValues(@Body String params);
	
	@POST(Api.GET_CITY_INFO_LIST)
	Call<Result<List<City>>> getCities(@Body String params);
	
	/**
	 * 请求价格估值接口
	 * @param params NULL
	 * @return
	 */
	@POST(Api.GET_PRICE_LIST)
	Call<Result<List<CarConfig>>> getPrices(@Body String params);
	
	/**
	 * 搜索页面配置信息接口
	 * @param params NULL
	 * @return
	 */
	@POST(Api.GET_CAR_TYPE_LIST)
	Call<Result<List<CarConfig>>> getCarTypes(@Body String params);
	
	/**
	 * 车型配置信息接口
	 * @param params NULL
	 * @return
	 */
	@POST(Api.GET_MORE)
	Call<Result<List<MoreInfo>>> getMore(@Body String params);
	
	/**
	 * 车源数量接口
	 * @param params NULL
	 * @return
	 */
	@POST(Api.GET_PRODUCT_COUNT)
	Call<Result<ProductCount>> getProductCount(@Body String params);
	
	/**
	 * 筛选车源数据接口
	 * @param params NULL
	 * @return
	 */
	@POST(Api.GET_PRODUCT_LIST)
	Call<Result<List<Product>>> getProducts(@Body String params);
	
	/**
	 * 车源详情接口
	 * @param params NULL
	 * @return
	 */
	@POST(Api.GET_DETAIL)
	Call<Result<Product>> getCarDetail(@Body String params);
	
	/**
	 * 获取发布的商品
	 * @param params
	 * @return
	 */
	@POST(Api.GET_PRODUCT_RELEASE_LIST)
	Call<Result<List<ProductReleaseList>>> getProductReleaseList(@Body String params);
	
	/**
	 * 已发布商品详细信息接口
	 * @param params NULL
	 * @return
	 */
	@POST(Api.GET_SELL_CAR_DETAIL)
	Call<Result<SellCarDetail>> getSellCarDetail(@Body String params);
	
	/**
	 * 出售车源接口
	 * @param params NULL
	 * @return
	 */
	@POST(Api.UPLOAD_PRODUCT_RELEASE)
	Call<Result<String>> releaseProduct(@Body String params);
	
	/**
	 * 发布商品删除接口
	 * @param params NULL
	 * @return
	 */
	@POST(Api.PRODUCTRELEASE_DELETE)
	Call<Result> deleteProductRelease(@Body String params);
	
	/**
	 * 发布商品下架
	 * @param params NULL
	 * @return
	 */
	@POST(Api.PRODUCTRELEASE_OFFLINE)
	Call<Result> offlineProductRelease(@Body String params);
	
	/**
	 * 发布商品上架
	 * @param params NULL
	 * @return
	 */
	@POST(Api.PRODUCTRELEASE_ONLINE)
	Call<Result> onlineProductRelease(@Body String params);
	
	/**
	 * 上传图片接口
	 * @param params
	 * @param picture
	 * @return
	 */
	@Multipart
	@POST(Api.UPLOAD_SELLCAR_PICTURE)
	Call<Result<String>> uploadPictures(@Part(value = "sfilePath") String params, @Part(value = "file\"; filename=\"image.png\"") ProgressRequestBody picture);
	
	/**
	 * 用户取消收藏
	 * @param params NULL
	 * @return
	 */
	@POST(Api.CANCEL_COLLECTION)
	Call<Result<Boolean>> cancelCollection(@Body String params);
	
	/**
	 * 我的收藏
	 * @param params NULL
	 * @return
	 */
	@POST(Api.USER_COLLECTION_QUERY)
	Call<Result<List<CollectProduct>>> getCollections(@Body String params);
	
	/**
	 * 用户收藏查询
	 * @param params NULL
	 * @return
	 */
	@POST(Api.COLLECTION_STATE)
	Call<Result<Boolean>> getCollectionState(@Body String params);
	
	/**
	 * 车源收藏或订阅
	 * @param params NULL
	 * @return
	 */
	@POST(Api.JOIN_COLLECTION)
	Call<Result<Boolean>> joinCollection(@Body String params);
	
	/**
	 * 预约看车
	 * @param params NULL
	 * @return
	 */
	@POST(Api.CONSULT_FEEDBACK)
	Call<Result<String>> consultFeedback(@Body String params);
	
	/**
	 * 浏览记录
	 * @param params NULL
	 * @return
	 */
	@POST(Api.BROWSE_RECOED_ADD)
	Call<Result<String>> addBrowseRecord(@Body String params);
	
	/**
	 * 浏览记录查询
	 * @param params NULL
	 * @return
	 */
	@POST(Api.BROWSE_RECORD_QUERY)
	Call<Result<List<BrowseRecord>>> getBrowseRecord(@Body String params);
	
	/**
	 * 浏览记录删除
	 * @param params NULL
	 * @return
	 */
	@POST(Api.BROWSE_RECOED_DELETE)
	Call<Result<String>> deleteBrowseRecord(@Body String params);
	
	/**
	 * 创建订单
	 * @param params NULL
	 * @return
	 */
	@POST(Api.CREATE_ORDER)
	Call<Result<CreateOrder>> createOrder(@Body String params);
	
	/**
	 * 订单列表
	 * @param params NULL
	 * @return
	 */
	@POST(Api.GET_ORDER_LIST)
	Call<Result<List<OrderList>>> getOrderList(@Body String params);

	/**
	 * 服务订单列表（带iOrderType）
	 * @param params NULL
	 * @return
	 */
	@POST(Api.GET_ORDER_LIST)
	Call<Result<List<OrderListItem>>> getOrderItemList(@Body String params);
	
	/**
	 * 订单详情
	 * @param params NULL
	 * @return
	 */
	@POST(Api.GET_ORDER_DETAIL)
	Call<Result<OrderDetail>> getOrderDetail(@Body String params);
	
	/**
	 * 订单流转
	 * @param params NULL
	 * @return
	 */
	@POST(Api.ORDER_STATE_TRANSFER)
	Call<Result<String>> orderStateTransfer(@Body String params);
	
	/**
	 * 派单系统
	 * @param params NULL
	 * @return
	 */
	@POST(Api.ORDER_ROUTE)
	Call<Result<String>> postOrderRoute(@Body String params);
	
	/**
	 * 订单退款
	 * @param params NULL
	 * @return
	 */
	@POST(Api.ORDER_REFUND)
	Call<Result<String>> orderRefund(@Body String params);
	
	/**
	 * 获取APP更新
	 * @param params NULL
	 * @return
	 */
	@POST(Api.GET_APP_UPINFO)
	Call<Result<VersionInfo>> getAppUpInfo(@Body String params);

	/** 语音验证码 */
	@POST(Api.VOICE_VERIFY_CODE)
	Call<Result<String>> voiceVerifyCode(@Body String params);

	/** 第三方账号绑定 */
	@POST(Api.USER_BIND)
	Call<Result<String>> userBind(@Body String params);

	/** 邀请记录 */
	@POST(Api.INVITE_QUERY)
	Call<Result<List<InviteQuery>>> getInviteQuery(@Body String params);

	/** 获取最新的服务器地址 */
	@POST(Api.GET_SERVICE)
	Call<Result<String>> getService(@Body String params);

	/** 用户行为记录 */
	@POST(Api.BEHAVIOR_RECORD)
	Call<Result<Boolean>> behaviorRecord(@Body String params);

	/** 城市搜索 */
	@POST(Api.SEARCH_CITY)
	Call<Result<List<City>>> searchCities(@Body String params);

	/** 车牌省份简称 */
	@POST(Api.GET_LICENSE_PREFIX)
	Call<Result<List<Addvehicle>>> getLicens(@Body String params);

	/** 更多筛选配置 */
	@POST(Api.GET_MORE_SEARCH)
	Call<Result<MoreSearchResult>> getMoreSearch(@Body String params);

	/** 浮层广告 */
	@POST(Api.GET_AD_SUPERNATANT)
	Call<Result<List<AdSupernatant>>> getAdSupernatant(@Body String params);

	/** 模块点击统计 */
	@POST(Api.MODULE_CLICK_COUNT)
	Call<Result<String>> postMoudleClickCount(@Body String params);

	/** 已预定 */
	@POST(Api.PRODUCT_ORDER)
	Call<Result<String>> productOrder(@Body String params);

	/** 取消预定，重新上架 */
	@POST(Api.PRODUCT_ORDER_ONLINE)
	Call<Result<String>> productOrderOnlin(@Body String params);

	/** 已卖出 */
	@POST(Api.PRODUCT_SELLED)
	Call<Result<String>> productSelled(@Body String params);

	/** 编辑 */
	@POST(Api.PRODUCT_MODIFY)
	Call<Result<String>> productModift(@Body String params);

	/** 车源微聊 */
	@POST(Api.GET_PRODUCT_CHAT)
	Call<Result<List<Chat>>> getProductChat(@Body String params);

	/** 历史聊天记录 */
	@POST(Api.GET_HISTORY_CHAT)
	Call<Result<List<Chat>>> getHistoryChat(@Body String params);

	/** 未读聊天记录 */
	@POST(Api.GET_UNREAD_CHAT)
	Call<Result<List<Chat>>> getUnreadChat(@Body String params);

	/** 聊天消息已读 */
	@POST(Api.READ_MESSAGE)
	Call<Result<String>> readMessage(@Body String params);

	/** 发送聊天消息 */
	@POST(Api.SEND_MESSAGE)
	Call<Result<String>> sendMessage(@Body String params);

	/** 所有车源的询价 */
	@POST(Api.GET_MESSAGE_ALL_PRODUCT)
	Call<Result<List<Inquire>>> getMessageAllProduct(@Body String params);

	/** 单个车源的询价 */
	@POST(Api.GET_MESSAGE_SINGLE_PRODUCT)
	Call<Result<List<ProductChat>>> getMessageSingleProduct(@Body String params);

	/** 消息分类 */
	@POST(Api.GET_MESSAGE_NOTIFY)
	Call<Result<List<MessageNotify>>> getMessageNotify(@Body String params);

	/** 系统/活动消息列表 */
	@POST(Api.GET_MESSAGE_LIST)
	Call<Result<List<TypeMessage>>> getMessageList(@Body String params);

	/** 系统消息已读 */
	@POST(Api.READ_SYS_MESSAGE)
	Call<Result<String>> readSysMessage(@Body String params);

	/** 保存车辆 */
	@POST(Api.SAVE_CAR)
	Call<Result<String>> getSavequery(@Body String params);

	/** 车辆详情 */
	@POST(Api.VEHICLE_DETAIL)
	Call<Result<Vehicledetail>> getVehicledetail(@Body String params);

	/** 我的车辆 */
	@POST(Api.QUERY_CAR)
	Call<Result<List<PeccancyCarInfo>>> queryPeccancyCar(@Body String params);

	/** 删除车辆 */
	@POST(Api.DELETE_CAR)
	Call<Result<String>> deleteCars(@Body String params);

	/** 违章记录 */
	@POST(Api.QUERY_PECCANCY)
	Call<Result<List<PeccancyInfo>>> queryPeccancyInfo(@Body String params);

	/** 违章详情 */
	@POST(Api.PECCANCY_DETAIL)
	Call<Result<PeccancyInfo>> peccancyCarDetail(@Body String params);

	/** 违章缴费下单 */
	@POST(Api.PECCANCY_CREATE_ORDER)
	Call<Result<PeccancyOrderCreatResult>> createPencancyOrder(@Body String params);

	/** 违章订单详情 */
	@POST(Api.PECCANCY_ORDER_DETAIL)
	Call<Result<PeccancyPamentOrderDetail>> getPencancyOrderDetail(@Body String params);

	/** 订单类型 */
	@POST(Api.GET_ORDER_TYPE_LIST)
	Call<Result<List<OrderTypeInfo>>> getOrderTypeList(@Body String params);

	/** 优惠券列表 */
	@POST(Api.GET_COUPON_LIST)
	Call<Result<List<CouponListInfo>>> getCouponList(@Body String params);

	/** 可用优惠券 */
	@POST(Api.GET_USEFUL_COUPON_LIST)
	Call<Result<List<CouponListInfo>>> getUsefulCouponList(@Body String params);

	/** 我的加油卡 */
	@POST(Api.QUERY_REFUEL_CARD)
	Call<Result<List<MyRefuelCard>>> queryRefuelCard(@Body String params);

	/** 保存加油卡 */
	@POST(Api.SAVE_REFUEL_CARD)
	Call<Result<String>> saveRefuelCard(@Body String params);

	/** 删除加油卡 */
	@POST(Api.DELETE_REFUEL_CARD)
	Call<Result<String>> deleteRefuelCard(@Body String params);

	/** 充值套餐 */
	@POST(Api.GET_RECHARGE_MONEY)
	Call<Result<List<RechargeMoney>>> getRechargeMoney(@Body String params);

	/** 分期统计 */
	@POST(Api.LOAN_STATISTICS)
	Call<Result<Ownerinstall>> getStatistics(@Body String params);

	/** 月供计算 */
	@POST(Api.LOAN_CALCULATE)
	Call<Result<DAmount>> getLoancalculation(@Body String params);

	/** 分期申请 */
	@POST(Api.LOAN_APPLY)
	Call<Result<String>> getLoan_Apply(@Body String params);

	/** 分期申请列表 */
	@POST(Api.LOAN_APPLY_LIST)
	Call<Result<List<LoanApplyStaging>>> getLoanApplyList(@Body String params);
}
