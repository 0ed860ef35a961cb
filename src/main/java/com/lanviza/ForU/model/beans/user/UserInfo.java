/*
 * Holds a user profile as a Serializable bean that, unlike the product beans, does not extend
 * HttpBody. It has twenty-three fields: age and birthday; province, city and district codes with
 * names; fansCount and folwCount; level and totalScore; phone, pushKey and icon data; and a coin
 * count. Every accessor only stores or returns its field, and no method computes or cross-checks
 * values.
 */
package com.lanviza.ForU.model.beans.user;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserInfo implements Serializable {
	/**
	 * The explicit ID keeps earlier serialized instances readable after fields are added, but
	 * changing a field's type can still make old data fail to load.
	 */
	private static final long serialVersionUID = 1L;
	private Integer age;
	/**
	 * Stored as text in whatever format the setter receives. Nothing here parses it or derives age
	 * from it.
	 */
	private String birthday;
	/**
	 * Each region level keeps a code and a display name as separate strings that are set
	 * independently, so they can disagree.
	 */
	private String cityCode;
	private String cityName;
	private String distCode;
	private String distName;
	private Integer fansCount;
	private Integer folwCount;
	private String gender;
	/**
	 * Strings rather than booleans, so checks must compare text, and no values are defined here.
	 */
	private String hasPwd;
	private String homeBg;
	private String isFolwed;
	private String ivitCode;
	private Integer level;
	private String nickName;
	/**
	 * Kept as a String, so leading zeros or a plus sign are preserved exactly as given.
	 */
	private String phone;
	private String provCode;
	private String provName;
	private String pushKey;
	private Integer totalScore;
	private Integer userCode;
	private String userIcon;
	/**
	 * Its accessors are getuCoinCnt and setuCoinCnt, so the JavaBeans property name is uCoinCnt.
	 */
	private Integer uCoinCnt;

	/**
	 * Integer getters return null for unset fields, and unboxing such a result to int throws
	 * NullPointerException.
	 */
	public Integer getAge() {
		return age;
	}

	public String getBirthday() {
		return birthday;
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

	public Integer getFansCount() {
		return fansCount;
	}

	public Integer getFolwCount() {
		return folwCount;
	}

	public String getGender() {
		return gender;
	}

	public String getHasPwd() {
		return hasPwd;
	}

	public String getHomeBg() {
		return homeBg;
	}

	public String getIsFolwed() {
		return isFolwed;
	}

	public String getIvitCode() {
		return ivitCode;
	}

	public Integer getLevel() {
		return level;
	}

	public String getNickName() {
		return nickName;
	}

	public String getPhone() {
		return phone;
	}

	public String getProvCode() {
		return provCode;
	}

	public String getProvName() {
		return provName;
	}

	public String getPushKey() {
		return pushKey;
	}

	public Integer getTotalScore() {
		return totalScore;
	}

	public Integer getUserCode() {
		return userCode;
	}

	public String getUserIcon() {
		return userIcon;
	}

	public Integer getuCoinCnt() {
		return uCoinCnt;
	}

	public void setAge(Integer age) {
		this.age = age;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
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

	public void setFansCount(Integer fansCount) {
		this.fansCount = fansCount;
	}

	public void setFolwCount(Integer folwCount) {
		this.folwCount = folwCount;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setHasPwd(String hasPwd) {
		this.hasPwd = hasPwd;
	}

	public void setHomeBg(String homeBg) {
		this.homeBg = homeBg;
	}

	public void setIsFolwed(String isFolwed) {
		this.isFolwed = isFolwed;
	}

	public void setIvitCode(String ivitCode) {
		this.ivitCode = ivitCode;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setProvCode(String provCode) {
		this.provCode = provCode;
	}

	public void setProvName(String provName) {
		this.provName = provName;
	}

	public void setPushKey(String pushKey) {
		this.pushKey = pushKey;
	}

	public void setTotalScore(Integer totalScore) {
		this.totalScore = totalScore;
	}

	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}

	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}

	public void setuCoinCnt(Integer uCoinCnt) {
		this.uCoinCnt = uCoinCnt;
	}

}
