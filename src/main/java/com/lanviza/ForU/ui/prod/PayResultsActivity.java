/*
 * Shows the result of a payment and the lottery numbers the server gives the order. onCreate reads
 * the order number, payment status and product from the intent, then asks PayTicketsPresenter for
 * the tickets. If the ticket string is empty, it asks the same presenter whether the order is
 * refunded. onRefundResult then shows either the refund reason or a "not yet assigned" note.
 * Tickets are shown in a grid through an inner adapter.
 */
package com.lanviza.ForU.ui.prod;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.base.BaseActivity;
import com.lanviza.ForU.model.beans.prod.PayRefundResBody;
import com.lanviza.ForU.model.beans.prod.PayTicketsResBody;
import com.lanviza.ForU.model.beans.prod.ProdInfo;
import com.lanviza.ForU.presenter.prod.PayTicketsPresenter;
import com.lanviza.ForU.ui.prod.view.RefundTicketsCallback;
import com.lanviza.util.ValidationUtils;

/**
 * 支付结果：夺宝号码以服务器分配的为准；没有号码时查询是否退款。
 */
public class PayResultsActivity extends BaseActivity implements RefundTicketsCallback {

    /**
     * Kept for the refund query, which needs the same order number.
     */
    private String orderNo;
    private TextView statusText;
    private TextView ticketsCountText;
    private GridView ticketsGrid;
    private PayTicketsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_results);
        orderNo = getIntent().getStringExtra("orderNo");
        String payStatus = getIntent().getStringExtra("payStatus");
        // The intent must carry prodInfo, since its title is read right away.
        ProdInfo prodInfo = (ProdInfo) getIntent().getSerializableExtra("prodInfo");

        statusText = (TextView) findViewById(R.id.pay_status_txt);
        ticketsCountText = (TextView) findViewById(R.id.tickets_cnt_txt);
        ticketsGrid = (GridView) findViewById(R.id.tickets_gird);
        ((TextView) findViewById(R.id.pay_prod_title)).setText(prodInfo.getTitle());
        // One listener serves the navigator back button, the back button and the look button.
        PayResultClickListener listener = new PayResultClickListener(this);
        findViewById(R.id.navigator_btn_back).setOnClickListener(listener);
        findViewById(R.id.backButton).setOnClickListener(listener);
        findViewById(R.id.lookButton).setOnClickListener(listener);

        // 8000: Alipay still confirms the payment.
        statusText.setText("8000".equals(payStatus) ? "支付结果确认中" : "支付成功");
        presenter = new PayTicketsPresenter(this);
        // The progress bar stays until onTicketsResult, onTicketsFailed or hideProgress.
        showProgressBar();
        presenter.payTickets(orderNo);
    }

    @Override
    public void onTicketsResult(PayTicketsResBody result) {
        hideProgressBar();
        // An empty ticket string means no numbers yet, so a refund check replaces the grid.
        if (ValidationUtils.isEmpty(result.getTickets())) {
            presenter.refundPay(orderNo);
            return;
        }
        // The server sends one comma-separated string: "12,13,14" gives 3 cells and the text
        // "你成功参与了3人次".
        String[] tickets = result.getTickets().split(",");
        ticketsCountText.setText("你成功参与了" + tickets.length + "人次，夺宝号码：");
        ticketsGrid.setAdapter(new TicketsGridAdapter(tickets));
    }

    @Override
    public void onRefundResult(PayRefundResBody result) {
        // Only "Y" marks the order as refunded and changes the status line; any other value keeps
        // the success status and shows the wait note.
        if ("Y".equals(result.getIsNeedRefund())) {
            statusText.setText("未能参与本期夺宝");
            ticketsCountText.setText(result.getRefundReason());
        } else {
            ticketsCountText.setText("夺宝号码尚未分配，请稍后在夺宝记录中查看");
        }
    }

    @Override
    public void onTicketsFailed() {
        hideProgressBar();
        // On failure, no refund check is made.
        ticketsCountText.setText("夺宝号码获取失败");
    }

    @Override
    public void hideProgress() {
        hideProgressBar();
    }

    /**
     * An inner class, so getView can use the activity's layout inflater.
     */
    class TicketsGridAdapter extends BaseAdapter {

        private final String[] tickets;

        TicketsGridAdapter(String[] tickets) {
            this.tickets = tickets;
        }

        @Override
        public int getCount() {
            return tickets.length;
        }

        @Override
        public Object getItem(int position) {
            return tickets[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TicketsViewHolder holder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_ticket_num, parent, false);
                holder = new TicketsViewHolder(this);
                // The inflated item layout's root is itself the TextView.
                holder.textView = (TextView) convertView;
                convertView.setTag(holder);
            } else {
                holder = (TicketsViewHolder) convertView.getTag();
            }
            holder.textView.setText(tickets[position]);
            return convertView;
        }
    }
}
