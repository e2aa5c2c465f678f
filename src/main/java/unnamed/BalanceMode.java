/*
 * Three balance levels, declared from constrained to generous; each ordinal follows this order.
 */
package unnamed;

public enum BalanceMode {
    CONSTRAINED,
    BALANCED,
    GENEROUS;

  private BalanceMode() {}
}
