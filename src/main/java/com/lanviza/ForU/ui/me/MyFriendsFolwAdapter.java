/*
 * Binds a list of FolwEntity into item_my_friend rows with a follow time and letter headings, and
 * serves as the pinned-header adapter of PinnedHeaderListView. startsSection decides where a
 * letter heading appears: in the row view and, through getPinnedHeaderState, whether the pinned
 * header is pushed up. The list is expected to be ordered by first letter; otherwise one letter
 * shows up as several sections. follow and unfollow build a request from the logged-in user's code
 * and the row's code and send it with a callback that holds the adapter, the row and the clicked
 * view.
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
import com.lanviza.ForU.model.beans.user.folw.FolwAddReqBody;
import com.lanviza.ForU.model.beans.user.folw.FolwCancelReqBody;
import com.lanviza.ForU.model.entity.FolwEntity;
import com.lanviza.ForU.ui.view.MyProgress;
import com.lanviza.ForU.widget.RoundImageView;
import com.lanviza.ForU.widget.listSideBar.PinnedHeaderListView;

import java.util.List;

/**
 * Rows of the follow list, sorted by first letter: the first row of each letter shows the letter,
 * and the pinned header shows the letter of the top row. The button follows or unfollows for the
 * logged-in user and is hidden on that user's own row.
 */
public class MyFriendsFolwAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedHeaderAdapter {

    final Activity activity;
    /** The logged-in user; null for a guest. */
    final UserInfo token;
    /**
     * The reference is fixed after construction. Changes to the list's content show only after the
     * list view is notified.
     */
    private final List<FolwEntity> list;

    public MyFriendsFolwAdapter(Activity activity, Integer userId, UserInfo currentUser, List<FolwEntity> list) {
        this.activity = activity;
        this.token = currentUser;
        this.list = list;
    }

    /**
     * Used by configurePinnedHeader to read the top row's letter.
     */
    public FolwEntity getEntity(int position) {
        return list.get(position);
    }

    /**
     * Expects a logged-in user, since token's user code is read. Sends request code 3007 with the
     * logged-in user as follower and the row's user as the followed user.
     */
    void follow(TextView v, FolwEntity entity) {
        MyProgress.onCreate().show(activity);
        FolwAddReqBody body = new FolwAddReqBody();
        body.setUserCode(token.getUserCode());
        body.setFollowCode(entity.getUserCode());
        RequestSender.getInstance().send(3007, body, new FolwFollowCallback(this, entity, v));
    }

    /**
     * The same pairing as follow, with a cancel body and request code 3018.
     */
    void unfollow(TextView v, FolwEntity entity) {
        MyProgress.onCreate().show(activity);
        FolwCancelReqBody body = new FolwCancelReqBody();
        body.setUserCode(token.getUserCode());
        body.setFollowCode(entity.getUserCode());
        RequestSender.getInstance().send(3018, body, new FolwUnfollowCallback(this, entity, v));
    }

    /**
     * Compares the letters as text. For letters A, A, B, rows 0 and 2 start sections and row 1
     * does not.
     */
    private boolean startsSection(int position) {
        return position == 0 || !String.valueOf(list.get(position).getFirstLetter())
                .equals(String.valueOf(list.get(position - 1).getFirstLetter()));
    }

    /**
     * With letters A, A, B, position 1 returns PUSHED_UP because row 2 starts B, so the incoming
     * heading pushes A out. Position 0 returns VISIBLE. Out-of-range positions hide the header.
     */
    @Override
    public int getPinnedHeaderState(int position) {
        if (position < 0 || position >= list.size()) {
            return PINNED_HEADER_GONE;
        }
        return position + 1 < list.size() && startsSection(position + 1) ? PINNED_HEADER_PUSHED_UP : PINNED_HEADER_VISIBLE;
    }

    /**
     * Shows the letter of the row at the given position.
     */
    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        ((TextView) header).setText(getEntity(position).getFirstLetter());
    }

    @Override
    public int getCount() {
        // Unlike the fans adapter, it has no null guard, so the list must exist.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FolwItemViewHolder holder;
        TextView letterView;
        // Only a new row is inflated and looked up; a recycled row gets its holder from the tag.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_my_friend, null);
            holder = new FolwItemViewHolder(this);
            holder.itemView = convertView;
            holder.avatarView = (RoundImageView) convertView.findViewById(R.id.friend_item_avatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.friend_item_name);
            holder.timeView = (TextView) convertView.findViewById(R.id.friend_item_time);
            holder.followButton = (Button) convertView.findViewById(R.id.friend_item_follow);
            // The time view is made visible once, when the row is built, since no later step hides
            // it.
            holder.timeView.setVisibility(View.VISIBLE);
            convertView.setTag(holder);
        } else {
            holder = (FolwItemViewHolder) convertView.getTag();
        }
        // Looked up again on each bind because the holder has no field for it.
        letterView = (TextView) convertView.findViewById(R.id.friend_item_letter);
        FolwEntity entity = list.get(position);
        letterView.setText(entity.getFirstLetter());
        // Hides the heading on rows inside a section, so each letter shows once at the top of its
        // group.
        letterView.setVisibility(startsSection(position) ? View.VISIBLE : View.GONE);
        ImageDisplayer.getInstance().displayImage(holder.avatarView, entity.getUserIcon(), 4);
        holder.nameView.setText(entity.getNickName());
        holder.timeView.setText(entity.getFolwTime());
        // A new listener per bind keeps a recycled row from opening the previous user's page.
        FolwHomeClickListener homeListener = new FolwHomeClickListener(this, entity);
        holder.itemView.setOnClickListener(homeListener);
        holder.avatarView.setOnClickListener(homeListener);
        // Hides the button on the logged-in user's own row, compared by Integer value. With a null
        // token, the button shows on every row.
        if (token != null && token.getUserCode().equals(entity.getUserCode())) {
            holder.followButton.setVisibility(View.GONE);
        } else {
            // Set to VISIBLE explicitly because a recycled row may have been the user's own row.
            holder.followButton.setVisibility(View.VISIBLE);
            // "T" picks the followed icon; any other value picks the unfollow icon.
            holder.followButton.setBackgroundResource("T".equals(entity.getIsFollowed()) ? R.mipmap.icon_followed : R.mipmap.icon_unfollow);
            holder.followButton.setOnClickListener(new MyFriendsFolwClickListener(this, entity.getIsFollowed(), entity));
        }
        return convertView;
    }
}
