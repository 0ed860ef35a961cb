/*
 * Shows another user's home page: a zoomable header with profile, gifts and follow controls above
 * a paged list of that user's wishes, split into two tabs. Loading runs as a chain of presenter
 * callbacks. reLoadData requests user info, showUserInfo binds it and requests gifts, showGifts
 * requests follow and fan counts, and either count callback requests wishes. Wish results arrive
 * in showWishes tagged "F" (first), "R" (refresh) or "M" (more), update wishList, and are cached
 * per tab key so switching tabs can reuse a loaded list. Scrolling fades the title bar in, and
 * returning from a child activity either patches one wish in place or reloads the tab.
 */
package com.lanviza.ForU.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.core.util.DistrictHelper;
import com.lanviza.ForU.core.util.ScreenUtil;
import com.lanviza.ForU.model.beans.gift.GiftInfo;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.beans.user.info.RefreshCntResBody;
import com.lanviza.ForU.model.beans.wish.WishInfo;
import com.lanviza.ForU.model.entity.DistEntity;
import com.lanviza.ForU.user.UserProfilePresenter;
import com.lanviza.ForU.ui.SwipeBackActivity;
import com.lanviza.ForU.ui.user.view.UserInfoView;
import com.lanviza.ForU.ui.view.LoadView;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.ForU.widget.BorderImageView;
import com.lanviza.ForU.widget.FontTextView;
import com.lanviza.ForU.widget.MySmallProgressBar;
import com.lanviza.ForU.widget.SlideButton.OnSlidingFinishedListener;
import com.lanviza.ForU.widget.xListView.XListView;
import com.lanviza.ForU.widget.xListView.XListView.IXListViewListener;
import com.lanviza.ForU.widget.zoomview.PullToZoomBase.OnPullZoomListener;
import com.lanviza.ForU.widget.zoomview.PullToZoomXListViewEx;
import com.lanviza.ForU.widget.zoomview.PullToZoomXListViewEx.HeadScrollListener;
import com.lanviza.util.DensityUtil;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 好友主页
 * 
 */
public class PersonalHomeActivity extends SwipeBackActivity implements UserInfoView, LoadView.ReLoadDataListener,
		OnSlidingFinishedListener, IXListViewListener, OnPullZoomListener, HeadScrollListener {

	/**
	 * Compared in onSlidingFinished: index 0 selects tab key "0", and any other index selects "1".
	 */
	private final int slideLeftIndex = 0;
	private final int slideRightIndex = 1;

	/**
	 * 用户个人信息
	 */
	UserInfo userInfo;

	/**
	 * Sent to the presenter with every wish request and used as the wishCache key; only "0" and
	 * "1" are ever assigned.
	 */
	private String tabKey = "0";

	/**
	 * Profile owner's code, read from the "int_params" intent extra in onCreate, or 0 when the
	 * extra is absent.
	 */
	private int userCode;

	UserProfilePresenter presenter;

	private List<WishInfo> wishList;

	/**
	 * Created lazily by updateWishList and never cleared, so a tab is refetched only when its
	 * cached list is null or empty.
	 */
	private Map<String, List<WishInfo>> wishCache;

	private PersonalHomeAdapter adapter;

	/************************************ 用户信息 ***********************************/
	/**
	 * 标题栏
	 */
	private View titleBar;
	/**
	 * 标题
	 */
	private FontTextView titleText;
	/**
	 * 用户头像
	 */
	private BorderImageView avatarView;
	/**
	 * 用户性别
	 */
	private ImageView genderView;
	/**
	 * 用户昵称
	 */
	private TextView nickNameView;
	/**
	 * 用户地区
	 */
	private TextView locationView;
	/**
	 * 用户年龄
	 */
	private TextView ageView;
	/**
	 * 用户关注数量
	 */
	private TextView followCountView;
	/**
	 * 用户小伙伴数量
	 */
	private TextView fansCountView;
	/**
	 * 用户主页背景
	 */
	private ImageView homeBgView;
	/**
	 * 关注按钮
	 */
	private Button followButton;

	/**
	 * 头部礼物视图
	 */
	private GiftPanel headerBinder;

	/**
	 * 数据加载视图
	 */
	private LoadView loadView;

	private XListView listView;

	private MySmallProgressBar refreshProgressBar;

	Activity activity;

	/**
	 * Scroll distance in pixels (113.33dp) at which the title bar reaches full opacity in
	 * onScroll.
	 */
	private float scrollThreshold;

	/**
	 * Set once a first load returns wishes; until then, releasing a pull-zoom in onPullZoomEnd
	 * does not reload.
	 */
	private boolean needsZoomRefresh = false;

	/**
	 * item 为 1 时将当前列表缓存到对应的标签下
	 */
	private void updateWishList(int item) {
		// The header shows its empty-list tips for the current tab whenever wishList is null or
		// empty.
		if (!ValidationUtils.isEmpty(wishList)) {
			headerBinder.showTips(false, tabKey);
		} else {
			headerBinder.showTips(true, tabKey);
		}
		// The adapter is created on the first call and reused afterwards; later lists are swapped
		// in and the view is notified.
		if (adapter == null) {
			adapter = new PersonalHomeAdapter(activity, wishList);
			listView.setAdapter(adapter);
		} else {
			adapter.setWishes(wishList);
			adapter.notifyDataSetChanged();
		}
		adapter.setFlag(tabKey);

		// Only presenter results (item 1) are stored; a replay from the cache (item 0 in
		// loadWishes) leaves it as is. The cache holds the same list object, so later appends to
		// wishList also appear in it.
		if (item == 1) {
			if (ValidationUtils.isEmpty(wishCache)) {
				wishCache = new HashMap<String, List<WishInfo>>();
			}
			wishCache.put(tabKey, wishList);
		}
	}

	/**
	 * 上拉加载
	 * 
	 * @param wishes
	 */
	private void updatePullLoad(List<WishInfo> wishes) {
		// Ensures the size check below works when no page has arrived yet.
		if (wishList == null)
			wishList = new ArrayList<WishInfo>();
		// With a page size of 20, load-more stays enabled only when the list holds at least 20 and
		// the latest page was full. Example: 40 total after a page of 20 enables it; 35 after a
		// page of 15 disables it; a first page of 12 disables it.
		if (wishList.size() >= 20) {
			if (wishes.size() < 20) {
				listView.setPullLoadEnable(false);
			} else {
				listView.setPullLoadEnable(true);
			}
		} else {
			listView.setPullLoadEnable(false);
		}
	}

	/**
	 * 初始化
	 */
	private void initViews() {
		titleBar = findViewById(R.id.title);
		titleText = (FontTextView) findViewById(R.id.txt_title);
		refreshProgressBar = (MySmallProgressBar) findViewById(R.id.bar_progress);
		// The pull-to-zoom wrapper supplies the zoom view (background image), the header view
		// (profile fields) and the inner XListView.
		PullToZoomXListViewEx xListViewEx = (PullToZoomXListViewEx) findViewById(R.id.pullToZoomXListView);
		View zoomView = xListViewEx.getZoomView();

		/**
		 * HeaderView
		 */
		View view = xListViewEx.getHeaderView();
		avatarView = (BorderImageView) view.findViewById(R.id.iv_user_portrait);
		genderView = (ImageView) view.findViewById(R.id.iv_gender);
		nickNameView = (TextView) view.findViewById(R.id.txt_nickname);
		locationView = (TextView) view.findViewById(R.id.txt_location);
		ageView = (TextView) view.findViewById(R.id.txt_age);
		followCountView = (TextView) view.findViewById(R.id.txt_followCount);
		fansCountView = (TextView) view.findViewById(R.id.txt_fansCount);
		// Looked up in the activity layout rather than in the header view.
		followButton = (Button) findViewById(R.id.btn_follow);
		/**
		 * HomeView
		 */
		homeBgView = (ImageView) zoomView.findViewById(R.id.personal_bj);

		ImageButton btnBack = (ImageButton) findViewById(R.id.btn_back);
		loadView = (LoadView) findViewById(R.id.loadView);
		listView = (XListView) xListViewEx.getPullRootView();

		titleText.setText("主页");

		xListViewEx.setHeadScrollListener(this);

		// getColor returns a color value, not a resource id; it serves as both the selector and
		// the list background.
		int resId = getResources().getColor(R.color.gray_bias);
		listView.setSelector(new ColorDrawable(resId));
		listView.setCacheColorHint(Color.BLACK);
		listView.setBackgroundColor(resId);
		listView.setDivider(null);
		listView.setDividerHeight(0);
		listView.setVerticalScrollBarEnabled(false);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(this);
		// Restores the time saved by setRefreshing, or -1 when none has been saved yet.
		listView.setRefreshTime(AppPreferences.getPreferences().getLong("ref_time_personal_home", -1));
		// headerBinder must already exist here, which is why onCreate builds it before calling
		// initViews; the header is added as non-selectable.
		listView.addHeaderView(headerBinder.getRootView(), null, false);

		// loadView switches between the list and its progress or error views, and calls reLoadData
		// on retry.
		loadView.setDataView(listView, this);

		// The zoom header is fixed at 180dp high and spans the full screen width.
		int height = DensityUtil.dp2px(PersonalHomeActivity.this, 180);
		int width = ScreenUtil.getInstance().getScreenWidth();

		xListViewEx.setHeaderLayoutParams(new AbsListView.LayoutParams(width, height));
		xListViewEx.setOnPullZoomListener(this);

		PersonalHomeClickListener clickListener = new PersonalHomeClickListener(this);
		followCountView.setOnClickListener(clickListener);
		fansCountView.setOnClickListener(clickListener);
		homeBgView.setOnClickListener(clickListener);
		followButton.setOnClickListener(clickListener);
		btnBack.setOnClickListener(clickListener);
	}

	/**
	 * 加载好友的愿望
	 */
	private void loadWishes() {
		// A cached non-empty list is redrawn without a network call; otherwise a progress bar is
		// shown and the tab's first page is requested.
		wishList = wishCache != null ? wishCache.get(tabKey) : null;
		if (!ValidationUtils.isEmpty(wishList)) {
			updateWishList(0);
		} else {
			showProgressBar();
			presenter.refreshWishes(userCode, tabKey);
		}
	}

	private void updateFollowButton() {

		// The button is hidden on the viewer's own page; otherwise its label follows isFolwed ("T"
		// means followed). When getUserInfo returns null, it always offers "关注".
		if (getUserInfo() != null) {
			if (getUserInfo().getUserCode() != userCode) {
				followButton.setVisibility(View.VISIBLE);
				String isFolwed = userInfo.getIsFolwed();
				if ("T".equals(isFolwed)) {
					followButton.setText("取消关注");
				} else {
					followButton.setText("关注");
				}
			} else {
				followButton.setVisibility(View.GONE);
			}
		} else {
			followButton.setVisibility(View.VISIBLE);
			followButton.setText("关注");
		}
		
	}

	@Override
	public void showGiftsFailed() {
		loadView.showErrorView();
	}

	public void bindUserInfo(UserInfo user) {
		// Falls back to the default portrait when the icon URL is empty.
		if (!ValidationUtils.isEmpty(user.getUserIcon())) {
			ImageDisplayer.getInstance().displayImage(avatarView, user.getUserIcon(), 4);
		} else {
			avatarView.setImageResource(R.drawable.rc_default_portrait);
		}

		// Any gender other than "M", including null, shows the female icon.
		if ("M".equals(user.getGender())) {
			genderView.setImageResource(R.drawable.male);
		} else {
			genderView.setImageResource(R.drawable.female);
		}

		nickNameView.setText(user.getNickName());

		// The four municipalities show the city name only, and the listed regions show region plus
		// city. All others insert "省", for example province "浙江" becomes "浙江省" followed by the
		// city name. If the district lookup returns null, the label is shown with empty text.
		if (!ValidationUtils.isEmpty(user.getDistCode())) {
			StringBuilder builder = new StringBuilder();
			DistEntity entity = DistrictHelper.getInstance().getDistrict(user.getDistCode());
			if (entity != null) {
				String provName = entity.getProvName();
				String cityName = entity.getCityName();
				switch (provName) {
				case "北京":
				case "上海":
				case "天津":
				case "重庆":
					builder.append(cityName);
					break;
				case "香港":
				case "澳门":
				case "台湾":
				case "内蒙古":
				case "广西":
				case "西藏":
				case "宁夏":
				case "新疆":
					builder.append(provName).append(cityName);
					break;
				default:
					builder.append(provName).append("省").append(cityName);
					break;
				}
			}
			locationView.setVisibility(View.VISIBLE);
			locationView.setText(builder.toString());
		} else {
			locationView.setVisibility(View.GONE);
		}
		ageView.setText(user.getAge() + "岁");

		ImageDisplayer.getInstance().displayImage(homeBgView, user.getHomeBg(), 6);
	}

	@Override
	public void showWishListFailed(String type) {
		hideProgressBar();
		// Any type other than F, R or M shows no toast but still restores the data view.
		switch (type) {
		case "F":
			MyToast.makeText("愿望加载失败，请稍候重试");
			break;
		case "R":
			MyToast.makeText("刷新失败，请稍候重试");
			break;
		case "M":
			MyToast.makeText("加载更多失败，请稍候重试");
			break;
		}
		updateFollowButton();
		loadView.showDataView();
	}

	@Override
	public void showWishes(String type, List<WishInfo> wishes) {
		hideProgressBar();
		switch (type) {
		case "F":
			// A non-empty first page turns off pull-to-refresh, which leaves a pull-zoom release
			// as the refresh gesture (needsZoomRefresh). An empty result for F or R keeps whatever
			// wishList already holds.
			if (!ValidationUtils.isEmpty(wishes)) {
				listView.setPullRefreshEnable(false);

				needsZoomRefresh = true;
				wishList = wishes;
				updatePullLoad(wishes);
			}
			break;
		case "R":
			if (!ValidationUtils.isEmpty(wishes)) {
				wishList = wishes;
				updatePullLoad(wishes);
			}
			break;
		case "M":
			if (!ValidationUtils.isEmpty(wishes)) {
				// A more page is appended to the current list; an empty page turns load-more off.
				wishList.addAll(wishes);
				updatePullLoad(wishes);
			} else {
				listView.setPullLoadEnable(false);
			}
			break;
		}
		updateFollowButton();
		// Every result, even an empty one, redraws the list and is cached under the current tab
		// key.
		updateWishList(1);
		loadView.showDataView();
	}

	public void bindRefreshCount(RefreshCntResBody refreshCount) {
		// A null body shows zeros and leaves userInfo's counts untouched.
		if (refreshCount != null) {
			int followCount = refreshCount.getFollowCount();
			int fansCount = refreshCount.getFansCont();
			userInfo.setFolwCount(followCount);
			userInfo.setFansCount(fansCount);
			followCountView.setText("关注 " + followCount);
			fansCountView.setText("小伙伴 " + fansCount);
		} else {
			followCountView.setText("关注 " + 0);
			fansCountView.setText("小伙伴 " + 0);
		}
	}

	@Override
	public void showGifts(List<GiftInfo> gifts) {
		// This is the gift step of the load chain; the count request that follows leads on to the
		// wishes.
		headerBinder.showGifts(gifts);
		presenter.refreshCount(userCode);
	}

	@Override
	public void setRefreshing(boolean isUpdate) {
		hideProgressBar();
		listView.stopRefresh();
		listView.stopLoadMore();
		// Only an update saves the refresh time, both to preferences and to the list header.
		if (isUpdate) {
			refreshProgressBar.setVisibility(View.GONE);
			long time = System.currentTimeMillis();
			AppPreferences.getPreferences().edit().putLong("ref_time_personal_home", time).apply();
			listView.setRefreshTime(time);
		}
	}

	@Override
	public void showLoadFailed() {
		loadView.showErrorView();
	}

	@Override
	public void showUserInfo(UserInfo userInfo) {
		// After binding, this requests gifts, which is the next step of the load chain.
		this.userInfo = userInfo;
		bindUserInfo(userInfo);
		headerBinder.bind(iUserInfo, userInfo, this);
		presenter.loadHomePageGifts(userCode);
	}

	/**
	 * Load chain: user info, then gifts, then counts, then wishes. Both showRefreshCount and
	 * onRefreshFailed continue to the wish load, so a missing count does not stop the page.
	 */
	@Override
	public void showRefreshCount(RefreshCntResBody refreshCount) {
		bindRefreshCount(refreshCount);
		presenter.refreshWishes(userCode, tabKey);
	}

	@Override
	public void onRefreshFailed() {
		bindRefreshCount(null);
		presenter.refreshWishes(userCode, tabKey);
	}

	@Override
	public String getLastRelTime() {
		// Uses the last wish's release time as the paging cursor, so wishList must be non-empty.
		// onLoadMore only asks for more when it holds at least 20.
		return wishList.get(wishList.size() - 1).getRelTime();
	}

	@Override
	public void onFollowed() {
		MyToast.makeText("关注成功");
		userInfo.setIsFolwed("T");
		// The fan count is adjusted by one locally instead of being refetched.
		userInfo.setFansCount(userInfo.getFansCount() + 1);
		followButton.setText("取消关注");
		fansCountView.setText("小伙伴：" + userInfo.getFansCount());
	}

	@Override
	public void onFollowFailed() {
		MyToast.makeText("关注失败");
	}

	@Override
	public void onUnfollowed() {
		MyToast.makeText("取消关注成功");
		userInfo.setIsFolwed("F");
		userInfo.setFansCount(userInfo.getFansCount() - 1);
		followButton.setText("关注");
		fansCountView.setText("小伙伴：" + userInfo.getFansCount());
	}

	@Override
	public void onUnfollowFailed() {
		MyToast.makeText("取消关注失败");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A returned wishInfo updates the matching wish in place. The browse count becomes the
		// returned value plus one, for example 7 becomes 8, or 1 when it is null. An unmatched id
		// changes nothing. An OK result without data or wishInfo reloads the current tab, and any
		// other result goes to the superclass.
		if (resultCode == Activity.RESULT_OK) {
			if (data != null) {
				WishInfo wishInfo = (WishInfo) data.getSerializableExtra("wishInfo");
				if (wishInfo != null) {
					for (WishInfo wish : wishList) {
						if (wish.getWishId().compareTo(wishInfo.getWishId()) == 0) {
							wish.setIsPraised(wishInfo.getIsPraised());
							if (wishInfo.getBrowseCount() != null) {
								wish.setBrowseCount(wishInfo.getBrowseCount()+1);
							}else{
								wish.setBrowseCount(1);
							}
							wish.setPraiseCount(wishInfo.getPraiseCount());
							wish.setReviewCount(wishInfo.getReviewCount());
							adapter.notifyDataSetChanged();
							return;
						}
					}
					return;
				}
			}
			listView.setAutoRefresh();
			presenter.reloadWishes(userCode, tabKey);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		// Back simply finishes this activity.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onEvent(this, "personalHome");
		setContentView(R.layout.activity_personal_home);
		activity = this;
		// The presenter and header panel are created before initViews, and initViews must run
		// before reLoadData touches titleBar and loadView.
		presenter = new UserProfilePresenter(this, iUserInfo);
		headerBinder = new GiftPanel(activity);
		scrollThreshold = DensityUtil.dp2px(activity, 113.33f);
		userCode = getIntent().getIntExtra("int_params", 0);
		initViews();
		reLoadData();
	}

	@Override
	public void onLoadMore() {
		// Uses the same 20-item threshold as updatePullLoad.
		if (wishList != null && wishList.size() >= 20) {
			presenter.loadMoreWishes(userCode, tabKey);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onPullZoomEnd() {
		// Releasing a pull-zoom reloads only after a first load has returned wishes.
		if (needsZoomRefresh) {
			refreshProgressBar.setVisibility(View.VISIBLE);
			presenter.reloadWishes(userCode, tabKey);
		}
	}

	@Override
	public void onPullZooming(int newScrollValue) {

	}

	@Override
	public void onRefresh() {
		presenter.reloadWishes(userCode, tabKey);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onScroll(float scrollY) {
		// Between 0 and the threshold, alpha grows linearly. Example: threshold 340px and scrollY
		// 170 gives 255*170/340 = 127.5, truncated to 127.
		if (scrollY >= scrollThreshold) {
			titleText.setTextColor(Color.argb(255, 255, 255, 255));
			titleBar.getBackground().setAlpha(255);
		} else if (scrollY <= 0) {
			titleText.setTextColor(Color.argb(0, 255, 255, 255));
			titleBar.getBackground().setAlpha(0);
		} else {
			int alpha = (int) (255 * scrollY / scrollThreshold);
			titleText.setTextColor(Color.argb(alpha, 255, 255, 255));
			titleBar.getBackground().setAlpha(alpha);
		}
	}

	@Override
	public void onSlidingFinished(int index) {
		// Changing tabs goes through loadWishes, which uses the cache when it can.
		if (index == slideLeftIndex) {
			tabKey = "0";
		} else {
			tabKey = "1";
		}
		loadWishes();
	}

	@Override
	public void reLoadData() {
		// The title bar starts fully transparent; then the progress view is shown and the load
		// chain begins with user info.
		titleBar.getBackground().setAlpha(0);
		loadView.showProgressView();
		presenter.loadUserInfo(userCode);
	}
}
