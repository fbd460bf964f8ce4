/*
 * Describes a car listing through getters only. Most string fields start as empty strings, but
 * ValuationRange, SharedUrl, lImage, SellTag, Highlight and PaySteps have no initializer and stay
 * null unless filled, so callers must check them. The getters return the internal list and array
 * objects themselves, so changing a returned list changes this Product. Amounts such as the sale
 * price and mileage are kept as strings and need parsing before any arithmetic.
 */
package com.dalrabex.finance.smartcar.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 车源信息（列表与详情）
 */
public class Product {
	private String sProductId = ""; // 车源Id
	private String sNo = ""; // 车源编号
	private String sName = ""; // 车源名称
	private String sBrandName = ""; // 品牌
	private String sSeriesName = ""; // 车系
	private String dSalePrice = ""; // 售价（万元）
	private String sThumbPath = ""; // 缩略图
	private ArrayList<String> lImage; // 车辆图片
	/**
	 * Booleans default to false, so an unset listing reads as not loanable.
	 */
	private boolean IsLoan; // 是否可贷款
	private boolean bHot; // 是否热门
	private String sCarLicenseTime = ""; // 上牌时间（含1900为未上牌）
	private boolean bCarLicence; // 是否有车牌
	private String sLicenceCity = ""; // 上牌城市
	private String sMileage = ""; // 行驶里程
	private String sOutput = ""; // 排量
	private String sTransmission = ""; // 变速箱
	private String sOutputStandard = ""; // 排放标准
	private String sCityName = ""; // 所在城市
	private String sColor = ""; // 车身颜色
	private String sType = ""; // 车身类型
	private String sUsage = ""; // 使用性质
	private String sCheckDueDate = ""; // 年检到期
	private String sInsuranceDueDate = ""; // 交强险到期
	private String sTimelyMaintenance = ""; // 是否按时保养
	private String sTransferFee = ""; // 过户费
	/**
	 * Defaults to 0 when no transfer count is filled in.
	 */
	private int iTransferCount; // 过户次数
	private String sDifferprice = ""; // 比新车省
	/**
	 * Has no initializer, so this is null rather than empty when no value is set.
	 */
	private String ValuationRange; // 系统估值价格区间
	private String[] SellTag; // 标签
	private List<SellCarHighLight> Highlight; // 车源亮点
	/**
	 * The field shares its name with the PaySteps type; Java tells them apart by context, and
	 * getPaySteps returns this list.
	 */
	private List<PaySteps> PaySteps; // 融车方案
	private String sPublishSource = ""; // 发布来源（平台/个人）
	private String sUserIcon = ""; // 发布人头像
	/**
	 * Defaults to 0, which is neither reserved nor sold.
	 */
	private int iSaleStatus; // 销售状态：2已预定 3已售
	/**
	 * Defaults to 0, which is not the off-shelf value 1.
	 */
	private int iPublishStatus; // 发布状态：1已下架
	private boolean bIsDelete; // 是否已删除
	private boolean bCompulsoryInsurance; // 是否有交强险
	private String sSaleId = ""; // 卖家用户Id
	private String sSaleTel = ""; // 卖家电话
	private String sSaleName = ""; // 卖家名称
	private String sSellerDesc = ""; // 卖家描述
	/**
	 * Like ValuationRange, this is null rather than empty when no value is set.
	 */
	private String SharedUrl; // 分享链接

	public String getsProductId() {
		return sProductId;
	}

	public String getsNo() {
		return sNo;
	}

	public String getsName() {
		return sName;
	}

	public String getsBrandName() {
		return sBrandName;
	}

	public String getsSeriesName() {
		return sSeriesName;
	}

	public String getdSalePrice() {
		return dSalePrice;
	}

	public String getsThumbPath() {
		return sThumbPath;
	}

	/**
	 * Returns the live list, or null when no images were set.
	 */
	public ArrayList<String> getlImage() {
		return lImage;
	}

	public boolean isIsLoan() {
		return IsLoan;
	}

	public boolean isbHot() {
		return bHot;
	}

	public String getsCarLicenseTime() {
		return sCarLicenseTime;
	}

	public boolean isbCarLicence() {
		return bCarLicence;
	}

	public String getsLicenceCity() {
		return sLicenceCity;
	}

	public String getsMileage() {
		return sMileage;
	}

	public String getsOutput() {
		return sOutput;
	}

	public String getsTransmission() {
		return sTransmission;
	}

	public String getsOutputStandard() {
		return sOutputStandard;
	}

	public String getsCityName() {
		return sCityName;
	}

	public String getsColor() {
		return sColor;
	}

	public String getsType() {
		return sType;
	}

	public String getsUsage() {
		return sUsage;
	}

	public String getsCheckDueDate() {
		return sCheckDueDate;
	}

	public String getsInsuranceDueDate() {
		return sInsuranceDueDate;
	}

	public String getsTimelyMaintenance() {
		return sTimelyMaintenance;
	}

	public String getsTransferFee() {
		return sTransferFee;
	}

	public int getiTransferCount() {
		return iTransferCount;
	}

	public String getsDifferprice() {
		return sDifferprice;
	}

	public String getValuationRange() {
		return ValuationRange;
	}

	/**
	 * Returns the array itself, or null when no tags were set.
	 */
	public String[] getSellTag() {
		return SellTag;
	}

	public List<SellCarHighLight> getHighlight() {
		return Highlight;
	}

	/**
	 * May return null; each element is a PaySteps, which extends WebLink.
	 */
	public List<PaySteps> getPaySteps() {
		return PaySteps;
	}

	public String getsPublishSource() {
		return sPublishSource;
	}

	public String getsUserIcon() {
		return sUserIcon;
	}

	public int getiSaleStatus() {
		return iSaleStatus;
	}

	public int getiPublishStatus() {
		return iPublishStatus;
	}

	public boolean isbIsDelete() {
		return bIsDelete;
	}

	public boolean isbCompulsoryInsurance() {
		return bCompulsoryInsurance;
	}

	public String getsSaleId() {
		return sSaleId;
	}

	public String getsSaleTel() {
		return sSaleTel;
	}

	public String getsSaleName() {
		return sSaleName;
	}

	public String getsSellerDesc() {
		return sSellerDesc;
	}

	public String getSharedUrl() {
		return SharedUrl;
	}
}
