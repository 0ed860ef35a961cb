/*
 * Shows the signed-in user's level screen: avatar, gender, nickname, level, score progress and
 * three task lists. Level and total score come from the launching intent and fill the header once
 * in onCreate. Task lists load through DetailScorePresenter on every resume, and the
 * ScoreDetailView callbacks either fill the containers or switch the load view to its error state.
 * LoadView gets this activity as its reload listener.
 */
package com.lanviza.ForU.ui.me;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.core.util.RetryInterval;
import com.lanviza.ForU.model.beans.user.score.DetailScoreResBody;
import com.lanviza.ForU.model.beans.user.score.TaskInfo;
import com.lanviza.ForU.presenter.DetailScorePresenter;
import com.lanviza.ForU.ui.SwipeBackActivity;
import com.lanviza.ForU.ui.me.view.ScoreDetailView;
import com.lanviza.ForU.ui.view.LoadView;
import com.lanviza.ForU.ui.view.LoadView.ReLoadDataListener;
import com.lanviza.ForU.ui.view.MyIntegralBars;
import com.lanviza.ForU.widget.BorderImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.List;

public class MyScoreActivity extends SwipeBackActivity implements ScoreDetailView, ReLoadDataListener {

	private Context context;
	private DetailScorePresenter scorePresenter;

	private BorderImageView headIcon;
	private ImageView sexView;
	private TextView nickView;

	private TextView levelView;
	private ProgressBar progressBar;
	private TextView scoreView;
	private TextView upgradeView;
	private LinearLayout dailyTaskContainer;
	private LinearLayout noviceTaskContainer;
	private LinearLayout achieveTaskContainer;
	private LinearLayout.LayoutParams itemLayoutParams;
	private LoadView loadView;

	/**
	 * nextLevel is always currLevel + 1; all three are set from the intent in initViews.
	 */
	private int currLevel;
	private int nextLevel;
	private int totalScore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myscore_layout);
		
		context = this;
		scorePresenter = new DetailScorePresenter(this);
		initViews();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Umeng analytics session tracking is paired here and in onResume.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Reloading on each resume refreshes the task lists whenever the screen returns to the
		// foreground.
		reLoadData();
	}

	@Override
	public void reLoadData() {
		// The progress view shows until the presenter answers through showScoreDetail or
		// showEmpty.
		loadView.showProgressView();
		scorePresenter.loadScore(iUserInfo.getUserCode());
	}
	
	@Override
	public void showScoreDetail(DetailScoreResBody detailScoreResBody) {
		loadView.showDataView();
		// Only daily tasks are reordered, via TaskTopLimitComparator; novice and achievement tasks
		// keep the order received.
		List<TaskInfo> dailyTaskList = sortTasks(detailScoreResBody.getDailyTaskList());
		List<TaskInfo> noviceTaskList = detailScoreResBody.getNoviceTaskList();
		List<TaskInfo> achieveTaskList = detailScoreResBody.getAchieveTaskList();
		
		// Containers are cleared first, because each resume reloads and would otherwise append
		// duplicate rows.
		dailyTaskContainer.removeAllViews();
		noviceTaskContainer.removeAllViews();
		achieveTaskContainer.removeAllViews();
		
		for (TaskInfo taskInfo : dailyTaskList) {
			View taskView = createTaskView(taskInfo);
			dailyTaskContainer.addView(taskView, itemLayoutParams);
		}
		
		for (TaskInfo taskInfo : noviceTaskList) {
			View taskView = createTaskView(taskInfo);
			noviceTaskContainer.addView(taskView, itemLayoutParams);
		}
		
		for (TaskInfo taskInfo : achieveTaskList) {
			View taskView = createTaskView(taskInfo);
			achieveTaskContainer.addView(taskView, itemLayoutParams);
		}
	}
	
	@Override
	public void showEmpty() {
		loadView.showErrorView();
	}
	
	private void initViews() {
		Bundle bundle = getIntent().getExtras();
		// The launching intent must carry extras; a missing key reads as 0.
		currLevel = bundle.getInt("currLevel");
		totalScore = bundle.getInt("totalScore");
		nextLevel = currLevel + 1;
		
		ImageButton backBtn = (ImageButton) findViewById(R.id.myscore_back_ibtn);
		backBtn.setOnClickListener(new MyScoreBackListener(this));
		headIcon = (BorderImageView) findViewById(R.id.header_user_icon);
		sexView = (ImageView) findViewById(R.id.header_sex);
		nickView = (TextView) findViewById(R.id.header_user_nick);
		
		levelView = (TextView) findViewById(R.id.myscore_header_user_currlevel);
		progressBar = (ProgressBar) findViewById(R.id.myscore_header_user_progress_bar);
		scoreView = (TextView) findViewById(R.id.myscore_header_user_score);
		upgradeView = (TextView) findViewById(R.id.myscore_header_user_next_level);
		dailyTaskContainer = (LinearLayout) findViewById(R.id.myscore_daily_task_container);
		noviceTaskContainer = (LinearLayout) findViewById(R.id.myscore_novice_task_container);
		achieveTaskContainer = (LinearLayout) findViewById(R.id.myscore_achieve_task_container);
		loadView = (LoadView) findViewById(R.id.myscore_load_layout);
		loadView.setDataView(findViewById(R.id.myscore_data_layout), this);
		itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		/**
		 * 加载头像
		 */
		String userIcon = iUserInfo.getUserIcon();
		ImageDisplayer.getInstance().displayImage(headIcon, userIcon, 5);
		
		/**
		 * 显示男女
		 */
		String usrSex = iUserInfo.getGender();
		if ("M".equals(usrSex)) {
			sexView.setImageResource(R.drawable.ic_male);
		} else {
			sexView.setImageResource(R.drawable.ic_female);
		}
		
		/**
		 * 显示昵称
		 */
		String nickName = iUserInfo.getNickName();
		nickView.setText(nickName);
		
		// updateProgress needs currLevel, nextLevel and totalScore, so it runs after they are read
		// above.
		updateProgress();
		
		/**
		 * 当前等级
		 */
		levelView.setText("LV  " + currLevel);
		
		/**
		 * 总积分
		 */
		scoreView.setText("共" + totalScore + "积分");
		
		/**
		 * 升级需要积分
		 */
		int requireScore = RetryInterval.getDelaySeconds(nextLevel) - totalScore;
		// Points still needed are the RetryInterval.getDelaySeconds value for nextLevel minus
		// totalScore; for example, a value of 500 with a total of 420 gives 80.
		upgradeView.setText("升级到LV" + nextLevel + "还需要" + requireScore + "积分");
	}
	
	/**
	 * 初始化积分进度
	 */
	private void updateProgress() {
		// Progress is the share of the span between the current and next level values, truncated
		// to an int: from 100, target 300 and total 250 give 150 / 200 × 100 = 75.
		float fromScore = RetryInterval.getDelaySeconds(currLevel);
		float targetScore = RetryInterval.getDelaySeconds(nextLevel);
		int progress = (int) ((totalScore - fromScore) / (targetScore - fromScore) * 100);
		progressBar.setMax(100);
		progressBar.setProgress(progress);
	}
	
	private List<TaskInfo> sortTasks(List<TaskInfo> taskList) {
		// The list is copied into an array so Arrays.sort can order it; Arrays.asList then returns
		// a fixed-size list backed by that array.
		TaskInfo[] infos = new TaskInfo[taskList.size()];
		for (int i = 0; i < taskList.size(); i++) {
			infos[i] = taskList.get(i);
		}
		Arrays.sort(infos, new TaskTopLimitComparator(this));
		return Arrays.asList(infos);
	}
	
	/**
	 * 创建Task条目
	 */
	private View createTaskView(TaskInfo taskInfo) {
		// Each call inflates a new row; a null task yields a row that keeps its default texts.
		View taskLayout = View.inflate(context, R.layout.task_item_layout, null);
		ImageView taskIcon = (ImageView) taskLayout.findViewById(R.id.task_item_icon);
		TextView taskDesc = (TextView) taskLayout.findViewById(R.id.task_item_desc);
		TextView taskScore = (TextView) taskLayout.findViewById(R.id.task_item_score);
		if (taskInfo != null) {
			taskDesc.setText(taskInfo.getTaskDesc());
			taskScore.setText(taskInfo.getScore() + "积分/次");
			MyIntegralBars.setBars(taskLayout, taskInfo);
			Integer topLimit = taskInfo.getTopLimit();
			// With a positive top limit, a task counts as done when topLimit × score equals
			// totalScore, so a limit of 3 and a score of 5 need 15. Without a limit, any positive
			// totalScore counts. Done tasks get the black check and dark description text, others
			// the grey check.
			if (taskInfo.getTopLimit() != null && taskInfo.getTopLimit() > 0) {
				if ((topLimit * taskInfo.getScore() == taskInfo.getTotalScore())) {
					taskIcon.setImageResource(R.drawable.check_black);
					taskDesc.setTextColor(getResources().getColor(R.color.theme_dark_color));
				} else {
					taskIcon.setImageResource(R.drawable.check_gray);
				}
			} else {
				if (taskInfo.getTotalScore() != null && taskInfo.getTotalScore() > 0) {
					taskIcon.setImageResource(R.drawable.check_black);
					taskDesc.setTextColor(getResources().getColor(R.color.theme_dark_color));
				} else {
					taskIcon.setImageResource(R.drawable.check_gray);
				}
			}
		}
		return taskLayout;
	}

}
