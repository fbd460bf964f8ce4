/*
 * A serializable message record holding a title, content, creation time, icon, read flag, push id
 * and optional push extras. None of the fields has a setter. The string fields default to empty,
 * so readers get "" rather than null when a value is absent. Extras has no default, so it may be
 * null.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

/**
 * 系统/活动消息
 */
public class TypeMessage implements Serializable {
	private static final long serialVersionUID = -4023560867390377914L;
	private String Title = "";
	private String Content = "";
	private String CreateTime = "";
	private String Icon = "";
	private boolean Read; // 是否已读
	private String JPushId = "";
	/**
	 * Not initialised, so getExtras() can return null. Check it before calling getPushType().
	 */
	private PushExtras Extras;

	/** 推送附加信息 */
	public static class PushExtras implements Serializable {
		private static final long serialVersionUID = 1520874312880213505L;
		private String PushType = "";

		public String getPushType() {
			return PushType;
		}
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

	public boolean isRead() {
		return Read;
	}

	public String getJPushId() {
		return JPushId;
	}

	public PushExtras getExtras() {
		return Extras;
	}
}
