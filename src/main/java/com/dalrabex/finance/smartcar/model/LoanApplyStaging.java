/*
 * Groups loan applications under one installment type, carrying the type code and its text, two
 * icon values, a count, a sort key and the list of applicants. The constructor fills every scalar
 * field at once, and the applicant list is attached afterwards through setaItem. All fields stay
 * mutable through setters, and none of them is checked.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;
import java.util.List;

public class LoanApplyStaging implements Serializable{

    /**
     * 分期种类
     */
   private int iInstallmentType;
   /**
    * 描述
    */
   private String sInstallmentType;
   /**
    * 大图标
    */
   private String sBigImg;
   /**
    * 小图标
    */
   private String sSmallImg;
   /**
    * 签约数量
    */
   private int iCount;
   /**
    * 排序
    */
   private int iSort;
   /**
    * 申请用户列表
    */
   private List<LoanApplyUser> aItem;
   
   /**
    * Takes the six scalar values positionally in the same order as the fields; two ints and four
    * Strings are interleaved, so swapping iCount and iSort or the two image Strings still
    * compiles. The aItem list is not set here.
    */
   public LoanApplyStaging(int iInstallmentType, String sInstallmentType,String sBigImg,String sSmallImg,int iCount,int iSort){
       super();
       this.iInstallmentType=iInstallmentType;
       this.sInstallmentType=sInstallmentType;
       this.sBigImg=sBigImg;
       this.sSmallImg=sSmallImg;
       this.iCount=iCount;
       this.iSort=iSort;
   }

    public int getiInstallmentType() {
        return iInstallmentType;
    }

    public void setiInstallmentType(int iInstallmentType) {
        this.iInstallmentType = iInstallmentType;
    }

    public String getsInstallmentType() {
        return sInstallmentType;
    }

    public void setsInstallmentType(String sInstallmentType) {
        this.sInstallmentType = sInstallmentType;
    }

    public String getsBigImg() {
        return sBigImg;
    }

    public void setsBigImg(String sBigImg) {
        this.sBigImg = sBigImg;
    }

    public String getsSmallImg() {
        return sSmallImg;
    }

    public void setsSmallImg(String sSmallImg) {
        this.sSmallImg = sSmallImg;
    }

    public int getiCount() {
        return iCount;
    }

    public void setiCount(int iCount) {
        this.iCount = iCount;
    }

    public int getiSort() {
        return iSort;
    }

    public void setiSort(int iSort) {
        this.iSort = iSort;
    }

    /**
     * Returns null for an object built only through the constructor, until setaItem supplies a
     * list.
     */
    public List<LoanApplyUser> getaItem() {
        return aItem;
    }

    public void setaItem(List<LoanApplyUser> aItem) {
        this.aItem = aItem;
    }

    @Override
    public String toString() {
        // Prints aItem through List.toString, which in turn calls LoanApplyUser.toString on each
        // element, or prints null when no list is set.
        return "LoanApplyStaging [iInstallmentType=" + iInstallmentType
                + ", sInstallmentType=" + sInstallmentType + ", sBigImg="
                + sBigImg + ", sSmallImg=" + sSmallImg + ", iCount=" + iCount
                + ", iSort=" + iSort + ", aItem=" + aItem + "]";
    }
   
}
