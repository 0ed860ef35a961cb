/*
 * Supplies rows for a list of gifts: thumbnail, optional badge image, title, total gift count and
 * number of participants. setGiftList only swaps the backing list, so the caller must notify the
 * adapter afterwards. Rows are reused through a holder kept in the view tag.
 */
package com.lanviza.ForU.ui.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.model.beans.gift.GiftInfo;
import com.lanviza.util.ValidationUtils;

import java.util.List;

public class HistoryGiftAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<GiftInfo> giftList;

    public HistoryGiftAdapter(Context context, List<GiftInfo> giftList) {
        this.inflater = LayoutInflater.from(context);
        this.giftList = giftList;
    }

    public void setGiftList(List<GiftInfo> giftList) {
        this.giftList = giftList;
    }

    @Override
    public int getCount() {
        return giftList.size();
    }

    @Override
    public Object getItem(int position) {
        return giftList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GiftItemViewHolder holder;

        if (convertView == null) {
            holder = new GiftItemViewHolder();
            convertView = inflater.inflate(R.layout.item_giftandatt, parent, false);
            holder.thumbView = (ImageView) convertView.findViewById(R.id.atttition_main_iamge);
            holder.badgeView = (ImageView) convertView.findViewById(R.id.giftandatt_badge);
            holder.titleView = (TextView) convertView.findViewById(R.id.giftandatt_title);
            holder.priceView = (TextView) convertView.findViewById(R.id.gift_price);
            holder.countView = (TextView) convertView.findViewById(R.id.getprod_description);
            holder.timeView = (TextView) convertView.findViewById(R.id.gift_prodparams);

            convertView.setTag(holder);
        } else {
            holder = (GiftItemViewHolder) convertView.getTag();
        }

        GiftInfo gift = giftList.get(position);
		// 设置banner样式的标
		String ribon = gift.getRulePicPath();
		// The badge is shown only when the rule picture path is non-empty. It is hidden otherwise
		// so a recycled row does not keep the previous gift's badge.
		if(!ValidationUtils.isEmpty(ribon)){
			holder.badgeView.setVisibility(View.VISIBLE);
			ImageDisplayer.getInstance().displayImage(holder.badgeView,ribon, 8);
		}else{
			holder.badgeView.setVisibility(View.GONE);
		}
        // The gift title is written into the view held as priceView.
        holder.priceView.setText(gift.getTitle());

		Integer giftCount = gift.getGiftCount();
		// A null or non-positive count shows "不限". A count of 50 shows "50" with "礼品总数" on the
		// line below.
		if(giftCount!=null && giftCount > 0){
			holder.countView.setText(giftCount+"\n礼品总数");
		}else{
			holder.countView.setText("不限\n礼品总数");
		}
		Integer joinCount = gift.getJoinCount();
		// A null or non-positive participant count shows "0" rather than leaving the old row's
		// number.
		if(joinCount!= null && joinCount > 0){
            holder.timeView.setText(joinCount+"\n参与人数");
        }else{
            holder.timeView.setText("0\n参与人数");
        }

		// imgPaths holds a comma-separated list and only the first entry is shown. For example,
		// "a.jpg,b.jpg" gives "a.jpg"; a null value is passed on to the displayer unchanged.
		String imgUrl = gift.getImgPaths();
		if(imgUrl!=null){
			imgUrl = imgUrl.split(",")[0];
		}
		ImageDisplayer.getInstance().displayImage(holder.thumbView, imgUrl, 2);

        return convertView;
    }
}
