package stark.common.basic.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.blankj.utilcode.util.Utils;

/** Stand-in for the maker's SDK (not served). */
public class StkDrawableUtil {

    /** The shape drawable resId, mutated so that the new corner radius is its own. */
    public static Drawable changeGradientDrawableRadius(int resId, float radius) {
        GradientDrawable drawable = (GradientDrawable) Utils.getApp().getDrawable(resId).mutate();
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
