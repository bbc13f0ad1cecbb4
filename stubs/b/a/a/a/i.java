/*
 * Stand-in for Play Billing's PurchasesUpdatedListener under its shrunk name.
 */
package b.a.a.a;

public interface i {
    void a(g result, java.util.List<h> purchases);
}
