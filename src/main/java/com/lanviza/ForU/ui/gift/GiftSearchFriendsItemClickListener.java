/*
 * Opens the personal home page of the tapped friend in the search results, reading the item from
 * the activity's adapter.
 */
package com.lanviza.ForU.ui.gift;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.ui.user.PersonalHomeActivity;

class GiftSearchFriendsItemClickListener implements AdapterView.OnItemClickListener {
    final GiftSearchFriendsResultActivity activity;

    GiftSearchFriendsItemClickListener(GiftSearchFriendsResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // list position is offset by one from the adapter index
        UserInfo userInfo = (UserInfo) activity.adapter.getItem(position - 1);
        Intent intent = new Intent(activity, PersonalHomeActivity.class);
        // The user code travels under "int_params", the same key StartPersonalHomeRunnable uses
        // for the same target activity.
        intent.putExtra("int_params", userInfo.getUserCode());
        activity.startActivity(intent);
    }
}
