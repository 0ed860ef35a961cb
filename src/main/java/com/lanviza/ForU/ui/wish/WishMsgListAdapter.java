/*
 * Binds WishMsgInfo items to list_item_wish_msg rows, with a holder kept in each row's tag. Each
 * row shows the sender's avatar, name, comment and review time. When a reply code is set, the
 * comment is prefixed with, and links to, the replied-to user. On the right, the row shows either
 * the wish's first image or its text. Short and long clicks get listeners built from this adapter
 * and the message; the long-press callback comes from setListener.
 */
package com.lanviza.ForU.ui.wish;

import android.app.Activity;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.core.util.LinkTextHelper;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.beans.wish.WishMsgInfo;
import com.lanviza.ForU.ui.view.face.FaceUtil;
import com.lanviza.ForU.widget.RoundImageView;
import com.lanviza.util.DateUtils;
import com.lanviza.util.ValidationUtils;

import java.util.List;

/**
 * 功能：心愿单消息适配类
 */
public class WishMsgListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<WishMsgInfo> msgList;
	Activity context;
	WishMsgLongPressCallback listener;

	public WishMsgListAdapter(Activity context, List<WishMsgInfo> msgList) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.msgList = msgList;
	}

	public void setListener(WishMsgLongPressCallback listener) {
		this.listener = listener;
	}

	/**
	 * 功能：心愿单消息列表数据设置
	 * @com.lanviza.ForU.model.beans.wish.WishMsgInfo--模型类
	 */
	public void setMsgs(List<WishMsgInfo> msgList) {
		this.msgList = msgList;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return msgList == null ? 0 : msgList.size();
	}

	@Override
	public Object getItem(int position) {
		return getMsg(position);
	}

	/**
	 * 功能：根据点击位置取得源数据 
	 * @return WishMsgInfo--心愿单消息模型实例
	 */
	public WishMsgInfo getMsg(int position) {
		// Returns null only for a null list; positions outside the list throw from List.get.
		return msgList == null ? null : msgList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WishMsgItemHolder holder;
		if (convertView == null) {
			// Passing the parent with attachToRoot false applies the XML layout parameters without
			// adding the row to the list.
			convertView = inflater.inflate(R.layout.list_item_wish_msg, parent, false);
			holder = new WishMsgItemHolder(this);
			holder.dividerView = convertView.findViewById(R.id.divider_center_view);
			holder.itemView = convertView.findViewById(R.id.wish_msg_item_root_view);
			holder.avatar = (RoundImageView) convertView.findViewById(R.id.avatar_iv);
			holder.nicknameView = (TextView) convertView.findViewById(R.id.nickname_tv);
			holder.contentView = (TextView) convertView.findViewById(R.id.msg_content_tv);
			holder.timeView = (TextView) convertView.findViewById(R.id.msg_time_tv);
			holder.praiseCountView = (TextView) convertView.findViewById(R.id.wish_text_tv);
			holder.imageView = (ImageView) convertView.findViewById(R.id.wish_image_iv);
			convertView.setTag(holder);
		} else {
			holder = (WishMsgItemHolder) convertView.getTag();
		}
		// Only the first row shows the divider. Recycled rows have it reset on every bind.
		if (0 == position) {
			holder.dividerView.setVisibility(View.VISIBLE);
		} else {
			holder.dividerView.setVisibility(View.GONE);
		}
		WishMsgInfo msg = getMsg(position);
		ImageDisplayer.getInstance().displayImage(holder.avatar, msg.getUserIcon(), 4);
		holder.nicknameView.setText(msg.getNickName());
		String content = msg.getReviewText();
		// A non-null reply code marks a reply. The reply name is prepended to the comment, and a
		// UserInfo built from the reply code and name lets bindText turn that name into a link.
		// With an empty comment, only the name shows.
		if (msg.getReplyCode() != null) {
			if (!ValidationUtils.isEmpty(content)) {
				String fullContent = "" + msg.getReplyName() + "" + content;
				UserInfo user = new UserInfo();
				user.setUserCode(msg.getReplyCode());
				user.setNickName(msg.getReplyName());
				bindText(holder.contentView, fullContent, user);
			} else {
				holder.contentView.setText("" + msg.getReplyName() + "");
			}
		} else {
			if (!ValidationUtils.isEmpty(content)) {
				bindText(holder.contentView, content, null);
			} else {
				holder.contentView.setText("");
			}
		}
		holder.timeView.setText(DateUtils.reformatDate(msg.getReviewTime(), "yyyy-MM-dd HH:mm:ss"));
		if (!ValidationUtils.isEmpty(msg.getWishImg())) {
			holder.praiseCountView.setVisibility(View.GONE);
			holder.imageView.setVisibility(View.VISIBLE);
			// Only the first comma-separated path is shown; for example, "a.jpg,b.jpg" displays
			// a.jpg.
			String imgUrl = msg.getWishImg().split(",")[0];
			ImageDisplayer.getInstance().displayImage(holder.imageView, imgUrl, 3);
		} else {
			holder.imageView.setVisibility(View.GONE);
			holder.praiseCountView.setVisibility(View.VISIBLE);
			// With no image, the wish text shows instead, and bindText hides the view when that
			// text is empty.
			bindText(holder.praiseCountView, msg.getWishText(), null);
		}
		// The short click is set on the whole row, and the long click on the inner root view.
		convertView.setOnClickListener(new WishMsgItemClickListener(this, msg));
		holder.itemView.setOnLongClickListener(new WishMsgLongClickListener(this, msg));
		return convertView;
	}

	/**
	 * 功能：设置评论时好友提示补全 
	 * @param txtView 评论view对象
	 * @param content 评论内容
	 * @param friend 好友信息模型类
	 */
	private void bindText(TextView txtView, String content, UserInfo friend) {
		// Empty content hides the view. Otherwise emoticons are first turned into spans, and when
		// a friend is given, the friend's nickname inside the span is linked with a
		// WishMsgNickNameCallback.
		if (ValidationUtils.isEmpty(content)) {
			txtView.setVisibility(View.GONE);
		} else {
			txtView.setVisibility(View.VISIBLE);
			SpannableString spanString = FaceUtil.getInstace().getExpString(content);
			if (friend != null) {
				LinkTextHelper.getInstance().linkify(txtView, spanString, friend.getNickName(),
						new WishMsgNickNameCallback(this, friend));
			} else {
				txtView.setText(spanString);
			}
		}
	}
}
