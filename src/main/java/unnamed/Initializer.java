/*
 * Callback interface that receives a DescriptorHelpers result through onResult.
 */
package unnamed;

public interface Initializer {
    void onResult(DescriptorHelpers helpers);
}
