/*
 * Carries the filters for a user search: a keyword, a page number, and province, city, district
 * and gender codes. Every field is a plain property with no checks, so any filter may be null.
 */
package com.lanviza.ForU.model.beans.user.search;

import com.lanviza.ForU.model.beans.HttpBody;

public class SearchUserReqBody extends HttpBody {
	private static final long serialVersionUID = 1L;
	/** 关键字 **/
	private String keyword;
	/** 页码 **/
	private Integer pageIndex;
	
	/** 城市code **/
	private String cityCode;
	/**性别字典编码**/
	private String gender;
	/**区域字典编码**/
	private String districtCode;
	/**省字典编码**/
	private String provCode;
	
	public String getCityCode() {
		return cityCode;
	}
	public String getDistrictCode() {
		return districtCode;
	}
	public String getGender() {
		return gender;
	}
	public String getKeyword() {
		return keyword;
	}
	/**
	 * Returns null when no page was set, since the Integer has no default; unboxing it to int
	 * would then throw a NullPointerException.
	 */
	public Integer getPageIndex() {
		return pageIndex;
	}
	public String getProvCode() {
		return provCode;
	}
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	public void setDistrictCode(String districtCode) {
		this.districtCode = districtCode;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public void setPageIndex(Integer pageIndex) {
		this.pageIndex = pageIndex;
	}
	public void setProvCode(String provCode) {
		this.provCode = provCode;
	}
	
}
