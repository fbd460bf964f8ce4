/*
 * Carries the full detail record for one used-car listing, from identity, brand, series and style
 * through price, mileage, insurance, licence and mortgage flags to images, publish status, tags,
 * payment steps and highlights. Every member is a stored field with a plain getter, and most have
 * a setter; nothing is computed, validated or kept in step inside the class. Many facts come as a
 * number and a text pair, such as iUsage and sUsage, and callers must fill both because each
 * setter touches only its own field. Text fields start as empty strings, while sImgs,
 * sPublishStatus and the fields from sReason on start as null.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取商品详细信息
 * 
 */
public class SellCarDetail implements Serializable {
	/**
	 * Fixed serialization version id; changing it makes instances serialized under the old value
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = -7041058374651432554L;

	/**
	 * 销售帐号
	 */
	private String sId = "";
	/**
	 * 产品ID
	 */
	private String sProductId = "";
	/**
	 * Text form of the listing type; iSalesType holds a numeric form, and the two are set
	 * independently.
	 */
	private String sSalesType = "";
	private String sName = "";
	/**
	 * 原厂0 进口 1
	 */
	private int iSource;
	/**
	 * Text counterpart of iSource; setsSource does not change iSource, so both need setting for
	 * them to agree.
	 */
	private String sSource = "";
	/**
	 * 上牌时间
	 */
	private String sCarLicenseTime = "";
	/**
	 * 城市Id
	 */
	private int iCityId;
	/**
	 * 城市
	 */
	private String sCity_nm = "";
	/**
	 * 里程
	 */
	private String dMileage = "";
	/**
	 * 颜色
	 */
	private String sColor = "";
	/**
	 * 销售价格
	 */
	private double dSalePrice;
	/**
	 * 过户费
	 */
	private boolean bTransferFee;
	/**
	 * 保险到期时间
	 */
	private String sInsuranceDueDate = "";
	/**
	 * 验车
	 ***/
	private String sCheckDueDate = "";
	/**
	 * 用途 0 家用 1商用
	 */
	private int iUsage;
	/**
	 * Text counterpart of iUsage; no code here maps the number to this text, so a caller setting
	 * one must set the other.
	 */
	private String sUsage = "";
	/**
	 * 保养情况
	 */
	private int iMaintenaituation;
	/**
	 * Text counterpart of iMaintenaituation, kept apart from it in the same way.
	 */
	private String sMaintenaituation = "";
	/**
	 * 品牌ID
	 */
	private String sBrandId = "";
	/**
	 * 品牌名称
	 */
	private String sBrandName = "";
	/**
	 * 车系ID
	 */
	private String sSeriesId = "";
	/**
	 * 车系名称
	 */
	private String sSeriesName = "";
	/**
	 * 车款ID
	 */
	private String sStyleId = "";
	/**
	 * 车款名称
	 */
	private String sStyleName = "";
	/**
	 * 认证 0 一般认证 1 厂家专项 2 线下认证
	 */
	private int iCertifiendType;
	/**
	 * Text counterpart of iCertifiendType; the two field names are spelled differently, and each
	 * pair of accessors follows its own field's spelling.
	 */
	private String sCertifiedType = "";
	/**
	 * 购车时间
	 */
	private String sCarBuyTime = "";
	/**
	 * 排量
	 */
	private String dOutput = "";
	/**
	 * 变速箱
	 */
	private int iTransmission;
	/**
	 * Text counterpart of iTransmission, set separately through setsTransmission.
	 */
	private String sTransmission = "";
	/**
	 * 车型
	 */
	private String sCarType = "";
	/**
	 * 昵称
	 */
	private String sUserName = "";
	/**
	 * 车辆描述
	 */
	private String sDesc = "";
	/**
	 * 缩略图
	 */
	private String sThumbnail = "";
	/**
	 * 车源类型 0 一般 1 推荐
	 */
	private int iSalesType;
	/**
	 * 车龄
	 */
	private int iCarAge;
	/**
	 * 环保标准
	 */
	private int iOutputStandard;
	/**
	 * 环保标准
	 */
	private String sOutputStandard = "";
	/**
	 * 版本 0 国行1 港版 2 美规版
	 */
	private String sCountry = "";
	/**
	 * 行驶证 true已验证 false未验证
	 */
	private boolean bCarLicense;
	/**
	 * 过户费
	 */
	private String dTransferFee = "";
	/**
	 * 过户次数
	 */
	private int iTransferCount;
	/***
	 * 交强险
	 ***/
	private boolean bCompulsoryInsurance;
	/**
	 * 商业险
	 */
	private boolean bCommercialInsurance;
	/**
	 * 驾驶证 true已验证 false未验证
	 */
	private boolean bDriveLicence;
	/**
	 * 抵押 true 有抵押 false无抵押
	 */
	private boolean bMortgage;
	/**
	 * 联系卖家
	 */
	private String sContact = "";
	/**
	 * 微信
	 */
	private String sContactMethod = "";
	/**
	 * 卖家说
	 */
	private String sSellerdesc = "";
	/**
	 * 车辆图片列表
	 */
	private ArrayList<String> sImgs;
	/**
	 * 状态 1卖出 2 售卖中 3车贩
	 */
	private int iPublishStatus;
	/**
	 * 状态 1卖出 2 售卖中 3车贩
	 */
	private String sPublishStatus;
	/**
	 * No initializer is given, so this field and each one below it reads as null until filled; the
	 * class declares getters but no setters for them.
	 */
	private String sReason; // 取消发布理由
	/**
	 * Held as one string rather than as numbers, so any parsing of the range falls to the caller.
	 */
	private String ValuationRange; // 系统估值价格区间
	/**
	 * getSellTag returns this same array reference, so edits to its elements show up in this
	 * object.
	 */
	private String[] SellTag; // 标签
	private List<PaySteps> paySteps; // 融车方案
	private List<SellCarHighLight> Highlight; // 车源亮点
	/**
	 * Kept apart from sCity_nm and iCityId; none of the city fields is updated from another.
	 */
	private String sLicenceCity; // 上牌城市
	private String sLookCarCity; // 看车城市

	public String getsId() {
		return sId;
	}

	public void setsId(String sId) {
		this.sId = sId;
	}

	/**
	 * Numeric publish status; sPublishStatus is its text form and is stored separately, so
	 * updating one leaves the other unchanged.
	 */
	public int getiPublishStatus() {
		return iPublishStatus;
	}

	public void setiPublishStatus(int iPublishStatus) {
		this.iPublishStatus = iPublishStatus;
	}

	/**
	 * Returns null rather than an empty string when never set, unlike most text getters in this
	 * class.
	 */
	public String getsPublishStatus() {
		return sPublishStatus;
	}

	public void setsPublishStatus(String sPublishStatus) {
		this.sPublishStatus = sPublishStatus;
	}

	public String getsProductId() {
		return sProductId;
	}

	public void setsProductId(String sProductId) {
		this.sProductId = sProductId;
	}

	public String getsSalesType() {
		return sSalesType;
	}

	public void setsSalesType(String sSalesType) {
		this.sSalesType = sSalesType;
	}

	public String getsName() {
		return sName;
	}

	public void setsName(String sName) {
		this.sName = sName;
	}

	public int getiSource() {
		return iSource;
	}

	public void setiSource(int iSource) {
		this.iSource = iSource;
	}

	public String getsSource() {
		return sSource;
	}

	public void setsSource(String sSource) {
		this.sSource = sSource;
	}

	public String getsCarLicenseTime() {
		return sCarLicenseTime;
	}

	public void setsCarLicenseTime(String sCarLicenseTime) {
		this.sCarLicenseTime = sCarLicenseTime;
	}

	public int getiCityId() {
		return iCityId;
	}

	public void setiCityId(int iCityId) {
		this.iCityId = iCityId;
	}

	public String getsCity_nm() {
		return sCity_nm;
	}

	public void setsCity_nm(String sCity_nm) {
		this.sCity_nm = sCity_nm;
	}

	/**
	 * Mileage is held as text despite the d prefix, so no number parsing or unit handling happens
	 * here.
	 */
	public String getdMileage() {
		return dMileage;
	}

	public void setdMileage(String dMileage) {
		this.dMileage = dMileage;
	}

	public String getsColor() {
		return sColor;
	}

	public void setsColor(String sColor) {
		this.sColor = sColor;
	}

	/**
	 * Sale price is the only double among the price-like fields; transfer fee and mileage are
	 * text.
	 */
	public double getdSalePrice() {
		return dSalePrice;
	}

	public void setdSalePrice(double dSalePrice) {
		this.dSalePrice = dSalePrice;
	}

	/**
	 * Reads the boolean transfer-fee flag; the amount lives separately in dTransferFee as text,
	 * and neither is updated from the other.
	 */
	public boolean isbTransferFee() {
		return bTransferFee;
	}

	public void setbTransferFee(boolean bTransferFee) {
		this.bTransferFee = bTransferFee;
	}

	public String getsInsuranceDueDate() {
		return sInsuranceDueDate;
	}

	public void setsInsuranceDueDate(String sInsuranceDueDate) {
		this.sInsuranceDueDate = sInsuranceDueDate;
	}

	public String getsCheckDueDate() {
		return sCheckDueDate;
	}

	public void setsCheckDueDate(String sCheckDueDate) {
		this.sCheckDueDate = sCheckDueDate;
	}

	public int getiUsage() {
		return iUsage;
	}

	public void setiUsage(int iUsage) {
		this.iUsage = iUsage;
	}

	public String getsUsage() {
		return sUsage;
	}

	public void setsUsage(String sUsage) {
		this.sUsage = sUsage;
	}

	public int getiMaintenaituation() {
		return iMaintenaituation;
	}

	public void setiMaintenaituation(int iMaintenaituation) {
		this.iMaintenaituation = iMaintenaituation;
	}

	public String getsMaintenaituation() {
		return sMaintenaituation;
	}

	public void setsMaintenaituation(String sMaintenaituation) {
		this.sMaintenaituation = sMaintenaituation;
	}

	public String getsBrandId() {
		return sBrandId;
	}

	public void setsBrandId(String sBrandId) {
		this.sBrandId = sBrandId;
	}

	public String getsBrandName() {
		return sBrandName;
	}

	public void setsBrandName(String sBrandName) {
		this.sBrandName = sBrandName;
	}

	public String getsSeriesId() {
		return sSeriesId;
	}

	public void setsSeriesId(String sSeriesId) {
		this.sSeriesId = sSeriesId;
	}

	public String getsSeriesName() {
		return sSeriesName;
	}

	public void setsSeriesName(String sSeriesName) {
		this.sSeriesName = sSeriesName;
	}

	public String getsStyleId() {
		return sStyleId;
	}

	public void setsStyleId(String sStyleId) {
		this.sStyleId = sStyleId;
	}

	public String getsStyleName() {
		return sStyleName;
	}

	public void setsStyleName(String sStyleName) {
		this.sStyleName = sStyleName;
	}

	public int getiCertifiendType() {
		return iCertifiendType;
	}

	public void setiCertifiendType(int iCertifiendType) {
		this.iCertifiendType = iCertifiendType;
	}

	public String getsCertifiedType() {
		return sCertifiedType;
	}

	public void setsCertifiedType(String sCertifiedType) {
		this.sCertifiedType = sCertifiedType;
	}

	public String getsCarBuyTime() {
		return sCarBuyTime;
	}

	public void setsCarBuyTime(String sCarBuyTime) {
		this.sCarBuyTime = sCarBuyTime;
	}

	/**
	 * Displacement is stored as text and returned exactly as set.
	 */
	public String getdOutput() {
		return dOutput;
	}

	public void setdOutput(String dOutput) {
		this.dOutput = dOutput;
	}

	public int getiTransmission() {
		return iTransmission;
	}

	public void setiTransmission(int iTransmission) {
		this.iTransmission = iTransmission;
	}

	public String getsTransmission() {
		return sTransmission;
	}

	public void setsTransmission(String sTransmission) {
		this.sTransmission = sTransmission;
	}

	public String getsCarType() {
		return sCarType;
	}

	public void setsCarType(String sCarType) {
		this.sCarType = sCarType;
	}

	public String getsUserName() {
		return sUserName;
	}

	public void setsUserName(String sUserName) {
		this.sUserName = sUserName;
	}

	public String getsDesc() {
		return sDesc;
	}

	public void setsDesc(String sDesc) {
		this.sDesc = sDesc;
	}

	public String getsThumbnail() {
		return sThumbnail;
	}

	public void setsThumbnail(String sThumbnail) {
		this.sThumbnail = sThumbnail;
	}

	public int getiSalesType() {
		return iSalesType;
	}

	public void setiSalesType(int iSalesType) {
		this.iSalesType = iSalesType;
	}

	/**
	 * Car age is a plain stored int, not derived from sCarBuyTime or sCarLicenseTime.
	 */
	public int getiCarAge() {
		return iCarAge;
	}

	public void setiCarAge(int iCarAge) {
		this.iCarAge = iCarAge;
	}

	public int getiOutputStandard() {
		return iOutputStandard;
	}

	public void setiOutputStandard(int iOutputStandard) {
		this.iOutputStandard = iOutputStandard;
	}

	public String getsOutputStandard() {
		return sOutputStandard;
	}

	public void setsOutputStandard(String sOutputStandard) {
		this.sOutputStandard = sOutputStandard;
	}

	public String getsCountry() {
		return sCountry;
	}

	public void setsCountry(String sCountry) {
		this.sCountry = sCountry;
	}

	/**
	 * True only once set; a new instance reports false, as do all boolean flags here.
	 */
	public boolean isbCarLicense() {
		return bCarLicense;
	}

	public void setbCarLicense(boolean bCarLicense) {
		this.bCarLicense = bCarLicense;
	}

	/**
	 * Text transfer-fee amount, linked to the boolean bTransferFee only by meaning.
	 */
	public String getdTransferFee() {
		return dTransferFee;
	}

	public void setdTransferFee(String dTransferFee) {
		this.dTransferFee = dTransferFee;
	}

	public int getiTransferCount() {
		return iTransferCount;
	}

	public void setiTransferCount(int iTransferCount) {
		this.iTransferCount = iTransferCount;
	}

	public boolean isbCompulsoryInsurance() {
		return bCompulsoryInsurance;
	}

	public void setbCompulsoryInsurance(boolean bCompulsoryInsurance) {
		this.bCompulsoryInsurance = bCompulsoryInsurance;
	}

	public boolean isbCommercialInsurance() {
		return bCommercialInsurance;
	}

	public void setbCommercialInsurance(boolean bCommercialInsurance) {
		this.bCommercialInsurance = bCommercialInsurance;
	}

	public boolean isbDriveLicence() {
		return bDriveLicence;
	}

	public void setbDriveLicence(boolean bDriveLicence) {
		this.bDriveLicence = bDriveLicence;
	}

	public boolean isbMortgage() {
		return bMortgage;
	}

	public void setbMortgage(boolean bMortgage) {
		this.bMortgage = bMortgage;
	}

	public String getsContact() {
		return sContact;
	}

	public void setsContact(String sContact) {
		this.sContact = sContact;
	}

	public String getsContactMethod() {
		return sContactMethod;
	}

	public void setsContactMethod(String sContactMethod) {
		this.sContactMethod = sContactMethod;
	}

	public String getsSellerdesc() {
		return sSellerdesc;
	}

	public void setsSellerdesc(String sSellerdesc) {
		this.sSellerdesc = sSellerdesc;
	}

	/**
	 * Returns the stored list itself, which is null until setsImgs is called, so callers that add
	 * images change this record.
	 */
	public ArrayList<String> getsImgs() {
		return sImgs;
	}

	/**
	 * Requires an ArrayList rather than any List, and keeps the passed reference, not a copy.
	 */
	public void setsImgs(ArrayList<String> sImgs) {
		this.sImgs = sImgs;
	}

	public String getsReason() {
		return sReason;
	}

	public String getValuationRange() {
		return ValuationRange;
	}

	public String[] getSellTag() {
		return SellTag;
	}

	/**
	 * Returns the stored list reference, or null while the field is unfilled.
	 */
	public List<PaySteps> getPaySteps() {
		return paySteps;
	}

	public List<SellCarHighLight> getHighlight() {
		return Highlight;
	}

	public String getsLicenceCity() {
		return sLicenceCity;
	}

	public String getsLookCarCity() {
		return sLookCarCity;
	}

	/**
	 * Static accessor for the serialization id; it reads the same constant for every instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	@Override
	public String toString() {
		// Builds a single-line dump by string concatenation, so null fields print as "null" and
		// sImgs prints in the list's bracketed form; the text stops at sPublishStatus and leaves
		// sReason through sLookCarCity out.
		return "SellCarDetail [sId=" + sId + ", sProductId=" + sProductId + ", sSalesType=" + sSalesType + ", sName=" + sName + ", iSource=" + iSource
				+ ", sSource=" + sSource + ", sCarLicenseTime=" + sCarLicenseTime + ", iCityId=" + iCityId + ", sCity_nm=" + sCity_nm + ", dMileage=" + dMileage
				+ ", sColor=" + sColor + ", dSalePrice=" + dSalePrice + ", bTransferFee=" + bTransferFee + ", sInsuranceDueDate=" + sInsuranceDueDate
				+ ", sCheckDueDate=" + sCheckDueDate + ", iUsage=" + iUsage + ", sUsage=" + sUsage + ", iMaintenaituation=" + iMaintenaituation
				+ ", sMaintenaituation=" + sMaintenaituation + ", sBrandId=" + sBrandId + ", sBrandName=" + sBrandName + ", sSeriesId=" + sSeriesId
				+ ", sSeriesName=" + sSeriesName + ", sStyleId=" + sStyleId + ", sStyleName=" + sStyleName + ", iCertifiendType=" + iCertifiendType
				+ ", sCertifiedType=" + sCertifiedType + ", sCarBuyTime=" + sCarBuyTime + ", dOutput=" + dOutput + ", iTransmission=" + iTransmission
				+ ", sTransmission=" + sTransmission + ", sCarType=" + sCarType + ", sUserName=" + sUserName + ", sDesc=" + sDesc + ", sThumbnail=" + sThumbnail
				+ ", iSalesType=" + iSalesType + ", iCarAge=" + iCarAge + ", iOutputStandard=" + iOutputStandard + ", sOutputStandard=" + sOutputStandard
				+ ", sCountry=" + sCountry + ", bCarLicense=" + bCarLicense + ", dTransferFee=" + dTransferFee + ", iTransferCount=" + iTransferCount
				+ ", bCompulsoryInsurance=" + bCompulsoryInsurance + ", bCommercialInsurance=" + bCommercialInsurance + ", bDriveLicence=" + bDriveLicence
				+ ", bMortgage=" + bMortgage + ", sContact=" + sContact + ", sContactMethod=" + sContactMethod + ", sSellerdesc=" + sSellerdesc + ", sImgs="
				+ sImgs + ", iPublishStatus=" + iPublishStatus + ", sPublishStatus=" + sPublishStatus + "]";
	}

}
