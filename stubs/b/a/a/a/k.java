/*
 * Stand-in for Play Billing's SkuDetailsResponseListener under its shrunk name.
 */
package b.a.a.a;

public interface k {
    void a(g result, java.util.List<j> skuDetails);
}
