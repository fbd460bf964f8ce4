package com.dalrabex.finance.smartcar.view.addresswidget;

/**
 * 常用路线（PathModel.favoriteLineFormList的条目）
 */
public class PathBeans extends BaseModel {
}
