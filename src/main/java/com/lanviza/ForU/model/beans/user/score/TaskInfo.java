/*
 * Describes one scoring task as listed by DetailScoreResBody; apart from the String description
 * every field is a nullable Integer, and the accessors store and return values with no range
 * checks.
 */
package com.lanviza.ForU.model.beans.user.score;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 任务详细信息JSON数据
 * 包名: com.lanviza.ForU.model.beans.user.score
 * 文件名: TaskInfo.java
 */
public class TaskInfo extends HttpBody{
	
	private static final long serialVersionUID = 1L;
	
	/* 本次获得积分 */
	private Integer score;
	
	/* 积分类型 */
	private Integer scoreType;
	
	/* 积分描述 */
	private String taskDesc;
	
	/* 任务ID */
	private Integer taskId;
	
	/* 上限 */
	private Integer topLimit;
	
	/* 用户总积分 */
	private Integer totalScore;

	public Integer getScore() {
		return score;
	}

	public Integer getScoreType() {
		return scoreType;
	}

	public String getTaskDesc() {
		return taskDesc;
	}

	public Integer getTaskId() {
		return taskId;
	}

	public Integer getTopLimit() {
		return topLimit;
	}

	public Integer getTotalScore() {
		return totalScore;
	}

	/**
	 * Points for this award; nothing here checks that the score stays within topLimit or that it
	 * was added into totalScore.
	 */
	public void setScore(Integer score) {
		this.score = score;
	}

	public void setScoreType(Integer scoreType) {
		this.scoreType = scoreType;
	}

	public void setTaskDesc(String taskDesc) {
		this.taskDesc = taskDesc;
	}

	public void setTaskId(Integer taskId) {
		this.taskId = taskId;
	}

	/**
	 * The upper limit is held as given and stays null until set.
	 */
	public void setTopLimit(Integer topLimit) {
		this.topLimit = topLimit;
	}

	public void setTotalScore(Integer totalScore) {
		this.totalScore = totalScore;
	}
}
