/*
 * Forwards SMS SDK results to the owner's handler as a Message, so SmsVerifier.handleEvent runs on
 * the handler's thread and not on the thread that delivered the event.
 */
package com.lanviza.ForU.user;

import android.os.Message;

import cn.smssdk.EventHandler;

class SmsEventHandler2 extends EventHandler {

    final SmsVerifier owner;

    SmsEventHandler2(SmsVerifier owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void afterEvent(int event, int result, Object data) {
        // 将事件结果封装为消息交给处理器
        Message msg = new Message();
        msg.arg1 = event;
        msg.arg2 = result;
        msg.obj = data;
        // arg1 carries the event and arg2 the result, which is the layout handleEvent reads back.
        owner.handler.sendMessage(msg);
    }
}
