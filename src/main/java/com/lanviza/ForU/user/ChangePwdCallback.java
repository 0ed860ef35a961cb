/*
 * Handles the server reply to a password change made by PasswordChanger. It hides the loading
 * state and then acts on the result code.
 */
package com.lanviza.ForU.user;

import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.ui.view.MyDialog;
import com.lanviza.ForU.ui.view.MyToast;

class ChangePwdCallback implements ResponseCallback {

	final PasswordChanger owner;

	ChangePwdCallback(PasswordChanger owner) {
		this.owner = owner;
	}

    @Override
    public void onCallBack(ResponseData response) {
        // hideLoading runs for every reply, before the result code is checked.
        owner.view.hideLoading();
        if(response != null){
            // Code 200 shows a success toast and closes the screen through onFinish. Code 302
            // opens a dialog on the owner's activity about the wrong old password. Code 220 and a
            // null reply show a failure toast. Any other code does nothing beyond hiding the
            // loading state.
            switch (response.getResCode()) {
                case 200:
                    MyToast.makeText("密码修改成功！");
                    owner.view.onFinish();
                    break;
                case 302:
                    MyDialog.onCreate().showKnowDialog(owner.activity, "对不起，原密码有误，请检查后重新输入");
                    break;
                case 220:
                    MyToast.makeText("密码修改失败");
                    break;
                default:
                    break;
            }
        }else{
            MyToast.makeText("密码修改失败");
        }
    }

}
