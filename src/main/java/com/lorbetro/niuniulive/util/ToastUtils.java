package com.lorbetro.niuniulive.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static Toast toast;

    public static void showToast(Context context, int resID) {
        // Looks up the string resource and passes it on. resID must be a string resource, or
        // getString throws.
        ToastUtils.showToast(context, context.getString(resID));
    }

    // Does nothing; toasts are not shown.
    public static void showToast(final Context context, final String str) {
    }
}
