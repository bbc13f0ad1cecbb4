/*
 * Stand-in for Play Billing's BillingClient under its shrunk name: the client type, whose one
 * implementation is d.
 */
package b.a.a.a;

public abstract class c_2 {
    /** True when connected and ready. */
    public abstract boolean a();
}
