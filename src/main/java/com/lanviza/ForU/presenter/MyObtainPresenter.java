/*
 * Lists what the user has obtained, either gifts or products by goods type, one numbered page at a
 * time. pageIndex is shared by both kinds: refreshObtains and reloadObtains reset it to 1, and
 * loadMoreObtains advances it before sending. The loaders build a request with that page and the
 * user's code and hand a callback carrying the flag to RequestSender. The convert methods turn
 * gift or product records into MyObtainEntity items with type "gift" or "prod".
 */
package com.lanviza.ForU.presenter;

import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.gift.MyGiftObtainInfo;
import com.lanviza.ForU.model.beans.gift.MyGiftObtainReqBody;
import com.lanviza.ForU.model.beans.prod.MyProdObtainInfo;
import com.lanviza.ForU.model.beans.prod.MyProdObtainReqBody;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.entity.MyObtainEntity;
import com.lanviza.ForU.ui.me.view.MyObtainView;
import com.lanviza.util.ValidationUtils;

import java.util.ArrayList;
import java.util.List;

public class MyObtainPresenter {
    MyObtainView view;

    /**
     * Must be non-null before any load, since the loaders read its user code without a check.
     */
    private UserInfo user;

    public MyObtainPresenter(MyObtainView view, UserInfo user) {
        this.view = view;
        this.user = user;
    }

    /**
     * Returns a new, non-null list; it stays empty when ValidationUtils.isEmpty reports the input
     * as empty.
     */
    List<MyObtainEntity> convertGiftObtains(List<MyGiftObtainInfo> obtainList) {
        List<MyObtainEntity> result = new ArrayList<>();

        if(!ValidationUtils.isEmpty(obtainList)) {
            for(MyGiftObtainInfo obtainInfo : obtainList) {
                MyObtainEntity obtainEntity = new MyObtainEntity();
                // The gift id is turned into a string to fit the same id field that product ids
                // fill without conversion.
                obtainEntity.setId(String.valueOf(obtainInfo.getGiftId()));
                obtainEntity.setImages(obtainInfo.getImgPaths());
                obtainEntity.setTitle(obtainInfo.getTitle());
                obtainEntity.setIsShowed(obtainInfo.getIsShowed());
                obtainEntity.setLogisticNum(obtainInfo.getLogisticNum());
                obtainEntity.setLogisticCom(obtainInfo.getLogisticCom());
                obtainEntity.setType("gift");

                result.add(obtainEntity);
            }
        }

        return result;
    }

    /**
     * This class only resets it to 1 or increments it; because both goods types share it,
     * loadMoreObtains for one type continues from the page count reached by the other.
     */
    int pageIndex = 1;

    private void loadGiftObtains(int pageIndex, String limitFlag) {
        MyGiftObtainReqBody reqBody = new MyGiftObtainReqBody();
        reqBody.setPageIndex(pageIndex);
        reqBody.setUserCode(user.getUserCode());
        RequestSender.getInstance().send(3019, reqBody, new GiftObtainCallback(this, limitFlag));
    }

    List<MyObtainEntity> convertProdObtains(List<MyProdObtainInfo> obtainList) {
        List<MyObtainEntity> result = new ArrayList<>();

        if(!ValidationUtils.isEmpty(obtainList)) {
            for(MyProdObtainInfo obtainInfo : obtainList) {
                MyObtainEntity obtainEntity = new MyObtainEntity();
                obtainEntity.setId(obtainInfo.getProdId());
                obtainEntity.setImages(obtainInfo.getImages());
                obtainEntity.setTitle(obtainInfo.getTitle());
                obtainEntity.setIsShowed(obtainInfo.getIsShowed());
                obtainEntity.setLogisticNum(obtainInfo.getLogisticNum());
                obtainEntity.setLogisticCom(obtainInfo.getLogisticCom());
                obtainEntity.setType("prod");

                result.add(obtainEntity);
            }
        }

        return result;
    }

    private void loadProdObtains(int pageIndex, String limitFlag) {
        MyProdObtainReqBody reqBody = new MyProdObtainReqBody();
        reqBody.setPageIndex(pageIndex);
        reqBody.setUserCode(user.getUserCode());
        // Products use request code 7014, and gifts use 3019.
        RequestSender.getInstance().send(7014, reqBody, new ProdObtainCallback(this, limitFlag));
    }

    // goods type 1888 loads gifts, any other value loads products
    public void refreshObtains(int goodsType) {
        pageIndex = 1;

        if(goodsType == 1888) {
            loadGiftObtains(pageIndex, "F");
        } else {
            loadProdObtains(pageIndex, "F");
        }
    }

    public void loadMoreObtains(int goodsType) {
        // Incremented before sending, so the first load-more after a refresh asks for page 2.
        pageIndex++;

        if(goodsType == 1888) {
            loadGiftObtains(pageIndex, "M");
        } else {
            loadProdObtains(pageIndex, "M");
        }
    }

    public void reloadObtains(int goodsType) {
        pageIndex = 1;

        if(goodsType == 1888) {
            loadGiftObtains(pageIndex, "R");
        } else {
            loadProdObtains(pageIndex, "R");
        }
    }
}
