/*
 * Binds ProdInfo into item_prod cells for the product grid and redraws countdowns in place. Every
 * countdown is formatted from ElapsedTimer.elapsedMillis, a shared static clock that setProds sets
 * from the first product's server time. getView records each cell's data position in its holder.
 * refreshCountdown walks only the grid's visible children, reads those positions, and rewrites the
 * countdown text. When a visible countdown's phase changes, the adapter calls listener.onAction
 * once.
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
import com.lanviza.ForU.widget.xGridView.XGridView;
import com.lanviza.util.DateUtils;

import java.text.ParseException;
import java.util.List;

/**
 * 夺宝商品列表适配器，倒计时以 ElapsedTimer 为准。
 */
class ProdAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * Kept so refreshCountdown can reach the cells now on screen.
     */
    private final XGridView gridView;
    private List<ProdInfo> prods;
    /**
     * Receives onAction from refreshCountdown and, through ProdItemClickListener, which is given
     * this adapter, the product clicks.
     */
    ProdItemListener listener;

    ProdAdapter(Context context, XGridView gridView, List<ProdInfo> prods, ProdItemListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.gridView = gridView;
        this.listener = listener;
        setProds(prods);
    }

    /**
     * The first product's server time sets the shared clock; an unreadable one keeps it.
     */
    void setProds(List<ProdInfo> prods) {
        this.prods = prods;
        try {
            // Expects at least one product, since the first is read.
            ElapsedTimer.elapsedMillis = DateUtils.parseDateTime(prods.get(0).getSysTime()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the countdown of the rows on screen; a row whose phase changed since the last second
     * asks the listener to reload.
     */
    void refreshCountdown() {
        // Walks the grid's children rather than the data, so only cells on screen are updated.
        for (int i = 0; i < gridView.getChildCount(); i++) {
            Object tag = gridView.getChildAt(i).getTag();
            // Skips children without a product holder, such as a header or footer. It also skips
            // holders whose position lies past a list that has since shrunk.
            if (!(tag instanceof ProdViewHolder2) || ((ProdViewHolder2) tag).position >= prods.size()) {
                continue;
            }
            ProdViewHolder2 holder = (ProdViewHolder2) tag;
            ProdInfo prod = prods.get(holder.position);
            String status = DateUtils.formatCountdown(prod.getStartTime(), prod.getEndTime(), ElapsedTimer.elapsedMillis);
            String preStatus = DateUtils.formatCountdown(prod.getStartTime(), prod.getEndTime(), ElapsedTimer.elapsedMillis - 1000);
            holder.statusView.setText(status);
            // Compares the last three characters of the countdown now and one second earlier.
            // Returns after the first change, so one call asks for at most one reload.
            if (!status.substring(status.length() - 3).equals(preStatus.substring(preStatus.length() - 3))) {
                listener.onAction();
                return;
            }
        }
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProdViewHolder2 holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_prod, parent, false);
            holder = new ProdViewHolder2();
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.prod_img);
            holder.statusView = (TextView) convertView.findViewById(R.id.prod_time_txt);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.prod_iwish_img);
            holder.nameView = (TextView) convertView.findViewById(R.id.prod_title);
            holder.priceView = (TextView) convertView.findViewById(R.id.ticketPriceTxt);
            holder.quantityView = (TextView) convertView.findViewById(R.id.prod_total_need_num_txt);
            holder.timeView = (TextView) convertView.findViewById(R.id.prod_end_txt);
            convertView.setTag(holder);
        } else {
            holder = (ProdViewHolder2) convertView.getTag();
        }
        // Saved so refreshCountdown can map this cell back to its product.
        holder.position = position;
        ProdInfo prod = prods.get(position);
        String images = prod.getImages();
        // Shows only the first comma-separated image. Null images pass a null address.
        ImageDisplayer.getInstance().displayImage(holder.thumbnail, images == null ? null : images.split(",")[0], 2);
        holder.nameView.setText(prod.getTitle());
        Double price = prod.getTicketPrice();
        // Whole prices drop the decimals: 10.0 shows "10元/人次", and 10.5 stays "10.5元/人次". A null
        // price fails on unboxing.
        holder.priceView.setText((price > price.intValue() ? price + "" : price.intValue() + "") + "元/人次");
        holder.quantityView.setText("总需" + prod.getTotalCnt() + "人次，还需" + prod.getNeedCnt() + "人次");
        holder.timeView.setText("揭晓时间：" + prod.getEndTime());
        holder.statusView.setText(DateUtils.formatCountdown(prod.getStartTime(), prod.getEndTime(), ElapsedTimer.elapsedMillis));
        // "1" shows the icon; any other value hides it.
        holder.statusIcon.setVisibility("1".equals(prod.getIsApplied()) ? View.VISIBLE : View.GONE);
        // A new listener per bind, so a recycled cell opens its current product.
        convertView.setOnClickListener(new ProdItemClickListener(this, prod));
        return convertView;
    }
}
