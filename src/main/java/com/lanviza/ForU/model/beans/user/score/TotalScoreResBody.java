/*
 * Response body for the total-score GET, holding the user's total score, current level and a stop
 * flag, each as a nullable Integer.
 */
package com.lanviza.ForU.model.beans.user.score;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 获取总积分GET应答报文实体Bean
 * 包名: com.lanviza.ForU.model.beans.user.score
 * 文件名: TotalScoreResBody.java
 */
public class TotalScoreResBody extends HttpBody {

	private static final long serialVersionUID = 1L;
	
	/* 中途停用判断标识所对应的int */
	private Integer flag;
	
	/* 当前等级所对应的int */
	private Integer level;
	
	/* 总积分 */
	private Integer totalScore;

	/**
	 * Returns null when the flag was never set, so unboxing it straight into an int would throw
	 * NullPointerException.
	 */
	public Integer getFlag() {
		return flag;
	}

	public Integer getLevel() {
		return level;
	}

	public Integer getTotalScore() {
		return totalScore;
	}

	public void setFlag(Integer flag) {
		this.flag = flag;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public void setTotalScore(Integer totalScore) {
		this.totalScore = totalScore;
	}

}
