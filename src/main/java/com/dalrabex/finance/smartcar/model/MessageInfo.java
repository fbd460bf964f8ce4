/*
 * Adds no fields to ProductReleaseMessage, only its own serialVersionUID.
 */
package com.dalrabex.finance.smartcar.model;

/**
 * 接口返回的提示信息（Result.Message），字段同发布商品返回的销售信息
 */
public class MessageInfo extends ProductReleaseMessage {
	private static final long serialVersionUID = 4630419935185287352L;
}
