/*
 * Page callbacks that receive a payment's outcome: one method for each payment response body type,
 * and one that carries an error message.
 */
package com.lanviza.ForU.ui.prod.view;

import com.lanviza.ForU.model.beans.prod.PayByUCoinResBody;
import com.lanviza.ForU.model.beans.prod.PayByZhifubaoResBody;

/**
 * 支付结果回调接口。
 */
public interface PayResultCallback {

	public void onPayByUCoinResult(PayByUCoinResBody result);

	public void onPayByZhifubaoResult(PayByZhifubaoResBody result);

	public void onPayError(String msg);
}
