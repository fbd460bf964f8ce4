/*
 * Holds one loan applicant's name, requested amount and avatar value as a mutable bean with plain
 * accessors and no checks.
 */
package com.dalrabex.finance.smartcar.model;

/**
 * Serializable, so a LoanApplyStaging whose aItem holds these can be Java-serialized.
 */
public class LoanApplyUser implements java.io.Serializable {
    /**
     * 姓名
     */
    private String sUserName;
    /**
     * 申请金额
     */
    private double dApplyAmout;
    /**
     * 申请人的头像
     */
    private String sHeadImg;

    public String getsUserName() {
        return sUserName;
    }

    public void setsUserName(String sUserName) {
        this.sUserName = sUserName;
    }

    /**
     * The amount is a double, so it reads 0.0 until set and carries binary floating point
     * rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double getdApplyAmout() {
        return dApplyAmout;
    }

    public void setdApplyAmout(double dApplyAmout) {
        this.dApplyAmout = dApplyAmout;
    }

    public String getsHeadImg() {
        return sHeadImg;
    }

    public void setsHeadImg(String sHeadImg) {
        this.sHeadImg = sHeadImg;
    }

    @Override
    public String toString() {
        return "LoanApplyUser [sUserName=" + sUserName + ", dApplyAmout="
                + dApplyAmout + ", sHeadImg=" + sHeadImg + "]";
    }

}
