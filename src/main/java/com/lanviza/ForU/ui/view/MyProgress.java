/*
 * Keeps a single shared progress dialog. onCreate lazily creates one instance and returns it. show
 * replaces any open dialog with a new one that cannot be cancelled, using the myProgress style and
 * layout. hide cancels the dialog and drops the reference.
 */
package com.lanviza.ForU.ui.view;

import android.app.Dialog;
import android.content.Context;

import com.lanviza.ForU.R;

public class MyProgress {
	
	private Dialog mDialog;
	
	private static MyProgress mInstance=null;
	
	private MyProgress(){};
	
	public static MyProgress onCreate(){
		if(mInstance==null){
			synchronized (MyProgress.class) {
				if(mInstance==null){
					mInstance=new MyProgress();
				}
			}
		}

		return mInstance;
	}

	public void hide(){
		if(mDialog!=null&&mDialog.isShowing()){
			mDialog.cancel();
		}
		// The reference is cleared even when the dialog was not showing, so a stale dialog is
		// never cancelled later.
		mDialog=null;
	}
	
	public void show(Context context){
		if(context!=null){
			hide();
			// Each call closes any earlier dialog before replacing the reference.
			mDialog = new Dialog(context, R.style.myProgress);
			mDialog.show();
			mDialog.setCancelable(false);
			mDialog.setCanceledOnTouchOutside(false);
			mDialog.getWindow().setContentView(R.layout.myprogress);
		}
	}
}
