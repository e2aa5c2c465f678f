package unnamed;

/**
 * Base type of view binders; ViewBinder2 adds no members.
 */
public interface BinderBase {
}
