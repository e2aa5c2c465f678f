/*
 * Descriptor check that compares a function's value-parameter count with expectedCount, with
 * shared instances for zero and one.
 */
package unnamed;

public final class ValueParameterCheck extends DescriptorCheck {
  public static final ValueParameterCheck noValueParameters;
  public static final ValueParameterCheck singleValueParameter;
  public final int expectedCount;

  static {
    ValueParameterCheck valueParameterCheck = new ValueParameterCheck("must have no value parameters", 0);
    noValueParameters = valueParameterCheck;
    ValueParameterCheck valueParameterCheck2 = new ValueParameterCheck("must have a single value parameter", 1);
    singleValueParameter = valueParameterCheck2;
  }

  public ValueParameterCheck(String description, int expectedCount) {
    super(description, 1);
    this.expectedCount = expectedCount;
  }

  @Override
  public final boolean check(CheckedFunctionDescriptor descriptor) {
    switch (expectedCount) {
      case 0:
        return descriptor.getValueParameters().isEmpty();
      case 1:
        return descriptor.getValueParameters().size() == 1;
      // Any expectedCount other than 0 or 1 requires exactly two parameters; e.g. expectedCount 5
      // still accepts only a size of 2.
      default:
        return descriptor.getValueParameters().size() == 2;
    }
  }
}
