/*
 * Shows short toasts through one static Toast that every call shares, so a new message replaces
 * the previous text instead of stacking.
 */
package com.lorbetro.niuniulive.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static Toast toast;

    public static void showToast(Context context, int resID) {
        ToastUtils.showToast(context, context.getString(resID));
    }

    // Shows the text as a short toast, reusing the one Toast.
    public static void showToast(final Context context, final String str) {
        // Only the first call creates the toast with its context, and later calls change its text.
        if (toast == null) {
            toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
        } else {
            toast.setText(str);
        }
        toast.show();
    }
}
