/*
 * Builds a swipeable emoji keyboard once the layout is inflated: onFinishInflate reads the token
 * map into FaceEmoji pages of 27 icons plus a delete key, wraps each page in a 7-column GridView,
 * and places the grids in a ViewPager between two blank padding pages. A row of dots, one per
 * pager page with the two padding dots hidden, tracks the visible page. Swiping onto a padding
 * page bounces back to the nearest real page. Grid taps are resolved through the current page's
 * adapter and reported to either the backspace listener or the emoji listener.
 */
package com.lanviza.ForU.ui.view.face;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanviza.ForU.R;
import com.lanviza.util.ValidationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 表情的Layout 包含一个ViewPager和它下面的当前页显示的那些点
 */
public class FaceGridLayout extends RelativeLayout implements AdapterView.OnItemClickListener {
    private Context context;
    /**
     * Looked up in Init_View from the inflated children; null until onFinishInflate runs.
     */
    ViewPager vp_face;

    /**
     * One dot per entry of pageViews, index-aligned with pager positions, so dot 0 and the last
     * dot belong to the padding pages.
     */
    ArrayList<ImageView> pointViews; // 存放点

    /**
     * Pager position 0 and the last position hold blank views; the positions in between hold the
     * grids, in the same order as faceAdapters.
     */
    private ArrayList<View> pageViews; // 需要ViewPager展示的页
    private List<FaceAdapter> faceAdapters; // Face的适配器
    private LinearLayout layout_point; // 点的容器

    private List<List<FaceEmoji>> emojis; // 存放表情的数组

    /**
     * 27 emoji cells plus one delete key; with 7 columns this gives 4 full rows per page.
     */
    private int pageSize = 28; // 一页显示的数量（含删除键）
    /**
     * Set to pager position minus 1, so it indexes faceAdapters; onItemClick uses it to find the
     * tapped page's adapter.
     */
    int current = 0; // 当前页面是哪个页面

    public FaceGridLayout(Context context) {
        super(context);
        this.context = context;
    }

    public FaceGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FaceGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * 初始化数据
     */
    private void Init_Data() {
        vp_face.setAdapter(new FacePagerAdapter(pageViews));
        // 跳过左侧的空页，从第一个表情页开始显示
        vp_face.setCurrentItem(1);
        // The listener is attached only after setCurrentItem(1), so that first move never reaches
        // onPageSelected, and current has to be set here to match the first grid.
        current = 0;
        vp_face.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // current 是当前页面，从0开始记录
                current = arg0 - 1;
                // 描绘分页点
                draw_Point(arg0);
                // 如果滑动到第一屏则跳转至第二屏，如果滑动到最后一屏则跳转至倒数第二屏
                if (arg0 == pointViews.size() - 1 || arg0 == 0) {
                    // Position 0 and the last position are padding pages. Selecting one moves
                    // straight to its neighbour and relights that neighbour's dot, because
                    // draw_Point has just focused a hidden dot. Example: 4 grids give 6 positions,
                    // 0 to 5, so landing on 5 jumps to 4 and landing on 0 jumps to 1.
                    if (arg0 == 0) {
                        vp_face.setCurrentItem(arg0 + 1);// 第二屏
                        pointViews.get(1).setBackgroundResource(R.drawable.page_indicator_focused);
                    } else {
                        vp_face.setCurrentItem(arg0 - 1);// 倒数第二屏
                        pointViews.get(arg0 - 1).setBackgroundResource(R.drawable.page_indicator_focused);
                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * 初始化分页的点
     */
    private void Init_Point() {
        // Must run after Init_viewPager, because the dot count is taken from pageViews.
        pointViews = new ArrayList<>();
        ImageView imageView;
        for (int i = 0; i < pageViews.size(); i++) {
            // 循环加入点点
            imageView = new ImageView(context);
            imageView.setBackgroundResource(R.drawable.page_indicator_unfocused);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Margins are raw pixels and are not scaled by screen density.
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
            layout_point.addView(imageView, layoutParams);
            // Padding pages get dots that are gone from the layout, so only real pages show a dot.
            if (i == 0 || i == pageViews.size() - 1) {
                imageView.setVisibility(View.GONE);
            }
            // Dot 1 starts focused to match the pager's starting position of 1.
            if (i == 1) {
                imageView.setBackgroundResource(R.drawable.page_indicator_focused);
            }
            pointViews.add(imageView);

        }
    }

    /**
     * 初始化控件
     */
    private void Init_View() {
        // Both views are XML children, so this lookup only works once inflation has finished;
        // iv_image serves as the dot container.
        vp_face = (ViewPager) findViewById(R.id.vp_contains);
        layout_point = (LinearLayout) findViewById(R.id.iv_image);
    }

    /**
     * 初始化显示的表情数据
     */
    private void Init_viewPager() {
        // The padding pages and the grids share this one background color.
        int color = context.getResources().getColor(R.color.drop_down_list_font_color_press);
        pageViews = new ArrayList<View>(); // 把每一页的数据放到ArrayList中

        // 左侧添加空页
        View nullView1 = new View(context);
        nullView1.setBackgroundColor(color);
        pageViews.add(nullView1);

        // 中间添加表情页

        faceAdapters = new ArrayList<>();
        // One grid per page list produced by parseData; each grid reports its taps back to this
        // layout through onItemClick.
        for (List<FaceEmoji> list : emojis) {
            GridView view = new GridView(context);
            FaceAdapter adapter = new FaceAdapter(context, list);
            view.setAdapter(adapter);
            faceAdapters.add(adapter);
            view.setOnItemClickListener(this);
            // 7 columns times 4 rows matches the 28 items each page list carries.
            view.setNumColumns(7);
            view.setBackgroundColor(color);
            view.setHorizontalSpacing(1);
            view.setVerticalSpacing(1);
            view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            // A zero cache color hint and a transparent selector stop the grid from drawing its
            // own highlight over the background color.
            view.setCacheColorHint(0);
            view.setPadding(5, 0, 5, 0);
            view.setSelector(new ColorDrawable(Color.TRANSPARENT));
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            view.setGravity(Gravity.CENTER);
            pageViews.add(view);
        }

        // 右侧添加空页面
        View nullView2 = new View(context);
        nullView2.setBackgroundColor(color);
        pageViews.add(nullView2);

    }

    /**
     * 获得当前页的表情
     */
    private List<FaceEmoji> getData(List<FaceEmoji> mlist, int page) {
        // Each page uses 27 map entries. With 90 entries, page 0 takes indices 0 to 27, page 1
        // takes 27 to 54, page 2 takes 54 to 81 and page 3 takes 81 to 90, its end clipped to the
        // list size.
        int startIndex = page * (pageSize - 1); // -1 是因为，每一页要加入一个删除按钮

        int endIndex = startIndex + pageSize - 1;
        if (endIndex > mlist.size()) {
            endIndex = mlist.size();
        }
        List<FaceEmoji> list = new ArrayList<>();
        list.addAll(mlist.subList(startIndex, endIndex));
        // Short pages are padded with blank FaceEmoji items up to 27, so the delete key lands in
        // the last cell; page 3 in the example above gets 18 blanks.
        if (list.size() < pageSize - 1) {
            for (int i = list.size(); i < pageSize - 1; i++) {
                FaceEmoji emoji = new FaceEmoji();
                list.add(emoji);
            }
        }
        FaceEmoji emoji = new FaceEmoji();
        emoji.setId(R.drawable.face_back_space);
        // The list holds exactly 27 items at this point, so inserting at index 27 appends; a
        // shorter list would make this index throw.
        list.add(pageSize - 1, emoji);
        return list;
    }

    /**
     * 初始化
     */
    private void onCreate() {
        // The order matters: views first, then the pages built from emojis, then the dots sized
        // from the pages, and last the pager adapter and listener, which use both.
        Init_View(); // 初始化控件
        Init_viewPager(); // 初始化表情的ViewPager
        Init_Point();// 初始化导航点

        Init_Data();// 初始化数据
    }

    /**
     * 把所有的表情做成一个二维数组返回
     */
    private List<List<FaceEmoji>> parseData() {
        List<List<FaceEmoji>> lists;
        try {
            lists = new ArrayList<>();

            List<FaceEmoji> emos = new ArrayList<>();
            // 把所有的表情都放在emos这个数组中
            Map<CharSequence, Integer> emojMap = EmojiHandler.getEmojiMap();
            if (!ValidationUtils.isEmpty(emojMap)) {

                for (Map.Entry<CharSequence, Integer> entry : emojMap.entrySet()) {
                    CharSequence character = entry.getKey();
                    Integer id = entry.getValue();
                    FaceEmoji emoji = new FaceEmoji();
                    emoji.setId(id);
                    // Keys must be String instances; any other CharSequence type makes this cast
                    // throw, and the catch below turns that into a null result.
                    emoji.setCharacter((String) character);
                    emos.add(emoji);
                }

            }
            // 计算页数，每一页最后显示一个删除键
            int pageCount = (int) Math.ceil(emos.size() / pageSize + 0.1);
            // 按页把表情分组

            for (int i = 0; i < pageCount; i++) {
                lists.add(getData(emos, i));
            }

        } catch (Exception e) {
            e.printStackTrace();
            // After any exception the caller receives null instead of a partial list.
            lists = null;
        }
        return lists;

    }

    /**
     * 画页面底下的点
     */
    public void draw_Point(int index) {
        // Starts at 1 because dot 0 belongs to the hidden left padding page and is never lit.
        for (int i = 1; i < pointViews.size(); i++) {
            if (index == i) {
                pointViews.get(i).setBackgroundResource(R.drawable.page_indicator_focused);
            } else {
                pointViews.get(i).setBackgroundResource(R.drawable.page_indicator_unfocused);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs once the XML children exist, so onCreate can look them up; emojis must be set
        // before onCreate builds the pages from it.
        emojis = parseData(); // 解析数据源，得到按页分组的表情数组
        onCreate();
    }

    /**
     * Both listeners are optional; while one is null, that kind of tap is dropped.
     */
    private OnFaceClick onFaceClick;
    private OnBackSpace onBackSpace;

    public void setOnBackSpace(OnBackSpace onBackSpace) {
        this.onBackSpace = onBackSpace;
    }

    public void setOnFaceClick(OnFaceClick onFaceClick) {
        this.onFaceClick = onFaceClick;
    }

    public interface OnFaceClick {
        void onFaceClick(FaceEmoji emoji);
    }

    public interface OnBackSpace {
        void onBackSpace(FaceEmoji emoji);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is the cell within the tapped page's grid, and current selects that page's
        // adapter; a tap on cell 5 of the grid at pager position 2 reads
        // faceAdapters.get(1).getItem(5).
        FaceEmoji item = (FaceEmoji) faceAdapters.get(current).getItem(position);
        // The delete key is recognised by its id, not by its cell position.
        if (item.getId() == R.drawable.face_back_space && onBackSpace != null) {
            onBackSpace.onBackSpace(item);
        }
        // The two checks are independent, so a blank padding cell fires neither callback as long
        // as it carries no character.
        if (!TextUtils.isEmpty(item.getCharacter()) && onFaceClick != null) {
            onFaceClick.onFaceClick(item);
        }
    }

}
