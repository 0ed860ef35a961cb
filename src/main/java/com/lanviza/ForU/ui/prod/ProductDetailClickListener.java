/*
 * Routes clicks on the product detail screen by view id, through DebouncedClickListener's
 * onEffectClick. The apply button opens the wish-number screen, and the rule image opens the
 * number-calculation screen. The join button opens login or order submission. The image and
 * sharing views open a gallery, and the second back button closes the screen.
 */
package com.lanviza.ForU.ui.prod;

import android.content.Intent;
import android.view.View;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.util.StringListUtils;
import com.lanviza.ForU.ui.user.UserLoginActivity;
import com.lanviza.ForU.widget.xGallery.XGalleryView;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

class ProductDetailClickListener extends DebouncedClickListener {
	final ProductDetailActivity activity;
	
	ProductDetailClickListener(ProductDetailActivity activity){
		this.activity = activity;
	}
	@Override
	public void onEffectClick(View v) {
		switch (v.getId()) {
			// The wish-number screen receives the product id, the user code and the product's
			// current apply count.
			case R.id.btn_apply_now:{
				Intent intent = new Intent(activity.context,ProdWishNumActivity.class);
				intent.putExtra("prodId", activity.prodId);
				intent.putExtra("userId", activity.userCode);
				intent.putExtra("applyNum", activity.prodInfo.getApplyCnt());
				activity.startActivity(intent);
				break;
			}
			case R.id.image_rule:{
				Intent intent = new Intent(activity.context,NumCalculationActivity.class);
				intent.putExtra("prodId", activity.prodId);
				activity.startActivity(intent);
				break;
			}
			case R.id.btn_join:{
				MobclickAgent.onEvent(activity.context, "djdbcyandcs");
				// With no logged-in user, join only opens the login screen, so SubmitTradeActivity
				// is reached only when user info is present.
				if(activity.getUserInfo()==null){
					Intent intent = new Intent(activity.context,UserLoginActivity.class);
					activity.startActivity(intent);
				}else{
					Intent intent = new Intent(activity.context,SubmitTradeActivity.class);
					intent.putExtra("prodInfo", activity.prodInfo);
					activity.startActivity(intent);
				}
				break;
			}
			case R.id.img_prod:
			case R.id.tv_sharing:{
				// The gallery opens only when the product has an images string that splits into a
				// non-empty list, and it starts at index 0.
				if (activity.prodInfo != null && activity.prodInfo.getImages() != null) {
					List<String> imgUrls = StringListUtils.splitStrings(activity.prodInfo.getImages());
					if (!ValidationUtils.isEmpty(imgUrls)) {
						XGalleryView xGalleryView = new XGalleryView(activity.context);
						xGalleryView.show(v, imgUrls, 0);
					}
				}
				break;
			}
			case R.id.btn_back2:
				activity.finish();
				break;
		}
	}

}
