/*
 * Gson-filled province entry with its name and city list; the address picker reads it to fill both
 * wheels.
 */
package com.dalrabex.finance.smartcar.view.addresswidget;

import java.util.List;

/**
 * Cites.txt中的省份及其城市，gson按字段名填充
 */
public class ProvinceBean extends BaseModel {
    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }
}
