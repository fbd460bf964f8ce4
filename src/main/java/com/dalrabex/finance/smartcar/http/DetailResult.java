/*
 * Response envelope like Result, but with Message as a plain string and Item always typed as
 * Product. Gson maps the public field names straight to JSON keys.
 */
package com.dalrabex.finance.smartcar.http;

import com.dalrabex.finance.smartcar.model.Product;

public class DetailResult<T> {

	public int ResultCode;

    public long UpdateTimeStamp;

    public int Count;

    public String Message;

    public Product Item;


	@Override
	public String toString() {
		return "DetailResult [ResultCode=" + ResultCode + ", UpdateTimeStamp="
				+ UpdateTimeStamp + ", Count=" + Count + ", Message="
				+ Message + ", Item=" + Item + "]";
	}
	
	
}
