/*
 * Interface extending BinderBase that declares no members of its own.
 */
package unnamed;

public interface ViewBinder2 extends BinderBase {}
