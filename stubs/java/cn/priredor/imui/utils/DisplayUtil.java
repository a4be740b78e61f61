// Stand-in for the IMUI message list (cn.priredor.imui): dp to pixel conversion.
package cn.priredor.imui.utils;

import android.content.Context;

public class DisplayUtil {

    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
