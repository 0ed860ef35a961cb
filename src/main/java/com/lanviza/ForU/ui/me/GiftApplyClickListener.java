/*
 * Debounced click handler for one applied item: it opens the gift detail screen or the product
 * detail screen through the adapter's context, passing the entity's id as the extra.
 */
package com.lanviza.ForU.ui.me;

import android.content.Intent;
import android.view.View;

import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.model.entity.MyAppliedEntity;
import com.lanviza.ForU.ui.gift.GiftDetailActivity;
import com.lanviza.ForU.ui.prod.ProductDetailActivity;

class GiftApplyClickListener extends DebouncedClickListener {

	final MyGiftApplyAdapter adapter;
	final MyAppliedEntity entity;
	
	GiftApplyClickListener(MyGiftApplyAdapter adapter,
			MyAppliedEntity entity) {
		this.adapter = adapter;
		this.entity = entity;
	}

	@Override
	public void onEffectClick(View v) {
		// A null or any other type falls through to the product screen, and calling equals on the
		// literal avoids a null dereference.
		if ("gift".equals(entity.getType())) {
			Intent intent = new Intent(adapter.context, GiftDetailActivity.class);
			intent.putExtra("giftId", Integer.valueOf(entity.getId()));
			adapter.context.startActivity(intent);
		} else {
			Intent intent = new Intent(adapter.context, ProductDetailActivity.class);
			intent.putExtra("prodId", entity.getId());
			adapter.context.startActivity(intent);
		}
	}

}
