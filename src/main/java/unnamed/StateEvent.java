package unnamed;

/**
 * What the touch listener asks of the editor connection around a cursor drag: HIDE starts a batch
 * edit so the editor redraws once, RESTORE ends it, REFRESH asks the editor for the new cursor.
 */
public enum StateEvent {
    HIDE,
    RESTORE,
    REFRESH,
}
