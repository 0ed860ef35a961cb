/*
 * Turns the three dialog fields into a JSON object literal and passes it to the page function
 * stored on the originating BinGoDialogTask.
 */
package com.lanviza.ForU.ui.app;

import org.json.JSONObject;

class BinGoResultTask implements Runnable {

    final BinGoCallback callback;
    final String name, tel, addr;

    BinGoResultTask(BinGoCallback callback, String name, String tel, String addr) {
        this.callback = callback;
        this.name = name;
        this.tel = tel;
        this.addr = addr;
    }

    @Override
    public void run() {
        // values are quoted and escaped so that user input cannot break out of the JS string
        StringBuilder builder = new StringBuilder("{");
        // String.valueOf turns a null field into the text null before quoting, so name abc with a
        // null tel starts the object as {"name":"abc","tel":"null",.
        builder.append('"').append("name").append('"').append(':')
                .append(JSONObject.quote(String.valueOf(name))).append(',');
        builder.append('"').append("tel").append('"').append(':')
                .append(JSONObject.quote(String.valueOf(tel))).append(',');
        builder.append('"').append("addr").append('"').append(':')
                .append(JSONObject.quote(String.valueOf(addr))).append('}');
        // No visibility check is made here, so the reply is loaded whatever the detail screen's
        // state.
        callback.task.bridge.activity.webView.loadUrl("javascript:"
                + callback.task.func + "(" + builder.toString() + ")");
    }
}
