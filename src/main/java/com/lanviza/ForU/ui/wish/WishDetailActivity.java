/*
 * Drives the detail screen for one wish. onCreate builds the praise header and the review list,
 * then reLoadData asks WishDetailPresenter for the wish. The presenter's callbacks chain the loads
 * in a fixed order: onWishLoaded, then loadPraises, then onPraisesLoaded, then refreshReviews,
 * then onReviewsLoaded, which fills the adapter. The reviews list, replyTarget and wishInfo are
 * shared state that the input box, pull-to-refresh, load-more and delete callbacks all read or
 * change. Praise and review counts changed here are kept on wishInfo and handed back to the caller
 * through finishWithResult.
 */
package com.lanviza.ForU.ui.wish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.LinearLayout.LayoutParams;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.RetryCallback;
import com.lanviza.ForU.core.callback.SendCallback;
import com.lanviza.ForU.core.callback.WishReviewCallback;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.core.util.Logger;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.model.beans.wish.WishInfo;
import com.lanviza.ForU.model.beans.wish.WishPraiseInfo;
import com.lanviza.ForU.model.beans.wish.WishReviewInfo;
import com.lanviza.ForU.ui.UIDetailActivity;
import com.lanviza.ForU.ui.user.UserLoginActivity;
import com.lanviza.ForU.ui.view.LoadView;
import com.lanviza.ForU.ui.view.LoadView.ReLoadDataListener;
import com.lanviza.ForU.ui.view.MyDialog;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.ForU.ui.view.face.FaceInputView;
import com.lanviza.ForU.ui.wish.callback.WishDetailView;
import com.lanviza.ForU.wish.presenter.WishDetailPresenter;
import com.lanviza.ForU.widget.RoundImageView;
import com.lanviza.ForU.widget.xListView.XListView;
import com.lanviza.ForU.widget.xListView.XListView.IXListViewListener;
import com.lanviza.util.DensityUtil;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class WishDetailActivity extends UIDetailActivity implements OnScrollListener, SendCallback, RetryCallback,
																	WishReviewCallback, ReLoadDataListener, WishDetailView, IXListViewListener {

	/**
	 * Preferences key for the time of the last successful review refresh. onRefreshFinished writes
	 * it and initViews reads it to label the refresh header.
	 */
	private final static String REF_WISH_REVIEW = "ref_time_wish_review";
	private LoadView loadView;
	private XListView reviewList;
	private WishDetailAdapter adapter;
	private WishItemView praiseBar;
	private List<WishReviewInfo> reviews;
	private FaceInputView faceInput;
	/**
	 * The review being answered. onApprove sets it, addReview sends it, and resetInput clears it
	 * only when the input box is empty.
	 */
	private WishReviewInfo replyTarget;
	Context context;
	String reqFlag;
	int wishId;
	WishInfo wishInfo;
	/**
	 * The review whose deletion is pending. onReviewDeleted matches on its review id, so it must
	 * be set before that callback arrives.
	 */
	WishReviewInfo deleteTarget;
	private WishDetailClickListener clickHandler;
	WishDetailPresenter presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addLayout(R.layout.wish_detail);
		this.setRightIcon(R.drawable.ic_wish_praise_nor);
		setSwipeListener(false, this);
		context = this;
		// Falls back to 0 when the intent carries no wishId.
		wishId = getIntent().getIntExtra("wishId", 0);
		// The value "1" makes showError use the post wording instead of the wish wording.
		reqFlag = getIntent().getStringExtra("reqFlag");
		clickHandler = new WishDetailClickListener(this);
		presenter = new WishDetailPresenter(this, wishId, reqFlag);
		praiseBar = new WishItemView(context, clickHandler);
		reviews = new ArrayList<WishReviewInfo>();
		initViews();
		reLoadData();
	}

	private void initViews() {
		if ("1".equals(reqFlag)) {
			showTitle("");
		} else {
			showTitle("");
		}
		reviewList = (XListView) findViewById(R.id.list_view);
		loadView = (LoadView) findViewById(R.id.load_view);
		faceInput = (FaceInputView) findViewById(R.id.face_input);
		faceInput.setOnSendContentListener(this);
		reviewList.setPullLoadEnable(false);
		reviewList.setPullRefreshEnable(true);
		// Falls back to -1 when no refresh has succeeded yet.
		reviewList.setRefreshTime(AppPreferences.getPreferences().getLong(REF_WISH_REVIEW, -1));
		// The praise bar sits above all reviews as a non-selectable header.
		reviewList.addHeaderView(praiseBar.getView(), null, false);
		loadView.setDataView(reviewList, this);
		reviewList.setXListViewListener(this);
		reviewList.setOnScrollListener(this);
		backButton.setOnClickListener(clickHandler);
		rightButton.setOnClickListener(clickHandler);
	}

	private void showPraises(List<WishPraiseInfo> infos) {
		// An empty or missing list only hides the avatar loading state and leaves the header as it
		// is.
		if (!ValidationUtils.isEmpty(infos)) {
			praiseBar.clearPraiseAvatars();
			List<WishPraiseInfo> list = infos;
			// Lists longer than six are cut to their first seven entries. For example, ten praises
			// give seven avatars, while six praises give all six.
			if (infos.size() > 6) {
				list = new ArrayList<WishPraiseInfo>();
				for (int i = 0; i < 7; i++) {
					list.add(infos.get(i));
				}
			}
			for (WishPraiseInfo info : list) {
				RoundImageView iconView = createPraiseAvatar(info);
				praiseBar.appendPraiseAvatar(iconView, info.getUserIcon());
			}
		} else {
			praiseBar.hideAvatarLoading();
		}
	}

	private void updateLoadState(List<WishReviewInfo> infos) {
		// Compares the total held in the reviews field with the size of the latest page. For
		// example, a first page of 20 enables load-more. A following page of 12 leaves 32 in total
		// but disables it, since a short page means no more reviews remain.
		if (reviews.size() >= 20) {
			if (infos.size() < 20) {// 回复数量小于请求数量，加载完了
				reviewList.setPullLoadEnable(false);
			} else {
				reviewList.setPullLoadEnable(true);
			}
		} else {
			reviewList.setPullLoadEnable(false);
		}
	}

	/**
	 * Builds a praise entry from the logged-in user, so the header shows the new praise without
	 * fetching the list again.
	 */
	private void addSelfPraise() {
		RoundImageView iconView;
		WishPraiseInfo info = new WishPraiseInfo();
		info.setUserCode(iUserInfo.getUserCode());
		info.setUserIcon(iUserInfo.getUserIcon());
		info.setNickName(iUserInfo.getNickName());
		info.setGender(iUserInfo.getGender());
		iconView = createPraiseAvatar(info);
		praiseBar.addPraiseAvatar(iconView, info.getUserIcon());
	}

	private RoundImageView createPraiseAvatar(WishPraiseInfo info) {
		// Makes square avatars of 35 dp with a 5 dp gap on the right, vertically centred and laid
		// out from the left.
		int animSize = DensityUtil.dpToPx(context, 35.0F);
		int margin = DensityUtil.dpToPx(context, 5.0F);
		// 添加头像View
		RoundImageView iconView = new RoundImageView(context);
		LayoutParams params = new LayoutParams(animSize, animSize);
		params.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
		params.setMargins(0, 0, margin, 0);
		iconView.setLayoutParams(params);
		iconView.setTag(info);
		return iconView;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh fetches the reviews again and also closes the face panel and the
		// keyboard.
		presenter.reloadReviews();
		resetInput();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Logger.log("WishDetail---onScrollStateChanged---scrollState=" + scrollState);
		// Any change in scroll state closes the input, and drops an empty reply target.
		resetInput();
	}

	@Override
	public void onSend(String content) {
		// If the user is not logged in, this opens login and returns, leaving the typed text in
		// the box.
		if (!isLogin()) {
			Navigator.launch(context, UserLoginActivity.class);
			return;
		}
		// Send stays disabled until onReviewSucceeded or onReviewFailed enables it again.
		faceInput.setSendBtnEnabled(false);
		faceInput.clearText();
		showProgressBar();
		presenter.addReview(wishId, iUserInfo.getUserCode(), replyTarget, content);
	}

	@Override
	protected void onStop() {
		super.onStop();
		MyDialog dialog = MyDialog.onCreate();
		// Dismisses any open dialogs once the screen is no longer visible.
		dialog.cancelAllDialogs();
	}

	@Override
	public void reLoadData() {
		// Shows the loading view; the load chain continues in onWishLoaded.
		loadView.showProgressView();
		presenter.loadDetail(getUserInfo());
	}

	@Override
	public void onLoadMore() {
		// Load-more is ignored until a full first page of 20 is held. This also keeps
		// getLastReviewTime from reading an empty list.
		if (reviews == null) {
			return;
		}
		if (reviews.size() < 20) {
			return;
		}
		presenter.loadMoreReviews();
	}

	private void finishWithResult() {
		// Returns wishInfo, with any praise or review counts changed here, to the caller.
		setResult(RESULT_OK, new Intent().putExtra("wishInfo", wishInfo));
		finish();
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open face panel; only a later press leaves the screen.
		if (faceInput.isFaceShowing()) {
			faceInput.hideFaceView();
		} else {
			finishWithResult();
		}
	}

	@Override
	public void onSwipeBack() {
		finishWithResult();
	}

	@Override
	public void onApprove(WishReviewInfo info) {
		// Remembers the review being answered and shows its author's nickname as the input hint.
		replyTarget = info;
		faceInput.setHint(info.getNickName());
		showKeyboard();
	}

	@Override
	public void onReject(WishReviewInfo info) {
		MyDialog mDialog = MyDialog.onCreate();
		// Asks for confirmation; ReviewDeleteListener carries out the delete for the chosen
		// review.
		mDialog.showDialog(context, "", "取消", "确定", new ReviewDeleteListener(this, info));
	}

	@Override
	public void onWishLoaded(WishInfo wishInfo) {
		this.wishInfo = wishInfo;
		praiseBar.bind(iUserInfo, wishInfo);
		// Praises are requested only after the wish arrives, since the request needs its id.
		presenter.loadPraises(wishInfo.getWishId());
	}

	@Override
	public void onReviewsLoaded(String reqFlag, Integer reviewCount, List<WishReviewInfo> reviews) {
		// The total count from the response updates both wishInfo and the header.
		wishInfo.setReviewCount(reviewCount);
		praiseBar.setReviewCount(reviewCount);
		// "F", "R" and "M" mark which request the page answers. An empty page under "F" or "R"
		// keeps the reviews already shown, while under "M" it turns load-more off.
		switch (reqFlag) {
		case "F":// 加载最新数据
			if (!ValidationUtils.isEmpty(reviews)) {
				reviewList.setPullRefreshEnable(true);
				// Replaces the list reference, so refreshAdapter must hand the new list to the
				// adapter.
				this.reviews = reviews;
				updateLoadState(reviews);
			}
			break;

		case "R":// 启动刷新
			if (!ValidationUtils.isEmpty(reviews)) {
				this.reviews = reviews;
				updateLoadState(reviews);
			}
			break;

		case "M":// 加载更多
			if (!ValidationUtils.isEmpty(reviews)) {
				// Appends to the same list object the adapter already holds.
				this.reviews.addAll(reviews);
				updateLoadState(reviews);
			} else {
				reviewList.setPullLoadEnable(false);
			}
			break;
		}
		// Runs for every flag, even with an empty page, so the data view always replaces the
		// loading view.
		refreshAdapter();
	}

	@Override
	public void onPraisesLoaded(List<WishPraiseInfo> praises) {
		showPraises(praises);
		// Reviews are fetched only after the praises are shown.
		presenter.refreshReviews();
	}

	@Override
	public void onRefreshFinished(boolean result) {
		hideProgressBar();
		// Stops both indicators, because this callback can end either a refresh or a load-more.
		reviewList.stopRefresh();
		reviewList.stopLoadMore();
		if (result) {
			long currentTimeMillis = System.currentTimeMillis();
			// Stores the time only on success, so the header keeps the last good refresh time.
			AppPreferences.getPreferences().edit().putLong(REF_WISH_REVIEW, currentTimeMillis).apply();
			reviewList.setRefreshTime(currentTimeMillis);
		}
	}

	@Override
	public void onLoadFailed(String reqFlag) {
		// "F" is the first load, so its failure swaps the whole screen to the error view. "R" and
		// "M" only show a toast and keep the list.
		switch (reqFlag) {
		case "F":// 加载最新数据
			loadView.showErrorView();
			break;

		case "R":// 启动刷新
			MyToast.makeText("");
			break;

		case "M":// 加载更多
			MyToast.makeText("");
			break;
		}
	}

	@Override
	public void showPraiseError() {
		loadView.showErrorView();
	}

	@Override
	public void onPraiseSucceeded() {
		hideProgressBar();
		MyToast.makeText("");
		// A missing count is treated as zero, so the first praise gives a count of 1.
		Integer praiseCount = wishInfo.getPraiseCount();
		if (praiseCount != null) {
			wishInfo.setPraiseCount(praiseCount + 1);
		} else {
			wishInfo.setPraiseCount(1);
		}
		wishInfo.setIsPraised(1);
		praiseBar.setPraiseCount(wishInfo.getPraiseCount());
		addSelfPraise();
	}

	@Override
	public void onPraiseFailed() {
		hideProgressBar();
		MyToast.makeText("");
	}

	@Override
	public void onReviewSucceeded() {
		hideProgressBar();
		MyToast.makeText("");
		faceInput.setSendBtnEnabled(true);
		faceInput.clearText();
		resetInput();
		// Reloads the reviews from the presenter instead of inserting the new review locally.
		// onRefreshFinished later stops the refresh display.
		reviewList.setAutoRefresh();
		presenter.reloadReviews();
	}

	@Override
	public void onReviewFailed() {
		faceInput.setSendBtnEnabled(true);
		hideProgressBar();
		MyToast.makeText("");
	}

	@Override
	public void onWishRemoved() {
		hideProgressBar();
		MyToast.makeText("");
		// Sends the wish refresh broadcast, then closes with RESULT_OK and no data, unlike
		// finishWithResult.
		sendBroadcast(new Intent("com.lanviza.ForU.REFRESH_WISH_ACTION"));
		setResult(RESULT_OK, null);
		finish();
	}

	@Override
	public void onWishDeleteFailed() {
		hideProgressBar();
		MyToast.makeText("");
	}

	@Override
	public void onReviewDeleted() {
		hideProgressBar();
		MyToast.makeText("");
		// Lowers the count locally instead of fetching it again.
		wishInfo.setReviewCount(wishInfo.getReviewCount() - 1);
		praiseBar.bind(iUserInfo, wishInfo);
		// 删除评论
		for (WishReviewInfo info : reviews) {
			if (info.getReviewId().compareTo(deleteTarget.getReviewId()) == 0) {
				reviews.remove(info);
				adapter.setReviews(reviews);
				adapter.notifyDataSetChanged();
				break;
			}
		}
	}

	@Override
	public void showError(Integer result) {
		// Result 308 shows the deleted-item message and leaves the screen through
		// finishWithResult. Any other code shows the error view.
		if (result == 308) {
			MyToast.makeText("1".equals(reqFlag) ? "该晒单已被删除！" : "该愿望已被删除！");
			finishWithResult();
		} else {
			loadView.showErrorView();
		}
	}

	@Override
	public void onReviewDeleteFailed() {
		hideProgressBar();
		MyToast.makeText("");
	}

	private void refreshAdapter() {
		// Creates the adapter on the first page and reuses it afterwards, handing it only the
		// current list and asking for a redraw.
		if (adapter == null) {
			adapter = new WishDetailAdapter(context, iUserInfo, reviews);
			adapter.setActionListener(this);
			reviewList.setAdapter(adapter);
		} else {
			adapter.setReviews(reviews);
			adapter.notifyDataSetChanged();
		}
		loadView.showDataView();
	}

	private void resetInput() {
		// A reply target survives while text remains in the box, so closing the keyboard does not
		// drop a half-written reply.
		if (ValidationUtils.isEmpty(faceInput.getText())) {
			replyTarget = null;
			faceInput.setHint(null);
		}
		faceInput.hideFaceView();
		faceInput.hideKeyboard();
	}

	@Override
	public String getLastReviewTime() {
		// Gives the presenter the time of the last loaded review. It needs at least one review,
		// which onLoadMore ensures before loading more.
		String reviewTime = reviews.get(reviews.size() - 1).getReviewTime();
		return reviewTime;
	}

}
