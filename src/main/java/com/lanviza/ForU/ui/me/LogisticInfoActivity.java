/*
 * Shows shipment tracking for one gift passed in the launching Intent under "gift". onCreate
 * builds a LogisticInfoReqBody from the gift's carrier and tracking number, finds the views,
 * attaches a LogisticAdapter over logisticList and asks LogisticPresenter to load. Results arrive
 * in showLogistics or showEmpty. The LoadView wraps the info_content area and switches it between
 * progress, data, empty and error states, and a reload sends the same reqBody again.
 */
package com.lanviza.ForU.ui.me;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.presenter.LogisticPresenter;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.model.beans.app.logistics.LogisticInfo;
import com.lanviza.ForU.model.beans.app.logistics.LogisticInfoReqBody;
import com.lanviza.ForU.model.beans.app.logistics.LogisticInfoResBody;
import com.lanviza.ForU.model.entity.MyObtainEntity;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.lanviza.ForU.ui.me.view.LogisticsView;
import com.lanviza.ForU.ui.view.LoadView;
import com.lanviza.ForU.ui.view.LoadView.ReLoadDataListener;
import com.lanviza.ForU.widget.MyListView;
import com.lanviza.ForU.widget.RoundRectImageView;

import java.util.ArrayList;
import java.util.List;

public class LogisticInfoActivity extends UIGeneralActivity implements LogisticsView, ReLoadDataListener {
	
	LogisticInfoReqBody reqBody;
	LogisticPresenter presenter;
	
	LogisticAdapter adapter;
	List<LogisticInfo> logisticList;
	LoadView loadView;
	MyListView listView;
	
	RoundRectImageView logoView;
	TextView titleView2;
	TextView numberView;
	ImageView comIconView;
	TextView comNameView;
	
	MyObtainEntity gift;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addLayout(R.layout.activity_logistic_info);
		showTitle("查看物流");
		
		presenter = new LogisticPresenter(this, this);
		reqBody = new LogisticInfoReqBody();
		
		// The extra must be present, because getLogisticNum is called on it right away.
		gift = (MyObtainEntity) getIntent().getSerializableExtra("gift");
				
		String shipCode = gift.getLogisticNum();
		String com = gift.getLogisticCom();
		reqBody.setCom(com);
		reqBody.setNu(shipCode);
		
		listView = (MyListView) findViewById(R.id.logistic_list_view);
		logoView = (RoundRectImageView) findViewById(R.id.logo_view);
		titleView2 = (TextView) findViewById(R.id.title_view2);
		numberView = (TextView) findViewById(R.id.number_view);
		comIconView = (ImageView) findViewById(R.id.com_icon);
		comNameView = (TextView) findViewById(R.id.com_name);
		
		// The list's empty view appears when a successful load returns no tracking entries.
		listView.setEmptyView(findViewById(R.id.no_content));
		
		logisticList = new ArrayList<LogisticInfo>();
		adapter = new LogisticAdapter(this, logisticList);
		listView.setAdapter(adapter);
		
		loadView = (LoadView) findViewById(R.id.load_view);
		// This activity is the ReLoadDataListener, so a reload from LoadView reaches reLoadData.
		loadView.setDataView(findViewById(R.id.info_content), this);
		
		loadView.showProgressView();
		presenter.loadLogistic(reqBody);

	}

	@Override
	public void reLoadData() {
		// Reuses the reqBody built in onCreate.
		presenter.loadLogistic(reqBody);
	}

	@Override
	public void showLogistics(LogisticInfoResBody data) {
		if (data != null) {
			loadView.showDataView();
			ImageDisplayer.getInstance().displayImage(comIconView, data.getComIcon(), 4);
			comNameView.setText(data.getComName());
			// Appends rather than replaces. logisticList is the adapter's own list, so
			// notifyDataSetChanged picks up the new entries.
			logisticList.addAll(data.getData());
			adapter.notifyDataSetChanged();
			// The gift's images field is a comma-separated string, and only its first entry is
			// used as the logo; "a.jpg,b.jpg" shows a.jpg.
			ImageDisplayer.getInstance().displayImage(logoView, gift.getImages().split(",")[0], 2);
			titleView2.setText(gift.getTitle());
			numberView.setText("运单号：" + data.getNu());
		} else {
			loadView.showEmptyView("查不到运单信息");
		}
	}

	@Override
	public void showEmpty() {
		// showEmpty leads to the error view, while a null result in showLogistics leads to the
		// empty view.
		loadView.showErrorView();
	}
}
