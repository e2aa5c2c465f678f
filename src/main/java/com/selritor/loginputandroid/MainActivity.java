package com.selritor.loginputandroid;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.HashSet;

import unnamed.BaseActivity;
import unnamed.InsetsPaddingListener;
import unnamed.NavDestinationListener;

/**
 * The settings app: four tabs in a bottom navigation over one navigation host. The bar shows on
 * the tabs' own screens and slides away on the pages opened from them.
 */
public class MainActivity extends BaseActivity {
    /** Read by helpers only to make sure this class is initialized. */
    public static int CLASS_INIT;
    /** Read by the insets helpers only to make sure this class is initialized. */
    public static int INIT_FLAG;

    static {
        CLASS_INIT = 0;
        INIT_FLAG = 0;
    }

    /** Whether the bottom navigation is shown; NavDestinationListener keeps it in step. */
    public boolean bottomNavVisible = true;
    /** View tag key under which a view may carry an int[] {top, bottom} of its own padding. */
    public int paddingTagKey = R.id.main_padding_tag;

    private NavController navController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);

        NavHostFragment host = (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_container);
        // No null check: the layout must hold a NavHostFragment under this id, or this line
        // throws.
        navController = host.getNavController();

        BottomNavigationView navView = findViewById(R.id.nav_view);
        View overlay = findViewById(R.id.nav_overlay);

        // The tabs' own destinations: on these the bottom bar shows.
        HashSet<Integer> topLevel = new HashSet<>();
        topLevel.add(R.id.nav_pref);
        topLevel.add(R.id.nav_func);
        topLevel.add(R.id.nav_others);
        topLevel.add(R.id.nav_cloud);

        // Each tab pops back to the graph's start destination, saving the popped back stack, and
        // restores the tab's own saved stack. Single top keeps a second tap on a tab from stacking
        // a copy of its screen.
        navView.setOnItemSelectedListener(item -> {
            NavOptions options = new NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setRestoreState(true)
                    .setPopUpTo(navController.getGraph().getStartDestinationId(), false, true)
                    .build();
            try {
                navController.navigate(item.getItemId(), null, options);
                return true;
            } catch (IllegalArgumentException e) {
                return false;
            }
        });
        // topLevel decides when the bar shows; the listener also gets the bar, this activity and
        // the overlay.
        navController.addOnDestinationChangedListener(new NavDestinationListener(topLevel, navView, this, overlay));

        View content = findViewById(R.id.nav_host_fragment_container);
        // The paddings are read once, before any insets are applied, so they are the layout's own
        // values.
        ViewCompat.setOnApplyWindowInsetsListener(content,
                new InsetsPaddingListener(this, content.getPaddingTop(), content.getPaddingBottom()));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up first pops within the navigation graph. The activity's default handling runs only
        // when nothing was popped.
        return navController.navigateUp() || super.onSupportNavigateUp();
    }
}
