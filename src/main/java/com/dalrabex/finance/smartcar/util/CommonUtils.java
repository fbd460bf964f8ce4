/*
 * Two resource helpers: one returns string arrays through the application singleton, the other
 * reads an assets file as UTF-8 text.
 */
package com.dalrabex.finance.smartcar.util;

import android.content.Context;

import com.dalrabex.finance.smartcar.AppContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CommonUtils {

	public static String[] getStringArray(int resId) {
		return AppContext.getInstance().getResources().getStringArray(resId);
	}

	/**
	 * 读取assets下的文本文件
	 */
	public static String getStringFromAssert(String fileName, Context context) {
		try {
			InputStream in = context.getAssets().open(fileName);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// All bytes are gathered before decoding, so a multi-byte UTF-8 character split across
			// two 4096-byte reads is not broken.
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			in.close();
			return out.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			// A missing or unreadable file yields an empty string, not null.
			return "";
		}
	}
}
