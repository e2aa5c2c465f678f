/*
 * Immutable holder for one MultiViewAdapter reference supplied at construction.
 */
package unnamed;

public final class Holder {
    public final MultiViewAdapter value;

    public Holder(MultiViewAdapter value){
        this.value = value;
    }
}
