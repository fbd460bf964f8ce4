package com.dalrabex.finance.smartcar.view.addresswidget;

/**
 * 由gson解析的地址数据的父类
 */
public class BaseModel {
}
