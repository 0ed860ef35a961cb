/*
 * Handles the reply to a praise request sent by GiftPanel.praiseGift. It always hides the progress
 * dialog first, and only result code 200 marks the gift praised and rebuilds the gift strip.
 */
package com.lanviza.ForU.ui.user;

import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.gift.GiftInfo;
import com.lanviza.ForU.ui.view.MyProgress;
import com.lanviza.ForU.ui.view.MyToast;

class PraiseCallback2 implements ResponseCallback
{
  final GiftPanel panel;
  final GiftInfo giftInfo;

  PraiseCallback2(GiftPanel panel, GiftInfo giftInfo)
  {
    this.panel = panel;
    this.giftInfo = giftInfo;
  }
  @Override
  public void onCallBack(ResponseData respData) {
    MyProgress.onCreate().hide();
    if (respData != null) {
      // Codes 220, 307, 310 and 316 each only show their own toast. Any other code shows nothing
      // and leaves the gift unchanged, while a null response shows the failure toast.
      switch (respData.getResCode()) {
      case 200:
        this.giftInfo.setIsPraised("T");
        this.panel.refreshGiftList();
        MyToast.makeText("点赞成功");
        break;
      case 220:
        MyToast.makeText("点赞失败");
        break;
      case 307:
        MyToast.makeText("您只能给参与该礼物的一位好友点赞");
        break;
      case 310:
        MyToast.makeText("礼物已过期");
        break;
      case 316:
        MyToast.makeText("礼物还没开始");
        break;
      default:
        break;
      }
    } else {
      MyToast.makeText("点赞失败");
    }
  }
}
