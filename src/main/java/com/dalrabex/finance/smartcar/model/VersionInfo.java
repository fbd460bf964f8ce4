/*
 * Carries an upgrade prompt: a flag saying whether to notify, plus a title and body text that
 * default to empty strings.
 */
package com.dalrabex.finance.smartcar.model;

/**
 * app升级信息
 */
public class VersionInfo {
	private boolean IsUpnotify; // 是否提示升级
	private String UpTitle = "";
	private String UpContext = "";

	public boolean isIsUpnotify() {
		return IsUpnotify;
	}

	public String getUpTitle() {
		return UpTitle;
	}

	public String getUpContext() {
		return UpContext;
	}
}
