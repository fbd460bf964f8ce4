/*
 * Envelope without Item or PageCount, for replies that carry only a status, timestamp, count and
 * MessageInfo. Field names must match the JSON keys.
 */
package com.dalrabex.finance.smartcar.http;

import com.dalrabex.finance.smartcar.model.MessageInfo;

public class SimpleResult {

	public int ResultCode;

    public long UpdateTimeStamp;
    
    public int Count;

    public MessageInfo Message;

	@Override
	public String toString() {
		return "SimpleResult [ResultCode=" + ResultCode + ", UpdateTimeStamp="
				+ UpdateTimeStamp + ", Count=" + Count + ", Message=" + Message
				+ "]";
	}
    
    
}
