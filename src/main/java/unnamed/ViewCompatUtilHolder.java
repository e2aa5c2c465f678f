package unnamed;

/** An unused slot of the keyboard holder, kept for its field type. */
public final class ViewCompatUtilHolder {
}
