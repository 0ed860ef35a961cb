/*
 * Handles the server reply to a cancel-praise request sent by GiftPanel.cancelPraise: it hides the
 * progress dialog, then either marks the gift unpraised and rebuilds the gift strip, or shows the
 * failure toast.
 */
package com.lanviza.ForU.ui.user;

import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.gift.GiftInfo;
import com.lanviza.ForU.ui.view.MyProgress;
import com.lanviza.ForU.ui.view.MyToast;

class CancelPraiseCallback
  implements ResponseCallback
{
  final GiftPanel panel;
  final GiftInfo giftInfo;

  CancelPraiseCallback(GiftPanel panel, GiftInfo giftInfo)
  {
    this.panel = panel;
    this.giftInfo = giftInfo;
  }
  @Override
  public void onCallBack(ResponseData respData) {
    MyProgress.onCreate().hide();
    // Any non-null response counts as success, whatever its result code. Only a null response
    // shows the failure toast and leaves the gift's state unchanged.
    if (respData != null) {
      this.giftInfo.setIsPraised("F");
      this.panel.refreshGiftList();
      MyToast.makeText("取消点赞成功");
    } else {
      MyToast.makeText("取消点赞失败");
    }
  }
}
