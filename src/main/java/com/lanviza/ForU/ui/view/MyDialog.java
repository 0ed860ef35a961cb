/*
 * Process-wide holder for four modal dialogs (a two-button prompt, a one-button notice, a network
 * prompt and an upgrade prompt), each kept in its own field. Every public show method checks the
 * context, drops any dialog of the same kind, builds a fresh one in its init method, then fills it
 * in its onCreate method, which shows the window and sets the layout, texts and click handlers. A
 * button tap cancels the dialog and passes a string to the TextCallback. The cancel methods null
 * the field, so a dialog object is not reused after it closes.
 */
package com.lanviza.ForU.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextPaint;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.callback.TextCallback;
import com.lanviza.ForU.core.util.Logger;

/**
 * Obtain the instance through onCreate; the constructor is private.
 */
public class MyDialog {
	
	/**
	 * Each field is null until its show method runs and again after its cancel method, so at most
	 * one dialog of each kind exists at a time.
	 */
	private Dialog generalDialog = null;
	private Dialog upgradeDialog = null;
	private Dialog checkNetDialog = null;
	private Dialog knowDialog = null;
	
	private MyDialog(){
		
	}
	
	/**
	 * Builds a titleless, fullscreen dialog with a transparent background that ignores the back
	 * key and outside touches, so its buttons are the only way to close it; the other three init
	 * methods repeat these settings.
	 */
	private void initGeneralDialog(Context context) {
		generalDialog = null;
		generalDialog = new Dialog(context);
		generalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		generalDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		generalDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		generalDialog.setCancelable(false);
		generalDialog.setCanceledOnTouchOutside(false);
	}
	
	private void initKnowDialog(Context context) {
		knowDialog = null;
		knowDialog = new Dialog(context);
		knowDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		knowDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		knowDialog.getWindow()
				.setBackgroundDrawable(new ColorDrawable(0x00000000));
		knowDialog.setCancelable(false);
		knowDialog.setCanceledOnTouchOutside(false);
	}
	
	private void initNetDialog(Context context) {
		checkNetDialog = null;
		checkNetDialog = new Dialog(context);
		checkNetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		checkNetDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		checkNetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		checkNetDialog.setCancelable(false);
		checkNetDialog.setCanceledOnTouchOutside(false);
	}
	
	private void initUpgradeDialog(Context context) {
		upgradeDialog = null;
		upgradeDialog = new Dialog(context);
		upgradeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		upgradeDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		upgradeDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(0x00000000));
		upgradeDialog.setCancelable(false);
		upgradeDialog.setCanceledOnTouchOutside(false);
	}
	
	private static MyDialog mInstance = null;
	/**
	 * Creates the shared instance on first use; the second null check inside the lock stops two
	 * threads that both saw null from creating two instances.
	 */
	public static MyDialog onCreate(){
		if(mInstance == null){
			synchronized (MyDialog.class) {
				if(mInstance == null)
					 mInstance = new MyDialog();
			}
		}
		return mInstance;
	}
	
	
	private void onCreateGeneralDialog(Context context,final String message,final String left,final String right,final TextCallback listener){
		if(context != null){
			Logger.log("DialogUtil----------onCreateTipDialog");
			// The dialog is shown before its layout is set on the window, and the views are then
			// looked up from that window.
			generalDialog.show();
			Window window = generalDialog.getWindow();
			window.setContentView(R.layout.layout_dialog_content);
			TextView btnLeft = (TextView)window.findViewById(R.id.general_dialog_btn_left);
			TextView btnRight = (TextView)window.findViewById(R.id.general_dialog_btn_right);
			TextView textView = (TextView)window.findViewById(R.id.general_dialog_tv_content);
			btnLeft.setText(left);
			btnRight.setText(right);
			textView.setText(message);
			btnLeft.setOnClickListener(new DebouncedClickListener() {
				@Override
				public void onEffectClick(View v) {
					// Cancelling first clears generalDialog, so a callback that opens another
					// general dialog gets a new one.
					cancelGeneralDialog();
					if(listener == null){
						return;
					}
					// The callback receives the label of the tapped button, e.g. "OK" or "Cancel",
					// so callers tell the buttons apart by comparing that text.
					listener.onText(left);
				}
			});
			
			btnRight.setOnClickListener(new DebouncedClickListener() {
				@Override
				public void onEffectClick(View v) {
					cancelGeneralDialog();
					if(listener == null){
						return;
					}
					listener.onText(right);
				}
			});
		}	
	}
	
	private void onCreateKnowDialog(Context context,final String content,final TextCallback listener){
		if(context != null){
			knowDialog.show();
			Window window = knowDialog.getWindow();
			window.setContentView(R.layout.layout_dialog_know);
			TextView textView = (TextView)window.findViewById(R.id.know_dialog_tv_content);
			ImageView btn     = (ImageView)window.findViewById(R.id.know_dialog_btn_know);
			textView.setText(content);
			btn.setOnClickListener(new DebouncedClickListener() {
				
				@Override
				public void onEffectClick(View v) {
					cancelKnowDialog();
					if(listener == null){
						return;
					}
					// This dialog has a single button, so the callback gets null instead of a
					// label.
					listener.onText(null);
				}
			});
		}
	}
	
	private void onCreateNetDialog(Context context,final String message,final String left,final String right,final TextCallback listener){
		if(context != null){
			Logger.log("DialogUtil----------onCreateNetDialog");
			checkNetDialog.show();
			Window window = checkNetDialog.getWindow();
			window.setContentView(R.layout.layout_dialog_content);
			Button btnLeft = (Button)window.findViewById(R.id.general_dialog_btn_left);
			Button btnRight = (Button)window.findViewById(R.id.general_dialog_btn_right);
			TextView textView = (TextView)window.findViewById(R.id.general_dialog_tv_content);
			btnLeft.setText(left);
			btnRight.setText(right);
			textView.setText(message);
			btnLeft.setOnClickListener(new DebouncedClickListener() {
				@Override
				public void onEffectClick(View v) {
					// Only the left button closes this dialog before reporting; after a
					// right-button tap the caller must call cancelNetDialog itself to dismiss it.
					cancelNetDialog();
					if(listener == null){
						return;
					}
					listener.onText(left);
				}
			});
			
			// 右侧按钮不关闭对话框
			btnRight.setOnClickListener(new DebouncedClickListener() {
				@Override
				public void onEffectClick(View v) {					
					if(listener == null){
						return;
					}
					listener.onText(right);
				}
			});
		}
	}
	
	private void onCreateUpgradeDialog(Context context,final String content,final String flag,final TextCallback listener){
		if(context != null){
			Logger.log("DialogUtil----------onCreateUpgradeDialog");
			upgradeDialog.show();
			Window window = upgradeDialog.getWindow();
			window.setContentView(R.layout.layout_dialog_upgrade);
			TextView textViewTitle = (TextView)window.findViewById(R.id.upgrade_dialog_tv_title);
			TextPaint textPaint = textViewTitle.getPaint();
			textPaint.setFakeBoldText(true); 
			Button btnLeft = (Button)window.findViewById(R.id.general_dialog_btn_left);
			Button btnRight = (Button)window.findViewById(R.id.general_dialog_btn_right);
			TextView textView = (TextView)window.findViewById(R.id.general_dialog_tv_content);
			// Lets long text scroll inside the fixed-size dialog.
			textView.setMovementMethod(ScrollingMovementMethod.getInstance()); 
			textView.setText(content);
			// flag must be non-null; with "F" both buttons get the force-upgrade labels, and any
			// other value keeps the layout's labels.
			if(flag.equals("F")){
				btnRight.setText(context.getString(R.string.btn_right_upgrade_force));
				btnLeft.setText(context.getString(R.string.btn_cancel_upgrade_force));
			}
			btnLeft.setOnClickListener(new DebouncedClickListener() {
				
				@Override
				public void onEffectClick(View v) {
					cancelUpgradeDialog();
					// The label is read from the button at tap time, so it is whichever text the
					// flag check left in place.
					String result = ((Button)v).getText().toString();
					if(listener == null){
						return;
					}
					listener.onText(result);
				}
			});
			
			btnRight.setOnClickListener(new DebouncedClickListener() {
				
				@Override
				public void onEffectClick(View v) {
					cancelUpgradeDialog();
					String result = ((Button)v).getText().toString();
					if(listener == null){
						return;
					}
					listener.onText(result);
				}
			});
		}
	}
	

	
	/**
	 * Closes any shown dialog of all four kinds and clears every field.
	 */
	public void cancelAllDialogs(){
		cancelGeneralDialog();
		cancelNetDialog();
		cancelKnowDialog();
		cancelUpgradeDialog();
	}
	
	public void cancelGeneralDialog(){
		// A null or hidden dialog is skipped, yet the field is still cleared.
		if (null != generalDialog && generalDialog.isShowing()) {
			generalDialog.cancel();
		}
		generalDialog = null;
	}
	
	public void cancelKnowDialog(){
		if(null != knowDialog && knowDialog.isShowing()) {
			knowDialog.cancel();
		}
		knowDialog = null;
	}
	
	public void cancelNetDialog(){
		if(null != checkNetDialog && checkNetDialog.isShowing()){
			checkNetDialog.cancel();
		}
		checkNetDialog = null;
	}
	
	public void cancelUpgradeDialog(){
		if (null != upgradeDialog && upgradeDialog.isShowing()) {
			upgradeDialog.cancel();
		}
		upgradeDialog = null;
	}
	
	public void showDialog(Context context,String message,String left,String right){
		if(context == null){
			return;
		}
		// context must be an Activity, since the cast fails for any other Context; a finishing
		// activity gets no dialog.
		boolean isFinishing = ((Activity) context).isFinishing();
		if (isFinishing) {
			return;
		}
		// A dialog of this kind still on screen is cancelled before a new one is built, so
		// repeated calls replace it rather than stack.
		cancelGeneralDialog();
		initGeneralDialog(context);
		// This overload passes no callback, so button taps only close the dialog.
		onCreateGeneralDialog(context, message, left, right, null);
	}
	
	public void showDialog(Context context,String message,String left,String right,TextCallback callback){
		if(context == null){
			return;
		}
		boolean isFinishing = ((Activity) context).isFinishing();
		if (isFinishing) {
			return;
		}
		cancelGeneralDialog();
		initGeneralDialog(context);
		onCreateGeneralDialog(context, message, left, right, callback);
	}
	
	public void showKnowDialog(Context context,String message){
		if(context == null){
			return;
		}
		boolean isFinishing = ((Activity) context).isFinishing();
		if (isFinishing) {
			return;
		}
		cancelKnowDialog();
		initKnowDialog(context);
		// Without a callback, the button only closes the notice.
		onCreateKnowDialog(context, message, null);
	}
	
	public void showKnowDialog(Context context,String message,TextCallback callback){
		if(context == null){
			return;
		}
		boolean isFinishing = ((Activity) context).isFinishing();
		if (isFinishing) {
			return;
		}
		cancelKnowDialog();
		initKnowDialog(context);
		onCreateKnowDialog(context, message, callback);
	}
	
	public void showNetDialog(Context context,String message,String left,String right,TextCallback callback){
		if(context == null){
			return;
		}
		boolean isFinishing = ((Activity) context).isFinishing();
		if (isFinishing) {
			return;
		}
		cancelNetDialog();
		initNetDialog(context);
		onCreateNetDialog(context, message, left, right, callback);
	}
	
	public void showUpgradeDialog(Context context,String message,String flag,TextCallback callback){
		if(context == null){
			return;
		}
		boolean isFinishing = ((Activity) context).isFinishing();
		if (isFinishing) {
			return;
		}
		cancelUpgradeDialog();
		initUpgradeDialog(context);
		// flag is passed on unchecked; a null flag throws in onCreateUpgradeDialog after the
		// dialog is already shown.
		onCreateUpgradeDialog(context, message, flag, callback);
	}
}
