/*
 * Describes one installment-package offer: a price, a count of car loans, the conditions, extra
 * materials, experience and service city. It is a mutable bean, not Serializable, with private
 * fields and plain accessors that perform no checks.
 */
package com.dalrabex.finance.smartcar.model;

/**
 * 个人安装包接单
 */
public class Ownerinstall {
    /**
     * 价格
     */
    private String dAmount;
    /**
     * 车贷笔数
     */
    private int iCount;
    /**
     * 条件
     */
    private String sCondition;
    /**
     * 补充材料
     */
    private String sMaterial;
    /**
     * 经验
     */
    private String sExperience;
    /**
     * 开展城市
     */
    private String sServiceCity;

    public String getsCondition() {
        return sCondition;
    }

    public void setsCondition(String sCondition) {
        this.sCondition = sCondition;
    }

    public String getsMaterial() {
        return sMaterial;
    }

    public void setsMaterial(String sMaterial) {
        this.sMaterial = sMaterial;
    }

    public String getsExperience() {
        return sExperience;
    }

    public void setsExperience(String sExperience) {
        this.sExperience = sExperience;
    }

    /**
     * The count is a primitive int, so it reads 0 until setiCount is called.
     */
    public int getiCount() {
        return iCount;
    }

    /**
     * The price is a String, so it is kept exactly as given and needs parsing before any
     * arithmetic.
     */
    public String getdAmount() {
        return dAmount;
    }

    public void setdAmount(String dAmount) {
        this.dAmount = dAmount;
    }

    public void setiCount(int iCount) {
        this.iCount = iCount;
    }

    public String getsServiceCity() {
        return sServiceCity;
    }

    public void setsServiceCity(String sServiceCity) {
        this.sServiceCity = sServiceCity;
    }

    @Override
    public String toString() {
        // Prints dAmount, iCount and sServiceCity first, before the other three fields, which is
        // not declaration order.
        return "Ownerinstall [dAmount=" + dAmount + ", iCount=" + iCount
                + ", sServiceCity=" + sServiceCity + ", sCondition="
                + sCondition + ", sMaterial=" + sMaterial + ", sExperience="
                + sExperience + "]";
    }

}
