/*
 * Binds a list of gifts to grid cells that show a rule image, a shortened title, the gift total,
 * the first banner image, a countdown status and an action button. Countdowns are computed against
 * the shared GiftStartTime.startTime, which syncServerTime seeds from the first gift's server time
 * whenever the list is set. refreshCountdown re-renders only the visible cells through their view
 * holders, so setGridView must be called first for it to do anything. When a visible cell's status
 * changes form between one second and the next, the click callback is asked to reload instead of
 * the button being updated.
 */
package com.lanviza.ForU.ui.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.model.beans.gift.GiftInfo;
import com.lanviza.ForU.ui.gift.GiftStartTime;
import com.lanviza.ForU.widget.xGridView.XGridView;
import com.lanviza.util.DateUtils;
import com.lanviza.util.ValidationUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 礼品列表适配器。
 */
public class TabGiftAdapter extends BaseAdapter {

	/**
	 * This list is shared with the caller and may be null, in which case getCount reports 0 and
	 * getGift returns null.
	 */
	private List<GiftInfo> gifts;
	private LayoutInflater inflater;
	/**
	 * Package-visible so GiftClickListener can read it at click time.
	 */
	GiftClickCallback clickCallback;
	private XGridView gridView;

	public TabGiftAdapter(Context context, List<GiftInfo> list) {
		inflater = LayoutInflater.from(context);
		gifts = list;
		syncServerTime();
	}

	public void refreshCountdown() {
		if (gridView != null) {
			// Visible positions are adapter positions, but getChildAt takes an index relative to
			// the first visible child, hence i - firstPos.
			final int firstPos = gridView.getFirstVisiblePosition();
			final int lastPos = gridView.getLastVisiblePosition();
			for (int i = firstPos; i <= lastPos; i++) {
				// 取得该位置当前显示的 View
				View reuseView = gridView.getChildAt(i - firstPos);
				if (null == reuseView) {
					continue;
				}
				GiftViewHolder holder = (GiftViewHolder) reuseView.getTag();
				if (null == holder) {
					continue;
				}
				// The holder's stored position, not i, picks the gift, because it records what the
				// recycled cell was last bound to.
				int pos = holder.position;
				GiftInfo gift = gifts.get(pos);
				String status = DateUtils.formatCountdown(gift.getStartTime(),
						gift.getEndTime(), GiftStartTime.startTime);

				// 与一秒前的状态比较，检查状态格式是否切换
				String preStatus = DateUtils.formatCountdown(
						gift.getStartTime(), gift.getEndTime(),
						GiftStartTime.startTime - 1000);
				holder.statusText.setText(status);
				if (!ValidationUtils.isEmpty(status)
						&& !ValidationUtils.isEmpty(preStatus)) {
					// 比较状态末三位
					String ss = status.substring(status.length() - 3);
					String preS = preStatus
							.substring(preStatus.length() - 3);
					if (!ss.equals(preS)) {
						// 状态格式发生变化，向上层通知刷新列表
						if (clickCallback != null) {
							clickCallback.onGiftCountdownEnd();
						}
						// Once a format change is reported, updateButton is skipped for this cell.
						continue;
					}
				}
				updateButton(holder, gift, status);
			}
		}
	}

	private void updateButton(GiftViewHolder holder, GiftInfo gift,
			String status) {
		// Only the exact string "1" counts as joined; null or any other value takes the not-joined
		// branch.
		if ("1".equals(gift.getIsJoined())) {
			// 已参与
			holder.actionButton.setVisibility(View.VISIBLE);
			holder.actionButton.setImageResource(R.drawable.tab_gift_apply_pass);
			holder.actionButton.setOnClickListener(null);
		} else {
			// 未参与
			holder.actionButton.setImageResource(R.drawable.tab_gift_apply);
			// For the two fixed status strings also checked in getView, the button is hidden. Any
			// other status shows an enabled button bound to this gift.
			if ("\u6d3b\u52a8\u5373\u5c06\u5f00\u59cb".equals(status) || "\u5df2\u7ed3\u675f".equals(status)) {
				holder.actionButton.setVisibility(View.GONE);
			} else {
				holder.actionButton.setVisibility(View.VISIBLE);
				holder.actionButton.setEnabled(true);
				holder.actionButton.setOnClickListener(new GiftClickListener(
						this, gift));
			}
		}
	}

	public GiftInfo getGift(int position) {
		GiftInfo gift = null;
		if (gifts != null) {
			gift = gifts.get(position);
		}
		return gift;
	}

	public void setClickCallback(GiftClickCallback clickCb) {
		this.clickCallback = clickCb;
	}

	public void setGridView(XGridView gridView) {
		this.gridView = gridView;
	}

	public void setGifts(List<GiftInfo> giftList) {
		// Replacing the list re-seeds the shared start time from the new list's first gift. This
		// method does not call notifyDataSetChanged itself.
		gifts = giftList;
		syncServerTime();
	}

	/**
	 * 同步服务器时间。
	 */
	public void syncServerTime() {
		// A null or empty list leaves GiftStartTime.startTime unchanged.
		if (gifts != null && gifts.size() > 0) {
			String sysTime = gifts.get(0).getSysTime();
			// The server time must match yyyy-MM-dd HH:mm:ss and is read in the device's default
			// time zone. A parse failure is only printed, and the previous start time stays.
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault());
			try {
				GiftStartTime.startTime = f.parse(sysTime).getTime();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public int getCount() {
		int count = 0;
		if (gifts != null) {
			count = gifts.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return getGift(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GiftViewHolder holder;
		if (convertView == null) {
			holder = new GiftViewHolder();

			convertView = inflater.inflate(R.layout.item_prod_grid_gift, parent, false);

			holder.bannerImage = (ImageView) convertView.findViewById(R.id.img_gift);
			holder.statusText = (TextView) convertView.findViewById(R.id.text_status);
			holder.titleText = (TextView) convertView.findViewById(R.id.text_subject);
			holder.countText = (TextView) convertView.findViewById(R.id.text_count);
			holder.actionButton = (ImageView) convertView.findViewById(R.id.btn_action);
			holder.ruleImage = (ImageView) convertView.findViewById(R.id.img_rule);

			convertView.setTag(holder);
		} else {
			holder = (GiftViewHolder) convertView.getTag();
		}
		// Stored on every bind so refreshCountdown can map a recycled cell back to its current
		// gift.
		holder.position = position;

		GiftInfo gift = gifts.get(position);
		
		String imgRule = gift.getRulePicPath();
		if(!ValidationUtils.isEmpty(imgRule)){
			holder.ruleImage.setVisibility(View.VISIBLE);
			ImageDisplayer.getInstance().displayImage(holder.ruleImage, imgRule, 8);
		}else{
			holder.ruleImage.setVisibility(View.GONE);
		}

		String title = gift.getTitle();
		// Titles over 18 characters keep the first 17 plus three dots; for example, a 20-character
		// title shows 17 characters and "...".
		if (title.length() > 18) {
			title = title.substring(0, 17) + "...";
		}
		holder.titleText.setText(title);

		Integer giftCount = gift.getGiftCount();
		// A null or non-positive count shows a fixed label instead of the number.
		if (giftCount != null && giftCount > 0) {
			holder.countText.setText("\u793c\u54c1\u603b\u6570\uff1a" + giftCount);
		} else {
			holder.countText.setText("\u793c\u54c1\u603b\u6570\uff1a\u4e0d\u9650");
		}

		// Only the first entry of the comma-separated path list is shown; for example,
		// "a.jpg,b.jpg" shows a.jpg.
		String path = gift.getImgPaths().split(",")[0];
		ImageDisplayer.getInstance().displayImage(holder.bannerImage, path, 2);

		String status = DateUtils.formatCountdown(gift.getStartTime(),
				gift.getEndTime(), GiftStartTime.startTime);
		// The status background depends on the same two fixed strings that hide the action button
		// in updateButton.
		if ("\u6d3b\u52a8\u5373\u5c06\u5f00\u59cb".equals(status) || "\u5df2\u7ed3\u675f".equals(status)) {
			// 未开始或已结束
			holder.statusText
					.setBackgroundResource(R.drawable.gift_status_shape);
		} else {
			holder.statusText
					.setBackgroundResource(R.drawable.gift_status_shape2);
		}
		holder.statusText.setText(status);

		updateButton(holder, gift, status);

		return convertView;
	}
}
