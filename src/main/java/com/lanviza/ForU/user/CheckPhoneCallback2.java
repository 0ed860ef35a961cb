/*
 * Handles the reply to SmsVerifier.checkPhoneRegistered. It parses the body as CheckPhoneResBody
 * and passes the phone from the request to the view together with the user code from the reply.
 */
package com.lanviza.ForU.user;

import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.http.ResponseCallback;
import com.lanviza.ForU.model.beans.ResponseData;
import com.lanviza.ForU.model.beans.user.phone.CheckPhoneResBody;

class CheckPhoneCallback2 implements ResponseCallback {
    final SmsVerifier owner;
    final String phone;

    CheckPhoneCallback2(SmsVerifier owner, String phone) {
        this.owner = owner;
        this.phone = phone;
    }

    @Override
    public void onCallBack(ResponseData response) {

        if (response != null) {
            // The result code is not read; any non-null reply whose body parses counts as a
            // successful check.
            CheckPhoneResBody resBody = JsonUtils.fromJson(response.getBody(),
                    CheckPhoneResBody.class);
            if (resBody != null) {
                // The phone comes from the callback's own field, the number that was sent, not
                // from the reply.
                owner.view.onPhoneChecked(phone, resBody.getUserCode());
            } else {
                owner.view.onPhoneCheckFailed();
            }
        } else {
            owner.view.onPhoneCheckFailed();
        }
    }

}
