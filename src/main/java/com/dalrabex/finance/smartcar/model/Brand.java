/*
 * Serializable brand record that sorts by the first character of its first-letter field, with
 * empty letters last. All string fields start as empty strings, so a fresh Brand returns no null
 * from a getter until a setter passes one in; bHot starts false.
 */
package com.dalrabex.finance.smartcar.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 品牌
 */
public class Brand implements Serializable,Comparable<Brand> {
    /**
     * Fixed stream identifier: keep it unchanged so brands serialized earlier still deserialize
     * after compatible field changes.
     */
    private static final long serialVersionUID = 839551828919584571L;
    private String sCarBrandId = "";
    private String sName = "";
    private String sFirstLetter = "";
    private String sImgUrl = "";
    private boolean bHot;

    public String getsCarBrandId() {
        return sCarBrandId;
    }

    public void setsCarBrandId(String sCarBrandId) {
        this.sCarBrandId = sCarBrandId;
    }

    public String getsName() {
        return sName;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }

    public String getsFirstLetter() {
        return sFirstLetter;
    }

    public void setsFirstLetter(String sFirstLetter) {
        this.sFirstLetter = sFirstLetter;
    }

    public String getsImgUrl() {
        return sImgUrl;
    }

    public void setsImgUrl(String sImgUrl) {
        this.sImgUrl = sImgUrl;
    }

    public boolean isbHot() {
        return bHot;
    }

    public void setbHot(boolean bHot) {
        this.bHot = bHot;
    }

    @Override
    public String toString() {
        return "Brand [sCarBrandId=" + sCarBrandId + ", sName=" + sName + ", sFirstLetter=" + sFirstLetter + ", sImgUrl=" + sImgUrl + ", bHot=" + bHot + "]";
    }

    /**
     * Only the first char is compared, as a raw UTF-16 difference: "B" vs "A" gives 1, "A" vs "a"
     * gives -32 so upper case sorts first, and "Audi" vs "Alfa" gives 0; a null argument throws
     * NullPointerException.
     */
    @Override
    public int compareTo(Brand another) {
        // An empty or null first letter sorts after any non-empty one; when both are empty, the
        // brands compare equal.
        return this==another?0: TextUtils.isEmpty(getsFirstLetter())?(TextUtils.isEmpty(another.getsFirstLetter())?0:1): TextUtils.isEmpty(another.getsFirstLetter())?-1:
                getsFirstLetter().charAt(0)-another.getsFirstLetter().charAt(0);
    }
}
