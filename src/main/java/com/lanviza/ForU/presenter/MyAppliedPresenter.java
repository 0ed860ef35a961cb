/*
 * Lists the user's applications for either gifts or products, choosing the request and the
 * converter by goods type. Each public method picks a load flag. The private loaders build the
 * request and send it with a callback that holds that flag, and the callback converts the reply
 * through the matching convert method before showing it. Both kinds end up as MyAppliedEntity
 * items, told apart by a type field set to "gift" or "prod".
 */
package com.lanviza.ForU.presenter;

import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.gift.MyGiftApplyInfo;
import com.lanviza.ForU.model.beans.gift.MyGiftApplyReqBody;
import com.lanviza.ForU.model.beans.prod.MyProdApplyInfo;
import com.lanviza.ForU.model.beans.prod.MyProdApplyReqBody;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.entity.MyAppliedEntity;
import com.lanviza.ForU.ui.me.view.MyAppliedView;
import com.lanviza.util.ValidationUtils;

import java.util.ArrayList;
import java.util.List;

public class MyAppliedPresenter {
    MyAppliedView view;

    /**
     * Must be non-null before any load, since both loaders read its user code without a check.
     */
    private UserInfo user;

    public MyAppliedPresenter(MyAppliedView view, UserInfo user) {
        this.view = view;
        this.user = user;
    }

    /**
     * Returns a new, non-null list; it stays empty when ValidationUtils.isEmpty reports the input
     * as empty.
     */
    List<MyAppliedEntity> convertGiftApplies(List<MyGiftApplyInfo> applyList) {
        List<MyAppliedEntity> appliedEntities = new ArrayList<>();

        if(!ValidationUtils.isEmpty(applyList)) {
            for(MyGiftApplyInfo applyInfo : applyList) {
                MyAppliedEntity applied = new MyAppliedEntity();
                // The gift id is turned into a string to fit the same id field that product ids
                // fill without conversion.
                applied.setId(String.valueOf(applyInfo.getGiftId()));
                applied.setImages(applyInfo.getImgPaths());
                applied.setTime(applyInfo.getApplyTime());
                applied.setTitle(applyInfo.getTitle());
                applied.setType("gift");

                appliedEntities.add(applied);
            }
        }

        return appliedEntities;
    }

    private void loadGiftApplies(String flag) {
        MyGiftApplyReqBody reqBody = new MyGiftApplyReqBody();
        reqBody.setLimitFlag(flag);
        reqBody.setUserCode(user.getUserCode());
        // Only the load-more flag sends the view's limit time with the request.
        if("M".equals(flag)) {
            reqBody.setLimitTime(view.getLimitTime());
        }
        RequestSender.getInstance().send(3013, reqBody, new GiftAppliedCallback(this, flag));
    }

    List<MyAppliedEntity> convertProdApplies(List<MyProdApplyInfo> applyList) {
        List<MyAppliedEntity> appliedEntities = new ArrayList<>();

        if(!ValidationUtils.isEmpty(applyList)) {
            for(MyProdApplyInfo applyInfo : applyList) {
                MyAppliedEntity applied = new MyAppliedEntity();
                applied.setId(applyInfo.getProdId());
                applied.setImages(applyInfo.getImages());
                applied.setTime(applyInfo.getApplyTime());
                applied.setTitle(applyInfo.getTitle());
                applied.setType("prod");

                appliedEntities.add(applied);
            }
        }

        return appliedEntities;
    }

    private void loadProdApplies(String flag) {
        MyProdApplyReqBody reqBody = new MyProdApplyReqBody();
        reqBody.setLimitFlag(flag);
        reqBody.setUserCode(user.getUserCode());
        if("M".equals(flag)) {
            reqBody.setLimitTime(view.getLimitTime());
        }
        // Product applications use request code 7013 and ProdAppliedCallback, which calls
        // convertProdApplies.
        RequestSender.getInstance().send(7013, reqBody, new ProdAppliedCallback(this, flag));
    }

    // goods type 1888 loads gifts, any other value loads products
    public void refreshApplies(int goodsType) {
        if(goodsType == 1888) {
            loadGiftApplies("F");
        } else {
            loadProdApplies("F");
        }
    }

    public void reloadApplies(int goodsType) {
        if(goodsType == 1888) {
            loadGiftApplies("R");
        } else {
            loadProdApplies("R");
        }
    }

    public void loadMoreApplies(int goodsType) {
        if(goodsType == 1888) {
            loadGiftApplies("M");
        } else {
            loadProdApplies("M");
        }
    }
}
