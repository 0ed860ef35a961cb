/*
 * Carries the province, city and district codes chosen for one user, all as strings, plus the
 * boxed userCode naming whose region is being set.
 */
package com.lanviza.ForU.model.beans.user.info;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 初始化地区信息
 */
public class InitDistrictReqBody extends HttpBody {
	private String cityCode;
	/**
	 * The field and its accessors use distCode, while the other bodies here name the same level
	 * districtCode.
	 */
	private String  distCode;
	private String provCode;
	private Integer userCode;
	public String getCityCode() {
		return cityCode;
	}
	public String getDistCode() {
		return distCode;
	}
	public String getProvCode() {
		return provCode;
	}
	public Integer getUserCode() {
		return userCode;
	}
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	public void setDistCode(String distCode) {
		this.distCode = distCode;
	}
	public void setProvCode(String provCode) {
		this.provCode = provCode;
	}
	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
	
}
