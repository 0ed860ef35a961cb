/*
 * Response body for quick registration carrying the new account's profile; its Integer user code
 * is the same kind of id that ModifyPwdReqBody, MyMsgReqBody and other request bodies here hold in
 * their userCode field.
 */
package com.lanviza.ForU.model.beans.user.register;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 快速注册POST应答报文实体Bean
 * 包名: com.lanviza.ForU.model.beans.user.register
 * 文件名: RegisterResBody.java
 */
public class RegisterResBody extends HttpBody {
	
	/**
	 * Serialization version; changing it breaks reading of earlier serialized instances.
	 */
	private static final long serialVersionUID = 1L;
	
	/* 用户出生日期 String */
	private String birthday;
	
	/* 用户性别                 0-女，1-男，2-保密 */
	private String gender;
	/* 邀请码 String */
	private String ivitedCode;
	/* 用户昵称 String */
	private String nickName;
	/* 用户推送key */
	private String pushKey;
	/* 用户code */
	private Integer userCode;
	/* 用户头像 String */
	private String userIcon;

	/**
	 * The birthday comes back as a String, with no date parsing here.
	 */
	public String getBirthday() {
		return birthday;
	}

	public String getGender() {
		return gender;
	}

	public String getIvitedCode() {
		return ivitedCode;
	}

	public String getNickName() {
		return nickName;
	}

	public String getPushKey() {
		return pushKey;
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

	/**
	 * Gender is a String code: "0" female, "1" male, "2" undisclosed per the field comment; any
	 * other string is stored without complaint.
	 */
	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setIvitedCode(String ivitedCode) {
		this.ivitedCode = ivitedCode;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPushKey(String pushKey) {
		this.pushKey = pushKey;
	}

	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}

	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}
}
