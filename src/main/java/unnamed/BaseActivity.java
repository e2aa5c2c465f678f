package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities: an AppCompat activity, so that the screens share the support
 * action bar, the AppCompat dialogs and the app theme.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
