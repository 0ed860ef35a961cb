/*
 * Loads gifts for one topic in pages. Each public method picks the flag F, R or M, loadTopicGifts
 * adds the cached location if one exists, and requestTopicGifts sends request 4013 with a
 * TopicGiftCallback bound to that flag. Latitude and longitude are included only when
 * LocationHelper has a cached location; no new location lookup is started here.
 */
package com.lanviza.ForU.presenter.gift;

import android.content.Context;

import com.lanviza.ForU.core.location.LocationHelper;
import com.lanviza.ForU.core.util.Logger;
import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.gift.TopicGiftListReqBody;
import com.lanviza.ForU.model.entity.MyLocation;
import com.lanviza.ForU.ui.gift.view.GiftListCallback;

/**
 * Description: 话题礼物Presenter
 */
public class TopicGiftPresenter {

    // 视图接口
    GiftListCallback view;

    private Context context;

    public TopicGiftPresenter(Context context, GiftListCallback view) {
        this.context = context;
        this.view = view;
    }

    /**
     * 加载话题礼物，有上次定位时带上经纬度
     */
    private void loadTopicGifts(Integer topicId, Integer userCode, String limitFlag) {
        // Uses whatever location was cached earlier, so the coordinates can come from an older
        // fix; null means none was cached.
        MyLocation location = LocationHelper.getInstance().getCachedLocation();//获取上次定位
        if (location != null) {
            Logger.log("MultyLocation-->TopicGiftPresenter-->"+"纬度: "+location.getLat());
            Logger.log("MultyLocation-->TopicGiftPresenter-->"+"经度: "+location.getLon());
            requestTopicGifts(topicId, limitFlag, userCode, location);
        } else {//拿不到定位信息
            requestTopicGifts(topicId, limitFlag, userCode, null);
        }
    }

    /**
     * 不请求话题信息，只请求加载礼物
     */
    private void requestTopicGifts(Integer topicId, String limitFlag, Integer userCode, MyLocation location) {
        int requestCode = 4013;//话题礼物请求码
        TopicGiftListReqBody reqBody = new TopicGiftListReqBody();
        reqBody.setTopicId(topicId);
        reqBody.setUserCode(userCode);
        // With no location, the latitude and longitude fields are left unset rather than sent as
        // zero.
        if (location != null) {
            reqBody.setLatitude(location.getLat());
            reqBody.setLongitude(location.getLon());
        }
        reqBody.setLimitFlag(limitFlag);
        // As in the history list, only load-more sends the view's limit time.
        if ("M".equals(limitFlag)) {
            reqBody.setLimitTime(view.getLimitTime());
        }
        RequestSender.getInstance().request(requestCode, reqBody, new TopicGiftCallback(this, limitFlag));
    }

    /**
     * 首次载入第一页
     */
    public void loadFirstTopicPage(Integer topicId, Integer uc) {
        loadTopicGifts(topicId, uc, "F");
    }

    /**
     * 刷新
     */
    public void refreshTopicGifts(Integer topicId, Integer uc) {
        loadTopicGifts(topicId, uc, "R");
    }

    /**
     * 加载更多
     */
    public void loadMoreTopicPage(Integer topicId, Integer uc) {
        loadTopicGifts(topicId, uc, "M");

    }
}
