/*
 * Reads JSON text from asset files through CommonUtils and parses it with Gson into model objects.
 * getProvinceData loads the province list, and the private route loader parses a separate asset
 * into a PathModel and returns its route list. Each call reads and parses its asset again.
 */
package com.dalrabex.finance.smartcar.view.addresswidget;

import android.app.Activity;

import com.google.gson.Gson;
import com.dalrabex.finance.smartcar.util.CommonUtils;

import java.util.List;

public class ProvinceCityData {

    /**
     * Shared by all callers; each call to getProvinceData or getCityData replaces it with a
     * freshly parsed object.
     */
    private static ProvinceCityEntity entity;

    public static List<ProvinceBean> getProvinceData(Activity ctx) {
        String json = CommonUtils.getStringFromAssert("Cites.txt", ctx);
        Gson gson = new Gson();
        entity = gson.fromJson(json, ProvinceCityEntity.class);
        return entity.getProvince();
    }


    public List<CityBean> getCityData(Activity ctx) {
        String json = CommonUtils.getStringFromAssert("Cites.txt", ctx);
        Gson gson = new Gson();
        entity = gson.fromJson(json, ProvinceCityEntity.class);
        return null;
    }
    private List<PathBeans> getoftenpath(Activity ctx) {
        String json = CommonUtils.getStringFromAssert("oftenpathdata.txt", ctx);
        Gson gson = new Gson();
        PathModel entitypath = gson.fromJson(json, PathModel.class);
        List<PathBeans> paths = entitypath.getFavoriteLineFormList();
        return paths;
    }


}
