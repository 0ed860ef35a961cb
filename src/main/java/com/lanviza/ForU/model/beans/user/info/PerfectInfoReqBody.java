/*
 * Carries the profile a user fills in to complete their information: birthday, gender, nickname,
 * icon and the three region codes, keyed by the boxed userCode. Every field except userCode is a
 * string. The accessors store and return values unchanged, so any validation has to happen outside
 * this class.
 */
package com.lanviza.ForU.model.beans.user.info;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 完善个人信息
 */
public class PerfectInfoReqBody extends HttpBody {
	private String birthday; // String 生日
	private String cityCode; // String 城市编码
	private String districtCode; // String 县编码
	private String gender; // String 性别
	/**
	 * Spelled nickName here, while the user-info response uses nickname, so a copy between the two
	 * cannot rely on identical property names.
	 */
	private String nickName; // String 昵称
	private String provCode; // String 省编码
	private Integer userCode; // Integer 用户代码
	private String userIcon;// String 用户头像
	public String getBirthday() {
		return birthday;
	}
	public String getCityCode() {
		return cityCode;
	}
	public String getDistrictCode() {
		return districtCode;
	}
	public String getGender() {
		return gender;
	}
	public String getNickName() {
		return nickName;
	}
	public String getProvCode() {
		return provCode;
	}
	public Integer getUserCode() {
		return userCode;
	}
	public String getUserIcon() {
		return userIcon;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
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
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setProvCode(String provCode) {
		this.provCode = provCode;
	}
	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}
	
}
