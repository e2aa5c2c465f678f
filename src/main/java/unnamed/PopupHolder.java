package unnamed;

/**
 * Owner of an overflow popup: the menu it shows, the view the popup anchors to, the popup now
 * shown and the pending request to open it.
 */
public final class PopupHolder {
    /**
     * All four fields are public and mutable, and each starts out null.
     */
    public MenuListener menu;
    public Object menuView;
    public Helper activePopup;
    public Runnable pendingOpen;
}
