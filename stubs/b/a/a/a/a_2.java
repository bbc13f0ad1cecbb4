/*
 * Stand-in for Play Billing's AcknowledgePurchaseParams under its shrunk name: a is the
 * purchase token.
 */
package b.a.a.a;

public class a_2 {
    public String a;

    public a_2(Void unused) {
    }
}
