/*
 * Pager adapter that builds a fresh XTouchView for each page from the path list held by the base
 * class, loading it as a local path when the flag is "preview" and as a URL otherwise. Each view's
 * click, and in URL mode its loaded-bitmap callback, is forwarded to listeners set after
 * construction. The callbacks read those fields only when they fire, so listeners set after pages
 * exist are still reached. setPrimaryItem stores the primary page's image view on the XViewPager.
 */
package com.lanviza.ForU.widget.xGallery.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.lanviza.ForU.core.callback.BitmapSaveCallback;
import com.lanviza.ForU.widget.xGallery.view.XTouchView;
import com.lanviza.ForU.widget.xGallery.view.XTouchView.OnClickCallBack;
import com.lanviza.ForU.widget.xGallery.view.XTouchView.OnSaveCallBack;
import com.lanviza.ForU.widget.xGallery.view.XViewPager;

import java.util.List;

/** 
 * 
 * 功能：ViewPager的适配器<br> 
 *                     
 */
public class XPagerAdapter extends BasePagerAdapter {
	
	/**
	 * Compared only with "preview"; any other value, including null, selects URL loading.
	 */
	private String mFlag;  // 网络和本地标志
	OnClickBitmapListener onClickBitmapListener;
	BitmapSaveCallback onSaveListener;
	private Context mContext;
	
	
	/**
	 * 
	 * @param context 上下文
	 * @param flag 网络和本地图片标志
	 * @param paths 图片链接或路径
	 */
	public XPagerAdapter(Context context, String flag, List<String> paths) {
		super(context, paths);
		mFlag = flag;
		mContext = context;
	}

	/**
	 * 点击事件回调接口
	 */
	public interface OnClickBitmapListener{
		/**
		 * 点击图片回调
		 */
		public void onCLickBitmap();
	}

	/**
	 * 
	 * Title: instantiateItem
	 * Description: 重写初始化方法，初始化存放imageview的容器
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		XTouchView photoView = new XTouchView(mContext);
		if ("preview".equals(mFlag)) {
			photoView.setPath(mResources.get(position),new OnClickCallBack() {
				@Override
				public void onClickCallBack() {
					if (onClickBitmapListener != null) {
						onClickBitmapListener.onCLickBitmap();
					}
				}
			});
		}else {
			photoView.setUrl(mResources.get(position), new OnSaveCallBack() {
				
				@Override
				public void onSaveCallBack(Bitmap loadedImage) {
					if(onSaveListener!=null){
						onSaveListener.onSaveBitmap(loadedImage);
					}
				}
			},new OnClickCallBack() {
				@Override
				public void onClickCallBack() {
					if (onClickBitmapListener!=null) {
						onClickBitmapListener.onCLickBitmap();
					}
				}
			});
		}
		photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// The view itself is the page key returned to the pager, which is why setPrimaryItem can
		// cast its object argument back to XTouchView.
		container.addView(photoView,0);
		return photoView;
	}
	
	/**
	 * 点击事件回调接口实现
	 * @param listener
	 */
	public void setOnClickBitmapListener(OnClickBitmapListener listener) {
		this.onClickBitmapListener = listener;
	}
	
	
	/**
	 * 
	 * @param listener
	 */
	public void setOnSaveBitmapListener(BitmapSaveCallback listener) {
		this.onSaveListener = listener;
	}

	/**
	 * 
	 * Title: setPrimaryItem
	 * Description:
	 */
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		// The casts require the container to be an XViewPager and the object to come from
		// instantiateItem.
		super.setPrimaryItem(container, position, object);
		((XViewPager) container).mCurrentView = ((XTouchView) object).getImageView();
	}
}
