/*
 * Confirms payment for one order, letting the user pay either with U coins or through Alipay.
 * onCreate resolves sizes and colors, loadExtras then reads the order, price, balance and product,
 * and initViews draws the spans and calls refreshPayState, which picks the default method from
 * balance versus price. That order matters because each step reads fields the one before sets.
 * Payment outcomes arrive through the PayResultCallback methods and handleAliPayResult: U-coin
 * status S or Alipay status 9000 or 8000 opens PayResultsActivity, while errors and other Alipay
 * statuses close the screen. payMethod is kept in step with the two mutually exclusive check
 * boxes.
 */
package com.lanviza.ForU.ui.prod;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.core.util.Logger;
import com.lanviza.ForU.model.beans.prod.PayByUCoinResBody;
import com.lanviza.ForU.model.beans.prod.PayByZhifubaoResBody;
import com.lanviza.ForU.model.beans.prod.ProdInfo;
import com.lanviza.ForU.presenter.prod.PayPresenter;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.lanviza.ForU.ui.prod.view.PayResultCallback;
import com.lanviza.ForU.ui.view.MyDialog;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.ForU.widget.FontTextView;
import com.lanviza.common.AppManager;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 商品支付确认
 */

public class PayConfirmActivity extends UIGeneralActivity implements CompoundButton.OnCheckedChangeListener, PayResultCallback {
    /**
     * 阿里支付Result
     */
    PayConfirmHandler payHelper;

    /**
     * 订单号
     */
    String orderNo;

    /**
     * Product passed in by the previous screen; used for the title and cover, and forwarded to the
     * result page.
     */
    private ProdInfo prodInfo;

    /**
     * 商品价格
     */
    private Double totalFee;

    /**
     * 剩余U币数目
     */
    private Integer leftUCoin;

    /**
     * 需要支付的U币数；1个人民币=100Ｕ币
     */
    Integer payFen;

    /**
     * 支付模式
     */
    String payMethod;

    /**
     * Created in onCreate with this activity, which implements PayResultCallback.
     */
    PayPresenter payPresenter;

    /**
     * Text sizes in pixels and the colors below are resolved once in onCreate for the spans built
     * later.
     */
    private int titleSize;
    private int smallSize;
    private int tinySize;
    private int mainColor;
    private int warnColor;
    private int highlightColor;
    private int normalColor;
    private int spanFlags;

    private final String placeholderA = "";
    private final String placeholderB = "";

    private TextView payInfoView;
    private CheckBox uCoinCheck;
    private CheckBox aliPayCheck;
    FontTextView payButton;


    /**
     * 初始化控件传入的数据
     */
    private void loadExtras() {
        // The screen expects orderNo, totalFee, uCoinCnt and prodInfo extras; totalFee arrives as
        // a string.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderNo = bundle.getString("orderNo");
            totalFee = Double.valueOf(bundle.getString("totalFee"));
            leftUCoin = bundle.getInt("uCoinCnt");
            prodInfo = (ProdInfo) bundle.getSerializable("prodInfo");

            // Rounding avoids float error in the conversion: 12.5 gives 1250, and 0.29 gives 29
            // even though 0.29 * 100 evaluates slightly below 29.
            payFen = (int) Math.round(totalFee * 100);
        }
    }

    /**
     * 支付宝支付结果回调
     */
    void handleAliPayResult(Message msg) {
        // 关闭进度条
        hideProgressBar();

        // PayResult parses the raw result string held in msg.obj into status, result and memo.
        PayResult payResult = new PayResult(this, (String) msg.obj);
        String resultInfo = payResult.getMemo();
        String result = payResult.getResult();
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        Logger.log("aliPayResult--->resultStatus=" + resultStatus);
        Logger.log("aliPayResult--->result=" + result);
        Logger.log("aliPayResult--->memo=" + resultInfo);
        // Statuses 9000 and 8000 both go to the result page and pass the status on; 6001 and any
        // other status take the same path as each other, closing the screen and reporting the
        // status as a failure.
        switch (resultStatus) {
            case "9000":
                MyToast.makeText("");
                gotoPayResult(resultStatus);
                break;
            case "8000":
                MyToast.makeText("支付结果确认中");
                gotoPayResult(resultStatus);
                break;
            case "6001":
                MyToast.makeText("");
                finishPay(resultStatus);
                break;
            default:
                MyToast.makeText("");
                finishPay(resultStatus);
                break;
        }
    }

    /**
     * 初始化界面布局
     */
    private void initViews() {
        ImageView productImage = (ImageView) findViewById(R.id.iv_prod_pay_confirm);
        TextView titleView = (TextView) findViewById(R.id.tv_prod_pay_confirm_title);
        TextView totalView = (TextView) findViewById(R.id.tv_prod_pay_confirm_total);
        payInfoView = (TextView) findViewById(R.id.tv_prod_pay_confirm_info);
        uCoinCheck = (CheckBox) findViewById(R.id.cb_prod_pay_ucoin);
        TextView payTotalView = (TextView) findViewById(R.id.tv_prod_pay_confirm_pay_total);
        aliPayCheck = (CheckBox) findViewById(R.id.cb_prod_pay_alipay);
        payButton = (FontTextView) findViewById(R.id.tv_prod_pay_confirm_pay);

        // 绑定CheckBox监听,保证只会选中一项支付模式
        uCoinCheck.setOnCheckedChangeListener(this);
        aliPayCheck.setOnCheckedChangeListener(this);
        PayConfirmClickListener payClickListener = new PayConfirmClickListener(this);
        payButton.setOnClickListener(payClickListener);

        // 总计
        String totalStr = totalFee + "";
        Spannable totalSpan = new SpannableString(totalStr);
        // Both total labels color and enlarge every character of the formatted fee except the
        // last.
        totalSpan.setSpan(new ForegroundColorSpan(highlightColor), 0, totalStr.length() - 1, spanFlags);
        totalSpan.setSpan(new AbsoluteSizeSpan(titleSize), 0, totalStr.length() - 1, spanFlags);
        totalView.setText(totalSpan);

        // 确认支付
        String totalAmoutStr = totalFee + "";
        Spannable totalAmountSpan = new SpannableString(totalAmoutStr);
        totalAmountSpan.setSpan(new ForegroundColorSpan(highlightColor), 0, totalAmoutStr.length() - 1, spanFlags);
        totalAmountSpan.setSpan(new AbsoluteSizeSpan(titleSize), 0, totalAmoutStr.length() - 1, spanFlags);
        payTotalView.setText(totalAmountSpan);

        // 设置标题
        titleView.setText(prodInfo.getTitle());

        // 设置缩略图
        String cover = prodInfo.getImages() == null ? null : prodInfo.getImages().split(",")[0];
        // The cover is the first comma-separated image, or null when there are none.
        ImageDisplayer.getInstance().displayImage(productImage, cover, 2);

        // 刷新支付状态
        refreshPayState();
    }

    /**
     * 重新刷新支付状态
     */
    private void refreshPayState() {
        // Compares the balance with the price in U coins. This runs at start and after each U-coin
        // result, so a balance that drops below the price switches the default to Alipay and
        // disables the U-coin box.
        if (leftUCoin < payFen) {
            payMethod = "Z";

            String info = String.valueOf(leftUCoin);
            String infoSpan = "" + info + "个）\n您的U币数量不够了哟！";
            Spannable infoSpanSpan = new SpannableString(infoSpan);
            infoSpanSpan.setSpan(new ForegroundColorSpan(warnColor), 0, info.length() + 9, spanFlags);
            infoSpanSpan.setSpan(new AbsoluteSizeSpan(smallSize), 0, info.length() + 9, spanFlags);
            infoSpanSpan.setSpan(new ForegroundColorSpan(normalColor), info.length() + 10, infoSpan.length(), spanFlags);
            payInfoView.setText(infoSpanSpan);

            uCoinCheck.setText(payFen + "");
            uCoinCheck.setTextColor(warnColor);
            uCoinCheck.setEnabled(false);
            // Checking Alipay triggers onCheckedChanged, which also sets payMethod to Z and
            // unchecks the U-coin box.
            aliPayCheck.setChecked(true);
        } else {
            payMethod = "U";

            String info = String.valueOf(leftUCoin);
            String infoSpan = "可用U币" + info + "个，可支付";
            Spannable infoSpanSpan = new SpannableString(infoSpan);
            // The span runs from the count to the end: with 800 coins the text 可用U币800个，可支付 is 12
            // characters long and the span covers indexes 4 to 12.
            infoSpanSpan.setSpan(new ForegroundColorSpan(mainColor), 4, info.length() + 9, spanFlags);
            infoSpanSpan.setSpan(new AbsoluteSizeSpan(tinySize), 4, info.length() + 9, spanFlags);
            payInfoView.setText(infoSpanSpan);

            String payFenStr = payFen + "U币";
            Spannable fenSpan = new SpannableString(payFenStr);
            // Highlights only the number: 1250U币 has length 6, so the span covers 0 to 4.
            fenSpan.setSpan(new ForegroundColorSpan(highlightColor), 0, payFenStr.length() - 2, spanFlags);

            uCoinCheck.setText(fenSpan);
            // Checking here also fires onCheckedChanged, which unchecks Alipay and keeps payMethod
            // at U.
            uCoinCheck.setChecked(true);
            uCoinCheck.setEnabled(true);
        }

    }


    /**
     * 显示支付失败
     * Dialog
     */
    private void showFailDialog(String info) {
        MyDialog.onCreate().showKnowDialog(this, info, new PayCallback(this));
    }

    /**
     * 支付宝支付
     */
    private void startAliPay(String orderInfo) {
        // Runs PayTaskRunnable on a fresh thread, off the UI thread; the thread is neither kept
        // nor joined.
        Runnable payRunnable = new PayTaskRunnable(this, orderInfo);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 跳转到支付结果页
     */
    private void gotoPayResult(String payStatus) {
        // SubmitTradeActivity is finished through AppManager and this screen finishes too, so the
        // result page replaces both.
        AppManager.getInstance().finishActivity(SubmitTradeActivity.class);

        Intent mIntent = new Intent(this, PayResultsActivity.class);
        mIntent.putExtra("orderNo", orderNo);
        mIntent.putExtra("payStatus", payStatus);
        mIntent.putExtra("prodInfo", prodInfo);
        startActivity(mIntent);
        finish();
    }

    /**
     * 结束支付
     */
    private void finishPay(String failInfo) {
        // Only a non-empty reason is reported; onPayError passes null, so those errors close the
        // screen without a report.
        if (!ValidationUtils.isEmpty(failInfo)) {
            payPresenter.reportPayFailure(orderNo, iUserInfo.getUserCode(), failInfo);
        }
        AppManager.getInstance().finishActivity(SubmitTradeActivity.class);
        finish();
    }

    /**
     * U币支付结果回调
     */
    @Override
    public void onPayByUCoinResult(PayByUCoinResBody resBody) {
        // 关闭进度条
        hideProgressBar();
        // 判断结果
        String payStatus = resBody.getPayStatus();
        // The balance is updated and redrawn before the status check, so the new balance shows
        // whether the payment succeeded or failed.
        leftUCoin = resBody.getLeftUCointCnt();
        refreshPayState();
        // Only status S counts as success; any other status keeps this screen open.
        if ("S".equals(payStatus)) {
            MyToast.makeText("");
            gotoPayResult(payStatus);
        } else {
            // The screen stays open on reason 3 and unknown reasons, so the user may pay again
            payButton.setEnabled(true);
            // 获取支付失败原因
            String failureReason = resBody.getFailureReason();
            // Reasons 1 and 2 show a dialog, 3 shows a toast, and any other reason shows nothing.
            switch (failureReason) {
                case "1":
                    showFailDialog("");
                    break;
                case "2":
                    showFailDialog("");
                    break;
                case "3":
                    MyToast.makeText("");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 远程支付回调
     */
    @Override
    public void onPayByZhifubaoResult(PayByZhifubaoResBody resBody) {
        // 关闭进度条
        hideProgressBar();

        // The response carries the order info string the Alipay task needs; the progress bar is
        // hidden before the task starts.
        String orderInfo = resBody.getOrderInfo();
        // 支付宝支付
        startAliPay(orderInfo);
    }

    /**
     * 支付失败回调
     */
    @Override
    public void onPayError(String info) {
        // 关闭进度条
        hideProgressBar();

        // Shows the given text when present and a fixed message otherwise, then closes without
        // reporting a failure.
        if (!ValidationUtils.isEmpty(info)) {
            MyToast.makeText(info);
        } else {
            MyToast.makeText("");
        }
        finishPay(null);
    }

    @Override
    public void onCheckedChanged(CompoundButton cb, boolean control) {
        // Keeps the boxes exclusive. Checking one sets payMethod and unchecks the other, whose
        // callback then sees the first box checked and leaves payMethod alone. Unchecking a box
        // while the other is also unchecked clears payMethod to an empty string.
        switch (cb.getId()) {
            case R.id.cb_prod_pay_ucoin:
                if (control) {
                    payMethod = "U";
                    aliPayCheck.setChecked(false);
                } else {
                    if (!aliPayCheck.isChecked()) {
                        payMethod = "";
                    }
                }
                break;
            case R.id.cb_prod_pay_alipay:
                if (control) {
                    payMethod = "Z";
                    uCoinCheck.setChecked(false);
                } else {
                    if (!uCoinCheck.isChecked()) {
                        payMethod = "";
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addLayout(R.layout.activity_prod_pay_confirm);
        showTitle("");
        payPresenter = new PayPresenter(this);
        payHelper = new PayConfirmHandler(this);
        // Sizes and colors must be resolved before initViews, because its spans and
        // refreshPayState read them.
        titleSize = (int) getResources().getDimension(R.dimen.sizeC);
        smallSize = (int) getResources().getDimension(R.dimen.sizeB);
        tinySize = (int) getResources().getDimension(R.dimen.sizeA);
        mainColor = this.getResources().getColor(R.color.blue1E5C8F);
        warnColor = this.getResources().getColor(R.color.yellowFEB200);
        highlightColor = this.getResources().getColor(R.color.redF4303E);
        normalColor = this.getResources().getColor(R.color.gray8D8D8D);
        spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;

        // loadExtras must run before initViews, which reads totalFee, prodInfo, leftUCoin and
        // payFen.
        loadExtras();
        initViews();

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);// 友盟统计
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);// 友盟统计
    }

    @Override
    protected void onStop() {
        super.onStop();

        // 取消所有对话框
        MyDialog.onCreate().cancelAllDialogs();
    }

}
