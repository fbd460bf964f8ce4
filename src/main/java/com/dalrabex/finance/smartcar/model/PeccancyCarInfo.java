/*
 * Holds a car's traffic-violation summary: plate, user number, amount owed, points deducted,
 * unprocessed count and city, along with insurance due date, use city, brand, series, brand icon,
 * car id, insurance link and a submittable count. The fields are public and also have getters and
 * setters, so callers can use either path on the same state. Every value, including money and
 * counts, is a String that stays null until set.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

public class PeccancyCarInfo implements Serializable {
    /**
     * Fixed at 1 so serialized instances keep matching this class; changing it breaks reading
     * earlier serialized forms.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 车牌号
     */
    public String vehicleNum;
    /**
     * 用户编号
     */
    public String sUserNo;
    /**
     * 欠款金额
     */
    public String money;
    /**
     * 扣分
     */
    public String score;
    /**
     * 未处理
     */
    public String unprocessCount;
    /**
     * 城市
     */
    public String cityname;
    /**
     * 到期时间
     */
    public String sInsuranceDueDate;
    /**
     * 使用城市
     */
    public String sUseCityName;
    /**
     * 品牌
     */
    public String sBrandName;
    /**
     * 车系
     */
    public String sSeriesName;
    /**
     * icon
     */
    public String sBrandIcon;
    /**
     * 车辆Id
     */
    public String CarId;
    /**
     * 保险链接
     */
    public String sInsuranceUrl;
    /**
     * 可提交数量
     */
    public String canSubmitCount;

    public String getVehicleNum() {
        return vehicleNum;
    }

    public void setVehicleNum(String vehicleNum) {
        this.vehicleNum = vehicleNum;
    }

    public String getsUserNo() {
        return sUserNo;
    }

    public void setsUserNo(String sUserNo) {
        this.sUserNo = sUserNo;
    }

    /**
     * Money is text, so adding two amounts means parsing both first; "100" + "50" gives "10050",
     * not 150.
     */
    public String getMoney() {

        return money;

    }

    public void setMoney(String money) {
        this.money = money;

    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * The unprocessed count is also a String, so comparing it with zero needs Integer.parseInt
     * first.
     */
    public String getUnprocessCount() {
        return unprocessCount;
    }

    public void setUnprocessCount(String unprocessCount) {
        this.unprocessCount = unprocessCount;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getsInsuranceDueDate() {
        return sInsuranceDueDate;
    }

    public void setsInsuranceDueDate(String sInsuranceDueDate) {
        this.sInsuranceDueDate = sInsuranceDueDate;
    }

    public String getsUseCityName() {
        return sUseCityName;
    }

    public void setsUseCityName(String sUseCityName) {
        this.sUseCityName = sUseCityName;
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

    public String getsBrandIcon() {
        return sBrandIcon;
    }

    public void setsBrandIcon(String sBrandIcon) {
        this.sBrandIcon = sBrandIcon;
    }

    /**
     * The field name starts with a capital C, so the getter and setter are getCarId and setCarId.
     */
    public String getCarId() {
        return CarId;
    }

    /**
     * No this qualifier is needed, because the parameter name carId differs in case from the field
     * CarId.
     */
    public void setCarId(String carId) {
        CarId = carId;
    }

    public String getsInsuranceUrl() {
        return sInsuranceUrl;
    }

    public void setsInsuranceUrl(String sInsuranceUrl) {
        this.sInsuranceUrl = sInsuranceUrl;
    }

    /**
     * Returns null until set; being a String, the count needs parsing before use as a number.
     */
    public String getCanSubmitCount() {
        return canSubmitCount;
    }

    public void setCanSubmitCount(String canSubmitCount) {
        this.canSubmitCount = canSubmitCount;
    }

    @Override
    public String toString() {
        // Lists all fourteen fields in declaration order; any field never set prints as null.
        return "PeccancyCarInfo [vehicleNum=" + vehicleNum + ", sUserNo="
                + sUserNo + ", money=" + money + ", score=" + score
                + ", unprocessCount=" + unprocessCount + ", cityname="
                + cityname + ", sInsuranceDueDate=" + sInsuranceDueDate
                + ", sUseCityName=" + sUseCityName + ", sBrandName="
                + sBrandName + ", sSeriesName=" + sSeriesName + ", sBrandIcon="
                + sBrandIcon + ", CarId=" + CarId + ", sInsuranceUrl="
                + sInsuranceUrl + ", canSubmitCount=" + canSubmitCount + "]";
    }

}
