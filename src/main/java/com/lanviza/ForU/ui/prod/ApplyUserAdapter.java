/*
 * Turns a list of ApplyUserInfo into item_apply_user rows. Each row's looked-up views are cached
 * in an ApplyUserViewHolder stored as the row tag, so recycled rows skip findViewById. The mode
 * string picks between two row styles. In "apply" mode the status shows the apply time and the
 * action text is hidden. In any other mode the status shows the gain time and the action text is
 * visible, clickable and wired to the listener. Avatar and action clicks go to helper listener
 * objects that get this adapter and the row's user.
 */
package com.lanviza.ForU.ui.prod;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.model.beans.prod.ApplyUserInfo;
import com.lanviza.ForU.widget.RoundImageView;
import com.lanviza.util.DateUtils;

import java.util.List;

/**
 * 申请、获抢用户适配器
 */
public class ApplyUserAdapter extends BaseAdapter {

    /**
     * Used to inflate rows and to look up the highlight color for the count span.
     */
    Context context;
    private List<ApplyUserInfo> applyUsers;
    private String mode;

    /**
     * May be null; then the action texts get no click listener.
     */
    ApplyActionListener listener;

    public ApplyUserAdapter(Context context, List<ApplyUserInfo> applyUsers, String mode, ApplyActionListener listener) {
        this.context = context;
        this.applyUsers = applyUsers;
        this.mode = mode;
        this.listener = listener;
    }

    /**
     * Swaps the backing list without notifying; call notifyDataSetChanged afterwards for the list
     * to redraw.
     */
    public void setApplyUsers(List<ApplyUserInfo> applyUsers) {
        this.applyUsers = applyUsers;
    }

    @Override
    public int getCount() {
        return applyUsers.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ApplyUserViewHolder applyUserViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_apply_user, parent, false);
            applyUserViewHolder = new ApplyUserViewHolder();
            applyUserViewHolder.avatarView = (RoundImageView) convertView.findViewById(R.id.iv_item_apply_user_avatar);
            applyUserViewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_item_apply_user_name);
            applyUserViewHolder.applyCountText = (TextView) convertView.findViewById(R.id.tv_item_apply_user_cnt);
            applyUserViewHolder.statusText = (TextView) convertView.findViewById(R.id.tv_item_apply_user_status);
            applyUserViewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_item_apply_user_time);
            convertView.setTag(applyUserViewHolder);
        } else {
            applyUserViewHolder = (ApplyUserViewHolder) convertView.getTag();
        }

        // Position indexes applyUsers directly, so it must be below getCount.
        ApplyUserInfo applyUser = applyUsers.get(position);

        // 设置用户名
        applyUserViewHolder.nameText.setText(applyUser.getNickName());
        // 设置用户头像
        ImageDisplayer.getInstance().displayImage(applyUserViewHolder.avatarView, applyUser.getUserIcon(), 4);
        // 设置申请次数
        String apply_cnt = "参与了" + applyUser.getApplyCnt() + "次";
        SpannableString applyCnt = new SpannableString(apply_cnt);
        // Colors only the count: for 12 applies the text is 参与了12次, length 6, so the span runs
        // from index 3 to 5 and covers just 12.
        applyCnt.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.redF4303E)), 3, apply_cnt.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        applyUserViewHolder.applyCountText.setText(applyCnt);
        // 绑定用户信息点击监听
        applyUserViewHolder.avatarView.setOnClickListener(new ApplyUserProfileClickListener(this, applyUser));
        // 设置申请
        String status = "";
        // Any mode other than exactly "apply" falls through to the gain time.
        if (mode.equals("apply")) {
            status = DateUtils.formatRelativeShort(applyUser.getApplyTime());
        } else {
            status = DateUtils.formatRelativeShort(applyUser.getGainTime());
        }
        applyUserViewHolder.statusText.setText(status);
        // 设置抽奖
        if (mode.equals("apply")) {
            // 申请列表
            applyUserViewHolder.timeText.setVisibility(View.GONE);
        } else {
            // 获抢列表
            applyUserViewHolder.timeText.setVisibility(View.VISIBLE);
            applyUserViewHolder.timeText.setText(R.string.item_apply_user_btn_apply);
            applyUserViewHolder.timeText.setClickable(true);

            // 绑定抽奖Click监听
            if ( listener != null ) {
                // The listener object gets the user of this position; it is attached again on each
                // bind because the row view may be recycled for another user.
                applyUserViewHolder.timeText.setOnClickListener(new ApplyUserApplyClickListener(this, applyUser));
            }
        }

        return convertView;
    }
}
