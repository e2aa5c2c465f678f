package unnamed;

/**
 * A popup that shows a list: whether it is showing, dismissing it, and the list it scrolls.
 */
public interface PopupWindowHolder {
    /**
     * Whether the popup is showing now.
     */
    boolean isShowing();

    void dismiss();

    NestedScrollHost getScrollHost();
}
