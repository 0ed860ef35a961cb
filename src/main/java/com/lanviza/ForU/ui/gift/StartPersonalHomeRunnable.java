/*
 * Opens the personal home screen for a user id already parsed by startPersonalHome. The id is
 * passed as an Integer extra under "int_params", and the screen is started from the page.
 */
package com.lanviza.ForU.ui.gift;

import android.content.Intent;

import com.lanviza.ForU.ui.user.PersonalHomeActivity;

class StartPersonalHomeRunnable implements Runnable {
    final GiftJsInterface jsInterface;
    final Integer userId;

    StartPersonalHomeRunnable(GiftJsInterface jsInterface, Integer userId) {
        this.jsInterface = jsInterface;
        this.userId = userId;
    }

    @Override
    public void run() {
        Intent intent = new Intent(jsInterface.page.context, PersonalHomeActivity.class);
        intent.putExtra("int_params", userId);
        jsInterface.page.startActivity(intent);
    }
}
