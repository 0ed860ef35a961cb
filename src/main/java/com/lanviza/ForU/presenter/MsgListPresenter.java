/*
 * Builds and sends message-list requests for one user. The three entry points differ only in the
 * limit flag: "F" from loadFirstPage, "M" from loadMore, "R" from refresh. Each request goes
 * through the RequestSender singleton with a new MsgListCallback carrying that flag, so the reply
 * reaches this presenter's view.
 */
package com.lanviza.ForU.presenter;

import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.beans.user.msg.MyMsgReqBody;
import com.lanviza.ForU.ui.me.view.MyMsgView;

public class MsgListPresenter {

    /**
     * Package-visible so MsgListCallback can call the view directly.
     */
    MyMsgView view;
    private UserInfo userInfo;

    public MsgListPresenter(MyMsgView view, UserInfo userInfo) {
        this.view = view;
        this.userInfo = userInfo;
    }


    private void loadMessages(String limitFlag) {
        MyMsgReqBody reqBody = new MyMsgReqBody();
        reqBody.setLimitFlag(limitFlag);
        // With a null userInfo the request is still sent, but without a user code.
        if (userInfo != null) {
            reqBody.setUserCode(userInfo.getUserCode());
        }
        // "M" pages on from the limit time the view holds
        if ("M".equals(limitFlag)) {
            reqBody.setLimitTime(view.getLimitTime());
        }
        RequestSender.getInstance().send(1006, reqBody, new MsgListCallback(this, limitFlag));
    }

    /**
     * 请求第一页消息
     */
    public void loadFirstPage() {
        loadMessages("F");
    }

    /**
     * 加载下一页消息
     */
    public void loadMore() {
        loadMessages("M");
    }

    /**
     * 刷新
     */
    public void refresh() {
        loadMessages("R");
    }

}
