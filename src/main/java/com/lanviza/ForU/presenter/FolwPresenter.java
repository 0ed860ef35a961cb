/*
 * Loads a user's follow list under code 3006. FolwCallback passes non-empty results back to
 * convertFolw, which converts each FolwInfo into a FolwEntity, sorts the entries by first letter
 * and shows them.
 */
package com.lanviza.ForU.presenter;

import com.lanviza.ForU.core.util.FolwConverter;
import com.lanviza.ForU.http.RequestSender;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.beans.user.folw.FolwInfo;
import com.lanviza.ForU.model.beans.user.folw.FolwListReqBody;
import com.lanviza.ForU.model.entity.FolwEntity;
import com.lanviza.ForU.ui.me.view.FolwListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FolwPresenter{
    FolwListView view;

    public FolwPresenter(FolwListView view) {
        this.view = view;
    }

    final void convertFolw(List<FolwInfo> data) {
        List<FolwEntity> folwList = new ArrayList<>();

        for(FolwInfo folw : data) {
            folwList.add(FolwConverter.convert(folw));
        }

        sortAndShow(folwList);
    }

    private void sortAndShow(List<FolwEntity> folwList) {
        // Entries are copied into an array because Arrays.sort works on arrays in place; the
        // object sort is stable, so entries with the same first letter keep the order convertFolw
        // produced.
        FolwEntity[] folwArr = new FolwEntity[folwList.size()];

        for(int i = 0; i < folwList.size(); i++) {
            folwArr[i] = folwList.get(i);
        }

        // sort by first letter
        Arrays.sort(folwArr, new FolwComparator(this));

        // Arrays.asList returns a fixed-size list backed by the array, so the shown list cannot
        // grow or shrink.
        List<FolwEntity> result = Arrays.asList(folwArr);

        view.showFolws(result);
    }

    public void loadFolw(Integer userCode, UserInfo currUser) {
        FolwListReqBody reqBody = new FolwListReqBody();
        reqBody.setUserCode(userCode);
        if(currUser != null) {
            reqBody.setCurrCode(currUser.getUserCode());
        }
        RequestSender.getInstance().send(3006, reqBody, new FolwCallback(this));
    }
}
