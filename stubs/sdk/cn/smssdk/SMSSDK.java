// Stand-in for the SMSSDK (SMS verification service): issues a code per phone, checks it on submit, and reports both to the registered handlers; no SMS is sent.
package cn.smssdk;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {

    public static final int RESULT_COMPLETE = -1;
    private static final int RESULT_ERROR = 0;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;

    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<EventHandler>();
    private static final Map<String, String> codes = new ConcurrentHashMap<String, String>();

    /**
     * The app key and secret are ignored here, since no SMS service is reached.
     */
    public static void initSDK(Context context, String appKey, String appSecret) {
    }

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterAllEventHandler() {
        handlers.clear();
    }

    /** The code last issued to this phone, as the SMS would carry it; null if none was issued. */
    public static String getIssuedCode(String country, String phone) {
        return codes.get(country + "-" + phone);
    }

    public static void getVerificationCode(String country, String phone) {
        // Numbers are checked only by these patterns: country 86 needs 11 digits starting with 1,
        // others 5 to 15 digits. The code is kept in memory and no SMS is sent.
        if (phone == null || !phone.matches("86".equals(country) ? "1\\d{10}" : "\\d{5,15}")) {
            notify(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, new Throwable("invalid phone number: " + phone));
            return;
        }
        codes.put(country + "-" + phone, String.format("%04d", new Random().nextInt(10000)));
        notify(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, Boolean.TRUE);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        String issued = getIssuedCode(country, phone);
        if (issued == null || !issued.equals(code)) {
            notify(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new Throwable("wrong verification code"));
            return;
        }
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("country", country);
        data.put("phone", phone);
        notify(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
    }

    private static void notify(int event, int result, Object data) {
        for (EventHandler handler : handlers) {
            handler.afterEvent(event, result, data);
        }
    }
}
