/*
 * A lazily created singleton that turns face codes into ImageSpans drawn at 20 dp. addFace wraps a
 * single token with a scaled bitmap from a resource id. getExpString scans text for bracketed
 * tokens and overlays the drawable mapped to each one in EmojiHandler's map.
 */
package com.lanviza.ForU.ui.view.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.lanviza.ForU.base.BaseApplication;
import com.lanviza.util.DensityUtil;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaceUtil {
	private Map<CharSequence, Integer> emojiMap;
	private static FaceUtil mFaceUtil;
	private Context mContext = BaseApplication.getInstance().getAppContext();
	/**
	 * Converted to pixels once, when the singleton is created, using the application context.
	 */
	private int size = DensityUtil.dipToPx(mContext, 20.0F);
	
	private FaceUtil() {}
	
	/**
	 * Built on the first call; later calls return that same instance.
	 */
	public static FaceUtil getInstace() {
		if( mFaceUtil == null ) {
			mFaceUtil = new FaceUtil();
		}
		return mFaceUtil;
	}
	
	public SpannableString addFace(int id, String facename) {
		if (TextUtils.isEmpty(facename)) {
            return null;
        }

		Bitmap bitmap = BitmapFactory.decodeResource( mContext.getResources(), id );
        // Scaling to size keeps face bitmaps the same height as the text.
        bitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
        
        ImageSpan span = new ImageSpan(mContext, bitmap);
        
        SpannableString spannableString = new SpannableString(facename);
        spannableString.setSpan(span, 0, facename.length(), 0x21);
        
        return spannableString;
	}
	
	public SpannableString getExpString( CharSequence text ) {
		SpannableString spannableString = null;
		if(text != null && text.length() > 0) {
			// The map is loaded on first use and reloaded whenever it is empty.
			if( emojiMap == null || emojiMap.isEmpty() ) {
				emojiMap = EmojiHandler.getEmojiMap();
			}
			
			spannableString = new SpannableString(text);
			
			// Matches "[" followed by one or more non-"]" characters and then "]". For example,
			// "a[smile]b" yields the key "[smile]"; keys absent from the map stay plain text.
			Pattern patten = Pattern.compile("\\[[^\\]]+\\]");
			Matcher matcher = patten.matcher(text);
			
			while(matcher.find()) {
				CharSequence key = text.subSequence(matcher.start(), matcher.end());
				Integer value = emojiMap.get(key);
				
				if( value != null ) {
					Drawable drawable = mContext.getResources().getDrawable(value);
					if(drawable != null) {
						drawable.setBounds(0, 0, size, size);
						
						ImageSpan imageSpan = new ImageSpan(drawable);
						spannableString.setSpan(imageSpan, matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					}
				}
			}
		} else {
			// Null or empty input gives an empty SpannableString rather than null.
			spannableString = new SpannableString("");
		}
		return spannableString;
	}
}
