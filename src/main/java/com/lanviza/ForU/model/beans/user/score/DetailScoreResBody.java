/*
 * Response body for the detailed score POST, grouping TaskInfo entries into three separate lists
 * for achievement, daily and newcomer tasks.
 */
package com.lanviza.ForU.model.beans.user.score;

import com.lanviza.ForU.model.beans.HttpBody;

import java.util.List;

/**
 * 详细积分POST应答报文Bean
 * 包名: com.lanviza.ForU.model.beans.user.score
 * 文件名: DetailScoreResBody.java
 */
public class DetailScoreResBody extends HttpBody{

	private static final long serialVersionUID = 1L;

	/* 达标任务集合 list<TaskInfo> */
	private List<TaskInfo> achieveTaskList;
	
	/* 每日任务集合 list<TaskInfo> */
	private List<TaskInfo> dailyTaskList;
	
	/* 新人任务集合 list<TaskInfo> */
	private List<TaskInfo> noviceTaskList;

	/**
	 * Returns the stored reference, which is null until setAchieveTaskList runs, so callers should
	 * check before iterating.
	 */
	public List<TaskInfo> getAchieveTaskList() {
		return achieveTaskList;
	}

	public List<TaskInfo> getDailyTaskList() {
		return dailyTaskList;
	}

	public List<TaskInfo> getNoviceTaskList() {
		return noviceTaskList;
	}

	/**
	 * Stores the given list without copying, so one list passed to two setters would be shared by
	 * both groups.
	 */
	public void setAchieveTaskList(List<TaskInfo> achieveTaskList) {
		this.achieveTaskList = achieveTaskList;
	}

	public void setDailyTaskList(List<TaskInfo> dailyTaskList) {
		this.dailyTaskList = dailyTaskList;
	}

	public void setNoviceTaskList(List<TaskInfo> noviceTaskList) {
		this.noviceTaskList = noviceTaskList;
	}
}
