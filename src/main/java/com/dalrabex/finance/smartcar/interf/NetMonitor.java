/*
 * Abstract connectivity callback: subclasses must implement isConnected, while the Wi-Fi, mobile
 * and NetworkInfo hooks default to doing nothing.
 */
package com.dalrabex.finance.smartcar.interf;

import android.net.NetworkInfo;

public abstract class NetMonitor {

	public abstract void isConnected(boolean isConnected);

	public void isWifiNetConnected(boolean isConnected) {
	}

	public void isMobieNetConnected(boolean isConnected) {
	}

	public void networkInfo(NetworkInfo netWorkInfo, NetworkInfo mobNetInfo) {
	}
}
