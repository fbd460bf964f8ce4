/*
 * Three void callbacks: progress with an int length, failure, and pause.
 */
package com.dalrabex.finance.smartcar.interf;

public interface DownloadApkListener {
	public void load(int length);
	public void fail();
	public void pause();
}
