/*
 * Callback behind one link span created by LinkTextHelper. A click passes the stored text, the
 * regex match with "@" removed, to the ValueCallback if one was given. Drawing paints the span in
 * the given color without an underline.
 */
package com.lanviza.ForU.core.util;

import android.text.TextPaint;

import com.lanviza.ForU.core.callback.SpanCallback;
import com.lanviza.ForU.core.callback.ValueCallback;

/**
 * 链接点击与绘制回调
 */
class LinkClickListener implements SpanCallback {

  final LinkTextHelper owner;
  final int color;
  final ValueCallback listener;
  final String text;

  LinkClickListener(LinkTextHelper owner, int color, ValueCallback listener, String text) {
    this.owner = owner;
    this.color = color;
    this.listener = listener;
    this.text = text;
  }

  @Override
  public void onClick() {
    if(listener != null) {
      listener.onValue(this.text);
    }
  }

  @Override
  public void onUpdateDrawState(TextPaint ds) {
    ds.setColor(color);
    ds.setUnderlineText(false);

  }
}
