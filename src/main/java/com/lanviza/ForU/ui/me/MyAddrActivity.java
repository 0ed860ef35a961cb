/*
 * Lists the signed-in user's shipping addresses and opens MyAddrMgrActivity for an address when it
 * is tapped. loadAddrs shows the LoadView progress and asks AddrListPresenter for the list by the
 * user's code, and the presenter answers through showAddrs or showEmpty. Loading runs in onCreate,
 * on a LoadView reload, and whenever any started activity returns RESULT_OK, such as
 * MyAddrMgrActivity launched from onItemClick. The adapter is built on the first non-empty result
 * and updated in place after that.
 */
package com.lanviza.ForU.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.presenter.AddrListPresenter;
import com.lanviza.ForU.model.beans.user.addr.AddrInfo;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.lanviza.ForU.ui.me.view.AddrListView;
import com.lanviza.ForU.ui.view.LoadView;
import com.lanviza.ForU.ui.view.LoadView.ReLoadDataListener;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MyAddrActivity extends UIGeneralActivity implements AdapterView.OnItemClickListener, AddrListView, ReLoadDataListener {
	
	private ListView addrListView;
	private ImageView emptyIcon;
	
	Context context;
	private MyAddrAdapter adapter;
	
	private LoadView loadView;
	private AddrListPresenter presenter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.addLayout(R.layout.activity_my_addr);
		this.showTitle("管理收货地址");
		context = this;
		presenter = new AddrListPresenter(this);
		initViews();
		loadAddrs();
	}
	
	private void initViews() {
		loadView = (LoadView) findViewById(R.id.load_view);
		addrListView = (ListView) findViewById(R.id.addr_list_view);
		emptyIcon = (ImageView) findViewById(R.id.empty_icon);
		Button addAddrButton = (Button) findViewById(R.id.add_addr_button);
		loadView.setDataView(addrListView, this);
		
		addrListView.setOnItemClickListener(this);
		
		addAddrButton.setOnClickListener(new MyAddrAddClickListener(this));
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Any activity that returns RESULT_OK triggers a reload, whatever the request code; other
		// results go to the superclass.
		if (resultCode == RESULT_OK) {
			loadAddrs();
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void reLoadData() {
		loadAddrs();
	}
	
	private void loadAddrs() {
		loadView.showProgressView();
		// iUserInfo comes from the superclass and is dereferenced here, so it must be non-null
		// when loading starts.
		presenter.loadAddrList(iUserInfo.getUserCode());
	}

	@Override
	public void showEmpty() {
		// The empty icon is hidden on error so it does not appear together with the error view.
		emptyIcon.setVisibility(View.GONE);
		loadView.showErrorView();
	}

	@Override
	public void showAddrs(List<AddrInfo> addrs) {
		if (!ValidationUtils.isEmpty(addrs)) {
			emptyIcon.setVisibility(View.GONE);
			bindAddrs(addrs);
		} else {
			// The icon is shown only together with the empty view.
			emptyIcon.setVisibility(View.VISIBLE);
			loadView.showEmptyView("您还没有添加收货地址呢");
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The item comes from the adapter, which returns null for an empty list; hence the null
		// check.
		AddrInfo addr = (AddrInfo) parent.getAdapter().getItem(position);
		if (addr != null) {
			Intent intent = new Intent(context, MyAddrMgrActivity.class);
			intent.putExtra("serializable_params", addr);
			// Request code 1 is never checked on return, because onActivityResult reloads on any
			// RESULT_OK.
			startActivityForResult(intent, 1);
		}
	}
	
	/**
	 * The first call creates the adapter; later calls hand it the new list and redraw. Either way
	 * the data view then replaces the progress view.
	 */
	private void bindAddrs(List<AddrInfo> addrs) {
		if (adapter == null) {
			adapter = new MyAddrAdapter(context, addrs);
			addrListView.setAdapter(adapter);
		} else {
			adapter.setAddrs(addrs);
			adapter.notifyDataSetChanged();
		}
		loadView.showDataView();
	}

}
