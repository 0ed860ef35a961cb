/*
 * Plain holder for one applicant row's avatar, nickname, apply time, status and apply count views.
 */
package com.lanviza.ForU.ui.prod;

import android.widget.TextView;

import com.lanviza.ForU.widget.RoundImageView;

class ApplyUserViewHolder {
	/** 用户头像 */
	RoundImageView avatarView;
	/** 用户昵称 */
	TextView nameText;
	/** 用户申请时间 */
	TextView timeText;
	/** 用户申请状态 */
	TextView statusText;
	/** 用户申请次数 */
	TextView applyCountText;

}
