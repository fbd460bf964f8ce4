package com.dalrabex.finance.smartcar.model;

/**
 * 创建订单结果
 */
public class CreateOrder {
}
