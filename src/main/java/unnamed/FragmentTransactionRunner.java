/*
 * Wraps a fragment transaction so it can be committed later; the static commitNow applies it
 * synchronously when called.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;

/** A fragment transaction to commit later (DelayedTask kind 2). */
public final class FragmentTransactionRunner {
    public final FragmentTransaction transaction;

    public FragmentTransactionRunner(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public static void commitNow(FragmentTransactionRunner runner) {
        runner.transaction.commitNow();
    }
}
