/*
 * Helpers for a looping loading animation and for accent and colour tints.
 */
package app.batch;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

public final class ViewTintUtils {
    private ViewTintUtils() {
    }

    public static void startLoading(LottieAnimationView view) {
        view.setVisibility(View.VISIBLE);
        view.setRepeatCount(LottieDrawable.INFINITE);
        view.playAnimation();
    }

    public static void applyTint(LottieAnimationView view) {
        // If the theme has no colorAccent, the colour is 0, which gives a fully transparent tint.
        view.setImageTintList(ColorStateList.valueOf(ThemeAttrs.resolveColor(view.getContext(), android.R.attr.colorAccent, null, 0)));
    }

    public static void setTint(Drawable drawable, int color) {
        // The drawable is mutated first, so the tint does not reach other drawables that share its
        // constant state.
        drawable.mutate().setTint(color);
    }
}
