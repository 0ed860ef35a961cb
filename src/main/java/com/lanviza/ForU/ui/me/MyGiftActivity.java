/*
 * Hosts two fragments in a ViewPager that is kept in step with a two-button RadioGroup, and a
 * ChooseMineView popup opened from the title that switches between two modes. Picking a mode
 * changes the title and refreshes both fragments with a mode code (1999 or 1888); the fragment on
 * the current page gets false and the other gets true. The "defItem" intent extra decides which
 * popup item starts checked. Over-scroll glow is suppressed by reading the pager's private
 * edge-effect fields through reflection and clearing them on every scroll. onCreate must add the
 * layout and read the extra before initViews, and initEdgeEffects needs the viewPager that
 * initViews sets.
 */
package com.lanviza.ForU.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.EdgeEffectCompat;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanviza.ForU.R;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.lanviza.ForU.ui.view.ChooseMineView;
import com.lanviza.ForU.ui.view.ChooseMineView.OnMineChooseListener;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;

public class MyGiftActivity extends UIGeneralActivity implements
        ViewPager.OnPageChangeListener, PopupWindow.OnDismissListener,
        RadioGroup.OnCheckedChangeListener,OnMineChooseListener {

    private ViewPager viewPager;
    /**
     * Taken from ViewPager by reflection; they stay null if that fails, and onPageScrolled then
     * does nothing.
     */
    private EdgeEffectCompat leftEdge;
    private EdgeEffectCompat rightEdge;

    private RadioButton tabOne;
    private RadioButton tabTwo;

    MyGiftObtainFragment obtainFragment;  //RadioButtonOne 扮演的fragment
    MyGiftApplyFragment applyFragment;   //RadioButtonTwo 扮演的fragment

    //切换礼物/我的 弹出层
    ChooseMineView chooseMineView;
    public String defaultItem;
    /**
     * Id of the checked popup item, set in initViews and in the two choose callbacks.
     */
    int choiceId;

    /**
     * 初始化view
     *
     */
    private void initViews() {
        // The fragments exist before the pager adapter is created; the adapter receives this
        // activity.
        obtainFragment = new MyGiftObtainFragment();
        applyFragment = new MyGiftApplyFragment();

        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.rg_gift_tab);
        tabOne = (RadioButton) findViewById(R.id.rb_tab_one);
        tabTwo = (RadioButton) findViewById(R.id.rb_tab_two);
        viewPager = (ViewPager) findViewById(R.id.vp_gift);

        viewPager.setAdapter(new GiftPagerAdapter(this,getSupportFragmentManager()));
        // The two listeners drive each other, and the cycle stops because RadioGroup reports a
        // change only when the checked id actually changes.
        viewPager.setOnPageChangeListener(this);
        radioGroup.setOnCheckedChangeListener(this);

        chooseMineView = new ChooseMineView(this,findViewById(R.id.content_container),this);
        chooseMineView.setOnDismissListener(this);
        // Clicks on the title go to GiftDialogClickListener, which receives this activity.
        titleView.setOnClickListener(new GiftDialogClickListener(this));

        // Any other value, including a missing extra (null), falls to item two, and calling equals
        // on the literal keeps null from throwing.
        if ("myProd".equals(defaultItem)) {       //按传入的默认项设置选中的ID
            choiceId = R.id.rb_item_one;
            chooseMineView.setDefaultChecked(choiceId);
        } else {
            choiceId = R.id.rb_item_two;
            chooseMineView.setDefaultChecked(choiceId);
        }
    }

    private void initEdgeEffects(){
        try{
            // getClass returns the runtime class and getDeclaredField searches only that class, so
            // a subclass or renamed field throws. That exception is caught and printed, and the
            // edges stay null.
            Class<?> vpCls = viewPager.getClass();
            Field lEdge = vpCls.getDeclaredField("mLeftEdge");
            Field rEdge = vpCls.getDeclaredField("mRightEdge");

            if (lEdge != null && rEdge != null) {
                lEdge.setAccessible(true);
                rEdge.setAccessible(true);
                leftEdge = (EdgeEffectCompat) lEdge.get(viewPager);
                rightEdge = (EdgeEffectCompat) rEdge.get(viewPager);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with code 979 reaches the obtain fragment. Other OK results are dropped
        // without calling super, and non-OK results go to super.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 979:
                    if (obtainFragment != null) {
                        // resultCode is always RESULT_OK at this point.
                        obtainFragment.onResultOk(resultCode);
                    }
                    break;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * RadioGroup的RadioButton的选择事件
     *
     * @param radioGroup
     * @param id
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // setCurrentItem(…, false) jumps without the smooth-scroll animation; any other id is
        // ignored.
        switch (id){
            case R.id.rb_tab_one:
                viewPager.setCurrentItem(0,false);
                break;
            case R.id.rb_tab_two:
                viewPager.setCurrentItem(1,false);
                break;
        }
    }

    @Override
    public void onChooseMyDbao() {
        // Mode code 1999; for example, on page 0 obtainFragment gets (1999, false) and
        // applyFragment gets (1999, true), and on page 1 the flags swap.
        choiceId = R.id.rb_item_one;
        showTitle("我的夺宝");
        if (viewPager.getCurrentItem() == 0) {
            if (obtainFragment != null) {
                obtainFragment.refresh(1999, false);
            }

            if (applyFragment != null) {
                applyFragment.refresh(1999, true);
            }
        } else {
            if (obtainFragment != null) {
                obtainFragment.refresh(1999, true);
            }

            if (applyFragment != null) {
                applyFragment.refresh(1999, false);
            }
        }
    }

    @Override
    public void onChooseMyGift() {
        // Same pattern as onChooseMyDbao with mode code 1888, which is also the mode shown by
        // default in onCreate's title.
        choiceId = R.id.rb_item_two;
        showTitle("我的礼物");
        if (viewPager.getCurrentItem() == 0) {
            if (obtainFragment != null) {
                obtainFragment.refresh(1888, false);
            }

            if (applyFragment != null) {
                applyFragment.refresh(1888, true);
            }
        } else {
            if (obtainFragment != null) {
                obtainFragment.refresh(1888, true);
            }

            if (applyFragment != null) {
                applyFragment.refresh(1888, false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be added before initViews, whose findViewById calls would otherwise find
        // nothing.
        addLayout(R.layout.activity_gift_my);
        showTitle("我的礼物");
        setTitleIconRight(R.drawable.option_arrow_down);
        defaultItem = getIntent().getStringExtra("defItem");

        initViews();
        initEdgeEffects();
    }

    @Override
    public void onDismiss() {
        // Puts back the down-arrow title icon that onCreate sets first.
        setTitleIconRight(R.drawable.option_arrow_down);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float v, int arg2) {
        // finish stops any running glow and setSize(0, 0) gives it no area, repeated on every
        // scroll callback so no edge glow can show.
        if (leftEdge != null && rightEdge != null) {
            leftEdge.finish();
            rightEdge.finish();
            leftEdge.setSize(0, 0);
            rightEdge.setSize(0, 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                tabOne.setChecked(true);
                break;
            case 1:
                tabTwo.setChecked(true);
                break;
            // Any unexpected position falls back to the first tab.
            default:
                tabOne.setChecked(true);
                break;
        }
    }

    /**
     * 友盟的页面统计分析 注意这里 用的是onPause/onResume 不是onStop / Onstart
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
