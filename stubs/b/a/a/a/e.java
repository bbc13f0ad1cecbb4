/*
 * Stand-in for Play Billing's BillingClientStateListener (setup finished) under its shrunk name.
 */
package b.a.a.a;

public interface e {
    void a(g result);
}
