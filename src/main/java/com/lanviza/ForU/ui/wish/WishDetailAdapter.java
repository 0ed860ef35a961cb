/*
 * Turns the activity's list of WishReviewInfo into review rows for the review list. The list is
 * held by reference: setReviews swaps it, and the caller must then call notifyDataSetChanged.
 * Reviews the activity appends to the same list appear after the next redraw. getView reuses rows
 * through a view holder and sets fresh click handlers on every bind, each carrying this adapter
 * and the row's review. Rows written by the current user get the extra likeView action, and
 * replies get the replied user's nickname linked inside the text.
 */
package com.lanviza.ForU.ui.wish;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.WishReviewCallback;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.core.util.LinkTextHelper;
import com.lanviza.ForU.core.util.UserHelper;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.beans.wish.WishReviewInfo;
import com.lanviza.ForU.ui.view.face.FaceUtil;
import com.lanviza.ForU.widget.RoundImageView;
import com.lanviza.util.DateUtils;
import com.lanviza.util.ValidationUtils;

import java.util.List;

public class WishDetailAdapter extends BaseAdapter {

	private UserInfo userInfo;
	WishReviewCallback actionListener;
	Context context;
	/**
	 * Shared with the activity, not copied.
	 */
	private List<WishReviewInfo> reviews;

	public WishDetailAdapter(Context context, UserInfo userInfo, List<WishReviewInfo> reviews) {
		this.context = context;
		this.userInfo = userInfo;
		this.reviews = reviews;
	}

	public WishReviewInfo getReview(int index) {
		// Returns null when no list is set; getCount then reports 0.
		if (reviews != null) {
			return reviews.get(index);
		}
		return null;
	}
	public void setActionListener(WishReviewCallback listener) {
		this.actionListener = listener;
	}

	public void setReviews(List<WishReviewInfo> reviews) {
		this.reviews = reviews;
	}

	@Override
	public int getCount() {
		return reviews != null ? reviews.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getReview(position);
	}

	@Override
	public long getItemId(int position) {
		// Uses the position as the id, so ids change when reviews are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WishDetailViewHolder holder;
		// Inflates the row and looks up its children only for a new view; a recycled view gets its
		// holder back from the tag.
		if (convertView == null) {
			holder = new WishDetailViewHolder(this);
			convertView = View.inflate(context, R.layout.wish_review_item_layout, null);
			holder.avatarView = (RoundImageView) convertView.findViewById(R.id.icon_image);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_text);
			holder.timeView = (TextView) convertView.findViewById(R.id.time_text);
			holder.contentView = (TextView) convertView.findViewById(R.id.comment_text);
			holder.likeView = (TextView) convertView.findViewById(R.id.biao_tv);
			convertView.setTag(holder);
		} else {
			holder = (WishDetailViewHolder) convertView.getTag();
		}

		WishReviewInfo info = getReview(position);
		if (info != null) {
			Integer userCode = info.getUserCode();

			// Shows the action only on reviews by the signed-in user. Otherwise the listener is
			// cleared, because a recycled row would keep the previous row's listener.
			if (userInfo != null && UserHelper.isSameCode(userInfo.getUserCode(), userCode)) {
				holder.likeView.setVisibility(View.VISIBLE);
				holder.likeView.setOnClickListener(new WishReviewReportClick(this, info));
			} else {
				holder.likeView.setVisibility(View.GONE);
				holder.likeView.setOnClickListener(null);
			}
			// 用户头像
			String icon = info.getUserIcon();
			// An empty icon falls back to the default portrait, so a recycled row never keeps
			// another user's picture.
			if (!ValidationUtils.isEmpty(icon)) {
				ImageDisplayer.getInstance().displayImage(holder.avatarView, icon, 4);
			} else {
				holder.avatarView.setImageResource(R.drawable.ic_head_portrait);
			}
			holder.avatarView.setOnClickListener(new WishReviewAvatarClick(this, info));

			// 用户昵称
			holder.nameView.setText(info.getNickName());
			holder.nameView.setOnClickListener(new WishReviewUserClick(this, info));
			// 时间
			String timeString = info.getReviewTime();
			// Clears the time for an empty value, for the same row-reuse reason.
			if (!ValidationUtils.isEmpty(timeString)) {
				String time = DateUtils.formatRelativeShort(timeString);
				holder.timeView.setText(time);
			} else {
				holder.timeView.setText("");
			}
			// 评论内容
			String content = info.getContent();
			// A set replyId marks a reply. The text joins the replied user's nickname and the
			// content, and the nickname links to that user.
			if (info.getReplyId() != null) {// 回复
				String replyContent = "" + info.getReplyNickName() + "" + content;
				if (!ValidationUtils.isEmpty(replyContent)) {
					UserInfo target = new UserInfo();
					target.setUserCode(info.getReplyUserCode());
					target.setNickName(info.getReplyNickName());
					bindText(holder.contentView, replyContent, target);
				} else {
					holder.contentView.setText("" + info.getReplyNickName() + "");
				}
			} else { // 评论
				if (!ValidationUtils.isEmpty(content)) {
					bindText(holder.contentView, content, null);
				} else {
					holder.contentView.setText("");
				}
			}
		}
		// The row click is set even when info is null, in which case it passes null.
		convertView.setOnClickListener(new WishReviewReplyClick(this, info));
		return convertView;
	}

	private void bindText(TextView textView, String content, UserInfo target) {
		// Empty content hides the view. Otherwise expression codes become spans, and with a target
		// the nickname becomes clickable through WishUserNameMatchListener.
		if (ValidationUtils.isEmpty(content)) {
			textView.setVisibility(View.GONE);
		} else {
			textView.setVisibility(View.VISIBLE);
			SpannableString text = FaceUtil.getInstace().getExpString(content);
			if (target != null) {
				LinkTextHelper.getInstance().linkify(textView, text, target.getNickName(), new WishUserNameMatchListener(this, target));
			} else {
				textView.setText(text);
			}
		}
	}

}
