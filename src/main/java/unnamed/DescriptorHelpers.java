package unnamed;

/**
 * The result an Initializer receives.
 */
public class DescriptorHelpers {
}
