/*
 * Turns the outcome of a third-party authorization, delivered as a message, into an action on the
 * login screen. Message 2 moves on to UserLoginActivity.checkThirdBind, while 3 and 4 only show a
 * cancelled or failed toast.
 */
package com.lanviza.ForU.ui.user;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.lanviza.ForU.ui.view.MyToast;

import java.lang.ref.SoftReference;

class AuthHandler extends Handler {

    private SoftReference<Context> contextRef;

    final UserLoginActivity activity;

    public AuthHandler(UserLoginActivity activity, SoftReference contextRef) {
        super();
        this.activity = activity;
        this.contextRef = contextRef;
    }

    @Override
    public void handleMessage(Message msg) {

        super.handleMessage(msg);

        // Any other what value falls through the switch and is ignored.
        switch (msg.what) {
            case 2: {
                activity.checkThirdBind();
                break;
            }
            case 3: {
                MyToast.makeText("取消授权");
                break;
            }
            case 4: {
                MyToast.makeText("授权失败");
                break;
            }
        }
    }
}
