/*
 * Sends the caller-built logistics request under code 1009; LogisticCallback receives the reply
 * and updates the view held in the package-private view field.
 */
package com.lanviza.ForU.presenter;

import android.content.Context;

import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.app.logistics.LogisticInfoReqBody;
import com.lanviza.ForU.ui.me.view.LogisticsView;

public class LogisticPresenter {
    private Context context;
    LogisticsView view;

    public LogisticPresenter(Context context, LogisticsView view) {
        this.context = context;
        this.view = view;
    }

    public void loadLogistic(LogisticInfoReqBody logisticReqBody) {
        RequestSender.getInstance().send(1009, logisticReqBody, new LogisticCallback(this));
    }
}
