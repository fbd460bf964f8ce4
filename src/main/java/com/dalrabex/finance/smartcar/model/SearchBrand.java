/*
 * One brand-and-series search hit holding ids, names and a SearchResult text, all Strings that
 * start empty rather than null and pass through plain setters.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

public class SearchBrand implements Serializable {
	private static final long serialVersionUID = 6248629187040483103L;
	private String BrandId = "";
	private String SeriesId = "";
	private String BrandName = "";
	private String SeriesName = "";
	/**
	 * Starts as the empty string, so an unset result reads "" rather than null; the setter still
	 * accepts null.
	 */
	private String SearchResult = "";

	public String getBrandId() {
		return BrandId;
	}

	/**
	 * Assigns the capitalised field from a lowercase parameter; the names differ only by case, so
	 * no this. prefix is needed.
	 */
	public void setBrandId(String brandId) {
		BrandId = brandId;
	}

	public String getSeriesId() {
		return SeriesId;
	}

	public void setSeriesId(String seriesId) {
		SeriesId = seriesId;
	}

	public String getBrandName() {
		return BrandName;
	}

	public void setBrandName(String brandName) {
		BrandName = brandName;
	}

	public String getSeriesName() {
		return SeriesName;
	}

	public void setSeriesName(String seriesName) {
		SeriesName = seriesName;
	}
	
	public String getSearchResult() {
		return SearchResult;
	}

	public void setSearchResult(String searchResult) {
		SearchResult = searchResult;
	}

	/**
	 * Prints all five fields on one line; fields never set show as empty text.
	 */
	@Override
	public String toString() {
		return "SearchBrand [BrandId=" + BrandId + ", SeriesId=" + SeriesId
				+ ", BrandName=" + BrandName + ", SeriesName=" + SeriesName
				+ ", SearchResult=" + SearchResult + "]";
	}

}
