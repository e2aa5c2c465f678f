/*
 * Provides twenty-five shared instances of one class, `slot01` to `slot25`, each created once when
 * the class loads. The class declares no state of its own, so only object identity tells the
 * constants apart. Code that uses them can compare a reference against a particular slot.
 */
package unnamed;

public final class SharedInstances extends InstanceBase {
    /**
     * Each slot is a separate object created by its own constructor call, so no two slots are the
     * same reference.
     */
    public static final SharedInstances slot01 = new SharedInstances();
    public static final SharedInstances slot02 = new SharedInstances();
    public static final SharedInstances slot03 = new SharedInstances();
    public static final SharedInstances slot04 = new SharedInstances();
    public static final SharedInstances slot05 = new SharedInstances();
    public static final SharedInstances slot06 = new SharedInstances();
    public static final SharedInstances slot07 = new SharedInstances();
    public static final SharedInstances slot08 = new SharedInstances();
    public static final SharedInstances slot09 = new SharedInstances();
    public static final SharedInstances slot10 = new SharedInstances();
    public static final SharedInstances slot11 = new SharedInstances();
    public static final SharedInstances slot12 = new SharedInstances();
    public static final SharedInstances slot13 = new SharedInstances();
    public static final SharedInstances slot14 = new SharedInstances();
    public static final SharedInstances slot15 = new SharedInstances();
    public static final SharedInstances slot16 = new SharedInstances();
    public static final SharedInstances slot17 = new SharedInstances();
    public static final SharedInstances slot18 = new SharedInstances();
    public static final SharedInstances slot19 = new SharedInstances();
    public static final SharedInstances slot20 = new SharedInstances();
    public static final SharedInstances slot21 = new SharedInstances();
    public static final SharedInstances slot22 = new SharedInstances();
    public static final SharedInstances slot23 = new SharedInstances();
    public static final SharedInstances slot24 = new SharedInstances();
    public static final SharedInstances slot25 = new SharedInstances();
}
