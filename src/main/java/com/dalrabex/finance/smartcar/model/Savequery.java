/*
 * Bundles the details saved with a violation query: plate number, uId, city id, engine and frame
 * numbers, owner, sUserNo, iUseCity, insurance due date, and the brand and series ids chosen at
 * save time. It is a plain Serializable bean whose values move in and out only through its setters
 * and getters. There is no validation and no defaults beyond Java's null for Strings and zero for
 * numbers.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

/**
 * 经行违章查询时，需要保存的质询信息
 *
 */
public class Savequery implements Serializable {

    /**
     * 车牌号
     */
    private String  sCarNum;

    private String uId ;

    /**
     * City id is a long that reads 0 until set, unlike the String ids elsewhere in this bean.
     */
    private long lCityId ;

    private String sEngineno ;

    private String sFrameNo ;

    private String sOwner ;

    private String  sUserNo ;

    /**
     * Primitive int that reads 0 until set; no range is checked.
     */
    private int iUseCity ;

    /**
     * Insurance due date is kept as raw text; no date parsing or format check happens here.
     */
    private String sInsuranceDueDate ;

    //保存时候的车型id
    private String sBrandId;
    //保存时候的车型子集id
    private String sSeriesId;

    public String getsCarNum() {
        return sCarNum;
    }

    public void setsCarNum(String sCarNum) {
        this.sCarNum = sCarNum;
    }

    /**
     * getuId and setuId keep the lowercase-u spelling of the field, so bean-style tools see the
     * property as uId.
     */
    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public long getlCityId() {
        return lCityId;
    }

    public void setlCityId(long lCityId) {
        this.lCityId = lCityId;
    }

    public String getsEngineno() {
        return sEngineno;
    }

    public void setsEngineno(String sEngineno) {
        this.sEngineno = sEngineno;
    }

    public String getsFrameNo() {
        return sFrameNo;
    }

    public void setsFrameNo(String sFrameNo) {
        this.sFrameNo = sFrameNo;
    }

    public String getsOwner() {
        return sOwner;
    }

    public void setsOwner(String sOwner) {
        this.sOwner = sOwner;
    }

    public String getsUserNo() {
        return sUserNo;
    }

    public void setsUserNo(String sUserNo) {
        this.sUserNo = sUserNo;
    }

    public int getiUseCity() {
        return iUseCity;
    }

    public void setiUseCity(int iUseCity) {
        this.iUseCity = iUseCity;
    }

    public String getsInsuranceDueDate() {
        return sInsuranceDueDate;
    }

    public void setsInsuranceDueDate(String sInsuranceDueDate) {
        this.sInsuranceDueDate = sInsuranceDueDate;
    }

    public String getsBrandId() {
        return sBrandId;
    }

    public void setsBrandId(String sBrandId) {
        this.sBrandId = sBrandId;
    }

    public String getsSeriesId() {
        return sSeriesId;
    }

    public void setsSeriesId(String sSeriesId) {
        this.sSeriesId = sSeriesId;
    }

    /**
     * Lists all eleven fields in declaration order; unset Strings print as "null" and unset
     * numbers as 0.
     */
    @Override
    public String toString() {
        return "Savequery [sCarNum=" + sCarNum + ", uId=" + uId
                + ", lCityId=" + lCityId + ", sEngineno="
                + sEngineno +  ", sFrameNo=" + sFrameNo + ", sOwner=" + sOwner
                + ", sUserNo=" + sUserNo + ", iUseCity=" + iUseCity
                + ", sInsuranceDueDate=" + sInsuranceDueDate
                + ", sBrandId=" + sBrandId
                + ", sSeriesId=" + sSeriesId
                + "]";
    }
}
