/*
 * Holds one row of an order list: order code, type name, content text, state and amount, all as
 * Strings. It is a Serializable bean with plain getters and setters, and every field is null until
 * set.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

/**
 * 订单列表item
 */
public class OrderListItem implements Serializable {
    /**
     * 订单编号
     */
    private String sOrderCode;
    /**
     * 订单类型
     */
    private String sOrderTypeName;
    /**
     * 订单描述
     */
    private String sOrderContent;
    /**
     * 订单状态
     */
    private String sOrderState;

    /**
     * 订单金额
     */
    private String dAmount;

    public String getsOrderCode() {
        return sOrderCode;
    }

    public void setsOrderCode(String sOrderCode) {
        this.sOrderCode = sOrderCode;
    }

    public String getsOrderTypeName() {
        return sOrderTypeName;
    }

    public void setsOrderTypeName(String sOrderTypeName) {
        this.sOrderTypeName = sOrderTypeName;
    }

    public String getsOrderContent() {
        return sOrderContent;
    }

    public void setsOrderContent(String sOrderContent) {
        this.sOrderContent = sOrderContent;
    }

    public String getsOrderState() {
        return sOrderState;
    }

    public void setsOrderState(String sOrderState) {
        this.sOrderState = sOrderState;
    }

    /**
     * The amount is a String, so it is shown as stored; any sum or comparison needs parsing first,
     * e.g. "10" sorts before "9" as text.
     */
    public String getdAmount() {
        return dAmount;
    }

    public void setdAmount(String dAmount) {
        this.dAmount = dAmount;
    }

    @Override
    public String toString() {
        // Prints the five fields in declaration order; unset fields show as null.
        return "OrderListItem [sOrderCode=" + sOrderCode
                + ", sOrderTypeName=" + sOrderTypeName + ", sOrderContent="
                + sOrderContent + ", sOrderState=" + sOrderState + ", dAmount="
                + dAmount + "]";
    }
}
