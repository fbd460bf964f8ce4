/*
 * Holds the full description of one car listing and moves it between Android components as a
 * Parcelable. The parcel constructor reads back every parcelled field in exactly the order
 * writeToParcel writes it, so the two methods form one wire format. Adding, removing or reordering
 * a field in only one of them shifts every later read onto the wrong bytes. Booleans travel as
 * single bytes, the tag array as a count followed by an optional array, and the two object lists
 * through Parcel's generic list encoding. The rest is plain getters and setters plus a toString
 * for logging.
 */
package com.dalrabex.finance.smartcar.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 车辆信息
 */
public class SellCarDetails implements Parcelable {

	/**
	 * Parcelable requires this public static CREATOR; the framework calls createFromParcel to
	 * rebuild an instance and newArray when it needs a typed array, for example newArray(3) gives
	 * an array with three null slots.
	 */
	public static final Parcelable.Creator<SellCarDetails> CREATOR = new Parcelable.Creator<SellCarDetails>() {
		@Override
		public SellCarDetails createFromParcel(Parcel source) {
			return new SellCarDetails(source);
		}

		@Override
		public SellCarDetails[] newArray(int size) {
			return new SellCarDetails[size];
		}
	};


	/**
	 * This is the only constructor in the class, so every instance starts from a parcel. The field
	 * initializers below run before this body, and each read here then overwrites them. Reads must
	 * keep the same sequence and types as writeToParcel; for instance, the fifth value read is the
	 * int that writeInt(iSource) wrote fifth.
	 */
	public SellCarDetails(Parcel source) {
		this.sId = source.readString();
		this.sProductId = source.readString();
		this.sSalesType = source.readString();
		this.sName = source.readString();
		this.iSource = source.readInt();
		this.sSource = source.readString();
		this.sCarLicenseTime = source.readString();
		this.iCityId = source.readInt();
		this.sCity_nm = source.readString();
		this.dMileage = source.readString();
		this.sColor = source.readString();
		// dSalePrice is the only double in the format; if a read before it drifts out of step,
		// this read and all later ones return wrong values.
		this.dSalePrice = source.readDouble();
		// A byte of 0 means false and any other value means true, which matches writeToParcel
		// writing only 1 or 0.
		this.bTransferFee = source.readByte() == 0 ? false : true;
		this.sInsuranceDueDate = source.readString();
		this.sCheckDueDate = source.readString();
		this.iUsage = source.readInt();
		this.sUsage = source.readString();
		this.iMaintenaituation = source.readInt();
		this.sMaintenaituation = source.readString();
		this.sBrandId = source.readString();
		this.sBrandName = source.readString();
		this.sSeriesId = source.readString();
		this.sSeriesName = source.readString();
		this.sStyleId = source.readString();
		this.sStyleName = source.readString();
		this.iCertifiendType = source.readInt();
		this.sCertifiedType = source.readString();
		this.sCarBuyTime = source.readString();
		this.dOutput = source.readString();
		this.iTransmission = source.readInt();
		this.sTransmission = source.readString();
		this.sCarType = source.readString();
		this.sUserName = source.readString();
		this.sDesc = source.readString();
		this.sThumbnail = source.readString();
		this.iSalesType = source.readInt();
		this.iCarAge = source.readInt();
		this.iOutputStandard = source.readInt();
		this.sOutputStandard = source.readString();
		this.sCountry = source.readString();
		this.bCarLicense = source.readByte() == 0 ? false : true;
		this.dTransferFee = source.readString();
		this.iTransferCount = source.readInt();
		this.bCompulsoryInsurance = source.readByte() == 0 ? false : true;
		this.bCommercialInsurance = source.readByte() == 0 ? false : true;
		this.bDriveLicence = source.readByte() == 0 ? false : true;
		this.bMortgage = source.readByte() == 0 ? false : true;
		this.sContact = source.readString();
		this.sContactMethod = source.readString();
		this.sSellerdesc = source.readString();
		// A fresh ArrayList is created before readStringList fills it, so after unparceling sImgs
		// is a non-null list even though the field itself has no initializer.
		this.sImgs = new ArrayList<String>();
		source.readStringList(this.sImgs);
		this.iPublishStatus = source.readInt();
		this.sPublishStatus = source.readString();
		this.sComment = source.readString();
		this.sReason = source.readString();
		this.ValuationRange = source.readString();
		// The count written by writeToParcel decides whether an array follows. With two tags the
		// count is 2, and a String[2] is allocated and filled. With 0, which comes from either an
		// empty or a null array on the writing side, nothing more is read and SellTag stays null.
		// An empty array therefore comes back as null.
		int stringarraylen = source.readInt();
		if(stringarraylen > 0){
			// The array is sized from the count so that readStringArray can fill it in place.
			SellTag = new String[stringarraylen];
			source.readStringArray(SellTag);
		}
		// paySteps and Highlight are rebuilt as new ArrayLists filled by readList, in the order
		// writeToParcel wrote them: paySteps first, then Highlight.
		this.paySteps=new ArrayList<PaySteps>();
		source.readList(this.paySteps, null);
		// SellCarHighLight implements Serializable, which is how its items can pass through the
		// generic list encoding.
		this.Highlight = new ArrayList<SellCarHighLight>();
		source.readList(this.Highlight, null);
		this.sLicenceCity = source.readString();
		this.sLookCarCity = source.readString();
		// This is the last value in the format; despite its i prefix it is read as a string,
		// mirroring the final writeString in writeToParcel.
		this.iLookCarCityId = source.readString();
	}

	/**
	 * String fields start as empty strings, and numbers and flags as 0 or false. These defaults
	 * only last until the parcel constructor overwrites them, since that constructor is the only
	 * way to create an instance.
	 */
	private String sId=""; // 标的Id
	private String sProductId = ""; // 标的编号
	private String sSalesType = ""; // 封装类型
	private String sName = ""; // 标的名称
	private int iSource = 0;  // 来源ID
	private String sSource = ""; // 车源
	private String sCarLicenseTime=""; // 上牌时间
	private int iCityId = 0; // 车源城市
	private String sCity_nm=""; //城市名
	/**
	 * Like dOutput and dTransferFee, dMileage is held and parcelled as a String despite its d
	 * prefix; only dSalePrice is numeric.
	 */
	private String dMileage = "";  // 已行驶里程
	private String sColor = ""; // 车身颜色
	/**
	 * dSalePrice is parcelled with writeDouble and readDouble; setdSalePrice accepts any double,
	 * and nothing in the class checks its range.
	 */
	private double dSalePrice = 0;  // 出售价格
	private boolean bTransferFee = false; // 是否免过户费
	private String sInsuranceDueDate=""; // 交强险到期日
	private String sCheckDueDate=""; // 年检到期日
	/**
	 * Several attributes are an int field followed by a String field with the same base name:
	 * iUsage/sUsage, iMaintenaituation/sMaintenaituation, iTransmission/sTransmission,
	 * iOutputStandard/sOutputStandard and iPublishStatus/sPublishStatus. Each pair is parcelled as
	 * an int followed by a string.
	 */
	private int iUsage = 0; // 使用性质
	private String sUsage = "";
	private int iMaintenaituation = 0; // 维修情况
	private String sMaintenaituation = "";
	private String sBrandId = ""; // 品牌Id
	private String sBrandName = ""; // 品牌名称
	private String sSeriesId = ""; //  车系
	private String sSeriesName = ""; // 车系名称
	private String sStyleId = ""; // 车款ID
	private String sStyleName = ""; // 车款名称
	private int iCertifiendType = 0;         // 认证类型
	private String sCertifiedType = "";
	private String sCarBuyTime = "";     // 购车时间
	private String dOutput = "";  // 排量
	private int iTransmission = 0; // 变速箱
	private String sTransmission = "";
	private String sCarType = ""; // 车身类型
	private String sUserName = "";    // 用户名称
	private String sDesc = "";      // 标的描述
	private String sThumbnail = "";  // 标的缩略图 
	private int iSalesType = 0;  // 封装类型
	private int iCarAge = 0;  // 车龄
	private int iOutputStandard = 0; // 排放标准（国标）
	private String sOutputStandard = ""; // 排放标准（国标）
	private String sCountry = ""; // 车辆国别
	private boolean bCarLicense = false; // 是否有车牌 （true 表示有 false表示没有）
	private String dTransferFee = ""; // 过户费
	private int iTransferCount = 0; // 过户次数
	private boolean bCompulsoryInsurance = false; // 强制保险
	private boolean bCommercialInsurance = false; // 商业保险
	private boolean bDriveLicence = false; // 行驶证
	private boolean bMortgage = false; // 抵押情况
	private String sContact = ""; // 联系方式
	private String sContactMethod = ""; // 联系方式
	private String sSellerdesc = "";  // 售价说明
	/**
	 * There is no initializer, but the parcel constructor always assigns a list. getsImgs hands
	 * out this same list, so a caller that modifies it changes this object.
	 */
	private ArrayList<String> sImgs; // 车辆图片
	private int iPublishStatus = 0; // 发布状态
	/**
	 * From here on the fields have no initializer and default to null. The parcel constructor
	 * assigns each of them except SellTag, which stays null when the count read is 0, and sNo,
	 * which it never touches.
	 */
	private String sPublishStatus; // 发布状态
	private String sComment; // 审核意见
	private String sReason; // 取消发布理由
	private String ValuationRange;  //系统估值价格区间
    private String[] SellTag; //标签
    private List<PaySteps> paySteps;   //融车方案
    private List<SellCarHighLight> Highlight;   //车源亮点
    private String sLicenceCity;   //上牌城市
    private String sLookCarCity;   //看车城市
    private String iLookCarCityId;   //看车城市Id
	/**
	 * sNo sits outside both the parcel format and toString: writeToParcel never writes it and the
	 * constructor never reads it, so a copy rebuilt from a parcel has it null.
	 */
	private String sNo;  //融车编号
	
	public String getsNo() {
		return sNo;
	}

	public void setsNo(String sNo) {
		this.sNo = sNo;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.sId);
		dest.writeString(this.sProductId);
		dest.writeString(this.sSalesType);
		dest.writeString(this.sName);
		dest.writeInt(this.iSource);
		dest.writeString(this.sSource);
		dest.writeString(this.sCarLicenseTime);
		dest.writeInt(this.iCityId);
		dest.writeString(this.sCity_nm);
		dest.writeString(this.dMileage);
		dest.writeString(this.sColor);
		dest.writeDouble(this.dSalePrice);
		// Each boolean is written as a single byte, 1 for true and 0 for false, because the
		// constructor reads it back with readByte.
		dest.writeByte(bTransferFee ? (byte) 1 : (byte) 0);
		dest.writeString(this.sInsuranceDueDate);
		dest.writeString(this.sCheckDueDate);
		dest.writeInt(this.iUsage);
		dest.writeString(this.sUsage);
		dest.writeInt(this.iMaintenaituation);
		dest.writeString(this.sMaintenaituation);
		dest.writeString(this.sBrandId);
		dest.writeString(this.sBrandName);
		dest.writeString(this.sSeriesId);
		dest.writeString(this.sSeriesName);
		dest.writeString(this.sStyleId);
		dest.writeString(this.sStyleName);
		dest.writeInt(this.iCertifiendType);
		dest.writeString(this.sCertifiedType);
		dest.writeString(this.sCarBuyTime);
		dest.writeString(this.dOutput);
		dest.writeInt(this.iTransmission);
		dest.writeString(this.sTransmission);
		dest.writeString(this.sCarType);
		dest.writeString(this.sUserName);
		dest.writeString(this.sDesc);
		dest.writeString(this.sThumbnail);
		dest.writeInt(this.iSalesType);
		dest.writeInt(this.iCarAge);
		dest.writeInt(this.iOutputStandard);
		dest.writeString(this.sOutputStandard);
		dest.writeString(this.sCountry);
		dest.writeByte(bCarLicense ? (byte) 1 : (byte) 0);
		dest.writeString(this.dTransferFee);
		dest.writeInt(this.iTransferCount);
		dest.writeByte(bCompulsoryInsurance ? (byte) 1 : (byte) 0);
		dest.writeByte(bCommercialInsurance ? (byte) 1 : (byte) 0);
		dest.writeByte(bDriveLicence ? (byte) 1 : (byte) 0);
		dest.writeByte(bMortgage ? (byte) 1 : (byte) 0);
		dest.writeString(this.sContact);
		dest.writeString(this.sContactMethod);
		dest.writeString(this.sSellerdesc);
		// The receiver reads this list into a new ArrayList, so it gets its own list rather than
		// this instance's one.
		dest.writeStringList(this.sImgs);
		dest.writeInt(this.iPublishStatus);
		dest.writeString(this.sPublishStatus);
		dest.writeString(this.sComment);
		dest.writeString(this.sReason);
		dest.writeString(this.ValuationRange);
		// A null SellTag is written as count 0, the same as an empty array, so the reader cannot
		// tell the two apart.
		if(this.SellTag ==null) {
			dest.writeInt(0);
		} else {
			dest.writeInt(this.SellTag.length);
		}
		// the reader only expects the array when the count is positive
		if(this.SellTag != null && this.SellTag.length > 0) {
			dest.writeStringArray(this.SellTag);
		}
		// paySteps and Highlight go through Parcel's generic writeList, which encodes each element
		// according to its runtime type; the two calls must stay in this order to match the two
		// readList calls.
		dest.writeList(this.paySteps);
		dest.writeList(this.Highlight);
		dest.writeString(this.sLicenceCity);
		dest.writeString(this.sLookCarCity);
		dest.writeString(this.iLookCarCityId);
	}

	public String getsId() {
		return sId;
	}

	public void setsId(String sId) {
		this.sId = sId;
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

	public double getdSalePrice() {
		return dSalePrice;
	}

	public void setdSalePrice(double dSalePrice) {
		this.dSalePrice = dSalePrice;
	}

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

	public boolean isbCarLicense() {
		return bCarLicense;
	}

	public void setbCarLicense(boolean bCarLicense) {
		this.bCarLicense = bCarLicense;
	}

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
	 * Returns the stored list itself, not a copy; getSellTag, getPaySteps and getHighlight do the
	 * same, and the matching setters keep the caller's reference.
	 */
	public ArrayList<String> getsImgs() {
		return sImgs;
	}

	public void setsImgs(ArrayList<String> sImgs) {
		this.sImgs = sImgs;
	}

	public int getiPublishStatus() {
		return iPublishStatus;
	}

	public void setiPublishStatus(int iPublishStatus) {
		this.iPublishStatus = iPublishStatus;
	}

	public String getsPublishStatus() {
		return sPublishStatus;
	}

	public void setsPublishStatus(String sPublishStatus) {
		this.sPublishStatus = sPublishStatus;
	}

	public String getsComment() {
		return sComment;
	}

	public void setsComment(String sComment) {
		this.sComment = sComment;
	}

	public String getsReason() {
		return sReason;
	}

	public void setsReason(String sReason) {
		this.sReason = sReason;
	}

	public String getValuationRange() {
		return ValuationRange;
	}

	public void setValuationRange(String valuationRange) {
		ValuationRange = valuationRange;
	}

	/**
	 * This can return null: after unparceling, SellTag is null whenever zero tags were sent, so
	 * check it before reading its length.
	 */
	public String[] getSellTag() {
		return SellTag;
	}

	public void setSellTag(String[] sellTag) {
		SellTag = sellTag;
	}

	public List<PaySteps> getPaySteps() {
		return paySteps;
	}

	public void setPaySteps(List<PaySteps> paySteps) {
		this.paySteps = paySteps;
	}

	public List<SellCarHighLight> getHighlight() {
		return Highlight;
	}

	public void setHighlight(List<SellCarHighLight> highlight) {
		Highlight = highlight;
	}

	public String getsLicenceCity() {
		return sLicenceCity;
	}

	public void setsLicenceCity(String sLicenceCity) {
		this.sLicenceCity = sLicenceCity;
	}

	public String getsLookCarCity() {
		return sLookCarCity;
	}

	public void setsLookCarCity(String sLookCarCity) {
		this.sLookCarCity = sLookCarCity;
	}

	public String getiLookCarCityId() {
		return iLookCarCityId;
	}

	public void setiLookCarCityId(String iLookCarCityId) {
		this.iLookCarCityId = iLookCarCityId;
	}

	@Override
	public String toString() {
		// Builds a one-line dump of every field except sNo. SellTag goes through Arrays.toString
		// so that its contents appear instead of the array's identity. The lists print through
		// their elements' toString, which SellCarHighLight overrides.
		return "SellCarDetails [sId=" + sId + ", sProductId=" + sProductId
				+ ", sSalesType=" + sSalesType + ", sName=" + sName + ", iSource=" + iSource
				+ ", sSource=" + sSource + ", sCarLicenseTime="
				+ sCarLicenseTime + ", iCityId=" + iCityId + ", sCity_nm="
				+ sCity_nm + ", dMileage=" + dMileage + ", sColor=" + sColor
				+ ", dSalePrice=" + dSalePrice + ", bTransferFee="
				+ bTransferFee + ", sInsuranceDueDate=" + sInsuranceDueDate
				+ ", sCheckDueDate=" + sCheckDueDate + ", iUsage=" + iUsage
				+ ", sUsage=" + sUsage + ", iMaintenaituation="
				+ iMaintenaituation + ", sMaintenaituation=" + sMaintenaituation
				+ ", sBrandId=" + sBrandId + ", sBrandName=" + sBrandName
				+ ", sSeriesId=" + sSeriesId + ", sSeriesName=" + sSeriesName
				+ ", sStyleId=" + sStyleId + ", sStyleName=" + sStyleName
				+ ", iCertifiendType=" + iCertifiendType
				+ ", sCertifiedType=" + sCertifiedType + ", sCarBuyTime="
				+ sCarBuyTime + ", dOutput=" + dOutput + ", iTransmission="
				+ iTransmission + ", sTransmission=" + sTransmission
				+ ", sCarType=" + sCarType + ", sUserName=" + sUserName
				+ ", sDesc=" + sDesc + ", sThumbnail=" + sThumbnail
				+ ", iSalesType=" + iSalesType
				+ ", iCarAge=" + iCarAge + ", iOutputStandard="
				+ iOutputStandard + ", sOutputStandard=" + sOutputStandard
				+ ", sCountry=" + sCountry + ", bCarLicense=" + bCarLicense
				+ ", dTransferFee=" + dTransferFee + ", iTransferCount="
				+ iTransferCount + ", bCompulsoryInsurance="
				+ bCompulsoryInsurance + ", bCommercialInsurance="
				+ bCommercialInsurance + ", bDriveLicence=" + bDriveLicence
				+ ", bMortgage=" + bMortgage + ", sContact=" + sContact
				+ ", sContactMethod=" + sContactMethod + ", sSellerdesc="
				+ sSellerdesc + ", sImgs=" + sImgs + ", iPublishStatus="
				+ iPublishStatus + ", sPublishStatus=" + sPublishStatus
				+ ", sComment=" + sComment + ", sReason=" + sReason
				+ ", ValuationRange=" + ValuationRange + ", SellTag="
				+ Arrays.toString(SellTag)	+ ", paySteps="
				+ paySteps + ", Highlight=" + Highlight
				+ ", sLicenceCity=" + sLicenceCity + ", sLookCarCity="
				+ sLookCarCity + ", iLookCarCityId=" + iLookCarCityId + "]";
	}

	
}
