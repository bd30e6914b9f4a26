// Stand-in for the push SDK's (unserved) logger: writes the message to the Android log.
package cn.jiguang.ao;

import android.util.Log;

public final class a {

    private a() {
    }

    public static void f(String tag, String msg) {
        Log.w(tag, msg);
    }
}
