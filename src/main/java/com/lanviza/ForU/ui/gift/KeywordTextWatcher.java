/*
 * Watches the add-friends search input: after each edit it shows the clear button only while text
 * is present and enforces a 20-character limit. afterTextChanged reads the length from lastText,
 * the sequence that beforeTextChanged saved.
 */
package com.lanviza.ForU.ui.gift;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

class KeywordTextWatcher implements TextWatcher {

    final GiftAddFriendsActivity activity;
    CharSequence lastText;
    private int selectionStart;
    private int selectionEnd;

    KeywordTextWatcher(GiftAddFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        lastText = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (lastText.length() > 0) {
            activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            activity.clearButton.setVisibility(View.GONE);
        }
        selectionStart = activity.searchInput.getSelectionStart();
        selectionEnd = activity.searchInput.getSelectionEnd();
        // Over 20 characters, a toast warns and the character just before the cursor is deleted.
        // The edited text is then set back, and the cursor is placed at the saved start. Example:
        // typing a 21st character at the end leaves the cursor at 21, so delete(20, 21) removes
        // it.
        if (lastText.length() > 20) {
            Toast.makeText(activity, "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
            editable.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionStart;
            activity.searchInput.setText(editable);
            activity.searchInput.setSelection(tempSelection);
        }
    }
}
