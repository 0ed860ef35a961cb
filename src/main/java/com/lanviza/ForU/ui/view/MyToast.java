/*
 * Shows short messages through one shared Toast that uses the toast_layout view and the
 * application context. The first call inflates the layout and stores the toast. Later calls only
 * replace the text in toast_text and show the toast again, and cancel hides it.
 */
package com.lanviza.ForU.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lanviza.ForU.R;
import com.lanviza.ForU.base.BaseApplication;

public class MyToast {
	private static Toast toast;

	public static void cancel() {
		if (toast != null) {
			toast.cancel();
		}
	}

	public static void makeText(String msg) {
		Context context = BaseApplication.getInstance().getAppContext();
		// When the application context is null, nothing is created or shown.
		if (context != null) {
			if (toast == null) {
				toast = new Toast(context);
				View layoutView = View.inflate(context,
						R.layout.toast_layout,
						null);
				TextView textView = (TextView) layoutView
						.findViewById(R.id.toast_text);

				textView.setText(msg);
				toast.setView(layoutView);
				toast.setDuration(Toast.LENGTH_SHORT);
			} else {
				TextView textView = (TextView) toast.getView()
						.findViewById(R.id.toast_text);
				textView.setText(msg);
			}
			toast.show();
		}
	}
}
