/*
 * Root object of the province/city JSON, exposing the top-level province list that Gson fills by
 * field name.
 */
package com.dalrabex.finance.smartcar.view.addresswidget;

import java.util.List;

/**
 * Cites.txt的根对象：{"province":[{"name":..,"city":[{"name":..}]}]}
 */
public class ProvinceCityEntity extends BaseModel {
    private List<ProvinceBean> province;

    public List<ProvinceBean> getProvince() {
        return province;
    }
}
