/*
 * Generic response envelope. ResultCode, timestamps, Count, PageCount and a MessageInfo sit
 * alongside Item, whose type T each ApiService method declares, for example List<Product>.
 */
package com.dalrabex.finance.smartcar.http;

import com.dalrabex.finance.smartcar.model.MessageInfo;

public class Result<T> {
	
	public int ResultCode;
	
    public long UpdateTimeStamp;
    
    public int Count;
    
    public int PageCount;

    public MessageInfo Message;
    
    public T Item;

	@Override
	public String toString() {
		return "Result [ResultCode=" + ResultCode + ", UpdateTimeStamp="
				+ UpdateTimeStamp + ", Count=" + Count + ", PageCount="
				+ PageCount + ", Message=" + Message + ", Item=" + Item + "]";
	}

	
}
