/*
 * Binds a list of FansInfo into reused item_my_friend rows and sends follow and unfollow requests
 * for them. getView keeps a view holder in each row's tag. On every bind it shows the avatar and
 * nickname and attaches new listener objects that hold this adapter and the row's FansInfo. follow
 * and unfollow show the progress dialog and build a request from the logged-in user's code and the
 * fan's code. They pass it to RequestSender with a callback that holds the adapter, the row and
 * the clicked view.
 */
package com.lanviza.ForU.ui.me;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.beans.user.fans.FansInfo;
import com.lanviza.ForU.model.beans.user.folw.FolwAddReqBody;
import com.lanviza.ForU.model.beans.user.folw.FolwCancelReqBody;
import com.lanviza.ForU.ui.view.MyProgress;
import com.lanviza.ForU.widget.RoundImageView;

import java.util.List;

/**
 * Rows of the fans list: avatar and name open the personal home page, the button follows or
 * unfollows for the logged-in user and is hidden on that user's own row.
 */
public class MyFriendsFansAdapter extends BaseAdapter {

    /**
     * Used to inflate rows and to show the progress dialog before each request.
     */
    final Activity activity;
    /** The logged-in user; null for a guest. */
    final UserInfo token;
    private List<FansInfo> fans;

    public MyFriendsFansAdapter(Activity activity, List<FansInfo> fans, Integer userCode, UserInfo currentUser) {
        this.activity = activity;
        this.fans = fans;
        this.token = currentUser;
    }

    /**
     * Swaps only the list reference and notifies nothing, so the caller must call
     * notifyDataSetChanged for the rows to change.
     */
    public void setData(List<FansInfo> fans) {
        this.fans = fans;
    }

    /**
     * Expects a logged-in user, since token's user code is read. Sends request code 3007 with the
     * logged-in user as follower and the fan as the followed user.
     */
    void follow(TextView v, FansInfo info) {
        MyProgress.onCreate().show(activity);
        FolwAddReqBody body = new FolwAddReqBody();
        body.setUserCode(token.getUserCode());
        body.setFollowCode(info.getUserCode());
        RequestSender.getInstance().send(3007, body, new FansFollowCallback(this, info, v));
    }

    /**
     * The same pairing as follow, but with a cancel body and request code 3018.
     */
    void unfollow(TextView v, FansInfo info) {
        MyProgress.onCreate().show(activity);
        FolwCancelReqBody body = new FolwCancelReqBody();
        body.setUserCode(token.getUserCode());
        body.setFollowCode(info.getUserCode());
        RequestSender.getInstance().send(3018, body, new FansUnfollowCallback(this, info, v));
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list can be attached before data is set.
        return fans == null ? 0 : fans.size();
    }

    @Override
    public Object getItem(int position) {
        return fans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay with a fan when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FansItemViewHolder holder;
        // Inflates and looks up child views only for a new row; a recycled row gets its holder
        // back from the tag.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_my_friend, null);
            holder = new FansItemViewHolder(this);
            holder.itemView = convertView;
            holder.avatarView = (RoundImageView) convertView.findViewById(R.id.friend_item_avatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.friend_item_name);
            holder.followButton = (Button) convertView.findViewById(R.id.friend_item_follow);
            convertView.setTag(holder);
        } else {
            holder = (FansItemViewHolder) convertView.getTag();
        }
        FansInfo info = fans.get(position);
        ImageDisplayer.getInstance().displayImage(holder.avatarView, info.getUserIcon(), 4);
        holder.nameView.setText(info.getNickName());
        // A new listener is made on every bind, so a recycled row never keeps the previous fan's
        // listener; the row and the avatar share it.
        FansHomeClickListener homeListener = new FansHomeClickListener(this, info);
        holder.itemView.setOnClickListener(homeListener);
        holder.avatarView.setOnClickListener(homeListener);
        // Integer equals compares the codes by value: token code 12 and row code 12 hide the
        // button. With a null token, the button shows on every row.
        if (token != null && token.getUserCode().equals(info.getUserCode())) {
            holder.followButton.setVisibility(View.GONE);
        } else {
            // Set to VISIBLE explicitly because a recycled row may come from the user's own row,
            // where it was hidden.
            holder.followButton.setVisibility(View.VISIBLE);
            // "T" picks the followed icon; any other value, null included, picks the unfollow
            // icon.
            holder.followButton.setBackgroundResource("T".equals(info.getIsFollowed()) ? R.mipmap.icon_followed : R.mipmap.icon_unfollow);
            // The listener gets the follow flag as it stood when the row was bound.
            holder.followButton.setOnClickListener(new FansFollowClickListener(this, info.getIsFollowed(), info));
        }
        return convertView;
    }
}
