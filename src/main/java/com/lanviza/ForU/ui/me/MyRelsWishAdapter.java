/*
 * Binds a list of wish posts to rows built from myrels_wish_item_layout. getView reuses rows
 * through MyRelsWishViewHolder and, for each wish, fills a day/month title, up to four thumbnails,
 * emoji-expanded content, relative time, and browse, praise and review counts, then attaches one
 * MyRelsWishClickListener per bind. Style values and screen width are read once in the constructor
 * and shared by every bind. praiseWish sends the praise request and hands the response to
 * PraiseCallback2, which holds this adapter and the wish.
 */
package com.lanviza.ForU.ui.me;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.core.util.ScreenUtil;
import com.lanviza.ForU.core.util.StringListUtils;
import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.beans.wish.WishInfo;
import com.lanviza.ForU.model.beans.wish.WishPraiseAddReqBody;
import com.lanviza.ForU.ui.view.MyProgress;
import com.lanviza.ForU.ui.view.face.FaceUtil;
import com.lanviza.util.DateUtils;
import com.lanviza.util.ValidationUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyRelsWishAdapter extends BaseAdapter {
	
	Activity activity;
	
	/**
	 * Current user; praiseWish reads its user code, so it must be non-null before a praise is
	 * sent.
	 */
	UserInfo userInfo;
	private List<WishInfo> wishList;
	private int unpraisedIconRes;
	private int praisedIconRes;
	/**
	 * dayColor and daySize style the two day digits of the title; dateColor and dateSize style the
	 * slash and month label after them.
	 */
	private int dayColor;
	private int dateColor;
	private int daySize;
	private int dateSize;
	/**
	 * Captured once here; the thumbnail size is derived from it on every bind.
	 */
	private int screenWidth;
	/**
	 * Top padding given only to the row at position 0.
	 */
	private int firstItemPadding;
	
	public MyRelsWishAdapter(Activity activity, List<WishInfo> wishList, UserInfo userInfo) {
		this.activity = activity;
		this.wishList = wishList;
		this.userInfo = userInfo;
		unpraisedIconRes = R.drawable.ic_like;
		praisedIconRes = R.drawable.ic_liked;
		dayColor = activity.getResources().getColor(R.color.theme_dark_color);
		dateColor = activity.getResources().getColor(R.color.list_content_foreground);
		screenWidth = ScreenUtil.getInstance().getScreenWidth();
		daySize = (int) activity.getResources().getDimension(R.dimen.textsize_26);
		dateSize = (int) activity.getResources().getDimension(R.dimen.textsize_18);
		firstItemPadding = (int) activity.getResources().getDimension(R.dimen.common_padding);
	}
	
	/**
	 * Forces a square size and center crop; the image's layout params must be LinearLayout params
	 * or the cast throws.
	 */
	private void setImageSize(int imageSize, ImageView image) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)image.getLayoutParams();
		params.width = imageSize;
		params.height = imageSize;
		image.setLayoutParams(params);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
	}
	
	private void bindImages(View actionView, String imgPaths, MyRelsWishClickListener clickListener) {
		// Four thumbnails share the width minus a fixed 78 pixels, with integer division: a
		// 1080-pixel screen gives (1080 - 78) / 4 = 250.
		int imageSize = (screenWidth - 78) / 4;
		List<String> imgLists = StringListUtils.splitStrings(imgPaths);
		if (!ValidationUtils.isEmpty(imgLists)) {
			
			actionView.setVisibility(View.VISIBLE);
			
			ImageView h11 = (ImageView) actionView.findViewById(R.id.myrels_h1_img1);
			ImageView h12 = (ImageView) actionView.findViewById(R.id.myrels_h1_img2);
			ImageView h13 = (ImageView) actionView.findViewById(R.id.myrels_h1_img3);
			ImageView h14 = (ImageView) actionView.findViewById(R.id.myrels_h1_img4);
			// The strip's height is set to one thumbnail side; its layout params must be
			// RelativeLayout params.
			RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) actionView.getLayoutParams();
			rl.height = imageSize;
			actionView.setLayoutParams(rl);
			// Listener and size are applied to all four slots before the count decides which of
			// them are visible.
			h11.setOnClickListener(clickListener);
			h12.setOnClickListener(clickListener);
			h13.setOnClickListener(clickListener);
			h14.setOnClickListener(clickListener);
			setImageSize(imageSize, h11);
			setImageSize(imageSize, h12);
			setImageSize(imageSize, h13);
			setImageSize(imageSize, h14);
			
			// Slots after the last path become INVISIBLE rather than GONE, so visible thumbnails
			// keep their positions; for example, two paths show slots 1 and 2 and keep the space
			// for 3 and 4. Counts outside 1 to 4 change no visibility and load nothing.
			switch (imgLists.size()) {
			case 1:
				h11.setVisibility(View.VISIBLE);
				h12.setVisibility(View.INVISIBLE);
				h13.setVisibility(View.INVISIBLE);
				h14.setVisibility(View.INVISIBLE);
				ImageDisplayer.getInstance().displayImage(h11, imgLists.get(0), 3);
				break;
			case 2:
				h11.setVisibility(View.VISIBLE);
				h12.setVisibility(View.VISIBLE);
				h13.setVisibility(View.INVISIBLE);
				h14.setVisibility(View.INVISIBLE);
				ImageDisplayer.getInstance().displayImage(h11, imgLists.get(0), 3);
				ImageDisplayer.getInstance().displayImage(h12, imgLists.get(1), 3);
				break;
			case 3:
				h11.setVisibility(View.VISIBLE);
				h12.setVisibility(View.VISIBLE);
				h13.setVisibility(View.VISIBLE);
				h14.setVisibility(View.INVISIBLE);
				ImageDisplayer.getInstance().displayImage(h11, imgLists.get(0), 3);
				ImageDisplayer.getInstance().displayImage(h12, imgLists.get(1), 3);
				ImageDisplayer.getInstance().displayImage(h13, imgLists.get(2), 3);
				break;
			case 4:
				h11.setVisibility(View.VISIBLE);
				h12.setVisibility(View.VISIBLE);
				h13.setVisibility(View.VISIBLE);
				h14.setVisibility(View.VISIBLE);
				ImageDisplayer.getInstance().displayImage(h11, imgLists.get(0), 3);
				ImageDisplayer.getInstance().displayImage(h12, imgLists.get(1), 3);
				ImageDisplayer.getInstance().displayImage(h13, imgLists.get(2), 3);
				ImageDisplayer.getInstance().displayImage(h14, imgLists.get(3), 3);
				break;
				default:
					break;
			}
		} else {
			// An empty split result hides the whole strip.
			actionView.setVisibility(View.GONE);
		}
		
	}
	
	/**
	 * Builds a title such as "05/" followed by the month label for the parsed time. The day is
	 * zero-padded, so the first two characters are always the day digits, which get the day size
	 * and colour, while the rest gets the date style. Empty or unparseable times blank the title,
	 * which also clears text left by a recycled row.
	 */
	private void bindRelTime(TextView titleView, String relTime) {
		if (!ValidationUtils.isEmpty(relTime)) {
			try {
				Date date = DateUtils.parseDateTime(relTime);
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(date);
				// Calendar months count from 0, so one is added before the label lookup: March
				// gives 2 + 1 = 3.
				int month = calendar.get(Calendar.MONTH) + 1;
				int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
				
				String monthLabel = DateUtils.getMonthLabel(month);
				String monthText = dayOfMonth + "/" + monthLabel;
				if (dayOfMonth < 10) {
					monthText = "0" + dayOfMonth + "/" + monthLabel;
				}
				SpannableString monthString = new SpannableString(monthText);
				int monthTextLength = monthText.length();
				monthString.setSpan(new AbsoluteSizeSpan(daySize), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				monthString.setSpan(new ForegroundColorSpan(dayColor), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				monthString.setSpan(new AbsoluteSizeSpan(dateSize), 2, monthTextLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				monthString.setSpan(new ForegroundColorSpan(dateColor), 2, monthTextLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				titleView.setText(monthString);
			} catch (ParseException e) {
				e.printStackTrace();
				titleView.setText("");
			}
		} else {
			titleView.setText("");
		}
	}

	/**
	 * 赞愿望
	 */
	void praiseWish(WishInfo wishInfo) {
		// The progress dialog shows before sending. The request carries the user code, flag "0"
		// and the wish id under request code 5004, and PraiseCallback2 receives the response
		// together with this adapter and the wish.
		MyProgress.onCreate().show(activity);
		WishPraiseAddReqBody wishPraiseAddReqBody = new WishPraiseAddReqBody();
		wishPraiseAddReqBody.setUserCode(userInfo.getUserCode());
		wishPraiseAddReqBody.setFlag("0");
		wishPraiseAddReqBody.setWishId(wishInfo.getWishId());
		RequestSender.getInstance().send(5004, wishPraiseAddReqBody, new PraiseCallback2(this, wishInfo));
	}
	
	/**
	 * Returns null for a null or empty list; otherwise the position must be in range or get
	 * throws.
	 */
	public WishInfo getWish(int positition) {
		if (wishList != null && wishList.size() > 0) {
			return wishList.get(positition);
		}
		return null;
	}
	
	/**
	 * Replaces the list reference only; observers are not notified here.
	 */
	public void setWishList(List<WishInfo> wishList) {
		this.wishList = wishList;
	}

	/**
	 * A null or empty list counts as zero rows, in line with getWish returning null.
	 */
	@Override
	public int getCount() {
		if (wishList != null && wishList.size() > 0) {
			return wishList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return getWish(position);
	}

	/**
	 * Row ids are positions, so they are not stable across list changes.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyRelsWishViewHolder holder;
		// Child views are inflated and cached only for a new row; a recycled row gets its holder
		// back from the tag.
		if (convertView == null) {
			holder = new MyRelsWishViewHolder(this);
			convertView = View.inflate(activity, R.layout.myrels_wish_item_layout, null);
			holder.itemView = convertView.findViewById(R.id.myrels_wish_item_root);
			holder.titleView = (TextView) convertView.findViewById(R.id.myrels_wish_item_title);
			holder.contentView = (TextView) convertView.findViewById(R.id.myrels_wish_item_content);
			holder.actionView = convertView.findViewById(R.id.myrels_wish_item_action_layout);
			holder.statusView = (TextView) convertView.findViewById(R.id.myrels_wish_item_status);
			holder.timeView = (TextView) convertView.findViewById(R.id.myrels_wish_item_time);
			holder.praiseView = (TextView) convertView.findViewById(R.id.myrels_wish_item_outbox);
			holder.reviewView = (TextView) convertView.findViewById(R.id.myrels_wish_item_inbox);
			convertView.setTag(holder);
		} else {
			holder = (MyRelsWishViewHolder) convertView.getTag();
		}
		
		// Padding is reset on every bind because a recycled row may have been bound at position 0
		// before.
		if (position == 0) {
			holder.itemView.setPadding(0, firstItemPadding, 0, 0);
		} else {
			holder.itemView.setPadding(0, 0, 0, 0);
		}
		
		WishInfo wishInfo = getWish(position);
		if (wishInfo != null) {
			// A new listener per bind ties the row's clicks to the wish now shown, not to the one
			// a recycled row held before.
			MyRelsWishClickListener clickListener = new MyRelsWishClickListener(this, wishInfo);
			
			bindRelTime(holder.titleView, wishInfo.getRelTime());
			
			/**
			 * 加载图片
			 */
			String imgPaths = wishInfo.getImgPaths();
			// Empty paths hide the strip here, without calling bindImages.
			if (!ValidationUtils.isEmpty(imgPaths)) {
				bindImages(holder.actionView, imgPaths, clickListener);
			} else {
				holder.actionView.setVisibility(View.GONE);
			}
			
			/**
			 * 加载朋友圈内容
			 */
			String wishContent = wishInfo.getContent();
			if (!ValidationUtils.isEmpty(wishContent)) {
				// Content passes through FaceUtil for emoji spans; a null result or empty content
				// clears the status text.
				SpannableString s = FaceUtil.getInstace().getExpString(wishContent);
				if (s != null) {
					holder.statusView.setText(s);					
				} else {
					holder.statusView.setText("");
				}
			} else {
				holder.statusView.setText("");
			}
			
			/**
			 * 格式化显示时间
			 */
			String relTime = wishInfo.getRelTime();
			if (!ValidationUtils.isEmpty(relTime)) {
				// contentView carries the relative time, while titleView already shows the
				// day/month form of the same timestamp.
				holder.contentView.setText(DateUtils.formatRelativeTime(relTime));
			} else {
				holder.contentView.setText("时间不详");
			}
			
			/**
			 * 显示赞标记
			 */
			if (wishInfo.getIsPraised().intValue() == 0) {
				holder.reviewView.setCompoundDrawablesWithIntrinsicBounds(unpraisedIconRes, 0, 0, 0);
			} else {
				holder.reviewView.setCompoundDrawablesWithIntrinsicBounds(praisedIconRes, 0, 0, 0);
			}
			
			/**
			 * 查看人数
			 */
			Integer browserCount = wishInfo.getBrowseCount();
			if (browserCount != null) {
				// timeView shows the browse count followed by a viewed suffix; a null count is
				// shown as 0.
				holder.timeView.setText(browserCount + "人看过");				
			} else {
				holder.timeView.setText("0人看过");
			}
			
			/**
			 * 赞总数
			 */
			Integer praiseCount = wishInfo.getPraiseCount();
			if (praiseCount != null) {
				// Two leading spaces keep the number clear of the compound drawable; praiseView
				// below shows the review count the same way.
				holder.reviewView.setText("  " + praiseCount);
			} else {
				holder.reviewView.setText("  0");
			}
			
			/**
			 * 评论数
			 */
			Integer reviewCount = wishInfo.getReviewCount();
			if (reviewCount != null) {
				holder.praiseView.setText("  " + reviewCount);
			} else {
				holder.praiseView.setText("  0");
			}
			
			/**
			 * 绑定监听器
			 */
			holder.itemView.setOnClickListener(clickListener);
			// The item, reviewView and praiseView share one listener; the thumbnails received it
			// in bindImages.
			holder.reviewView.setOnClickListener(clickListener);
			holder.praiseView.setOnClickListener(clickListener);
		}
		return convertView;
	}

}
