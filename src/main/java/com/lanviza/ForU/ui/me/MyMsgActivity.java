/*
 * Shows the user's messages in an XListView, with three request kinds tagged "F" (first page), "R"
 * (refresh) and "M" (load more), all sent through MsgListPresenter. The presenter reports back
 * through showMsgs, showError and showProgress, and asks for getLimitTime. Both pull gestures
 * start disabled: a non-empty first page turns on pull-to-refresh, and load-more is allowed only
 * while pages keep coming back full at 20 items. The time of the last successful request is stored
 * in preferences under "ref_time_my_msg" and shown by the list. onResume fetches the first page
 * whenever nothing is held.
 */
package com.lanviza.ForU.ui.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.lanviza.ForU.R;
import com.lanviza.ForU.presenter.MsgListPresenter;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.core.util.AppUtils;
import com.lanviza.ForU.model.beans.user.msg.MyMsgInfo;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.lanviza.ForU.ui.me.view.MyMsgView;
import com.lanviza.ForU.ui.view.LoadView;
import com.lanviza.ForU.ui.view.LoadView.ReLoadDataListener;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.ForU.widget.xListView.XListView;
import com.lanviza.ForU.widget.xListView.XListView.IXListViewListener;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MyMsgActivity extends UIGeneralActivity
        implements MyMsgView, ReLoadDataListener, IXListViewListener {

    /**
     * Set to this in onCreate before initViews, and used for the adapter and for opening the tab
     * host.
     */
    private Context context;

    private LoadView loadView;
    private XListView listView;

    private MyMsgAdapter adapter;

    /**
     * Null until the first non-empty page; "F" and "R" replace it and "M" appends to it.
     */
    private List<MyMsgInfo> msgList;

    private MsgListPresenter presenter;

    private void initViews() {
        loadView = (LoadView) findViewById(R.id.loadView);
        listView = (XListView) findViewById(R.id.lv_msg);

        // Both gestures stay off until data exists; showMsgs turns them on as results allow.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);

        SharedPreferences pref = AppPreferences.getPreferences();
        // The last stored success time, or -1L if none was ever saved.
        listView.setRefreshTime(pref.getLong("ref_time_my_msg",-1L));
        listView.setXListViewListener(this);

        loadView.setDataView(listView, this);

        backButton.setOnClickListener(new MyMsgBackClickListener(this));
    }

    @Override
    public String getLimitTime() {
        // msgList must be non-empty here, otherwise this throws; onLoadMore only calls the
        // presenter while at least 20 messages are held.
        return msgList.get(msgList.size() - 1).getMsgTime();
    }

    @Override
    public void showMsgs(String type,List<MyMsgInfo> msgs) {
        switch (type){
            // An empty first page shows the empty message instead of the list.
            case "F":
                if (!ValidationUtils.isEmpty(msgs)) {
                    listView.setPullRefreshEnable(true);
                    msgList=msgs;
                    showMsgs(msgs);
                } else {
                    loadView.showEmptyView("还没有消息呢");
                }
                break;
            case "R":
                // An empty refresh result keeps the current list on screen.
                if (!ValidationUtils.isEmpty(msgs)){
                    msgList = msgs;
                    showMsgs(msgs);
                }
                break;
            case "M":
                if (!ValidationUtils.isEmpty(msgs)){
                    // Appends to the list the adapter already holds, but passes only the new page
                    // on, so showMsgs can judge whether that page was full.
                    msgList.addAll(msgs);
                    showMsgs(msgs);
                } else {
                    listView.setPullLoadEnable(false);
                }
                break;
        }

    }

    public void showMsgs(List<MyMsgInfo> msgs) {
        // For example, 20 held with a new page of 20 enables load-more, and after a further page
        // of 7 (27 held) it is disabled; with 15 held it is always disabled.
        if (msgList.size() >= 20){  //列表满一页且本次返回也满一页时才允许加载更多
            if (msgs.size() < 20){
                listView.setPullLoadEnable(false);
            }else {
                listView.setPullLoadEnable(true);
            }
        }else {
            listView.setPullLoadEnable(false);
        }
        // The adapter is built once with msgList, and later results swap the list in and notify.
        if (adapter==null){
            adapter = new MyMsgAdapter(context,msgList,iUserInfo);
            listView.setAdapter(adapter);
        } else {
            adapter.setMsgs(msgList);
            adapter.notifyDataSetChanged();
        }
        loadView.showDataView();
    }

    @Override
    public void showProgress(boolean isSuccess) {
        // Called when any request finishes, to stop both list indicators; only success updates the
        // stored and displayed refresh time.
        hideProgressBar();
        listView.stopRefresh();
        listView.stopLoadMore();
        if (isSuccess) {
            long curTime = System.currentTimeMillis();
            AppPreferences.getPreferences().edit().putLong("ref_time_my_msg",curTime).apply();
            listView.setRefreshTime(curTime);
        }
    }

    @Override
    public void showError(String type) {
        // A failed first load replaces the screen with the error view, while refresh and load-more
        // failures only show a toast and keep the current list.
        switch (type){
            case "F":
                loadView.showErrorView();
                break;
            case "R":
                MyToast.makeText("刷新失败，请稍候重试");
                break;
            case "M":
                MyToast.makeText("加载更多失败，请稍候重试");
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result, whatever its request code, reloads the first page.
        if (resultCode == Activity.RESULT_OK){
            reLoadData();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 监听硬件返回键事件
     */
    @Override
    public void onBackPressed() {
        String mFrom = getIntent().getStringExtra("from");
        // When started with from = "onResume", the tab host is opened before this screen closes;
        // in all cases finish is called.
        if ("onResume".equals(mFrom)) {
            AppUtils.openTabHost(context);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addLayout(R.layout.activity_msg);
        showTitle("我的消息");

        context = this;

        // The presenter must exist before initViews, since the list listener set there calls into
        // it.
        presenter = new MsgListPresenter(this, iUserInfo);
        initViews();
    }

    @Override
    public void onLoadMore() {

        // Fewer than 20 held means there is no further page to ask for.
        if (msgList != null && msgList.size() >= 20) {
            presenter.loadMore();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRefresh() {
        // Refresh is ignored until a first page exists.
        if (!ValidationUtils.isEmpty(msgList)){
            presenter.refresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Covers the first showing and a return after an empty or failed first load.
        if (ValidationUtils.isEmpty(msgList)) {
            reLoadData();
        }
    }

    @Override
    public void reLoadData() {
        // The progress view replaces the list until a showMsgs or showError callback arrives.
        loadView.showProgressView();
        presenter.loadFirstPage();
    }
}
