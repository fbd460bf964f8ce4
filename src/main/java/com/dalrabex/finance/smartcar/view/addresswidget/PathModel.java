/*
 * Data holder for a record count and a list of favourite routes, filled from JSON by Gson in
 * ProvinceCityData and read back through plain getters and setters.
 */
package com.dalrabex.finance.smartcar.view.addresswidget;

import java.util.List;

public class PathModel extends BaseModel {

   private int count;//记录条数

    private List<PathBeans> favoriteLineFormList;//常用路线列表

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<PathBeans> getFavoriteLineFormList() {
        return favoriteLineFormList;
    }

    public void setFavoriteLineFormList(List<PathBeans> favoriteLineFormList) {
        this.favoriteLineFormList = favoriteLineFormList;
    }
}
