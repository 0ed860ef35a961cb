/*
 * Page callbacks for showing one product's details or a load failure.
 */
package com.lanviza.ForU.ui.prod.view;

import com.lanviza.ForU.model.beans.prod.ProdInfo;

/**
 * 页面方法回调接口。
 */
public interface ProdDetailView {

    public void showProdInfo(ProdInfo prod);
    public void showLoadError();
}
