/*
 * Renders a list of WishInfo items as rows. getView inflates a row or reuses a recycled one
 * through a view holder kept in the view's tag, then fills it: a day/month date with separate
 * sizes and colors, a grid of up to four square images, text with faces through FaceUtil, a
 * relative time, a praise icon and counts, and a new WishClickListener for that row. Colors,
 * sizes, icons and the screen width are read once in the constructor. praise shows a progress
 * dialog and sends request 5004, with the reply handled by PraiseCallback. setData only swaps the
 * list reference, so rows change only once BaseAdapter's notifyDataSetChanged is called.
 */
package com.lanviza.ForU.ui.me;

import android.app.Activity;
import android.text.Spannable;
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
import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.core.util.ScreenUtil;
import com.lanviza.ForU.core.util.StringListUtils;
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

/**
 * 我的心愿秀适配器
 */
public class MyRelsShowAdapter extends BaseAdapter {

    /**
     * 绑定心愿秀的图片，一行最多4张，每格为正方形
     * 
     * @param parent 图片的父容器
     * @param imgPaths 图片路径
     * @param l 图片点击监听器
     */
    private void bindImageGrid(View parent, String imgPaths, WishClickListener l) {
        // 屏幕宽度去掉78像素的边距后均分为4格
        int itemWidth = (screenWidth - 78) / 4;
        // The image string is split into a list of URLs; an empty list hides the whole grid.
        List<String> urls = StringListUtils.splitStrings(imgPaths);

        if (!ValidationUtils.isEmpty(urls)) {
            parent.setVisibility(View.VISIBLE);
            ImageView img1 = (ImageView) parent.findViewById(R.id.myshow_img1);
            ImageView img2 = (ImageView) parent.findViewById(R.id.myshow_img2);
            ImageView img3 = (ImageView) parent.findViewById(R.id.myshow_img3);
            ImageView img4 = (ImageView) parent.findViewById(R.id.myshow_img4);
            // The cast requires the grid container to sit inside a RelativeLayout, and
            // sizeImageSquare requires each image to sit in a LinearLayout; any other parent
            // throws ClassCastException.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) parent.getLayoutParams();
            // The row is one cell tall. For a screen 1080 pixels wide, itemWidth is (1080 - 78) /
            // 4 = 250 after integer division, so the row is 250 pixels high and each image is 250
            // by 250.
            params.height = itemWidth;
            parent.setLayoutParams(params);
            // All four images share the row's listener, including images that are hidden.
            img1.setOnClickListener(l);
            img2.setOnClickListener(l);
            img3.setOnClickListener(l);
            img4.setOnClickListener(l);
            sizeImageSquare(itemWidth, img1);
            sizeImageSquare(itemWidth, img2);
            sizeImageSquare(itemWidth, img3);
            sizeImageSquare(itemWidth, img4);
            // Only counts 1 to 4 set views; any other count leaves all four images as they already
            // were. Unused cells are INVISIBLE, not GONE, so they keep their space and each shown
            // image keeps its fixed slot from the left.
            switch (urls.size()) {
                case 1:
                    img1.setVisibility(View.VISIBLE);
                    img2.setVisibility(View.INVISIBLE);
                    img3.setVisibility(View.INVISIBLE);
                    img4.setVisibility(View.INVISIBLE);
                    ImageDisplayer.getInstance().displayImage(img1, urls.get(0), 3);
                    break;

                case 2:
                    img1.setVisibility(View.VISIBLE);
                    img2.setVisibility(View.VISIBLE);
                    img3.setVisibility(View.INVISIBLE);
                    img4.setVisibility(View.INVISIBLE);
                    ImageDisplayer.getInstance().displayImage(img1, urls.get(0), 3);
                    ImageDisplayer.getInstance().displayImage(img2, urls.get(1), 3);
                    break;

                case 3:
                    img1.setVisibility(View.VISIBLE);
                    img2.setVisibility(View.VISIBLE);
                    img3.setVisibility(View.VISIBLE);
                    img4.setVisibility(View.INVISIBLE);
                    ImageDisplayer.getInstance().displayImage(img1, urls.get(0), 3);
                    ImageDisplayer.getInstance().displayImage(img2, urls.get(1), 3);
                    ImageDisplayer.getInstance().displayImage(img3, urls.get(2), 3);
                    break;

                case 4:
                    img1.setVisibility(View.VISIBLE);
                    img2.setVisibility(View.VISIBLE);
                    img3.setVisibility(View.VISIBLE);
                    img4.setVisibility(View.VISIBLE);
                    ImageDisplayer.getInstance().displayImage(img1, urls.get(0), 3);
                    ImageDisplayer.getInstance().displayImage(img2, urls.get(1), 3);
                    ImageDisplayer.getInstance().displayImage(img3, urls.get(2), 3);
                    ImageDisplayer.getInstance().displayImage(img4, urls.get(3), 3);
                    break;

                default:
                    break;
            }

        } else {
            // Hiding the container stops a recycled row from showing images from an earlier item.
            parent.setVisibility(View.GONE);
        }
    }

    /**
     * 将ImageView设置为正方形
     * 
     * @param itemWidth 边长
     * @param imgView
     */
    private void sizeImageSquare(int itemWidth, ImageView imgView) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgView.getLayoutParams();
        params.width = itemWidth;
        params.height = itemWidth;
        imgView.setLayoutParams(params);
        // CENTER_CROP fills the whole square and crops whatever does not fit.
        imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * 以“日/月”的形式显示日期
     * 
     * @param entity 显示日期的控件
     * @param date 日期字符串
     */
    private void bindDate(TextView entity, String date) {

        // An empty or unparsable date sets empty text, so a recycled row never keeps an old date.
        if (!ValidationUtils.isEmpty(date)) {
            try {
                Date replyDate = DateUtils.parseDateTime(date);
                Calendar cal = Calendar.getInstance();
                cal.setTime(replyDate);

                // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12 for getMonthLabel.
                int month = cal.get(Calendar.MONTH) + 1;
                int day = cal.get(Calendar.DAY_OF_MONTH);

                String monthLabel = DateUtils.getMonthLabel(month);
                String data = day + "/" + monthLabel;

                // Padding the day to two digits keeps it in characters 0 and 1. For the 5th of
                // month 3 the text becomes "05/" plus the month label, so the day span covers "05"
                // and the month span covers "/" and the label. Without padding, "5/" would put the
                // slash inside the day span.
                if (day < 10) {
                    data = "0" + day + "/" + monthLabel;
                }
                Spannable spanDate = new SpannableString(data);
                int length = data.length();
                // AbsoluteSizeSpan with one int argument takes the size in pixels, which matches
                // the pixel values read through getDimension.
                spanDate.setSpan(new AbsoluteSizeSpan(dayTextSize), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanDate.setSpan(new ForegroundColorSpan(dayColor), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanDate.setSpan(new AbsoluteSizeSpan(monthTextSize), 2, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanDate.setSpan(new ForegroundColorSpan(monthColor), 2, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                entity.setText(spanDate);
            } catch (ParseException e) {
                e.printStackTrace();
                entity.setText("");
            }
        } else {
            entity.setText("");
        }
    }

    Activity activity;
    /**
     * getDimension returns pixels for the current screen density; the constructor truncates each
     * value to int.
     */
    private int dayTextSize;
    private int monthTextSize;
    private int topPadding;
    /**
     * Drawable resource ids used as the left icon of the praise count.
     */
    private int praisedIcon;
    private int unpraisedIcon;
    /**
     * Read once at construction, so the grid cell size does not follow later changes to the screen
     * width.
     */
    private int screenWidth;
    UserInfo user;
    private int dayColor;
    private int monthColor;

    private List<WishInfo> wishList;

    /**
     * 构造函数
     * 
     * @param activity
     * @param items
     * @param user
     */
    public MyRelsShowAdapter(Activity activity, List<WishInfo> items, UserInfo user) {
        // The activity provides the resources here and is used later to inflate rows and to show
        // the progress dialog.
        this.activity = activity;
        this.wishList = items;
        this.user = user;

        // 默认显示的时候需要配置的资源
        this.unpraisedIcon = R.drawable.wishshow_icon_pghero_top0;
        this.praisedIcon = R.drawable.wishshow_icon_pghero_top0_active;

        this.dayColor = activity.getResources().getColor(R.color.color_FCBC13);
        this.monthColor = activity.getResources().getColor(R.color.color_DCDCDC);

        this.screenWidth = ScreenUtil.getInstance().getScreenWidth();

        this.dayTextSize = (int) activity.getResources().getDimension(R.dimen.merels_show_date_num);
        this.monthTextSize = (int) activity.getResources().getDimension(R.dimen.merels_show_date_month);
        this.topPadding = (int) activity.getResources().getDimension(R.dimen.merels_show_item_top_padding);
    }

    /**
     * 点赞
     * 
     * @param wish 赞的对象
     */
    void praise(WishInfo wish) {
        // The progress dialog is shown before the request is sent; user must be non-null because
        // its user code goes into the body.
        MyProgress.onCreate().show(activity);
        WishPraiseAddReqBody body = new WishPraiseAddReqBody();
        body.setUserCode(user.getUserCode());
        body.setFlag("1");
        body.setWishId(wish.getWishId());

        // The callback receives both the adapter and the praised wish.
        RequestSender.getInstance().send(5004, body, new PraiseCallback(this, wish));
    }

    /**
     * Returns null only for a null or empty list; otherwise get throws for an index outside the
     * list.
     */
    public WishInfo getItemAt(int index) {
        return (null == wishList || wishList.size() <= 0) ? null : wishList.get(index);
    }

    /**
     * 设置愿望数据
     * 
     * @param wishes
     */
    public void setData(List<WishInfo> wishes) {
        this.wishList = wishes;
    }

    // ===================以下是BaseAdapter的复写方法===================

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return (null == wishList || wishList.size() <= 0) ? 0 : wishList.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int id) {
        // The position itself serves as the row id.
        return id;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        MyRelsShowViewHolder holder;

        // A new row is inflated only when there is no recycled view; its holder is stored in the
        // tag so reuse skips the findViewById lookups.
        if (null == view) {
            holder = new MyRelsShowViewHolder(this);
            view = View.inflate(activity, R.layout.ui_me_rels_show_item, null);
            holder.itemView = view.findViewById(R.id.item);
            holder.titleView = (TextView) view.findViewById(R.id.show_progress);
            holder.priceView = (TextView) view.findViewById(R.id.show_title);
            holder.divider = view.findViewById(R.id.show_pics);
            holder.praiseView = (TextView) view.findViewById(R.id.show_summary);
            holder.countView = (TextView) view.findViewById(R.id.show_arrow_right2);
            holder.timeView = (TextView) view.findViewById(R.id.show_arrow_left2);
            holder.descView = (TextView) view.findViewById(R.id.show_arrow_left1);
            view.setTag(holder);

        } else {
            holder = (MyRelsShowViewHolder) view.getTag();
        }

        // Only the first row gets top padding. The else branch is needed because a recycled view
        // may still carry the first row's padding.
        if (position == 0)
            holder.itemView.setPadding(0, topPadding, 0, 0);
        else
            holder.itemView.setPadding(0, 0, 0, 0);

        WishInfo myRels = getItemAt(position);

        // A null item, which happens only for a null or empty list, leaves the row showing its
        // earlier data.
        if (null != myRels) {

            // A new listener for each bind ties clicks to this item and not to the item a recycled
            // view showed before.
            WishClickListener listener = new WishClickListener(this, myRels);

            // 设置心愿秀的时间
            bindDate(holder.titleView, myRels.getRelTime());

            // The same release time feeds both the day/month date above and the relative time
            // below.
            String imgUrls = myRels.getImgPaths();

            // 设置心愿秀的图片
            if (!ValidationUtils.isEmpty(imgUrls)) {
                bindImageGrid(holder.divider, imgUrls, listener);
            } else {
                holder.divider.setVisibility(View.GONE);
            }

            // 设置心愿秀的内容
            String content = myRels.getContent();
            // Faces in the text are converted into a SpannableString; a null result shows empty
            // text.
            if (!ValidationUtils.isEmpty(content)) {
                SpannableString spannableString = FaceUtil.getInstace().getExpString(content);
                if (null != spannableString)
                    holder.praiseView.setText(spannableString);
                else
                    holder.praiseView.setText("");
            } else {
                holder.praiseView.setText("");
            }

            // 设置显示的发布时间
            String time = myRels.getRelTime();
            // A missing time shows a fixed placeholder and is not passed to formatRelativeTime.
            if (!ValidationUtils.isEmpty(time)) {
                holder.priceView.setText(DateUtils.formatRelativeTime(time));
            } else {
                holder.priceView.setText("时间不详");
            }

            // An isPraised value of 0 shows the unpraised icon; any other value shows the praised
            // one.
            if (myRels.getIsPraised() == 0) {
                holder.descView.setCompoundDrawablesWithIntrinsicBounds(unpraisedIcon, 0, 0, 0);
            } else {
                holder.descView.setCompoundDrawablesWithIntrinsicBounds(praisedIcon, 0, 0, 0);
            }
            // 设置浏览数（默认为0）
            Integer browse = myRels.getBrowseCount();
            // A null count is shown as 0.
            if (null != browse) {
                holder.countView.setText(browse + "人看过");
            } else {
                holder.countView.setText("0人看过");
            }

            // 设置点赞数（默认为0）
            Integer praiseNumber = myRels.getPraiseCount();
            if (null != praiseNumber) {
                // The two leading spaces separate the number from the icon on its left.
                holder.descView.setText("  " + praiseNumber);
            } else {
                holder.descView.setText("  0");
            }

            // 设置评论数（默认为0）
            Integer reviewNumber = myRels.getReviewCount();
            if (null != reviewNumber) {
                holder.timeView.setText("  " + reviewNumber);
            } else {
                holder.timeView.setText("  0");
            }

            // 设置监听器
            holder.itemView.setOnClickListener(listener);
            // The item, the praise count and the review count all share one listener.
            holder.descView.setOnClickListener(listener);
            holder.timeView.setOnClickListener(listener);
        }

        return view;
    }
}
