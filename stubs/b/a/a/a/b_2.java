/*
 * Stand-in for Play Billing's AcknowledgePurchaseResponseListener under its shrunk name.
 */
package b.a.a.a;

public interface b_2 {
    void a(g result);
}
