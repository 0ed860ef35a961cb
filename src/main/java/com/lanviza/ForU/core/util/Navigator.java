/*
 * Static launchers that build explicit or view Intents and start them from the given context.
 * Parameters travel under fixed extra keys ("int_params", "string_params", "serializable_params",
 * "reqFlag", "wishId", "type", "objID"), so target activities must read the same keys. The two
 * wish screens are started for a result with request codes 989 and 979, which the calling
 * Activity's onActivityResult has to match.
 */
package com.lanviza.ForU.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lanviza.ForU.model.beans.HttpBody;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.ForU.ui.wish.WishDetailActivity;
import com.lanviza.ForU.ui.wish.WishRelsActivity;

public class Navigator {

  public static void launch(Context context, Class<?> target) {
    Intent intent = new Intent(context, target);
    context.startActivity(intent);
  }

  public static void launchWithInt(Context context, Class<?> target, int params) {
    Intent intent = new Intent(context, target);
    intent.putExtra("int_params", params);
    context.startActivity(intent);
  }

  /** 字符串参数 */
  public static void launchWithString(Context context,
                                      Class<?> target, String params) {
    Intent intent = new Intent(context, target);
    // A null value leaves the extra out; the target then reads null under that key anyway.
    if(params != null) {
      intent.putExtra("string_params", params);
    }
    context.startActivity(intent);
  }

  public static void launchWithBody(Context context, Class<?> target, HttpBody body) {
    Intent intent = new Intent(context, target);
    if(body != null) {
      Bundle bundle = new Bundle();
      bundle.putSerializable("serializable_params", body);
      intent.putExtras(bundle);
    }
    context.startActivity(intent);
  }

  public static void openUrl(Context context, String link) {
    try {
      Intent intent = new Intent();
      intent.setAction("android.intent.action.VIEW");
      Uri content_url = Uri.parse(link);
      intent.setData(content_url);
      context.startActivity(intent);
    } catch (Exception e){
      MyToast.makeText("下载地址无效");
    }
  }

  public static void openWishDetail(Activity context, String reqFlag, Integer wishId) {
    Intent intent = new Intent(context, WishDetailActivity.class);
    intent.putExtra("reqFlag", reqFlag);
    intent.putExtra("wishId", wishId);
    context.startActivityForResult(intent, 989);
  }

  public static void openWishRels(Activity context, String objType, String objID) {
    Intent intent = new Intent(context, WishRelsActivity.class);
    intent.putExtra("type", objType);
    intent.putExtra("objID", objID);
    context.startActivityForResult(intent, 979);
  }
}
