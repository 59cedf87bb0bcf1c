/*
 * Returns an EditText's text with leading and trailing whitespace trimmed, so input of only spaces
 * becomes empty.
 */
package com.cyvora.bank.my.util;

import android.widget.EditText;

public class EditTextUtils {

    public static String getText(EditText editText) {
        return editText.getText().toString().trim();
    }
}
