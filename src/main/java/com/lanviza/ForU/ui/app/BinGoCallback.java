/*
 * Receives the name, phone and address typed into the BinGo dialog and posts a BinGoResultTask on
 * the bridge handler. The JavaScript reply therefore runs there rather than inside the dialog
 * callback.
 */
package com.lanviza.ForU.ui.app;

import com.lanviza.ForU.ui.view.BinGoDialog;

class BinGoCallback implements BinGoDialog.OnBinGoCallBack {

    final BinGoDialogTask task;

    BinGoCallback(BinGoDialogTask task) {
        this.task = task;
    }

    @Override
    public void onBinGoCallBack(final String name, final String tel,
                                final String addr) {
        task.bridge.jsHandler.post(new BinGoResultTask(this, name, tel, addr));
    }
}
