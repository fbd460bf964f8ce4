/*
 * Holds one inquiry conversation about a product, pairing product details (thumbnail, id, name,
 * description) with message data (creation time, unread count, chatter ids and name, message
 * text). It is a plain Serializable bean: state lives only in private fields, reached through
 * paired getters and setters, with no checks on any value. Every String field starts as the empty
 * string, so a fresh instance reads "" rather than null until a setter stores something else.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;
import java.util.List;

/**
 * 咨询实体类
 */
public class Inquire implements Serializable {
    /**
     * Fixed so serialized instances keep matching this class; changing the value makes earlier
     * serialized forms fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 4673795889497080466L;
    /**
     * 产品缩略图
     */
    private String sThumbnail = "";
    /**
     * 产品Id
     */
    private String sProductId = "";
    /**
     * 商品名称
     */
    private String sProductName = "";
    /**
     * 商品标题
     */
    private String sProductDesc = "";
    /**
     * 创建时间
     */
    private String sMsgCreateTime = "";
    /**
     * 未读消息数
     */
    private int iUnreadMsgCount;
    /**
     * 聊天参与者Id
     */
    private List<String> arrChatterId;
    /**
     * 参与者姓名
     */
    private String sChatterName = "";
    /**
     * 信息内容
     */
    private String sMsgText = "";

    /**
     * Returns "" rather than null until a setter changes it, because the field is initialized to
     * the empty string; the same holds for every String getter here.
     */
    public String getsThumbnail() {
        return sThumbnail;
    }

    public void setsThumbnail(String sThumbnail) {
        this.sThumbnail = sThumbnail;
    }

    public String getsProductId() {
        return sProductId;
    }

    public void setsProductId(String sProductId) {
        this.sProductId = sProductId;
    }

    /**
     * Defaults to 0 when never set, since the field is a primitive int.
     */
    public int getiUnreadMsgCount() {
        return iUnreadMsgCount;
    }

    public void setiUnreadMsgCount(int iUnreadMsgCount) {
        this.iUnreadMsgCount = iUnreadMsgCount;
    }

    public String getsProductName() {
        return sProductName;
    }

    public void setsProductName(String sProductName) {
        this.sProductName = sProductName;
    }

    public String getsProductDesc() {
        return sProductDesc;
    }

    public void setsProductDesc(String sProductDesc) {
        this.sProductDesc = sProductDesc;
    }

    public String getsMsgCreateTime() {
        return sMsgCreateTime;
    }

    public void setsMsgCreateTime(String sMsgCreateTime) {
        this.sMsgCreateTime = sMsgCreateTime;
    }

    public String getsChatterName() {
        return sChatterName;
    }

    public void setsChatterName(String sChatterName) {
        this.sChatterName = sChatterName;
    }

    /**
     * Returns null until setArrChatterId is called, because the list has no initial value.
     */
    public List<String> getArrChatterId() {
        return arrChatterId;
    }

    public void setArrChatterId(List<String> arrChatterId) {
        // Stores the caller's list reference itself, so later changes to that list show through
        // this object.
        this.arrChatterId = arrChatterId;
    }

    public String getsMsgText() {
        return sMsgText;
    }

    public void setsMsgText(String sMsgText) {
        this.sMsgText = sMsgText;
    }

    @Override
    public String toString() {
        // Prints the fields in a different order from their declarations; the chatter list prints
        // through List.toString, or as null when unset.
        return "Inquire [sThumbnail=" + sThumbnail + ", sProductId="
                + sProductId + ", iUnreadMsgCount=" + iUnreadMsgCount
                + ", sProductName=" + sProductName + ", sProductDesc="
                + sProductDesc + ", sMsgCreateTime=" + sMsgCreateTime
                + ", sChatterName=" + sChatterName + ", arrChatterId="
                + arrChatterId + ", sMsgText=" + sMsgText + "]";
    }

}
