/*
 * Overlay layout that covers a data view with one of three panels (loading, error, empty) while
 * content is fetched asynchronously. A caller registers the data view and a reload listener with
 * setDataView, then drives the state with the show methods as a request runs. Each show method
 * records the state in pageState and switches the visibility of the panels, the overlay and the
 * data view. Tapping the overlay in the error state goes back to loading and asks the listener to
 * fetch again.
 */
package com.lanviza.ForU.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.util.ValidationUtils;

/**
 * 加载界面，提供读取数据的4种状态，1.读取中 2.读取失败 3.读取完成 4.空数据
 * 适用界面，通过进入网络异步读取数据的界面。
 *
 */
public class LoadView extends RelativeLayout {
	/**读取中*/
	public static final int STATE_PROGRESS	= 100;
	/**网络异常，读取失败*/
	public static final int STATE_LOADERROR = 200;
	/**读取完成*/
	public static final int STATE_NORMAL	= 300;
	/**空数据*/
	public static final int STATE_NO_DATA   = 400;
	/**当前状态*/
	int pageState			= 0;
    /**异步请求数据对象*/
	ReLoadDataListener mListener;
	/**页面初始化成功后要显示的界面*/
	private View contentView, dataView, progress, error, empty;
	private TextView emptyText;
	public LoadView(Context context) {
		super(context);
		init(context);
	}

	public LoadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LoadView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * 初始化界面
	 * @param context
	 */
	private void init(Context context) {
		// In the layout editor nothing is inflated, so every view field stays null and pageState
		// stays 0.
		if (!isInEditMode()) {
			// Inflating with this as root attaches the layout to the LoadView and returns the
			// LoadView itself, so contentView is this view and hiding it hides the whole overlay.
			contentView				= View.inflate(context, R.layout.load_view, this);
			progress				= contentView.findViewById(R.id.pageui_loading);
			error					= contentView.findViewById(R.id.pageui_error);
			empty					= contentView.findViewById(R.id.pageui_empty);
			emptyText				= (TextView) contentView.findViewById(R.id.pageui_empty_text);
			// A tap acts only in STATE_LOADERROR with a listener set; showing progress first moves
			// pageState off the error state, so further taps do nothing until showErrorView runs
			// again.
			contentView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// 界面加载失败，并且点击刷新
					if (pageState == STATE_LOADERROR && mListener != null) {
						showProgressView();
						mListener.reLoadData();
					}

				}
			});
			setBackground(getContext().getResources().getColor(R.color.color_Background));
			showProgressView();
		}
	}

	private void setBackground(int color) {
		contentView.setBackgroundColor(color);
		progress.setBackgroundColor(color);
		error.setBackgroundColor(color);
		empty.setBackgroundColor(color);
	}
 
	/**
	 * 获取当前页面的状态
	 * @return
	 */
	public int getPageState() {
		return pageState;
	}
	
	/**
	 * 设置界面的实体对象
	 * @param dataView
	 * @param mListener
	 */
	public void setDataView(View dataView, ReLoadDataListener mListener) {
		this.dataView = dataView;
		this.mListener = mListener;
	}

	/** 显示数据界面 */
	public void showDataView() {
		// Hides the overlay and shows the registered data view; the progress panel is set visible,
		// but it sits inside the hidden overlay.
		pageState = STATE_NORMAL;
		contentView.setVisibility(View.GONE);
		progress.setVisibility(View.VISIBLE);
		error.setVisibility(View.GONE);
		empty.setVisibility(View.GONE);
		if (dataView != null) {
			dataView.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * 文本显示判断，
	 * @param message
	 */
	public void showEmptyView(String message){
		pageState = STATE_NO_DATA;
		// Only a message that ValidationUtils.isEmpty reports as non-empty replaces the label;
		// otherwise the text from the layout or an earlier call stays.
		if(!ValidationUtils.isEmpty(message)){
			emptyText.setText(message);
		}
		contentView.setVisibility(View.VISIBLE);
		progress.setVisibility(View.GONE);
		error.setVisibility(View.GONE);
		empty.setVisibility(View.VISIBLE);
		if (dataView != null) {
			dataView.setVisibility(View.GONE);
		}
	}
	
	/** 加载错误 */
	public void showErrorView() {
		pageState = STATE_LOADERROR;
		contentView.setVisibility(View.VISIBLE);
		progress.setVisibility(View.GONE);
		error.setVisibility(View.VISIBLE);
		empty.setVisibility(View.GONE);
		if (dataView != null) {
			dataView.setVisibility(View.GONE);
		}
	}

	/** 读取界面 */
	public void showProgressView() {
		// Unlike the other states, this leaves the data view's visibility as it was.
		pageState = STATE_PROGRESS;
		progress.setVisibility(View.VISIBLE);
		error.setVisibility(View.GONE);
		empty.setVisibility(View.GONE);
		contentView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 异步请求接口，提供界面重新读取数据
	 *
	 */
	public interface ReLoadDataListener{
		void reLoadData();
	}
}
