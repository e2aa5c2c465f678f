package unnamed;

/**
 * Controls a settings page's rows; while listenersEnabled is false, row listeners don't report
 * changes (e.g. while the page itself sets the values).
 */
public class SettingsController {
    /**
     * Starts true; set it false around programmatic updates, then back to true.
     */
    public boolean listenersEnabled = true;
}
