/*
 * Stand-in for Play Billing's BillingFlowParams under its shrunk name.
 */
package b.a.a.a;

import java.util.ArrayList;

public class f {
    /** Account id (b), obfuscated profile id (e), SKU to replace (c), its purchase token (d). */
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    /** Proration mode. */
    public int f;
    /** The SKUs to buy. */
    public ArrayList<j> g;
    /** Virtual reality. */
    public boolean h;

    public f(Void unused) {
    }
}
