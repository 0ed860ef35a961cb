/*
 * Handles a user's wish messages: paged loading in "F", "M" and "R" modes, deleting one message by
 * id, and deleting all messages for a user code. Unlike the other presenters, it sets no flag on
 * its requests. Each request carries its own callback, and the callback reports back through the
 * package-visible view field.
 */
package com.lanviza.ForU.wish.presenter;

import com.lanviza.ForU.model.beans.wish.WishMsgDelAllReqBody;
import com.lanviza.ForU.model.beans.wish.WishMsgDelOneReqBody;
import com.lanviza.ForU.model.beans.wish.WishMsgListReqBody;
import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.ui.wish.callback.WishMsgView;

/**
 * 心愿单消息逻辑
 */
public class WishMsgPresenter {

	WishMsgView view;

	public WishMsgPresenter(WishMsgView view) {
		this.view = view;
	}

	/**
	 *  加载特定用户的消息列表
	 * @param limitFlag
	 * @param userCode
	 */
	private void loadMsgs(String limitFlag, Integer userCode) {
		// A null userCode sends the request without a user code.
		WishMsgListReqBody msgListReq = new WishMsgListReqBody();
		msgListReq.setLimitFlag(limitFlag);
		if (userCode != null) {
			msgListReq.setUserCode(userCode);
		}
		// Only "M" asks the view for a limit time; the other modes send none.
		if("M".equals(limitFlag)) {
			msgListReq.setLimitTime(view.getLimitTime());
		}
		RequestSender.getInstance().sendRequest(5012, msgListReq, new MsgListCallback(this,
				limitFlag));
	}

	public void refreshMsgs(Integer userCode) {
		loadMsgs("F", userCode);
	}

	public void loadMoreMsgs(Integer userCode) {
		loadMsgs("M", userCode);
	}

	public void reloadMsgs(Integer userCode) {
		loadMsgs("R", userCode);
	}

	/**
	 * Deletes a message by id alone. DeleteMsgCallback treats only result code 200 as success.
	 */
	public void deleteMsg(Integer msgId) {
		WishMsgDelOneReqBody msgDelOneReq = new WishMsgDelOneReqBody();
		msgDelOneReq.setMsgId(msgId);
		RequestSender.getInstance().sendRequest(5013, msgDelOneReq,
				new DeleteMsgCallback(this));
	}

	/**
	 * DeleteAllMsgCallback shows the empty state only when the reply carries code 200.
	 */
	public void deleteAllMsgs(Integer userCode) {
		WishMsgDelAllReqBody msgDelAllReq = new WishMsgDelAllReqBody();
		msgDelAllReq.setUserCode(userCode);
		RequestSender.getInstance().sendRequest(5014, msgDelAllReq,
				new DeleteAllMsgCallback(this));
	}
}
