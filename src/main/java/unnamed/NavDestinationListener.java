/*
 * Keeps the bottom navigation bar, the action bar's up button and an overlay view in step with
 * navigation. The checked menu item comes from the ids in hideDestinations that are on the back
 * stack. Whether the new destination's id is in that set decides the rest: in the set, the bar
 * slides in, the up button is off and the overlay leaves; otherwise the bar slides out, the up
 * button is on and the overlay enters. activity.bottomNavVisible remembers the last decision, so
 * the bar animates only when that decision flips.
 */
package unnamed;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.ActionBar;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selritor.loginputandroid.MainActivity;
import com.selritor.loginputandroid.R;

import java.util.HashSet;

public final class NavDestinationListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;
    /**
     * Destination ids, held as Numbers, for which the bottom bar is shown.
     */
    public final HashSet hideDestinations;
    public final BottomNavigationView navView;
    public final View overlay;

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        destination.getClass();
        // first id other than nav_pref that the controller accepts; nav_pref otherwise
        int selectedId = R.id.nav_pref;
        // HashSet iteration order decides which id wins when several of them are on the back
        // stack.
        for (Object element : hideDestinations) {
            int candidate = ((Number) element).intValue();
            if (candidate == R.id.nav_pref) {
                continue;
            }
            try {
                // getBackStackEntry throws IllegalArgumentException when the id is not on the back
                // stack, which moves on to the next id.
                controller.getBackStackEntry(candidate);
            } catch (IllegalArgumentException ignored) {
                continue;
            }
            selectedId = candidate;
            break;
        }
        // findItem gives null when the menu has no item with this id, and then nothing is checked.
        MenuItem item = navView.getMenu().findItem(selectedId);
        if (item != null) {
            item.setChecked(true);
        }

        boolean hide = hideDestinations.contains(destination.getId());

        // Same decision as last time: only a bar left in the wrong state is repaired, without
        // animation.
        if (activity.bottomNavVisible == hide) {
            // route unchanged; just adjust final visibility if needed
            if (hide && navView.getVisibility() == View.GONE) {
                navView.clearAnimation();
                navView.setVisibility(View.VISIBLE);
            } else if (!hide && navView.getVisibility() == View.VISIBLE && navView.getAnimation() == null) {
                // A bar that still has an animation attached is left alone, so a running slide-out
                // is not cut short.
                navView.setVisibility(View.GONE);
            }
        } else {
            // route changed; update visibility and animate
            activity.bottomNavVisible = hide;
            // Stops any animation in progress before starting the new one.
            navView.clearAnimation();
            if (hide) {
                Animation anim = AnimationUtils.loadAnimation(activity, R.anim.slide_in_bottom);
                navView.setVisibility(View.VISIBLE);
                navView.startAnimation(anim);
            } else {
                Animation anim = AnimationUtils.loadAnimation(activity, R.anim.slide_out_bottom);
                // The bar stays visible while it slides out; HideAnimationListener receives the
                // activity and the view for when the animation ends.
                anim.setAnimationListener(new HideAnimationListener(activity, navView));
                navView.startAnimation(anim);
            }
        }

        ActionBar bar = activity.getSupportActionBar();
        if (bar != null) {
            // The up button is offered only on destinations outside the set.
            bar.setDisplayHomeAsUpEnabled(!hide);
        }
        ActionBar bar2 = activity.getSupportActionBar();
        if (bar2 != null) {
            bar2.setHomeButtonEnabled(!hide);
        }

        // The overlay does the opposite of the bar and animates only when its visibility actually
        // changes.
        if (hide) {
            if (overlay.getVisibility() == View.VISIBLE) {
                overlay.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.nav_pop_exit));
                overlay.setVisibility(View.GONE);
            }
        } else {
            if (overlay.getVisibility() == View.GONE) {
                overlay.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.nav_enter));
                overlay.setVisibility(View.VISIBLE);
            }
        }
    }

    public NavDestinationListener(HashSet hideDestinations, BottomNavigationView navView, MainActivity activity, View overlay) {

        this.hideDestinations = hideDestinations;
        this.navView = navView;
        this.activity = activity;
        this.overlay = overlay;
    }
}
