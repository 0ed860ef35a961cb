// Stand-in for ShareSDK's entry class: nothing to set up, since no sign-in or share service is reached.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static void initSDK(Context context) {
    }
}
