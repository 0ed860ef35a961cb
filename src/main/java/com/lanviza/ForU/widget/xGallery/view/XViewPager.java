package com.lanviza.ForU.widget.xGallery.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The gallery's pager; mCurrentView is the image of the page in front.
 */
public class XViewPager extends ViewPager {
	public ImageView mCurrentView;

	public XViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
