// Stand-in for the RK frame library (com.ruking.frame.library, not served here): shows a short toast.
package com.ruking.frame.library.view;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private ToastUtil() {
    }

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
