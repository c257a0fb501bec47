package org.wysaid.myUtils;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for android-gpuimage-plus' MsgUtil (org.wysaid is not served): a short toast.
 */
public final class MsgUtil {
    private MsgUtil() {
    }

    public static void toastMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
