/*
 * Handles the pay button on PayConfirmActivity with debounced clicks. It builds the request body
 * for the selected payment method and hands it to the activity's payPresenter.
 */
package com.lanviza.ForU.ui.prod;

import android.view.View;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.model.beans.prod.PayByUCoinReqBody;
import com.lanviza.ForU.model.beans.prod.PayByZhifubaoReqBody;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

public class PayConfirmClickListener extends DebouncedClickListener {

    final PayConfirmActivity activity;

    public PayConfirmClickListener(PayConfirmActivity confirmActivity) {
        activity = confirmActivity;
    }

    @Override
    public void onEffectClick(View v) {
        switch (v.getId()) {
            case R.id.tv_prod_pay_confirm_pay:
                confirm();
                break;
            default:
                break;
        }
    }

    private void confirm() {
        // With no method selected, only a toast is shown and the button stays enabled.
        if (!ValidationUtils.isEmpty(activity.payMethod)) {
            // Disabled before any request is sent, so a second tap cannot submit the same order
            // again.
            activity.payButton.setEnabled(false);
            MobclickAgent.onEvent(activity, "djqrzfandcs");
            activity.showProgressBar();
            switch (activity.payMethod) {
                // U pays with U coins: the body carries the order number, the coin count from
                // payFen and the user code.
                case "U":
                    MobclickAgent.onEvent(activity, "zfymxzUBzfdcs");
                    PayByUCoinReqBody uCoin = new PayByUCoinReqBody();
                    uCoin.setOrderNo(activity.orderNo);
                    uCoin.setuCoinCnt(activity.payFen);
                    uCoin.setUserCode(activity.getUserInfo().getUserCode());
                    activity.payPresenter.payByUCoin(uCoin);
                    break;
                // Z pays with Alipay. This body carries only the user code and the order number.
                case "Z":
                    MobclickAgent.onEvent(activity, "zfymxzzfbzfdcs");
                    PayByZhifubaoReqBody zhifubao = new PayByZhifubaoReqBody();
                    zhifubao.setUserCode(activity.getUserInfo().getUserCode());
                    zhifubao.setOrderNo(activity.orderNo);
                    activity.payPresenter
                            .payByZhifubao(zhifubao);
                    break;
            }
        } else {
            MyToast.makeText("请选择支付方式");
        }
    }
}
