/*
 * An empty abstract base that makes its subclasses both Comparable and Serializable.
 */
package unnamed;

import java.io.Serializable;

public abstract class AbstractSortable implements Comparable, Serializable {
}
