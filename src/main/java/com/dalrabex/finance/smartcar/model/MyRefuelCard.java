/*
 * Describes one refuel card by id, type code, numeric card number and name, as a Serializable bean
 * with private fields and plain accessors that perform no checks.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

/**
 * 加油卡实体
 */
public class MyRefuelCard implements Serializable {
    /**
     * Fixed so serialized cards keep matching this class; changing it breaks reading earlier
     * serialized forms.
     */
    private static final long serialVersionUID = -2729056818125709203L;
    /**
     * 编号
     */
    private long lId;
    /**
     * 卡类型
     */
    private int iCardType;
    /**
     * 卡号
     */
    private long lCardNo;
    /**
     * 卡名称
     */
    private String sCardName;

    public String getsCardName() {
        return sCardName;
    }

    public void setsCardName(String sCardName) {
        this.sCardName = sCardName;
    }

    /**
     * Both lId and lCardNo are primitive longs, so they read 0 until set rather than null.
     */
    public long getlId() {
        return lId;
    }

    public void setlId(long lId) {
        this.lId = lId;
    }

    /**
     * The card type is a primitive int and reads 0 until set.
     */
    public int getiCardType() {
        return iCardType;
    }

    public void setiCardType(int iCardType) {
        this.iCardType = iCardType;
    }

    public long getlCardNo() {
        return lCardNo;
    }

    public void setlCardNo(long lCardNo) {
        this.lCardNo = lCardNo;
    }

    @Override
    public String toString() {
        return "MyRefuelCard [lId=" + lId + ", iCardType=" + iCardType
                + ", lCardNo=" + lCardNo + ", sCardName=" + sCardName + "]";
    }

}
