/*
 * Summarises one message category. Every string starts empty, MsgCount starts at 0, and there are
 * no setters. The field names start with capitals and the getters mirror them.
 */
package com.dalrabex.finance.smartcar.model;

/**
 * 消息分类（101询价 102/103系统、活动）
 */
public class MessageNotify {
	private String PushType = "";
	private String Title = "";
	private String Content = "";
	private String CreateTime = "";
	private String Icon = "";
	private int MsgCount; // 未读数

	public String getPushType() {
		return PushType;
	}

	public String getTitle() {
		return Title;
	}

	public String getContent() {
		return Content;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public String getIcon() {
		return Icon;
	}

	public int getMsgCount() {
		return MsgCount;
	}
}
