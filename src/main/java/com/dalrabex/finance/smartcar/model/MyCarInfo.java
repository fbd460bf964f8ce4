/*
 * Records one user's car: city id, account, plate, frame and engine numbers, a password, owner
 * name, first registration value, brand logo and name, series name, insurance due date and an id.
 * It is a Serializable bean whose private fields are all Strings with no initial value, reached
 * only through plain getters and setters that perform no checks. Because there is no declared
 * serialVersionUID, Java derives one from the class structure, so changing its fields changes the
 * serialized form's identity.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

/**
 * 我的车实体类
 */
public class MyCarInfo implements Serializable {

    /**
     *城市id
     */
    private String lCityid;
    /**
     * 账号
     */
    private String sAccount;
    /**
     * 车牌号码
     */
    private String sCarno;
    /**
     *车架号码
     */
    private String sClassno;
   /**
    * 发动机号
    */
    private String sEngineno;
    /**
     * 车辆密码
     */
    private String sPassword;
    /**
     *车主姓名
     */
    private String sVehicleowner;
    /**
     *初次上牌日期
     */
    private String sVehicleregistnum;
    /**
     * 品牌logo
     */
    private String sBrandImg;
    /**
     *品牌名字
     */
    private String sBrandName;
    /**
     * 车系名字
     */
    private String sSeriesName;
    /**
     *保险到期日期
     */
    private String sInsuranceDueDate;
    /**
     * 我的车Id
     */
    private String uId;



    /**
     * The city id is kept as a String, so it is compared as text, not as a number.
     */
    public String getlCityid() {
        return lCityid;
    }

    public void setlCityid(String lCityid) {
        this.lCityid = lCityid;
    }

    public String getsAccount() {
        return sAccount;
    }

    public void setsAccount(String sAccount) {
        this.sAccount = sAccount;
    }

    public String getsCarno() {
        return sCarno;
    }

    public void setsCarno(String sCarno) {
        this.sCarno = sCarno;
    }

    public String getsClassno() {
        return sClassno;
    }

    public void setsClassno(String sClassno) {
        this.sClassno = sClassno;
    }

    public String getsEngineno() {
        return sEngineno;
    }

    public void setsEngineno(String sEngineno) {
        this.sEngineno = sEngineno;
    }

    public String getsPassword() {
        return sPassword;
    }

    public void setsPassword(String sPassword) {
        this.sPassword = sPassword;
    }

    public String getsVehicleowner() {
        return sVehicleowner;
    }

    public void setsVehicleowner(String sVehicleowner) {
        this.sVehicleowner = sVehicleowner;
    }

    /**
     * The first registration value is a String; no date format is enforced, so callers decide how
     * it is written and parsed.
     */
    public String getsVehicleregistnum() {
        return sVehicleregistnum;
    }

    public void setsVehicleregistnum(String sVehicleregistnum) {
        this.sVehicleregistnum = sVehicleregistnum;
    }

    public String getsBrandImg() {
        return sBrandImg;
    }

    public void setsBrandImg(String sBrandImg) {
        this.sBrandImg = sBrandImg;
    }

    public String getsBrandName() {
        return sBrandName;
    }

    public void setsBrandName(String sBrandName) {
        this.sBrandName = sBrandName;
    }

    public String getsSeriesName() {
        return sSeriesName;
    }

    public void setsSeriesName(String sSeriesName) {
        this.sSeriesName = sSeriesName;
    }

    /**
     * The insurance due date is also plain text, so comparing two dates needs parsing first.
     */
    public String getsInsuranceDueDate() {
        return sInsuranceDueDate;
    }

    public void setsInsuranceDueDate(String sInsuranceDueDate) {
        this.sInsuranceDueDate = sInsuranceDueDate;
    }
    

    /**
     * Returns null until setuId is called, like every field in this class.
     */
    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    @Override
    public String toString() {
        // Concatenates all thirteen fields in declaration order; any field never set prints as
        // null.
        return "MyCarInfo [lCityid=" + lCityid + ", sAccount=" + sAccount
                + ", sCarno=" + sCarno + ", sClassno=" + sClassno
                + ", sEngineno=" + sEngineno + ", sPassword=" + sPassword
                + ", sVehicleowner=" + sVehicleowner + ", sVehicleregistnum="
                + sVehicleregistnum + ", sBrandImg=" + sBrandImg
                + ", sBrandName=" + sBrandName + ", sSeriesName="
                + sSeriesName + ", sInsuranceDueDate=" + sInsuranceDueDate
                + ", uId=" + uId + "]";
    }

 

}
