/*
 * Serializable record of a place at three levels, province, city and district, each with a code
 * and a name, plus a cityArea string for the city. All seven fields are independent Strings, and
 * nothing checks that the district belongs to the city or the city to the province.
 */
package com.lanviza.ForU.model.entity;

import java.io.Serializable;

public class DistEntity implements Serializable {
	/**
	 * Java serialization compares this id on read; a mismatch makes deserialization fail.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Province level: code and display name.
	 */
	private String provCode;
	private String provName;
	
	/**
	 * City level: code, name and cityArea, which is stored as given.
	 */
	private String cityCode;
	private String cityName;
	private String cityArea;
	
	/**
	 * District level, the finest of the three.
	 */
	private String distCode;
	private String distName;
	
	public String getCityArea() {
		return cityArea;
	}
	
	public String getCityCode() {
		return cityCode;
	}
	
	public String getCityName() {
		return cityName;
	}
	
	public String getDistCode() {
		return distCode;
	}
	public String getDistName() {
		return distName;
	}

	public String getProvCode() {
		return provCode;
	}

	public String getProvName() {
		return provName;
	}

	/**
	 * Setters only assign; empty or null values are accepted.
	 */
	public void setCityArea(String cityArea) {
		this.cityArea = cityArea;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setDistCode(String distCode) {
		this.distCode = distCode;
	}
	public void setDistName(String distName) {
		this.distName = distName;
	}

	public void setProvCode(String provCode) {
		this.provCode = provCode;
	}

	public void setProvName(String provName) {
		this.provName = provName;
	}
}
