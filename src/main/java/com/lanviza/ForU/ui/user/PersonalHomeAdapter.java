/*
 * Renders a list of WishInfo entries as timeline rows. Each row gets a styled day/month label, a
 * relative time, up to four square thumbnails, content with expressions expanded, browse, praise
 * and reply counts, and a praised or unpraised icon. getView reuses rows through a ViewHolder,
 * then hands the date and images to bindDate and bindImages. A per-row ItemClickListener built
 * around the wish receives taps on the row, thumbnails, praise and reply views. praise shows a
 * progress dialog and sends request 5004 with the user code, the value from setFlag and the wish
 * id, with a PraiseCallback for the response.
 */
package com.lanviza.ForU.ui.user;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.lanviza.ForU.core.util.UserHelper;
import com.lanviza.ForU.http.RequestSender;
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

public class PersonalHomeAdapter extends BaseAdapter{

	/**
	 * Used to inflate rows, read colors and dimensions, and host the progress dialog in praise.
	 */
	Activity activity;
	private List<WishInfo> wishes;
	private int unpraisedIcon;
	private int praisedIcon;
	/**
	 * Read once in the constructor, so thumbnail sizes do not follow later changes in screen
	 * width.
	 */
	private int screenWidth;
	private int dayTextSize;
	private int timeTextSize;
	private int dayColor;
	private int timeColor;
	
	/**
	 * Null until setFlag is called; praise copies whatever it holds into each request.
	 */
	String flag;
	
	public PersonalHomeAdapter(Activity activity, List<WishInfo> wishes){
		this.activity = activity;
		this.wishes = wishes;
		this.unpraisedIcon = R.drawable.browse_unpraised;
		this.praisedIcon = R.drawable.browse_praised;
		
		dayColor = activity.getResources().getColor(R.color.timeline_day);
		timeColor = activity.getResources().getColor(R.color.foru_orange);
		screenWidth = ScreenUtil.getInstance().getWidth();
		dayTextSize = (int) activity.getResources().getDimension(R.dimen.timeline_day_text_size);
		timeTextSize = (int) activity.getResources().getDimension(R.dimen.timeline_time_text_size);
	}
	
	/**
	 * Returns null for a null or empty list; otherwise defers to List.get, so a position outside a
	 * non-empty list throws.
	 */
	public WishInfo getWish(int position){
		if(wishes != null && wishes.size() > 0){
			return wishes.get(position);
		}else{
			return null;
		}
	}
	
	public void setFlag(String flag) {
		this.flag = flag;
	}

	/**
	 * Only swaps the reference and does not notify the adapter's observers itself.
	 */
	public void setWishes(List<WishInfo> wishes) {
		this.wishes = wishes;
	}

	@Override
	public int getCount() {
		if(wishes != null && wishes.size() > 0){
			return wishes.size();
		}else{
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return getWish(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes when earlier items are inserted
		// or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means no row can be recycled, so a new row is inflated and its views
		// are cached in a holder stored as the tag; recycled rows take the holder back from the
		// tag.
		if(convertView == null){
			holder = new ViewHolder(this);
			convertView = View.inflate(activity, R.layout.timeline_listview_item, null);
			holder.root = convertView.findViewById(R.id.timeline_item_root);
			holder.dateView = (TextView) convertView.findViewById(R.id.timeline_date_textview);
			holder.timeView = (TextView) convertView.findViewById(R.id.timeline_time_textview);
			holder.imageContainer = convertView.findViewById(R.id.timeline_item_image_container);
			holder.contentView = (TextView) convertView.findViewById(R.id.timeline_item_content_textview);
			holder.browseView = (TextView) convertView.findViewById(R.id.timeline_browse_textview);
			holder.replyView = (TextView) convertView.findViewById(R.id.timeline_reply_textview);
			holder.praiseView = (TextView) convertView.findViewById(R.id.timeline_praise_textview);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		WishInfo wish = getWish(position);
		if(wish != null){
			// A new listener is built on every bind, so a recycled row's clicks refer to the wish
			// now shown rather than the one shown before.
			ItemClickListener listener = new ItemClickListener(this, wish);
			/* bind data to the item view */
			String dateTime = wish.getRelTime();
			// Both the day/month label and the relative time come from the same getRelTime value.
			bindDate(holder.dateView, dateTime);
			
			String wishTime = wish.getRelTime();
			if(!ValidationUtils.isEmpty(wishTime)){
				String formatTime = DateUtils.formatRelativeTime(wishTime);
				holder.timeView.setText(formatTime);
			}else{
				holder.timeView.setText("时间不详");
			}
			
			String imgPaths = wish.getImgPaths();
			if(!ValidationUtils.isEmpty(imgPaths)){
				bindImages(holder.imageContainer, imgPaths, listener);
			}else{
				// GONE collapses the thumbnail strip so rows without images take no extra height.
				holder.imageContainer.setVisibility(View.GONE);
			}
			String content = wish.getContent();
			if(!ValidationUtils.isEmpty(content)){
				// Content is run through FaceUtil to turn expression codes into spans; a null
				// result falls back to empty text.
				SpannableString spannableString = FaceUtil.getInstace().getExpString(content);
				if (spannableString != null) {
					holder.contentView.setText(spannableString);
				}else {
					holder.contentView.setText("");
				}
			}else{
				holder.contentView.setText("");
			}
			//未赞
			if(wish.getIsPraised() == 0){
				holder.praiseView.setCompoundDrawablesWithIntrinsicBounds(unpraisedIcon, 0, 0, 0);
			}else{
				holder.praiseView.setCompoundDrawablesWithIntrinsicBounds(praisedIcon, 0, 0, 0);
			}
			
			Integer browseCount = wish.getBrowseCount();
			// A null count is shown as 0 rather than the text "null".
			if(browseCount != null){
				holder.browseView.setText(browseCount+"人看过");
			}else{
				holder.browseView.setText("0人看过");
			}
			
			Integer praiseCount = wish.getPraiseCount();
			if(praiseCount != null){
				// The two leading spaces separate the number from the icon drawn on the left of
				// the view.
				holder.praiseView.setText("  "+praiseCount);
			}else{
				holder.praiseView.setText("  0");
			}
			
			Integer reviewCount = wish.getReviewCount();
			if(reviewCount != null){
				holder.replyView.setText("  "+reviewCount);
			}else{
				holder.replyView.setText("  0");
			}
			
			/* event handler */
			holder.root.setOnClickListener(listener);
			// Praise and reply taps share the row listener, which tells them apart.
			holder.praiseView.setOnClickListener(listener);
			holder.replyView.setOnClickListener(listener);
		}
		return convertView;
	}

	/**
	 * 将日期以 dd/月份 的形式绑定到界面
	 * @param dateView
	 * @param time
	 */
	private void bindDate(TextView dateView, String time){
		// Example: a time that parses to 5 March gives monthNum 3 and day 5, so the text is "05/"
		// plus the month label. Days 1 to 9 get a leading zero, so the first two characters are
		// always the day; they get the day size and color, and the rest gets the time size and
		// color. A parse failure or an empty time clears the label.
		if(!ValidationUtils.isEmpty(time)){
			try {
				Date date = DateUtils.parseDateTime(time);
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(date);
				int monthNum = calendar.get(Calendar.MONTH) + 1;//calendar.get(Calendar.MONTH) 的返回值是0-11
				int day = calendar.get(Calendar.DAY_OF_MONTH);
				
				String month = DateUtils.getMonthLabel(monthNum);
				String dateString = day + "/" + month;
				if(day < 10){
					dateString = "0" + day + "/" + month;
				}
				
				Spannable styledString = new SpannableString(dateString);
				int length = dateString.length();
				int dayLength = 2;//日固定为两位数字
				styledString.setSpan(new AbsoluteSizeSpan(dayTextSize), 0, dayLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				styledString.setSpan(new ForegroundColorSpan(dayColor), 0, dayLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				styledString.setSpan(new AbsoluteSizeSpan(timeTextSize), dayLength, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				styledString.setSpan(new ForegroundColorSpan(timeColor), dayLength, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				dateView.setText(styledString);
			} catch (ParseException e) {
				e.printStackTrace();
				dateView.setText("");
			}
		}else{
			dateView.setText("");
		}
	}
	
	/**
	 * 绑定图片
	 * @param imageContainer
	 * @param imagePaths
	 * @param listener
	 */
	private void bindImages(View imageContainer, String imagePaths, ItemClickListener listener){
		//一行四张正方形图片，减去固定边距
		int imageWidth = (screenWidth - 78)/4;
		// For a 1080-pixel screen each thumbnail is (1080 - 78) / 4 = 250 pixels. The strip is set
		// to that height so the thumbnails fill one row.
		List<String> images = StringListUtils.splitStrings(imagePaths);
		if(!ValidationUtils.isEmpty(images)){
			imageContainer.setVisibility(View.VISIBLE);
			ImageView image1 = (ImageView) imageContainer.findViewById(R.id.img_01);
			ImageView image2 = (ImageView) imageContainer.findViewById(R.id.img_02);
			ImageView image3 = (ImageView) imageContainer.findViewById(R.id.img_03);
			ImageView image4 = (ImageView) imageContainer.findViewById(R.id.img_04);
			
			// The cast requires the container to sit in a RelativeLayout.
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageContainer.getLayoutParams();
			layoutParams.height = imageWidth;
			imageContainer.setLayoutParams(layoutParams);
			// All four slots get the listener and square sizing even when fewer images are shown.
			image1.setOnClickListener(listener);
			image2.setOnClickListener(listener);
			image3.setOnClickListener(listener);
			image4.setOnClickListener(listener);
			squareImage(imageWidth, image1);
			squareImage(imageWidth, image2);
			squareImage(imageWidth, image3);
			squareImage(imageWidth, image4);
			// Counts 1 to 4 fill that many slots from the left. Unused slots are INVISIBLE rather
			// than GONE, so they keep their width and the shown thumbnails stay in place.
			switch (images.size()) {
			case 1:
				image1.setVisibility(View.VISIBLE);
				image2.setVisibility(View.INVISIBLE);
				image3.setVisibility(View.INVISIBLE);
				image4.setVisibility(View.INVISIBLE);
				
				ImageDisplayer.getInstance().displayImage(image1, images.get(0), 3);
				break;
			case 2:
				image1.setVisibility(View.VISIBLE);
				image2.setVisibility(View.VISIBLE);
				image3.setVisibility(View.INVISIBLE);
				image4.setVisibility(View.INVISIBLE);
				
				ImageDisplayer.getInstance().displayImage(image1, images.get(0), 3);
				ImageDisplayer.getInstance().displayImage(image2, images.get(1), 3);
				break;
			case 3:
				image1.setVisibility(View.VISIBLE);
				image2.setVisibility(View.VISIBLE);
				image3.setVisibility(View.VISIBLE);
				image4.setVisibility(View.INVISIBLE);
				
				ImageDisplayer.getInstance().displayImage(image1, images.get(0), 3);
				ImageDisplayer.getInstance().displayImage(image2, images.get(1), 3);
				ImageDisplayer.getInstance().displayImage(image3, images.get(2), 3);
				break;
			case 4:
				image1.setVisibility(View.VISIBLE);
				image2.setVisibility(View.VISIBLE);
				image3.setVisibility(View.VISIBLE);
				image4.setVisibility(View.VISIBLE);
				
				ImageDisplayer.getInstance().displayImage(image1, images.get(0), 3);
				ImageDisplayer.getInstance().displayImage(image2, images.get(1), 3);
				ImageDisplayer.getInstance().displayImage(image3, images.get(2), 3);
				ImageDisplayer.getInstance().displayImage(image4, images.get(3), 3);
				break;
			default:
				break;
			}
		}else{
			imageContainer.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 将图片设为正方形
	 * @param imageWidth
	 * @param image
	 */
	private void squareImage(int imageWidth, ImageView image){
		// The cast requires each ImageView to sit in a LinearLayout. CENTER_CROP fills the square
		// and crops whatever does not fit its aspect ratio.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) image.getLayoutParams();
		layoutParams.width = imageWidth;
		layoutParams.height = imageWidth;
		image.setLayoutParams(layoutParams);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
	}
	
	/**
	 * 赞
	 * @param wish
	 */
	void praise(WishInfo wish){
		// The progress dialog opens before the request is sent. PraiseCallback receives both this
		// adapter and the wish that was praised.
		MyProgress.onCreate().show(activity);
		WishPraiseAddReqBody reqBody = new WishPraiseAddReqBody();
		reqBody.setUserCode(UserHelper.getUserCode());
		reqBody.setFlag(flag);
		reqBody.setWishId(wish.getWishId());
		RequestSender.getInstance().send(5004, 
				reqBody, new PraiseCallback(this, wish));
	}
}
