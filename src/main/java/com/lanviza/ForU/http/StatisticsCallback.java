package com.lanviza.ForU.http;

import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.model.beans.ResponseData;

class StatisticsCallback implements ResponseCallback {

    final RequestSender outer;

    final String date;

    final String json;

    StatisticsCallback(RequestSender outer1, String date, String json1) {
        outer = outer1;
        this.date = date;
        json = json1;
    }

    @Override
    public void onCallBack(ResponseData responseData) {
        if (responseData != null && responseData.getResCode() == 200) {//成功才记录
            AppPreferences.getPreferences().edit()
                    .putString("statistics_sub_date", date)
                    .putString("statistics_sub_json", json).apply();
        }
    }
}
