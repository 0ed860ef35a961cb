/*
 * Background thread that probes the AdvDetailActivity detail URL with an HTTP HEAD request and
 * reports the result to the activity's contentHelper handler as an empty message. Status 200 posts
 * message 2, and any other status posts message 3.
 */
package com.lanviza.ForU.ui.app;

import com.lanviza.common.http.HttpClientManager;
import com.lanviza.ForU.core.util.Logger;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpHead;

class AdvStatusCheckThread extends Thread
{
    final AdvDetailActivity activity;

    AdvStatusCheckThread(AdvDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        try
        {
            HttpHead head=new HttpHead(activity.getDetailUrl());
            HttpResponse response=HttpClientManager.getInstance().execute(head);
            int statusCode=response.getStatusLine().getStatusCode();
            Logger.debugInfo("checkStatusCode---statusCode=" + statusCode);
            if (statusCode == 200)
            {
                activity.contentHelper.sendEmptyMessage(2);
            }
            else
            {
                activity.contentHelper.sendEmptyMessage(3);
            }
        }
        catch (Exception e)
        {

            // An exception from building or executing the request also posts message 3, so the
            // handler hears back when the request fails as well.
            e.printStackTrace();
            activity.contentHelper.sendEmptyMessage(3);
        }
    }
}
