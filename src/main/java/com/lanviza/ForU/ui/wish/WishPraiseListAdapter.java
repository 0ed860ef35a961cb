/*
 * List adapter that shows each praise as a row with the user's nickname and avatar, reusing
 * inflated rows through a holder kept in the view tag. setData only swaps the list, so the caller
 * must then call notifyDataSetChanged to redraw, as WishPraiseListActivity does.
 */
package com.lanviza.ForU.ui.wish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.model.beans.wish.WishPraiseInfo;
import com.lanviza.ForU.widget.RoundImageView;

import java.util.List;

/**
 * 祝福点赞列表适配器
 */
public class WishPraiseListAdapter extends BaseAdapter {

    private List<WishPraiseInfo> data;
    private LayoutInflater inflater;

    public WishPraiseListAdapter(Context context, List<WishPraiseInfo> data) {
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    public WishPraiseInfo getItemAt(int position) {
        // A null list yields null here, and getCount reports 0 for it.
        return (data != null) ? data.get(position) : null;
    }

    public void setData(List<WishPraiseInfo> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return (this.data != null) ? this.data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions; the items have no stable id here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WishPraiseItemHolder holder = null;

        // Views are inflated and looked up only for new rows; recycled rows reuse the holder
        // stored in their tag.
        if (convertView == null) {
            holder = new WishPraiseItemHolder(this);
            convertView = inflater.inflate(R.layout.list_item_wish_praise,
                    parent, false);
            holder.nicknameView = (TextView) convertView
                    .findViewById(R.id.reviewNicknameTV);
            holder.avatar = (RoundImageView) convertView
                    .findViewById(R.id.reviewAvatarIV);
            convertView.setTag(holder);
        } else {
            holder = (WishPraiseItemHolder) convertView.getTag();
        }
        WishPraiseInfo info = getItemAt(position);
        // Both fields are set on every call, so a recycled row never keeps the previous user's
        // name or avatar.
        holder.nicknameView.setText(info.getNickName());
        ImageDisplayer.getInstance().displayImage(holder.avatar,
                info.getUserIcon(), 4);

        return convertView;
    }

}
