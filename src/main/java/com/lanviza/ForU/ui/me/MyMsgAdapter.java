/*
 * Adapter that binds MyMsgInfo rows with an avatar, a time, a title and content, recycling rows
 * through a view holder kept in the tag. The view with id item_msg is shown only in the first row.
 * The avatar falls back to a default drawable when there is no image, and the time is shown in a
 * relative form or replaced by a placeholder. Each bound row gets a click listener for its current
 * message.
 */
package com.lanviza.ForU.ui.me;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.beans.user.msg.MyMsgInfo;
import com.lanviza.ForU.widget.RoundImageView;
import com.lanviza.util.DateUtils;
import com.lanviza.util.ValidationUtils;

import java.util.List;

public class MyMsgAdapter extends BaseAdapter {
    Context context;

    private UserInfo user;

    private List<MyMsgInfo> msgs;

    public MyMsgAdapter(Context context,List<MyMsgInfo> msgs, UserInfo user) {
        this.context=context;
        this.msgs=msgs;
        this.user=user;
    }

    public MyMsgInfo getEntity(int position) {
        // Null for a null or empty list; otherwise List.get, which throws for an out-of-range
        // position.
        return msgs != null && msgs.size() > 0 ? msgs.get(position) : null;
    }

    public void setMsgs(List<MyMsgInfo> msgs) {
        this.msgs = msgs;
    }

    @Override
    public int getCount() {
        // Null and empty lists both count as 0 rows.
        return msgs != null && msgs.size() > 0 ? msgs.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getEntity(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MyMsgViewHolder holder=null;
        MyMsgInfo entity= null;
        // Only a new row is inflated and has its children looked up; a recycled row reuses the
        // holder from its tag.
        if (view==null){
            holder=new MyMsgViewHolder(this);
            view= View.inflate(context,R.layout.item_my_msg,null);
            holder.itemView=view.findViewById(R.id.item_msg);
            holder.avatar =(RoundImageView) view.findViewById(R.id.iv_avatar);
            holder.timeView =(TextView) view.findViewById(R.id.tv_time);
            holder.nameView =(TextView) view.findViewById(R.id.tv_name);
            holder.contentView= (TextView) view.findViewById(R.id.tv_content);
            view.setTag(holder);
        }else {
            holder = (MyMsgViewHolder)view.getTag();
        }

        // Both branches set visibility, because recycled rows swap positions: a row reused from
        // position 0 for position 5 must be hidden again.
        if (i==0) {
            holder.itemView.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setVisibility(View.GONE);    //仅消息第一条显示
        }

        entity = getEntity(i);
        if (entity != null) {
            String msgImage = entity.getMsgImage();
            // An empty or null image shows the default avatar, which also clears a picture left on
            // a recycled row.
            if (!ValidationUtils.isEmpty(msgImage)){
                ImageDisplayer.getInstance().displayImage(holder.avatar,msgImage,4);
            } else {
                holder.avatar.setImageResource(R.drawable.ic_avatar_default);
            }
            String msgTime = entity.getMsgTime();
            if (!ValidationUtils.isEmpty(msgTime)) {
                // The stored time string goes to DateUtils.formatRelativeMinutes, and an empty or
                // null value shows the placeholder text instead.
                holder.timeView.setText(DateUtils.formatRelativeMinutes(msgTime));
            } else {
                holder.timeView.setText("时间不详");
            }
            holder.nameView.setText(entity.getMsgTitle());
            holder.contentView.setText(entity.getMsgContent());
            // A new listener on each bind so the click handles the message now shown in this row.
            view.setOnClickListener(new MyMsgItemClickListener(this,entity));
        }

        return view;
    }
}
