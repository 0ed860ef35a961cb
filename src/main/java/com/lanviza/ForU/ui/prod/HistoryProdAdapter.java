/*
 * Binds a list of ProdInfo entries into item_prod_history rows for past draws. The looked-up child
 * views are kept in a ProdViewHolder set as the row tag, so rows can be reused. Each bind writes
 * the title, ticket price, total count, apply count and first thumbnail into the row.
 */
package com.lanviza.ForU.ui.prod;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.model.beans.prod.ProdInfo;

import java.util.List;

/**
 * 往期抽奖
 */
public class HistoryProdAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<ProdInfo> prods;

    public HistoryProdAdapter(Context context, List<ProdInfo> prods) {
        this.inflater = LayoutInflater.from(context);
        this.prods = prods;
    }

    /**
     * Replaces the list without notifying; the caller must call notifyDataSetChanged to redraw.
     */
    public void setProds(List<ProdInfo> prods) {
        this.prods = prods;
    }

    @Override
    public int getCount() {
        return prods.size();
    }

    @Override
    public Object getItem(int position) {
        return prods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ProdViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ProdViewHolder();
            convertView = this.inflater.inflate(R.layout.item_prod_history, parent, false);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.tv_item_prod_history_title);
            viewHolder.thumbView = (ImageView) convertView.findViewById(R.id.iv_item_prod_history_thumb);
            viewHolder.priceText = (TextView) convertView.findViewById(R.id.tv_item_prod_history_price);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_item_prod_history_time);
            // statusText and stockText come from the item_prod_detail ids; below they show the
            // total count and the apply count.
            viewHolder.statusText = (TextView) convertView.findViewById(R.id.tv_item_prod_detail_status);
            viewHolder.stockText = (TextView) convertView.findViewById(R.id.tv_item_prod_detail_stock);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ProdViewHolder) convertView.getTag();
        }

        ProdInfo prod = prods.get(position);

        // 设置期数
        viewHolder.titleText.setText(prod.getTitle());
        // 设置原价
        Double _origFee = prod.getTicketPrice();
        int origFeeInt = _origFee.intValue();
        // A whole price drops its decimal part: 9.0 becomes 9, while 9.5 is greater than 9 and
        // prints as 9.5.
        if (_origFee > origFeeInt) {
            viewHolder.priceText.setText("" + _origFee);
        } else {
            viewHolder.priceText.setText("" + _origFee.intValue() + "");
        }
        // 设置总次数
        Integer totalCnt = prod.getTotalCnt();
        // Null or non-positive totals give empty text; setting it explicitly also clears a value
        // left in a recycled row.
        if (totalCnt != null && totalCnt > 0) {
            viewHolder.statusText.setText(totalCnt + "");
        } else {
            viewHolder.statusText.setText("");
        }
        // 设置申请次数
        Integer apply_cnt = prod.getApplyCnt();
        // The apply count follows the same rule and is written into stockText.
        if (apply_cnt != null && apply_cnt > 0) {
            viewHolder.stockText.setText(apply_cnt + "");
        } else {
            viewHolder.stockText.setText("");
        }
        // 设置缩略图
        String prod_thumb = null;
        // Images hold a comma-separated list and the first entry is the thumbnail, e.g.
        // a.jpg,b.jpg gives a.jpg; with no images, null is passed to the displayer.
        if ( prod.getImages() != null ) {
            String[] images = prod.getImages().split(",");
            prod_thumb = images[0];
        }
        ImageDisplayer.getInstance().displayImage(viewHolder.thumbView, prod_thumb, 2);

        return convertView;
    }
}
