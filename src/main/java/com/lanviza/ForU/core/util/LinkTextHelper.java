/*
 * Singleton that turns regex matches inside a SpannableString into clickable links. linkify finds
 * each match, and addLinkSpan wraps it in a CallbackSpan driven by a LinkClickListener carrying
 * the link color and callback. The text view is then given the text and LinkMovementMethod so taps
 * reach the spans.
 */
package com.lanviza.ForU.core.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.lanviza.ForU.base.BaseApplication;
import com.lanviza.ForU.core.callback.CallbackSpan;
import com.lanviza.ForU.core.callback.ValueCallback;
import com.lanviza.util.ValidationUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkTextHelper {

    private static LinkTextHelper instance = null;
    private final int linkColor;
    private final int normalColor;

    private LinkTextHelper() {
        // Colors are resolved once from application resources when the singleton is first built.
        Context context = BaseApplication.getInstance().getAppContext();
        linkColor = context.getResources().getColor(2131361806);
        normalColor = context.getResources().getColor(2131361811);
    }

    public static LinkTextHelper getInstance() {
        if(instance == null) {
            synchronized (LinkTextHelper.class) {
                if(instance == null) {
                    instance = new LinkTextHelper();
                }
            }
        }
        return instance;
    }

    private void addLinkSpan(int color, SpannableString spanString, final int start, final int end
            , String text, final ValueCallback listener) {
        // Every "@" is removed from the reported value, so a match "@abc" reports "abc" while the
        // span still covers all four characters.
        String data = text.replace("@", "");
        CallbackSpan span = new CallbackSpan(new LinkClickListener(this, color, listener, data));
        spanString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void linkify(TextView textView, SpannableString spanText, String linkRegex, final ValueCallback listener) {
        try {
            if(!ValidationUtils.isEmpty(linkRegex)) {
                Pattern pattern = Pattern.compile(linkRegex);
                Matcher matcher = pattern.matcher(spanText);
                while (matcher.find()) {
                    String text = matcher.group();

                    // Zero-length matches, possible with patterns such as "x*", are skipped since
                    // they would give an empty span.
                    if(text != null && !"".equals(text)){
                        final int start = matcher.start();
                        int end = start + text.length();
                        addLinkSpan(linkColor, spanText, start, end, text, listener);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        textView.setText(spanText);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
