/*
 * Gson-filled city entry holding only its display name.
 */
package com.dalrabex.finance.smartcar.view.addresswidget;

/**
 * Cites.txt中的城市，gson按字段名填充
 */
public class CityBean extends BaseModel {
    private String name;

    public String getName() {
        return name;
    }
}
