/*
 * Order submission screen for one product passed in as ProdInfo. Each onResume asks the presenter
 * for the remaining count. The setTicketCount callback then shows the summary, sets a starting
 * count and requests the address list, which showAddrList puts into the list the adapter shares.
 * The user picks one address by tapping rows, which keeps at most one flagged "Y". The user sets
 * the count with the step buttons or by typing, and typed input is corrected when the keyboard
 * closes. Submit builds a request from the chosen address and ticketCnt, and a success opens
 * PayConfirmActivity.
 */
package com.lanviza.ForU.ui.prod;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.callback.RetryCallback;
import com.lanviza.ForU.core.callback.TextCallback;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.core.util.DistrictHelper;
import com.lanviza.ForU.core.util.UserHelper;
import com.lanviza.ForU.model.beans.prod.ProdInfo;
import com.lanviza.ForU.model.beans.prod.SubmitTradeReqBody;
import com.lanviza.ForU.model.beans.prod.SubmitTradeResBody;
import com.lanviza.ForU.model.beans.user.addr.AddrInfo;
import com.lanviza.ForU.model.entity.DistEntity;
import com.lanviza.ForU.presenter.prod.TradePresenter;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.lanviza.ForU.ui.prod.view.SubmitTradeView;
import com.lanviza.ForU.ui.view.LoadView;
import com.lanviza.ForU.ui.view.MyDialog;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.ForU.widget.FontTextView;
import com.lanviza.common.AppManager;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Filename: SubmitTradeActivity.java <br>
 * Description: 交易业务提交活动页<br>
 */
public class SubmitTradeActivity extends UIGeneralActivity implements
		TextWatcher,
		View.OnTouchListener,
		ViewTreeObserver.OnGlobalLayoutListener,
		AdapterView.OnItemClickListener,
		RetryCallback,
		SubmitTradeView,
		LoadView.ReLoadDataListener {

	/**
	 * 收货地址列表
	 */
	private List<AddrInfo> addresses = new ArrayList<AddrInfo>();

	/**
	 * 布局扩充器
	 */
	private LayoutInflater inflater;

	/**
	 * 收货地址列表适配器
	 */
	private SubmitTradeAdapter addressAdapter;

	/**
	 * 底部提交按钮
	 */
	FontTextView submitButton;

	/**
	 * 按钮单击监听器
	 */
	private final View.OnClickListener clickListener = new SubmitTradeClickListener(this);

	/**
	 * 顶部按钮及提交按钮单击监听器
	 */
	private final DebouncedClickListener effectListener = new SubmitTradeEffectListener(this);

	/**
	 * 交易请求发送器
	 */
	private TradePresenter tradeRequester;

	/** 活动主体视图 */
	private View decorView;
	/** 高亮颜色值 */
	private int highlightColor;
	/** 字体大小 */
	private int textSize;
	/** 字体颜色范围跨度 */
	private int spanFlag;
	/** 当前主机活动 */
	Activity hostActivity;

	/** 商品基本信息bean */
	ProdInfo prodInfo;
	/** 参加次数及总价Text */
	private TextView totalPriceText;
	/** 总需人次及还需人次Text */
	private TextView summaryText;
	/** 当前设置的商品申请张数 */
	int ticketCnt;

	/** 商品申请单位次数 */
	int minApplyCnt;

	/** 商品输入框 */
	private EditText countInput;

	/** 加载数据视图 */
	private LoadView loadView;
	/** 无数据视图 */
	private RelativeLayout emptyView;

	/** 键盘高度 */
	private int keyboardHeight;

	/**
	 * Runs when the presenter reports a submit failure. It re-enables the submit button that
	 * SubmitTradeEffectListener disabled and hides the progress bar.
	 */
	@Override
	public void showErrorMessage(String message) {
		// 重置提交按钮
		submitButton.setEnabled(true);
		// 隐藏进度条
		hideProgressBar();
		if (!ValidationUtils.isEmpty(message)) {
			MyToast.makeText(message);
		} else {
			MyToast.makeText("订单提交失败");
		}
	}

	/**
	 * Shows the load view's error state, and its retry comes back through reLoadData.
	 */
	@Override
	public void showLoadError() {
		loadView.showErrorView();
	}

	@Override
	public void hideProgress() {
		hideProgressBar();
	}

	@Override
	public void clearAddrList() {
		this.hideProgressBar();
	}

	/**
	 * Reads ProdInfo from the "prodInfo" extra and its minApplyCnt before initViews, which needs
	 * both for the hint and the header. Data loading is left to onResume. The global layout
	 * listener added here drives keyboard detection in onGlobalLayout.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 将活动添加进中央管理者
		AppManager.getInstance().addActivity(this);
		// 添加布局
		this.addLayout(R.layout.activity_trade_submit);
		// 显示标题
		this.showTitle("订单");
		// 设置右按钮图标
		this.setRightIcon(R.drawable.ic_contract);
		// 设置滑动监听器
		this.setSwipeListener(true, SubmitTradeActivity.this);
		// 获取decorView实例
		decorView = getWindow().getDecorView();
		// 设置当前主机活动
		hostActivity = this;
		// 获取商品信息bean
		prodInfo = (ProdInfo) getIntent().getSerializableExtra("prodInfo");
		// 获取商品申请单位次数
		minApplyCnt = prodInfo.getMinApplyCnt();
		// 实例化交易请求发送器
		tradeRequester = new TradePresenter(this);
		// 实例化布局扩充器
		inflater = LayoutInflater.from(this);
		// 获取高亮颜色
		highlightColor = getResources().getColor(R.color.red);
		// 获取字体大小
		textSize = (int) getResources().getDimension(R.dimen.text_size_small);
		// 获取字体颜色范围跨度
		spanFlag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
		// 添加视图布局监听器
		decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
		// 初始化视图
		this.initViews();
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		// 从布局中获取订单明细Listview
		ListView orderListView = (ListView) this.findViewById(R.id.order_list);
		// These views are kept as fields because updateTicketCount, showErrorMessage and the
		// listeners write to them later.
		SubmitTradeActivity.this.submitButton = (FontTextView) this.findViewById(R.id.submit);
		SubmitTradeActivity.this.totalPriceText = (TextView) this.findViewById(R.id.price_total);
		emptyView = (RelativeLayout) this.findViewById(R.id.empty_view);
		loadView = (LoadView) this.findViewById(R.id.load_view);
		// 填充订单头部视图
		View headerView = inflater.inflate(R.layout.trade_order_header, orderListView, false);
		// 填充订单尾部视图
		View footerView = inflater.inflate(R.layout.activity_address_list_footer, orderListView, false);
		// 从订单头部视图中获取商品缩略图资源
		ImageView prodThumb = (ImageView) headerView.findViewById(R.id.thumb);
		// 从订单头部视图中获取商品标题资源
		TextView titleText = (TextView) headerView.findViewById(R.id.title);
		// 从订单头部视图中获取商品总需人次资源
		summaryText = (TextView) headerView.findViewById(R.id.quantity);
		// 从订单头部视图中获取商品申请张数资源
		countInput = (EditText) headerView.findViewById(R.id.edit_count);
		// 从订单头部视图中获取增加商品申请按钮资源
		ImageButton increaseButton = (ImageButton) headerView.findViewById(R.id.number_inc);
		// 从订单头部视图中获取减少商品申请按钮资源
		ImageButton decreaseButton = (ImageButton) headerView.findViewById(R.id.number_dec);
		// 给Listview添加头部视图
		orderListView.addHeaderView(headerView);
		// 给Listview添加尾部视图
		orderListView.addFooterView(footerView);
		// 给主视图添加加载数据视图
		this.loadView.setDataView(this.findViewById(R.id.content), this);
		// 给返回按钮设置监听器
		this.backButton.setOnClickListener(this.effectListener);
		// 给右按钮设置监听器
		this.rightButton.setOnClickListener(this.effectListener);
		// 给提交按钮设置监听器
		this.submitButton.setOnClickListener(this.effectListener);
		// 给增加商品申请次数按钮设置监听器
		increaseButton.setOnClickListener(this.clickListener);
		// 给减少商品申请次数按钮设置监听器
		decreaseButton.setOnClickListener(this.clickListener);
		// 设置订单列表项点击监听器
		orderListView.setOnItemClickListener(this);
		// 给无数据区设置触摸监听器
		emptyView.setOnTouchListener(this);
		//  给商品申请张数输入框设置内容监听器
		this.countInput.addTextChangedListener(this);
		//  给商品申请提示信息数据展示赋值
		TextView hintText = (TextView) headerView.findViewById(R.id.hint_text);
		// The multiple-of hint appears only when the unit count is above 1, for example a unit of
		// 5 shows the multiple-of-5 hint.
		if (this.minApplyCnt > 1) {
			hintText.setText("参与人次需是" + this.minApplyCnt + "的倍数");
			hintText.setVisibility(View.VISIBLE);
		} else {
			hintText.setText("");
			hintText.setVisibility(View.GONE);
		}
		// 给商品标题赋值
		titleText.setText(prodInfo.getTitle());
		// 给商品缩略图赋值
		String prodThumbUrl = null;
		// The thumbnail is the first entry of the comma-separated images string. When images is
		// null, a null URL goes to the displayer.
		if (prodInfo.getImages() != null) {
			String presetUrl = prodInfo.getImages(); 
			String[] prodThumbUrls = presetUrl.split(",");
			prodThumbUrl = prodThumbUrls[0];
		}
		ImageDisplayer.getInstance().displayImage(prodThumb, prodThumbUrl, 2);

		// 实例化收货地址列表适配器
		this.addressAdapter = new SubmitTradeAdapter(this.addresses, this);
		// 给Listview设置收货地址列表适配器
		orderListView.setAdapter(this.addressAdapter);
	}

	/**
	 * 从远端请求商品相关数据
	 */
	private void requestData() {
		// 显示加载进度条时
		loadView.showProgressView();
		// 发送获取商品订单相关数据项请求
		tradeRequester.loadSurplusCount(prodInfo.getProdId());
	}

	/**
	 * Presenter callback with the remaining count. Null keeps prodInfo's existing need count, and
	 * zero or negative sets it to 0. The starting count is the unit unless the need is smaller,
	 * for example unit 5 and need 3 gives 3. Only after this is the address list requested, so
	 * addresses always load after the count.
	 */
	@Override
	public void setTicketCount(Integer surplusCount) {
		if (surplusCount != null) {
			if (surplusCount > 0) {
				prodInfo.setNeedCnt(surplusCount);
			} else {
				prodInfo.setNeedCnt(0);
			}
		}
		this.showSummary(prodInfo.getTotalCnt(), prodInfo.getNeedCnt());
		if (this.minApplyCnt <= prodInfo.getNeedCnt()) {
			this.updateTicketCount(this.minApplyCnt);
		} else {
			this.updateTicketCount(prodInfo.getNeedCnt());
		}
		// 发送获取商品邮寄地址请求
		tradeRequester.loadAddrList(this.getUserInfo().getUserCode());
	}

	/**
	 * 终端显示商品订单相关数据项
	 * @param totalCount 总需人次
	 * @param surplusCount 剩余数量
	 */
	private void showSummary(Integer totalCount, Integer surplusCount) {
		// 将总需人次转换为字符串
		String totalCnt = String.valueOf(totalCount);
		// 计算订单总申请次数正文内容
		String content = "总需：" + totalCnt + "人次  还需：" + surplusCount;
		// 实例化申请次数span文本
		Spannable applicationQuantity = new SpannableString(content);
		// The prefix "总需：" is 3 chars and "人次  还需：" is 7, so the remaining count starts at 10 plus
		// the length of the total. For "总需：100人次  还需：40" it runs from 13 to 15.
		int start = 10 + totalCnt.length();
		int end = content.length();
		// 设置剩余人次文字前景色
		applicationQuantity.setSpan(new ForegroundColorSpan(this.highlightColor), start, end, this.spanFlag);
		// 给总需人次Text赋值
		this.summaryText.setText(applicationQuantity);
	}

	/**
	 * 输入场景下数据合法性校验
	 */
	private void adjustTicketCount() {
		// 获取数量编辑输入框输入对象
		Editable editable = this.countInput.getText();
		// Corrects a typed count when the keyboard closes. Empty input or a value at or below the
		// unit becomes the unit. A value at or above the need becomes the need, for example need
		// 30 and input 50 gives 30. Values strictly between go through the rounding below.
		if (!ValidationUtils.isEmpty(editable)) {
			// 获取商品申请张数输入框数值
			int ticketCnt = Integer.valueOf(editable.toString());
			if (ticketCnt >= prodInfo.getNeedCnt()) {
				this.updateTicketCount(prodInfo.getNeedCnt());
			} else if (ticketCnt > this.minApplyCnt && ticketCnt < prodInfo.getNeedCnt()) {
				if (this.minApplyCnt % ticketCnt != 0) {
					// Rounds to the nearest multiple of the minimum, and a tie rounds down; it rounds
					// down when rounding up would pass the need. With a minimum of 5, input 12
					// becomes 10 and input 13 becomes 15.
					int tempOne = ticketCnt/this.minApplyCnt;
					// tempTwo is the multiple of the unit at or below the input, and tempThree is
					// the next one up. With unit 5, need 14 and input 13, 15 passes the need, so
					// the result is 10.
					int tempTwo = this.minApplyCnt * tempOne;
					int tempThree = this.minApplyCnt * (tempOne + 1);
					if (Math.abs(ticketCnt - tempTwo) <= Math.abs(tempThree - ticketCnt)
							|| tempThree > prodInfo.getNeedCnt()) {
						this.updateTicketCount(tempTwo);
					} else {
						this.updateTicketCount(tempThree);
					}
				}
			} else {
				this.updateTicketCount(this.minApplyCnt);
			}
		} else {
			this.updateTicketCount(this.minApplyCnt);
		}
	}

	/**
	 * 更新商品申请张数
	 * @param ticketCount 商品申请张数
	 */
	final void updateTicketCount(int ticketCount) {
		// This is where ticketCnt changes, together with the input box and the total text. Span
		// indexes follow the fixed wording. "共参加" is 3 chars, and "次，总计" adds 4 more. So for count
		// 12 and total 24, the count spans 3 to 5 and the total spans 9 to 11.
		this.ticketCnt = ticketCount;
		// 将申请次数转换成BigDecimal实例
		BigDecimal quantity = new BigDecimal(String.valueOf(ticketCount));
		// 将申请次数转换为字符串
		String count = "" + ticketCount;
		// 获取单价
		Double price = prodInfo.getTicketPrice();
		// 计算总价字符串，单价为整数时按整数计算
		String total;
		// A price with a fraction is multiplied as an exact decimal, for example 1.5 times 3 gives
		// "4.5". A whole price uses its int value so no ".0" appears, for example 1.0 times 3
		// gives "3" rather than "3.0".
		if (price.doubleValue() > price.intValue()) {
			total = "" + quantity.multiply(new BigDecimal(String.valueOf(price)));
		} else {
			total = "" + quantity.multiply(new BigDecimal(String.valueOf(price.intValue())));
		}
		// 获取次数起始索引
		int cntStIdx = 3;
		// 获取次数终止索引
		int cntEdIdx = count.length() + cntStIdx;
		// 获取总价开始索引
		int tlStIdx = 7 + count.length();
		// 获取总价终止索引
		int tlEdIdx = total.length() + tlStIdx;
		// 将商品申请张数Text设置成申请次数字符串
		this.countInput.setText(count);
		// 创建内容区
		String content = "共参加" + count + "次，总计" + total + "元";
		// 创建文本
		Spannable spanText = new SpannableString(content);
		// 设置申请张数文字前景
		spanText.setSpan(new ForegroundColorSpan(this.highlightColor), cntStIdx, cntEdIdx, this.spanFlag);
		// 设置总价文字前景
		spanText.setSpan(new ForegroundColorSpan(this.highlightColor), tlStIdx, tlEdIdx, this.spanFlag);
		// 设置总价文字大小
		spanText.setSpan(new AbsoluteSizeSpan(this.textSize), tlStIdx, tlEdIdx, this.spanFlag);
		// 将文本赋值给参加次数及总价Text
		this.totalPriceText.setText(spanText);
	}

	/**
	 *  订单提交方法
	 */
	final void submitOrder() {
		// Takes the first address flagged "Y", and onItemClick keeps at most one flagged. With no
		// chosen address, or a count of 0 or less (as when the need is 0), it re-enables the
		// button and stops before any request.
		AddrInfo addrInfo = null;
		for (int i = 0; i < this.addresses.size(); i++) {
			if ("Y".equals(this.addresses.get(i).getIsDefault())) {
				addrInfo = this.addresses.get(i);
				break;
			}
		}
		if (addrInfo == null) {
			submitButton.setEnabled(true);
			MyToast.makeText("请选择一个收货地址");
			return;
		}
		if (ticketCnt <= 0) {
			submitButton.setEnabled(true);
			MyToast.makeText("订单金额不能为0元");
			return;
		}
		// Progress shows only after validation passes. onSubmitResult or showErrorMessage hides it
		// again.
		showProgressBar();

		SubmitTradeReqBody submitTradeBO = new SubmitTradeReqBody();
		submitTradeBO.setUserCode(this.getUserInfo().getUserCode());
		submitTradeBO.setAddress(addrInfo.getDetailAddr());
		submitTradeBO.setConsignee(addrInfo.getReceiver());
		// The district text is the province, city and district names joined with no separator,
		// looked up from the address's district code.
		DistEntity dist = DistrictHelper.getInstance().getDistrict(addrInfo.getDistrictCode());
		String districtName = dist.getProvName() + dist.getCityName() + dist.getDistName();
		submitTradeBO.setDistrict(districtName);
		submitTradeBO.setPhone(addrInfo.getPhoneNumber());
		submitTradeBO.setPostalcode(addrInfo.getPostCode());
		submitTradeBO.setProdId(prodInfo.getProdId());
		submitTradeBO.setTicketCnt(ticketCnt);
		this.tradeRequester.submitTrade(submitTradeBO);
	}

	/**
	 * Refills the same list object the adapter holds, so notifyDataSetChanged shows the new rows.
	 * An empty result only shows the empty view and leaves earlier entries in place.
	 */
	@Override
	public void showAddrList(List<AddrInfo> addresses) {
		if (!ValidationUtils.isEmpty(addresses)) {
			this.addresses.clear();
			this.addresses.addAll(addresses);
			this.addressAdapter.notifyDataSetChanged();
			emptyView.setVisibility(View.GONE);
		} else {
			emptyView.setVisibility(View.VISIBLE);
		}
		// 加载数据时以正常显示控件为主
		loadView.showDataView();
	}

	@Override
	public void onSwipeBack() {
		onBackPressed();
	}

	/**
	 * Stores the coin count from the response on the user info and saves it. It then opens the
	 * payment confirmation with the order number, total fee, coin count and product, and does not
	 * finish this screen.
	 */
	@Override
	public void onSubmitResult(SubmitTradeResBody resBO) {
		this.hideProgressBar();
		MyToast.makeText("订单提交成功");
		iUserInfo.setuCoinCnt(resBO.getuCoinCnt());
		// 保存更新后的用户信息
		UserHelper.updateUser(iUserInfo);
		Intent intent = new Intent(this.hostActivity, PayConfirmActivity.class);
		intent.putExtra("orderNo", resBO.getOrderNo());
		intent.putExtra("totalFee", resBO.getTotalFee());
		intent.putExtra("uCoinCnt", resBO.getuCoinCnt());
		intent.putExtra("prodInfo", prodInfo);
		startActivity(intent);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	/**
	 * Moves the cursor to the end after each change, including the setText in updateTicketCount.
	 * Empty text is skipped.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		if (!ValidationUtils.isEmpty(s)) {
			countInput.setSelection(s.length());
		}
	}

	/**
	 * Returns true so touches on the empty view are consumed there.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}

	/**
	 * The keyboard height is the root view height minus the visible frame height, and work happens
	 * only when that value changes. 100 px or less counts as closed, for example a root of 1920
	 * with a frame of 1860 gives 60. In that case adjustTicketCount corrects the typed count.
	 */
	@Override
	public void onGlobalLayout() {
		Rect r = new Rect();
		decorView.getWindowVisibleDisplayFrame(r);
		int screenHeight = decorView.getRootView().getHeight();
		int keyboardHeight = screenHeight - (r.bottom - r.top);
		if (this.keyboardHeight != keyboardHeight) {
			this.keyboardHeight = keyboardHeight;
			if (keyboardHeight <= 100) {
				// 键盘消失调用
				this.adjustTicketCount();
			}
		}
	}

	/**
	 * List positions include the header at 0 and the footer at size + 1, so address i sits at
	 * position i + 1. Tapping the chosen address clears it. Tapping another address flags it and
	 * clears the rest, for example with 3 addresses, position 2 toggles address 1 and sets 0 and 2
	 * to "N".
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (!ValidationUtils.isEmpty(this.addresses)) {
			// 排除订单商品，以及订单底部
			if (position != 0 && position != this.addresses.size() + 1) {
				for (int i = 0; i < this.addresses.size(); i++) {
					if (i == position - 1) {
						if ("Y".equals(this.addresses.get(i).getIsDefault())) {
							this.addresses.get(i).setIsDefault("N");
						} else {
							this.addresses.get(i).setIsDefault("Y");
						}
					} else {
						this.addresses.get(i).setIsDefault("N");
					}
				}
				this.addressAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Back, the back button and the swipe all come here. A confirm dialog opens, and
	 * SubmitDialogCallback closes the screen only on OK.
	 */
	@Override
	public void onBackPressed() {
		TextCallback callback = new SubmitDialogCallback(this);
		MyDialog.onCreate().showDialog(this,
				getString(R.string.submit_order),
				getString(R.string.btn_cancel),
				getString(R.string.btn_ok),
				callback);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Re-enables submit and reloads the remaining count, and through setTicketCount the addresses.
	 * This way, returning from address management or payment shows fresh data.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		submitButton.setEnabled(true);
		MobclickAgent.onResume(this);
		requestData();
	}

	/**
	 * Asks MyDialog to cancel its dialogs once the screen is no longer visible.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		MyDialog.onCreate().cancelAllDialogs();
	}

	/**
	 * The load view's retry repeats the same request chain as onResume.
	 */
	@Override
	public void reLoadData() {
		this.requestData();
	}

}
