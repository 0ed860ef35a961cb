/*
 * Builds and binds one wish row: the constructor inflates the layout and prepares both praise
 * icons, and bind copies a WishInfo into freshly looked-up views held in a WishItemHolder. Clicks
 * on the author avatar and the four image cells come back to this object, which opens the author's
 * home page or an image gallery; praise, add-praise, share, delete and report clicks go to the
 * listener passed in. A praise avatar strip is kept to seven children, the add button counted,
 * through clearPraiseAvatars, addPraiseAvatar and appendPraiseAvatar. bind must run before any
 * method that touches holder.
 */
package com.lanviza.ForU.ui.wish;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.core.util.ScreenUtil;
import com.lanviza.ForU.core.util.StringListUtils;
import com.lanviza.ForU.core.util.UserHelper;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.beans.wish.WishInfo;
import com.lanviza.ForU.model.beans.wish.WishPraiseInfo;
import com.lanviza.ForU.ui.user.PersonalHomeActivity;
import com.lanviza.ForU.ui.view.face.FaceUtil;
import com.lanviza.ForU.widget.RoundImageView;
import com.lanviza.ForU.widget.xGallery.XGalleryView;
import com.lanviza.util.DateUtils;
import com.lanviza.util.ValidationUtils;

import java.util.List;

/**
 * Extending DebouncedClickListener lets the row act as the click handler for its own avatar and
 * image cells through onEffectClick.
 */
public class WishItemView extends DebouncedClickListener {
    Context context;
    private View itemView;
    /**
     * 界面控件的引用
     */
    public WishItemHolder holder;
    /**
     * 点赞头像区域最多显示7个子控件
     */
    public final int maxPraiseAvatars = 7;
    /**
     * Set by bind and read by openGallery and onEffectClick, so it is null until the first bind.
     */
    private WishInfo wishInfo;
    private Drawable unpraisedIcon;
    private Drawable praisedIcon;
    /**
     * External handler for the praise count, add-praise button, share icon, delete label and
     * report button; it must tell them apart by view ID.
     */
    private DebouncedClickListener clickListener;

    public WishItemView(Context context, DebouncedClickListener clickListener) {
        // Inflated with no parent, so the caller places the returned view from getView into a list
        // or container.
        itemView = View.inflate(context, R.layout.listview_item_my_wish, null);
        this.context = context;
        this.clickListener = clickListener;

        // Both drawables are loaded once per row, and their bounds are set because
        // setCompoundDrawables draws with the drawable's own bounds, which would otherwise leave
        // the icon unsized.
        unpraisedIcon = context.getResources().getDrawable(R.drawable.icon_praised);
        praisedIcon = context.getResources().getDrawable(R.drawable.icon_has_praised);
        unpraisedIcon.setBounds(0, 0, unpraisedIcon.getIntrinsicWidth(), unpraisedIcon.getIntrinsicHeight());
        praisedIcon.setBounds(0, 0, praisedIcon.getIntrinsicWidth(), praisedIcon.getIntrinsicHeight());
    }

    /**
     * Casts to LinearLayout.LayoutParams, so each image cell must sit inside a LinearLayout; it
     * makes the cell a square of the given size and crops the picture to fill it.
     */
    private void setImageSize(int size, ImageView iv) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv.getLayoutParams();
        lp.width = size;
        lp.height = size;
        iv.setLayoutParams(lp);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * @param index 图片索引
     */
    private void openGallery(View clickedView, int index) {
        // The index is passed straight to the gallery, and a null or empty URL list opens nothing.
        List<String> imgUrlList = StringListUtils.splitStrings(wishInfo.getImgPaths());
        if (ValidationUtils.isEmpty(imgUrlList)) {
            return;
        }
        new XGalleryView(context).show(clickedView, imgUrlList, index);
    }


    /**
     * 绑定心愿图片布局
     *
     * @param mImageGrid
     * @param imgs
     */
    private void bindImages(View mImageGrid, String imgs) {
        //计算每个Image控件的大小值,图片大小
        int imageSize = (ScreenUtil.getInstance().getScreenWidth() - 78) / 4;
        List<String> imgUrlList = StringListUtils.splitStrings(imgs);

        if (!ValidationUtils.isEmpty(imgUrlList)) {
            mImageGrid.setVisibility(View.VISIBLE);
            ImageView mImage0 = (ImageView) mImageGrid.findViewById(R.id.image0);
            ImageView mImage1 = (ImageView) mImageGrid.findViewById(R.id.image1);
            ImageView mImage2 = (ImageView) mImageGrid.findViewById(R.id.image2);
            ImageView mImage3 = (ImageView) mImageGrid.findViewById(R.id.image3);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImageGrid.getLayoutParams();
            // The grid is one cell high; with a 1080-pixel-wide screen, (1080 - 78) / 4 is 250 in
            // integer division, so the row is 250 high and each cell 250 by 250.
            layoutParams.height = imageSize;
            mImageGrid.setLayoutParams(layoutParams);

            // All four cells route to onEffectClick, which maps image0 to image3 onto gallery
            // indices 0 to 3.
            mImage0.setOnClickListener(this);
            mImage1.setOnClickListener(this);
            mImage2.setOnClickListener(this);
            mImage3.setOnClickListener(this);

            setImageSize(imageSize, mImage0);
            setImageSize(imageSize, mImage1);
            setImageSize(imageSize, mImage2);
            setImageSize(imageSize, mImage3);
            // One to four URLs show that many leading cells; the unused cells are INVISIBLE rather
            // than GONE, so they keep their space and the shown cells stay in their columns.
            switch (imgUrlList.size()) {
                case 1:
                    mImage0.setVisibility(View.VISIBLE);
                    mImage1.setVisibility(View.INVISIBLE);
                    mImage2.setVisibility(View.INVISIBLE);
                    mImage3.setVisibility(View.INVISIBLE);

                    ImageDisplayer.getInstance().displayImage(mImage0, imgUrlList.get(0), 3);
                    break;
                case 2:
                    mImage0.setVisibility(View.VISIBLE);
                    mImage1.setVisibility(View.VISIBLE);
                    mImage2.setVisibility(View.INVISIBLE);
                    mImage3.setVisibility(View.INVISIBLE);

                    ImageDisplayer.getInstance().displayImage(mImage0, imgUrlList.get(0), 3);
                    ImageDisplayer.getInstance().displayImage(mImage1, imgUrlList.get(1), 3);
                    break;
                case 3:
                    mImage0.setVisibility(View.VISIBLE);
                    mImage1.setVisibility(View.VISIBLE);
                    mImage2.setVisibility(View.VISIBLE);
                    mImage3.setVisibility(View.INVISIBLE);

                    ImageDisplayer.getInstance().displayImage(mImage0, imgUrlList.get(0), 3);
                    ImageDisplayer.getInstance().displayImage(mImage1, imgUrlList.get(1), 3);
                    ImageDisplayer.getInstance().displayImage(mImage2, imgUrlList.get(2), 3);
                    break;
                case 4:
                    mImage0.setVisibility(View.VISIBLE);
                    mImage1.setVisibility(View.VISIBLE);
                    mImage2.setVisibility(View.VISIBLE);
                    mImage3.setVisibility(View.VISIBLE);

                    ImageDisplayer.getInstance().displayImage(mImage0, imgUrlList.get(0), 3);
                    ImageDisplayer.getInstance().displayImage(mImage1, imgUrlList.get(1), 3);
                    ImageDisplayer.getInstance().displayImage(mImage2, imgUrlList.get(2), 3);
                    ImageDisplayer.getInstance().displayImage(mImage3, imgUrlList.get(3), 3);
                    break;
                default:
                    break;
            }
        } else {
            // A split list that comes out empty hides the whole grid.
            mImageGrid.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the same inflated root for the whole life of this object.
     */
    public View getView() {
        return itemView;
    }

    /**
     * 设置点赞总人数
     *
     * @param count
     */
    public void setPraiseCount(int count) {
        // Always shows the praised icon and makes the count untappable, whatever count is given.
        holder.praiseCountView.setText("  " + count);
        holder.praiseCountView.setCompoundDrawables(praisedIcon, null, null, null);
        holder.praiseCountView.setClickable(false);
    }

    /**
     * 添加顶的人，最前的显示
     *
     * @param imageView
     * @param szImagePath
     */
    public void addPraiseAvatar(ImageView imageView, String szImagePath) {
        // Switches to the loading view; neither add method switches back, so the caller must call
        // hideAvatarLoading afterwards.
        showAvatarLoading();

        // The tag must be a WishPraiseInfo or null; null leaves the avatar without a click
        // handler, and any other type makes the cast throw.
        WishPraiseInfo info = (WishPraiseInfo) imageView.getTag();
        if (info != null) {
            imageView.setOnClickListener(new PraiserHomeClickListener(this, info));
        }

        //已有的数量
        int count = holder.praiseAvatarContainer.getChildCount();
        // At seven children the strip holds six avatars plus the button in the last slot, so
        // removing at count minus two drops the avatar beside the button and the new one goes in
        // front; seven children stay seven.
        if (count >= maxPraiseAvatars) {
            //按钮占最后一个位置，移除按钮前的一个头像
            holder.praiseAvatarContainer.removeViewAt(count - 2);
            holder.praiseAvatarContainer.addView(imageView, 0);
        } else {
            holder.praiseAvatarContainer.addView(imageView, 0);
        }
        // The image is requested after the view is placed in the strip.
        ImageDisplayer.getInstance().displayImage(imageView, szImagePath, 4);
        //达到7个子控件时显示按钮
        if (holder.praiseAvatarContainer.getChildCount() < maxPraiseAvatars) {
            holder.addPraiseButton.setVisibility(View.GONE);
        } else {
            holder.addPraiseButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 绑定心愿数据
     *
     * @param wishInfo
     */
    public void bind(UserInfo userInfo, WishInfo wishInfo) {
        // A new holder is built and every view looked up again on each call, so references from an
        // earlier bind are dropped.
        this.wishInfo = wishInfo;
        holder = new WishItemHolder(this);
        holder.avatar = (RoundImageView) itemView.findViewById(R.id.avatarView);
        holder.nickname = (TextView) itemView.findViewById(R.id.nicknameView);
        holder.imageGridView = itemView.findViewById(R.id.mImageGrid);
        holder.contentView = (TextView) itemView.findViewById(R.id.contentView);
        holder.timeView = (TextView) itemView.findViewById(R.id.timeView);
        holder.browseCountView = (TextView) itemView.findViewById(R.id.browseCountView);
        holder.reviewCountView = (TextView) itemView.findViewById(R.id.reviewCountView);
        holder.praiseCountView = (TextView) itemView.findViewById(R.id.praiseCountView);
        holder.addPraiseButton = (Button) itemView.findViewById(R.id.btnAddPraise);
        holder.praiseLoadingView = itemView.findViewById(R.id.praiseLoadingView);
        holder.praiseDefaultView = itemView.findViewById(R.id.praiseDefaultView);
        holder.shareIcon = (ImageView) itemView.findViewById(R.id.shareIcon);
        holder.deleteLabel = (TextView) itemView.findViewById(R.id.deleteLabel);
        holder.praiseAvatarContainer = (LinearLayout) itemView.findViewById(R.id.praiseAvatarContainer);

        //自己发布的心愿，显示删除，否则显示分享
        if (userInfo != null && UserHelper.isSameCode(userInfo.getUserCode(), wishInfo.getUserCode())) {
            holder.shareIcon.setVisibility(View.GONE);
            holder.deleteLabel.setVisibility(View.VISIBLE);
        } else {
            holder.shareIcon.setVisibility(View.VISIBLE);
            holder.deleteLabel.setVisibility(View.GONE);
        }

        // The avatar is handled by this row's own onEffectClick, unlike the action controls bound
        // further down.
        holder.avatar.setOnClickListener(this);
        // 头像
        String szImgUrl = wishInfo.getUserIcon();
        if (!ValidationUtils.isEmpty(szImgUrl)) {
            ImageDisplayer.getInstance().displayImage(holder.avatar, szImgUrl, 4);
        } else {
            holder.avatar.setImageResource(R.drawable.default_user_icon);
        }
        // 昵称
        holder.nickname.setText("  " + wishInfo.getNickName());
        //图片
        String imgs = wishInfo.getImgPaths();
        // An empty path string hides the grid here, and bindImages hides it too when splitting
        // leaves no URLs.
        if (!ValidationUtils.isEmpty(imgs)) {
            bindImages(holder.imageGridView, imgs);
        } else {
            holder.imageGridView.setVisibility(View.GONE);
        }
        //心愿内容
        String content = wishInfo.getContent();
        if (!ValidationUtils.isEmpty(content)) {
            // Content runs through FaceUtil to build a spannable string, and a null result clears
            // the text instead of keeping the previous wish's content.
            SpannableString sContent = FaceUtil.getInstace().getExpString(content);
            if (sContent != null) {
                holder.contentView.setText(sContent);
            } else {
                holder.contentView.setText("");
            }
        } else {
            holder.contentView.setText("");
        }
        //发布时间
        String szTime = wishInfo.getRelTime();
        if (!ValidationUtils.isEmpty(szTime)) {
            holder.timeView.setText(DateUtils.formatRelativeShort(szTime));
        } else {
            // A missing time shows a fixed placeholder label instead of a formatted relative time.
            holder.timeView.setText("时间不详");
        }
        // 浏览次数
        Integer browseCount = wishInfo.getBrowseCount();
        // A null browse count is shown as 0, as are the praise and review counts below.
        if (browseCount != null) {
            holder.browseCountView.setText(browseCount + "人看过");
        } else {
            holder.browseCountView.setText(0 + "人看过");
        }

        // 顶-点赞的数量
        Integer praiseCount = wishInfo.getPraiseCount();
        if (praiseCount != null) {
            holder.praiseCountView.setText("  " + praiseCount);
        } else {
            holder.praiseCountView.setText("  " + 0);
        }

        // 评论的数量
        Integer reviewCount = wishInfo.getReviewCount();
        setReviewCount(reviewCount);

        // 判断是否被点赞，设置顶的icon为被点赞的图标
        if (wishInfo.getIsPraised() != null && wishInfo.getIsPraised().intValue() == 0) {
            holder.praiseCountView.setOnClickListener(clickListener);
            holder.praiseCountView.setCompoundDrawables(unpraisedIcon, null, null, null);
        } else {
            // setOnClickListener makes a view clickable even when given null, so
            // setClickable(false) has to come after it.
            holder.praiseCountView.setOnClickListener(null);
            holder.praiseCountView.setClickable(false);
            holder.praiseCountView.setCompoundDrawables(praisedIcon, null, null, null);
        }

        // 添加点赞
        holder.addPraiseButton.setOnClickListener(clickListener);
        // 分享
        holder.shareIcon.setOnClickListener(clickListener);
        // 删除
        holder.deleteLabel.setOnClickListener(clickListener);
        // The report button is looked up on each bind and is not stored in the holder.
        itemView.findViewById(R.id.btn_report).setOnClickListener(clickListener);
    }

    /**
     * 设置评论总人数
     *
     * @param count
     */
    public void setReviewCount(Integer count) {
        // Also callable after bind to refresh the count; a null count shows as 0.
        if (count != null) {
            holder.reviewCountView.setText("  " + count);
        } else {
            holder.reviewCountView.setText("  " + 0);
        }
    }

    /**
     * 隐藏加载视图，显示默认视图
     */
    public void hideAvatarLoading() {
        // Reverses showAvatarLoading once the avatars are ready.
        holder.praiseLoadingView.setVisibility(View.GONE);
        holder.praiseDefaultView.setVisibility(View.VISIBLE);
    }

    /**
     * 添加最新的点赞
     *
     * @param imageView
     * @param szImagePath
     */
    public void appendPraiseAvatar(ImageView imageView, String szImagePath) {
        // Also enters the loading state and leaves it for the caller to end with
        // hideAvatarLoading.
        showAvatarLoading();

        // Same tag rule as addPraiseAvatar, but the click handler is a PraiseAvatarClickListener.
        WishPraiseInfo info = (WishPraiseInfo) imageView.getTag();
        if (info != null) {
            imageView.setOnClickListener(new PraiseAvatarClickListener(this, info));
        }

        int count = holder.praiseAvatarContainer.getChildCount();

        //没超过7个时插入到按钮前面，否则只显示按钮
        if (count < maxPraiseAvatars) {
            // The button is hidden on every successful append, even when this append fills the
            // seventh slot.
            holder.addPraiseButton.setVisibility(View.GONE);
            holder.praiseAvatarContainer.addView(imageView, count - 1);
            ImageDisplayer.getInstance().displayImage(imageView, szImagePath, 4);
        } else {
            // With seven children the new avatar is not added and only the button is shown.
            holder.addPraiseButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示加载视图，隐藏默认视图
     */
    public void showAvatarLoading() {
        holder.praiseLoadingView.setVisibility(View.VISIBLE);
        holder.praiseDefaultView.setVisibility(View.GONE);
    }

    /**
     * 清空点赞的头像列表
     */
    public void clearPraiseAvatars() {
        // Leaves the add button as the only child, which is the starting layout both add methods
        // count on.
        holder.praiseAvatarContainer.removeAllViews();
        holder.praiseAvatarContainer.addView(holder.addPraiseButton);
    }

    @Override
    public void onEffectClick(View view) {
        // IDs not listed here are ignored; avatar clicks use the bound wish's author code.
        int id = view.getId();
        switch (id) {
            case R.id.avatarView:
                Navigator.launchWithInt(context, PersonalHomeActivity.class, wishInfo.getUserCode());
                break;
            case R.id.image0:
                openGallery(view, 0);
                break;
            case R.id.image1:
                openGallery(view, 1);
                break;
            case R.id.image2:
                openGallery(view, 2);
                break;
            case R.id.image3:
                openGallery(view, 3);
                break;
        }
    }
}
