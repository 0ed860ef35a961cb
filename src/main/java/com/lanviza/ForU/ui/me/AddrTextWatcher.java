/*
 * Watches one field of the address form. After any edit, it enables the save button when at least
 * one of the five inputs has text, and disables it when all are empty. While the user types in the
 * name field, it strips newline characters, writes the cleaned text back and moves the cursor to
 * the end.
 */
package com.lanviza.ForU.ui.me;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.regex.Pattern;

public class AddrTextWatcher implements TextWatcher {

	final MyAddrMgrActivity activity;
	/**
	 * Field this watcher is attached to; onTextChanged compares it with nameInput so that only the
	 * name field gets newlines removed.
	 */
	private TextView textView;

	public AddrTextWatcher(MyAddrMgrActivity activity, TextView editText) {
		this.activity = activity;
		this.textView = editText;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// 任一输入项有内容时启用保存按钮
		Editable etName = activity.nameInput.getText();
		Editable etPhone = activity.phoneInput.getText();
		Editable etAddr = activity.addrInput.getText();
		CharSequence etArea = activity.areaInput.getText();
		Editable etDetail = activity.detailInput.getText();
		if ((etName != null && etName.length() > 0)
				|| (etPhone != null && etPhone.length() > 0)
				|| (etAddr != null && etAddr.length() > 0)
				|| (etArea != null && etArea.length() > 0)
				|| (etDetail != null && etDetail.length() > 0)) {
			activity.saveButton.setEnabled(true);
		} else {
			activity.saveButton.setEnabled(false);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (textView.equals(activity.nameInput)) {
			String content = activity.nameInput.getText().toString();
			String temp = Pattern.compile("[\\n]").matcher(content)
					.replaceAll("");
			// Rewrites only when a newline was actually removed. setText fires the watcher again,
			// and the second pass finds nothing to strip, so it stops there.
			if (!content.equals(temp)) {
				activity.nameInput.setText(temp);
				activity.nameInput.setSelection(temp.length());
			}
		}
	}
}
