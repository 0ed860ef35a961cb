/*
 * Receives the picker's confirmed start and end strings and parses the first two characters of
 * each as the hour; for example, "08:00" gives 8. It saves both hours to preferences, then
 * redisplays the range through showNotifyTime.
 */
package com.lanviza.ForU.ui.app;

import com.lanviza.ForU.widget.pickView.PickerView.OnConfirmedListener;

class TimeRangeConfirmListener implements OnConfirmedListener
{
    final SettingActivity activity;

    TimeRangeConfirmListener(SettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onConfirmed(String start, String end)
    {
        int startHour = Integer.parseInt(start.substring(0, 2));
        int endHour = Integer.parseInt(end.substring(0, 2));
        activity.pref.edit()
                .putInt("notify_time_start", startHour)
                .putInt("notify_time_end", endHour)
                .apply();

        activity.showNotifyTime(startHour, endHour);
    }
}
