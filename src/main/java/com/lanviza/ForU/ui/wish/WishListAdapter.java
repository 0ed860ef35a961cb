/*
 * Binds a list of WishInfo items to rows of list_item_wish, reusing each inflated row through a
 * WishListItemHolder kept in the view's tag. getView fills the avatar, nickname, up to four
 * thumbnails, emoticon-parsed content, relative time, counters and a label icon. It then gives the
 * row's clickable views one WishItemClickListener that carries the current wish. bindImages and
 * resizeImage size the thumbnail grid from the screen width captured in the constructor. praise
 * sends a request and hands the reply to a PraiseResultCallback holding this adapter and the wish.
 */
package com.lanviza.ForU.ui.wish;

import android.app.Activity;
import android.text.SpannableString;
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
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.beans.wish.WishInfo;
import com.lanviza.ForU.model.beans.wish.WishPraiseAddReqBody;
import com.lanviza.ForU.ui.view.MyProgress;
import com.lanviza.ForU.ui.view.face.FaceUtil;
import com.lanviza.ForU.widget.RoundImageView;
import com.lanviza.util.DateUtils;
import com.lanviza.util.ValidationUtils;

import java.util.List;

/**
 * 功能：心愿单列表适配类
 */
public class WishListAdapter extends BaseAdapter {

	Activity context;
	/**
	 * These are drawable resource ids chosen in the constructor. getView sets one of them as the
	 * left drawable of reviewCountView, depending on the wish's isPraised value.
	 */
	private int iconUnpraised;
	private int iconPraised;
	/**
	 * The screen width in pixels is read once at construction, and bindImages derives the
	 * thumbnail size from it.
	 */
	private int screenWidth;

	/** 操作标识 */
	String flag;
	
	/** 用户实例 */
	private UserInfo user;

	/** 心愿集合 */
	private List<WishInfo> wishes;

	public WishListAdapter(Activity context, List<WishInfo> wishes,	String flag, UserInfo user) {
		this.context = context;
		this.wishes = wishes;
		this.flag = flag;
		this.user = user;
		iconUnpraised = R.drawable.ico_unpraise;
		iconPraised = R.drawable.ico_praise;
		screenWidth = ScreenUtil.getInstance().getScreenWidth();
	}

	/**
	 * 功能：把图片的宽、高都设为给定尺寸
	 * @param.widthImg：图片的宽、高
	 * @param.imageView：图片装载控件
	 */
	private void resizeImage(int widthImg, ImageView imageView) {
		// The cast requires each thumbnail's parent in the layout to be a LinearLayout; any other
		// parent type throws ClassCastException here.
		LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) imageView.getLayoutParams();
		para.width = widthImg;
		para.height = widthImg;
		imageView.setLayoutParams(para);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
	}

	/**
	 * 功能：把图片集合显示在imageGridView里 
	 */
	private void bindImages(View imageGridView, String imgsJson,	WishItemClickListener listener) {
		
		// Four equal square cells share the width left after subtracting 78 pixels. For a
		// 1080-pixel screen that is (1080 - 78) / 4 = 250 pixels each, since integer division
		// drops the remainder.
		int totalWidht = screenWidth - 78;
		int itemSize = totalWidht / 4;
		
		List<String> imgs = StringListUtils.splitStrings(imgsJson);
		if (!ValidationUtils.isEmpty(imgs)) {
			imageGridView.setVisibility(View.VISIBLE);
			ImageView img0 = (ImageView) imageGridView
					.findViewById(R.id.wish_item_image0);
			ImageView img1 = (ImageView) imageGridView
					.findViewById(R.id.wish_item_image1);
			ImageView img2 = (ImageView) imageGridView
					.findViewById(R.id.wish_item_image2);
			ImageView img3 = (ImageView) imageGridView
					.findViewById(R.id.wish_item_image3);
			// The grid's height is set to one cell size, so the row holds a single line of square
			// thumbnails. This cast requires the grid's parent to be a RelativeLayout.
			RelativeLayout.LayoutParams para2 = (RelativeLayout.LayoutParams) imageGridView
					.getLayoutParams();
			para2.height = itemSize;
			imageGridView.setLayoutParams(para2);
			// All four cells get the row's listener, whether or not they end up shown.
			img0.setOnClickListener(listener);
			img1.setOnClickListener(listener);
			img2.setOnClickListener(listener);
			img3.setOnClickListener(listener);
			resizeImage(itemSize, img0);
			resizeImage(itemSize, img1);
			resizeImage(itemSize, img2);
			resizeImage(itemSize, img3);
			// The path count picks how many leading cells are made VISIBLE and loaded in order.
			// The remaining cells become INVISIBLE rather than GONE, so they keep their space in
			// the row. For example, three paths fill img0 to img2 and leave img3 blank.
			switch (imgs.size()) {
			case 1:
				img0.setVisibility(View.VISIBLE);
				img1.setVisibility(View.INVISIBLE);
				img2.setVisibility(View.INVISIBLE);
				img3.setVisibility(View.INVISIBLE);
				ImageDisplayer.getInstance().displayImage(img0,
						imgs.get(0), 3);
				break;
			case 2:
				img0.setVisibility(View.VISIBLE);
				img1.setVisibility(View.VISIBLE);
				img2.setVisibility(View.INVISIBLE);
				img3.setVisibility(View.INVISIBLE);
				ImageDisplayer.getInstance().displayImage(img0,
						imgs.get(0), 3);
				ImageDisplayer.getInstance().displayImage(img1,
						imgs.get(1), 3);
				break;
			case 3:
				img0.setVisibility(View.VISIBLE);
				img1.setVisibility(View.VISIBLE);
				img2.setVisibility(View.VISIBLE);
				img3.setVisibility(View.INVISIBLE);
				ImageDisplayer.getInstance().displayImage(img0,
						imgs.get(0), 3);
				ImageDisplayer.getInstance().displayImage(img1,
						imgs.get(1), 3);
				ImageDisplayer.getInstance().displayImage(img2,
						imgs.get(2), 3);
				break;
			case 4:
				img0.setVisibility(View.VISIBLE);
				img1.setVisibility(View.VISIBLE);
				img2.setVisibility(View.VISIBLE);
				img3.setVisibility(View.VISIBLE);
				ImageDisplayer.getInstance().displayImage(img0,
						imgs.get(0), 3);
				ImageDisplayer.getInstance().displayImage(img1,
						imgs.get(1), 3);
				ImageDisplayer.getInstance().displayImage(img2,
						imgs.get(2), 3);
				ImageDisplayer.getInstance().displayImage(img3,
						imgs.get(3), 3);
				break;
			default:
				break;
			}
		} else {
			// The grid is hidden when the split yields no paths, even though getView only calls
			// this method with a non-empty string.
			imageGridView.setVisibility(View.GONE);
		}
	}

	/**
	 * 功能：点赞处理 
	 * @param.wish
	 */
	void praise(WishInfo wish) {
		// The progress indicator is shown before the request goes out; nothing in this method
		// closes it.
		MyProgress.onCreate().show(context);
		WishPraiseAddReqBody reqBody = new WishPraiseAddReqBody();
		// The user code comes from UserHelper's current user, not from the user field passed to
		// the constructor.
		reqBody.setUserCode(UserHelper.getUser().getUserCode());
		reqBody.setFlag(flag);
		reqBody.setWishId(wish.getWishId());
		RequestSender.getInstance().sendRequest(
				5004, reqBody,
				new PraiseResultCallback(WishListAdapter.this, wish));
	}

	public WishInfo getWishInfo(int position) {
		// Returns null for a null or empty list. Otherwise List.get throws for a position outside
		// 0..size-1.
		return wishes != null && wishes.size() > 0 ? wishes.get(position) : null;
	}
	
	public void setWishList(List<WishInfo> wishes) {
		this.wishes = wishes;
	}

	@Override
	public int getCount() {
		return wishes != null && wishes.size() > 0 ? wishes.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getWishInfo(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WishListItemHolder holder;
		// A null convertView means there is no recycled row. A new row is inflated, its child
		// views are looked up once, and they are kept in a holder in the tag; recycled rows reuse
		// that holder.
		if (convertView == null) {
			holder = new WishListItemHolder(this);
			convertView = View.inflate(context, R.layout.list_item_wish, null);
			holder.itemView = convertView.findViewById(R.id.wish_item_root_view);
			holder.avatar = (RoundImageView) convertView.findViewById(R.id.avatar_iv);
			holder.nicknameView = (TextView) convertView
					.findViewById(R.id.nickname_tv);
			holder.imageGridView = convertView
					.findViewById(R.id.layout_image_grid);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.content_tv);
			holder.timeView = (TextView) convertView.findViewById(R.id.time_tv);
			holder.browseCountView = (TextView) convertView.findViewById(R.id.browse_count_tv);
			holder.praiseCountView = (TextView) convertView.findViewById(R.id.praise_count_tv);
			holder.reviewCountView = (TextView) convertView
					.findViewById(R.id.review_count_tv);
			holder.imageView = (ImageView) convertView.findViewById(R.id.label_iv);
			convertView.setTag(holder);
		} else {
			holder = (WishListItemHolder) convertView.getTag();
		}

		WishInfo wish = getWishInfo(position);
		if (wish != null) {
			// A new listener is built on every bind and carries the current wish. Because of this,
			// a recycled row never reports the item it showed before.
			WishItemClickListener listener = new WishItemClickListener(
					this, wish);
			String icon = wish.getUserIcon();
			// An empty icon path falls back to the default head drawable, so a recycled avatar
			// does not keep another user's picture.
			if (!ValidationUtils.isEmpty(icon)) {
				ImageDisplayer.getInstance().displayImage(holder.avatar,
						icon, 4);
			} else {
				holder.avatar.setImageResource(R.drawable.ico_headpor);
			}
			holder.nicknameView.setText("  "+wish.getNickName());
			String imgsJson = wish.getImgPaths();
			if (!ValidationUtils.isEmpty(imgsJson)) {
				bindImages(holder.imageGridView, imgsJson, listener);
			} else {
				holder.imageGridView.setVisibility(View.GONE);
			}
			String content = wish.getContent();
			if (!ValidationUtils.isEmpty(content)) {
				// FaceUtil turns emoticon markup into spans; a null result clears the text
				// instead.
				SpannableString spanString = FaceUtil.getInstace()
						.getExpString(content);
				if (spanString != null) {
					holder.contentView.setText(spanString);
				} else {
					holder.contentView.setText("");
				}
			} else {
				holder.contentView.setText("");
			}
			String reltime = wish.getRelTime();
			if (!ValidationUtils.isEmpty(reltime)) {
				reltime = DateUtils.formatRelativeShort(reltime);
				holder.timeView.setText(reltime);
			} else {
				holder.timeView.setText("");
			}

			// An isPraised value of 0 shows the unpraised icon, and any other value shows the
			// praised one.
			if (wish.getIsPraised() == 0) {
				holder.reviewCountView.setCompoundDrawablesWithIntrinsicBounds(
						iconUnpraised, 0, 0, 0);
			} else {
				holder.reviewCountView.setCompoundDrawablesWithIntrinsicBounds(
						iconPraised, 0, 0, 0);
			}
			Integer orderFlag = wish.getOrderFlag();
			// The null check must come first, because unboxing a null Integer in the comparison
			// would throw NullPointerException. Only an orderFlag of 1 shows the label icon.
			if (orderFlag!=null && orderFlag == 1) {
				holder.imageView.setVisibility(View.VISIBLE);
			}else {
				holder.imageView.setVisibility(View.GONE);
			}
			
			Integer browseCount = wish.getBrowseCount();
			if (browseCount!=null) {
				holder.browseCountView.setText(browseCount+"");
			}else {
				holder.browseCountView.setText("");
			}
			
			Integer praiseCount = wish.getPraiseCount();
			if (praiseCount!=null) {
				// praiseCount is written to reviewCountView, the same view that carries the praise
				// icon. A missing count shows as "  0", unlike the browse count, which shows empty
				// text.
				holder.reviewCountView.setText("  "+praiseCount);
			}else {
				holder.reviewCountView.setText("  0");
			}

			Integer reviewCount = wish.getReviewCount();
			if (reviewCount!=null) {
				// reviewCount is written to praiseCountView, and a missing value shows as "  0".
				holder.praiseCountView.setText("  "+reviewCount);
			}else {
				holder.praiseCountView.setText("  0");
			}
			

			// The same listener handles the row, the avatar and both counters; the image cells
			// received it in bindImages.
			holder.itemView.setOnClickListener(listener);
			holder.avatar.setOnClickListener(listener);
			holder.reviewCountView.setOnClickListener(listener);
			holder.praiseCountView.setOnClickListener(listener);
		}

		return convertView;
	}

}
