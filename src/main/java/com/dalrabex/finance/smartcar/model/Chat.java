/*
 * Holds one chat message as a serializable bean: fields common to every message, then extras for
 * text, audio, image, link, narrow-image and recipient data. Accessors are plain get/set pairs
 * with no validation, so callers must keep related fields consistent. Most String fields start as
 * an empty string rather than null, numbers start at 0 and the read flag at false. toString
 * concatenates every field in declaration order.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

public class Chat implements Serializable{

	/**
	 * Changing this UID makes previously serialized Chat instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 4040855011408103379L;

	/************** 1.全部消息**************/
	private String sIMId = "";
	private String sVersion = "";
	private String sProductId = "";
	private String sFromNo = "";
	private String sFromName = "";
	private String sFUserId = "";
	private String sFAvatar = "";
	/**
	 * Platform is held twice, as an int and as a string, and the two setters are independent. Code
	 * that changes one must update the other itself, and the same holds for iMsgType and sMsgType.
	 */
	private int iFromPlatform;
	private String sFromPlatform = "";
	private int iMsgType;
	private String sMsgType = "";
	private String sMediaId = "";
	/**
	 * Defaults to false, so isbIsRead reports a Chat whose flag is never set as unread.
	 */
	private boolean bIsRead;
	private String sCreateTime = "";
	/**
	 * Numeric timestamp kept apart from the text sCreateTime. It stays 0 until set, and nothing
	 * here derives one from the other.
	 */
	private long lMtimeStamp;

	/************** 2.文本消息 **************/
	// content内容
	private String sTextString = "";

	/************** 3.音频消息**************/
	private int iDuration;

	/************** 4. 图片消息额外参数**************/
	private int iWidth;
	/**
	 * Image dimensions and size stay 0 for messages that never set them, so a reader dividing by
	 * them must check for 0 first.
	 */
	private int iHeight;
	private String sFormat = "";
	private int iFsize;

	/************** 5. 地址和优惠券的url*************/
	private String sUrl;

	/**************  6. 窄图 ***********************/
	private String sNarrowUrl = "";
	/**
	 * Narrow-image dimensions are separate from iWidth and iHeight and also default to 0.
	 */
	private int iNarrowWidth;
	private int iNarrowHeight;

	/************** 7. 接收人*************/
	private String sTargetNo = "";
	/**
	 * Recipient fields mirror the sender fields sFromNo, sFromName, sFUserId and sFAvatar.
	 */
	private String sTargetName = "";
	private String sTUserId = "";
	private String sTAvatar = "";


	public String getsIMId() {
		return sIMId;
	}


	public void setsIMId(String sIMId) {
		this.sIMId = sIMId;
	}


	public String getsVersion() {
		return sVersion;
	}


	public void setsVersion(String sVersion) {
		this.sVersion = sVersion;
	}


	public String getsProductId() {
		return sProductId;
	}


	public void setsProductId(String sProductId) {
		this.sProductId = sProductId;
	}


	public String getsFromNo() {
		return sFromNo;
	}


	public void setsFromNo(String sFromNo) {
		this.sFromNo = sFromNo;
	}


	public String getsFromName() {
		return sFromName;
	}


	public void setsFromName(String sFromName) {
		this.sFromName = sFromName;
	}


	public String getsFUserId() {
		return sFUserId;
	}


	public void setsFUserId(String sFUserId) {
		this.sFUserId = sFUserId;
	}


	public String getsFAvatar() {
		return sFAvatar;
	}


	public void setsFAvatar(String sFAvatar) {
		this.sFAvatar = sFAvatar;
	}


	public int getiFromPlatform() {
		return iFromPlatform;
	}


	public void setiFromPlatform(int iFromPlatform) {
		this.iFromPlatform = iFromPlatform;
	}


	public String getsFromPlatform() {
		return sFromPlatform;
	}


	public void setsFromPlatform(String sFromPlatform) {
		this.sFromPlatform = sFromPlatform;
	}


	public int getiMsgType() {
		return iMsgType;
	}


	public void setiMsgType(int iMsgType) {
		this.iMsgType = iMsgType;
	}


	public String getsMsgType() {
		return sMsgType;
	}


	public void setsMsgType(String sMsgType) {
		this.sMsgType = sMsgType;
	}


	public String getsMediaId() {
		return sMediaId;
	}


	public void setsMediaId(String sMediaId) {
		this.sMediaId = sMediaId;
	}


	/**
	 * Accessor names keep the field prefixes, so bean-style introspection sees properties such as
	 * bIsRead and sIMId. Renaming an accessor changes the property name derived from it.
	 */
	public boolean isbIsRead() {
		return bIsRead;
	}


	public void setbIsRead(boolean bIsRead) {
		this.bIsRead = bIsRead;
	}


	public String getsCreateTime() {
		return sCreateTime;
	}


	public void setsCreateTime(String sCreateTime) {
		this.sCreateTime = sCreateTime;
	}


	public long getlMtimeStamp() {
		return lMtimeStamp;
	}


	public void setlMtimeStamp(long lMtimeStamp) {
		this.lMtimeStamp = lMtimeStamp;
	}


	public String getsTextString() {
		return sTextString;
	}


	public void setsTextString(String sTextString) {
		this.sTextString = sTextString;
	}


	public int getiDuration() {
		return iDuration;
	}


	public void setiDuration(int iDuration) {
		this.iDuration = iDuration;
	}




	public int getiWidth() {
		return iWidth;
	}


	public void setiWidth(int iWidth) {
		this.iWidth = iWidth;
	}


	public int getiHeight() {
		return iHeight;
	}


	public void setiHeight(int iHeight) {
		this.iHeight = iHeight;
	}


	public String getsFormat() {
		return sFormat;
	}


	public void setsFormat(String sFormat) {
		this.sFormat = sFormat;
	}


	public int getiFsize() {
		return iFsize;
	}


	public void setiFsize(int iFsize) {
		this.iFsize = iFsize;
	}


	/**
	 * Unlike most string getters here, this one returns null until setsUrl is called, because sUrl
	 * has no initializer.
	 */
	public String getsUrl() {
		return sUrl;
	}


	public void setsUrl(String sUrl) {
		this.sUrl = sUrl;
	}


	public String getsNarrowUrl() {
		return sNarrowUrl;
	}


	public void setsNarrowUrl(String sNarrowUrl) {
		this.sNarrowUrl = sNarrowUrl;
	}


	public int getiNarrowWidth() {
		return iNarrowWidth;
	}


	public void setiNarrowWidth(int iNarrowWidth) {
		this.iNarrowWidth = iNarrowWidth;
	}


	public int getiNarrowHeight() {
		return iNarrowHeight;
	}


	public void setiNarrowHeight(int iNarrowHeight) {
		this.iNarrowHeight = iNarrowHeight;
	}





	public String getsTargetNo() {
		return sTargetNo;
	}


	public void setsTargetNo(String sTargetNo) {
		this.sTargetNo = sTargetNo;
	}


	public String getsTargetName() {
		return sTargetName;
	}


	public void setsTargetName(String sTargetName) {
		this.sTargetName = sTargetName;
	}


	public String getsTUserId() {
		return sTUserId;
	}


	public void setsTUserId(String sTUserId) {
		this.sTUserId = sTUserId;
	}


	public String getsTAvatar() {
		return sTAvatar;
	}


	public void setsTAvatar(String sTAvatar) {
		this.sTAvatar = sTAvatar;
	}


	/**
	 * Lists all 29 fields, and a null sUrl prints as the text null. A field added to the class
	 * appears here only if it is also added to this concatenation.
	 */
	@Override
	public String toString() {
		return "Chat [sIMId=" + sIMId + ", sVersion=" + sVersion
				+ ", sProductId=" + sProductId + ", sFromNo=" + sFromNo
				+ ", sFromName=" + sFromName + ", sFUserId=" + sFUserId
				+ ", sFAvatar=" + sFAvatar + ", iFromPlatform=" + iFromPlatform
				+ ", sFromPlatform=" + sFromPlatform + ", iMsgType=" + iMsgType
				+ ", sMsgType=" + sMsgType + ", sMediaId=" + sMediaId
				+ ", bIsRead=" + bIsRead + ", sCreateTime=" + sCreateTime
				+ ", lMtimeStamp=" + lMtimeStamp + ", sTextString="
				+ sTextString + ", iDuration=" + iDuration + ", iWidth="
				+ iWidth + ", iHeight=" + iHeight + ", sFormat=" + sFormat
				+ ", iFsize=" + iFsize + ", sUrl=" + sUrl + ", sNarrowUrl="
				+ sNarrowUrl + ", iNarrowWidth=" + iNarrowWidth
				+ ", iNarrowHeight=" + iNarrowHeight + ", sTargetNo="
				+ sTargetNo + ", sTargetName=" + sTargetName + ", sTUserId="
				+ sTUserId + ", sTAvatar=" + sTAvatar + "]";
	}

}
