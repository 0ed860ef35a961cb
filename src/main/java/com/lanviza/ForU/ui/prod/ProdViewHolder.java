/*
 * Plain holder for one product row's thumbnail, title, price, status, stock and time views, with
 * no logic.
 */
package com.lanviza.ForU.ui.prod;

import android.widget.ImageView;
import android.widget.TextView;

class ProdViewHolder {
	/** 商品缩略图资源 */
	ImageView thumbView;
	/** 商品标题资源 */
	TextView titleText;
	/** 商品单次价格资源 */
	TextView priceText;
	/** 商品状态资源 */
	TextView statusText;
	/** 商品库存资源 */
	TextView stockText;
	/** 商品开奖资源 */
	TextView timeText;

}
