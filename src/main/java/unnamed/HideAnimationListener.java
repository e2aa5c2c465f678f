package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selritor.loginputandroid.MainActivity;

/**
 * Ends the slide-out of the bottom navigation: the bar is gone once the animation ends, unless it
 * was asked to show again meanwhile.
 */
public final class HideAnimationListener implements Animation.AnimationListener {
    public final MainActivity activity;
    public final BottomNavigationView navView;

    public HideAnimationListener(MainActivity activity, BottomNavigationView navView) {
        this.activity = activity;
        this.navView = navView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Checked only when the animation ends, so a show asked for during the slide-out keeps the
        // bar visible.
        if (!this.activity.bottomNavVisible) {
            this.navView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
