/*
 * Pairs an order type code, held as a String, with its display name, as a Serializable bean with
 * plain accessors.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

/**
 * 订单类型Model
 */
public class OrderTypeInfo implements Serializable {
    /**
     * 类型Id
     */
    private String iType;
    /**
     * 订单类型
     */
    private String sTypeName;

    public String getiType() {
        return iType;
    }

    public void setiType(String iType) {
        this.iType = iType;
    }

    public String getsTypeName() {
        return sTypeName;
    }

    public void setsTypeName(String sTypeName) {
        this.sTypeName = sTypeName;
    }

    @Override
    public String toString() {
        // Both values print as null until set.
        return "OrderTypeInfo [iType=" + iType + ", sTypeName=" + sTypeName
                + "]";
    }

}
