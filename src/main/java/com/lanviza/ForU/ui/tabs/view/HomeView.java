/*
 * Callbacks a home screen implements for score, refresh-count and coin results and for background
 * image loading and upload outcomes; getHomeBgPath is the one call where the caller reads a value
 * back from the view.
 */
package com.lanviza.ForU.ui.tabs.view;

import android.graphics.Bitmap;

import com.lanviza.ForU.model.beans.user.info.RefreshCntResBody;
import com.lanviza.ForU.model.beans.user.info.RefreshUCoinResBody;
import com.lanviza.ForU.model.beans.user.info.UpdateHomeBgReqBody;
import com.lanviza.ForU.model.beans.user.score.TotalScoreResBody;

public interface HomeView {
    void showTotalScore(TotalScoreResBody totalScore);

    void onHomeBgUploaded(UpdateHomeBgReqBody updateHomeBg);

    void showHomeBackground(Bitmap bitmap);

    void showRefreshCount(RefreshCntResBody refreshCnt);

    void showCoinRefresh(RefreshUCoinResBody refreshCoin);

    void onHomeBgUpdated(String homeBg);

    /**
     * Lets the caller ask the view which background path to use instead of receiving it as an
     * argument.
     */
    String getHomeBgPath();

    void onHomeBgUpdateFailed();
}
