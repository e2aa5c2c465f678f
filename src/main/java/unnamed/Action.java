package unnamed;

/**
 * Base type of the keyboard actions (text edits, mode switches, panel actions...).
 */
public abstract class Action {
}
