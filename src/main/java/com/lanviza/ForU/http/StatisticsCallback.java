/*
 * Records the date and JSON digest of a statistics upload in preferences once the server replies
 * with resCode 200. uploadStatistics compares against these values to skip identical uploads later
 * that day.
 */
package com.lanviza.ForU.http;

import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.model.beans.ResponseData;

class StatisticsCallback implements ResponseCallback {

    final RequestSender outer;

    final String date;

    final String json;

    StatisticsCallback(RequestSender outer, String date, String json) {
        this.outer = outer;
        this.date = date;
        this.json = json;
    }

    @Override
    public void onCallBack(ResponseData responseData) {
        // Null or non-200 replies record nothing, so the next check in uploadStatistics uploads
        // again.
        if (responseData != null && responseData.getResCode() == 200) {//成功才记录
            AppPreferences.getPreferences().edit()
                    .putString("statistics_sub_date", date)
                    .putString("statistics_sub_json", json).apply();
        }
    }
}
