/*
 * Carries the minimum and maximum price allowed when publishing a car listing, plus an error tip,
 * all as Strings with no parsing or checks.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

/**
 * 车源发布时的价格
 *
 */
public class ReleasePriceLimit implements Serializable {


    private static final long serialVersionUID = -2564233772467103800L;
    /**
     * 最低价
     */
    private String ModelPriceMin;
    /**
     * 最高价
     */
    private String ModelPriceMax;

    private String ErrorTip;



    /**
     * The bounds are Strings, so a numeric check needs parsing by the caller; compared as text,
     * "900" sorts after "1000".
     */
    public String getModelPriceMin() {
        return ModelPriceMin;
    }

    /**
     * The setters assign the capitalised fields from lowercase parameters; the names differ by
     * case, so no this. prefix is needed.
     */
    public void setModelPriceMin(String modelPriceMin) {
        ModelPriceMin = modelPriceMin;
    }

    public String getModelPriceMax() {
        return ModelPriceMax;
    }

    public void setModelPriceMax(String modelPriceMax) {
        ModelPriceMax = modelPriceMax;
    }

    public String getErrorTip() {
        return ErrorTip;
    }

    public void setErrorTip(String errorTip) {
        ErrorTip = errorTip;
    }

    @Override
    public String toString() {
        return "ReleasePriceLimit [ModelPriceMin=" + ModelPriceMin + ", ModelPriceMax="
                + ModelPriceMax + ", ErrorTip=" +ErrorTip  + "]";
    }
}
