/*
 * Shows a dialog that collects a name, phone number and address, one at a time through a shared
 * instance. onCreate returns the lazily built singleton; show closes any open dialog, builds a new
 * one and wires its buttons. Cancel only closes the dialog. OK reads the trimmed fields and checks
 * them with checkData; only when all pass does it hand them to OnBinGoCallBack and close the
 * dialog. The binGoDialog field is the state every step shares, and it is null whenever no dialog
 * is held.
 */
package com.lanviza.ForU.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.validate.InputValidator;
import com.lanviza.util.ValidationUtils;

public class BinGoDialog{
    
    /**
     * The single shared instance handed out by onCreate; it is created once and then reused.
     */
    private static BinGoDialog dialog = null;
    
    /**
     * The dialog currently held; show replaces it each time, and cancel sets it back to null.
     */
    public Dialog binGoDialog = null;
    
    private BinGoDialog() {super();};
    
    /**
     * Builds a fresh Dialog with no title, full screen and a transparent background. It cannot be
     * cancelled by the back key or by an outside touch, so only the two buttons close it.
     */
    private void init(Context context){
        binGoDialog = null;
        binGoDialog = new Dialog(context);
        binGoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binGoDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binGoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binGoDialog.setCancelable(false);
        binGoDialog.setCanceledOnTouchOutside(false);
    }
    /**
     * 获取对象
     * @Title: onCreate
     * @return BinGoDialog
     */
    public static BinGoDialog onCreate(){
        // Double-checked creation: the lock is taken only while no instance exists yet.
        if(dialog == null){
            synchronized (BinGoDialog.class) {
                if(dialog == null){
                    dialog = new BinGoDialog();
                }
            }
        }
        return dialog;
    }
    /**
     * 关闭窗口
     * @Title: cancel
     * @return void
     */
    public void cancel(){
        // Only a dialog that is showing is cancelled, but the field is cleared in every case, so
        // the next show always starts from a new Dialog.
        if (binGoDialog != null && binGoDialog.isShowing()) {
            binGoDialog.cancel();
        }
        binGoDialog = null;
    }
    /**
     * 展现窗口
     * @Title: show
     * @param context
     * @param tItle
     * @param callBack
     * @return void
     */
    public void show(Context context, String tItle, OnBinGoCallBack callBack){
        if (context != null) {
            // The previous dialog is closed before init overwrites the field; otherwise it would
            // stay on screen with no reference left to cancel it.
            cancel();
            init(context);
            bulid(context, tItle, callBack);
        }
    }
    
    private void bulid(Context context, String tItle, final OnBinGoCallBack callBack){
        if(context != null){
            // The dialog is shown first and its content view set afterwards, so the findViewById
            // calls below look inside the shown window.
            binGoDialog.show();
            
            Window window = binGoDialog.getWindow();
            window.setContentView(R.layout.bingo_dialog);
            final TextView cancelView = (TextView) window.findViewById(R.id.bingo_dialog_cancel);
            final TextView okView = (TextView) window.findViewById(R.id.bingo_dialog_ok);
            
            TextView titleView = (TextView) window.findViewById(R.id.bingo_dialog_title);
            final EditText nameEdit = (EditText) window.findViewById(R.id.bingo_dialog_name);
            final EditText phoneEdit = (EditText) window.findViewById(R.id.bingo_dialog_phone);
            final EditText addrEdit = (EditText) window.findViewById(R.id.bingo_dialog_addr);
            
            titleView.setText(tItle);
            
            cancelView.setOnClickListener(new DebouncedClickListener() {
                
                @Override
                public void onEffectClick(View v) {
                    cancel();
                }
            });
            
            okView.setOnClickListener(new DebouncedClickListener() {
                
                @Override
                public void onEffectClick(View v) {
                    String name = nameEdit.getText().toString().trim();
                    String phone = phoneEdit.getText().toString().trim();
                    String addr = addrEdit.getText().toString().trim();
                    
                    // On invalid input, checkData has already shown a toast and the dialog stays
                    // open for correction. On valid input, the callback runs before cancel closes
                    // the dialog.
                    if(checkData(name, phone, addr)){
                        if(callBack != null){
                            callBack.onBinGoCallBack(name, phone, addr);
                        }
                        cancel();
                    }
                }
            });
        }
        
    }
    /**
     * Checks run in the order name, phone empty, phone format, address, and stop at the first
     * failure, so only one message is shown. For example, an empty name together with a malformed
     * phone toasts only the name message and returns false.
     */
    final boolean checkData(String name, String phone, String addr){
        if(ValidationUtils.isEmpty(name)){
            MyToast.makeText("姓名不能为空");
        }else if(ValidationUtils.isEmpty(phone)){
            MyToast.makeText("手机号码不能为空");
        }else if(!InputValidator.isMobileNumber(phone)){
            MyToast.makeText("手机号码格式错误");
        }else if(ValidationUtils.isEmpty(addr)){
            MyToast.makeText("收货地址不能为空");
        }else{
            return true;
        }
        return false;
    }

    /**
     * 中奖信息录入接口
     */
    public interface OnBinGoCallBack {
        /**
         * Receives the trimmed values, and only after all of them have passed checkData.
         */
        public void onBinGoCallBack(String name, String phone, String addr);
    }
}
