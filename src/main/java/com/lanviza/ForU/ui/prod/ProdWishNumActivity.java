/*
 * Shows the ticket numbers one user holds for one product. onCreate reads prodId and userId from
 * the launching intent, binds the views, creates the presenter and starts the first load. The
 * presenter answers through showTickets, with a comma-separated string, or through showLoadError.
 * The LoadView's retry action calls reLoadData, which repeats the same request.
 */
package com.lanviza.ForU.ui.prod;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.presenter.prod.CheckTicketsPresenter;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.lanviza.ForU.ui.prod.view.ProdErrorView;
import com.lanviza.ForU.ui.view.LoadView;

public class ProdWishNumActivity extends UIGeneralActivity implements ProdErrorView, LoadView.ReLoadDataListener {

    private TextView wishNumView;
    private GridView numGrid;
    private LoadView loadView;

    private CheckTicketsPresenter presenter;

    private int numCount;
    private int userId;
    private String prodId;

    private void initViews() {
        wishNumView = (TextView) findViewById(R.id.wish_num_txt);
        numGrid = (GridView) findViewById(R.id.num_grid);
        loadView = (LoadView) findViewById(R.id.load_layout);

        View dataLayout = findViewById(R.id.prod_info_layout);
        loadView.setDataView(dataLayout, this);
    }

    /**
     * Uses loadView and presenter, so it must only run after initViews and presenter creation in
     * onCreate.
     */
    public void loadData() {
        loadView.showProgressView();
        presenter.checkTickets(prodId, userId);
    }

    @Override
    public void showLoadError() {
        hideProgressBar();
        loadView.showErrorView();
    }

    @Override
    public void showTickets(String msg) {
        hideProgressBar();
        // Example: "12,34,56" splits into three numbers, so the count shown is 3 and the grid gets
        // a three-item adapter. A null or empty message sets the count to 0 and gives the grid no
        // new adapter.
        String[] numArray = null;
        if (msg != null && msg.length() > 0) {
            numArray = msg.split(",");
            numCount = numArray.length;
            WishNumAdapter adapter = new WishNumAdapter(this, numArray, this);
            numGrid.setAdapter(adapter);
        } else {
            numCount = 0;
        }

        // Concatenating with "" makes a String, because setText(int) would treat the number as a
        // resource id.
        wishNumView.setText(numCount+"");
        loadView.showDataView();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addLayout(R.layout.layout_prod_wish_num);
        showTitle("夺宝号码");

        prodId = getIntent().getStringExtra("prodId");
        // When the intent has no userId, -1 is passed on to the presenter.
        userId = getIntent().getIntExtra("userId", -1);

        initViews();
        presenter = new CheckTicketsPresenter(this, this);
        loadData();
    }

    @Override
    public void reLoadData() {
        loadData();
    }
}
