/*
 * Single-method contract: an implementation receives another Linkable through link.
 */
package unnamed;

public interface Linkable {

  void link(Linkable other);

}
