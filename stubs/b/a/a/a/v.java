/*
 * Stand-in for Play Billing's table of ready results under its shrunk name.
 */
package b.a.a.a;

public class v {
    public static final g k = of(0, "");
    public static final g l = of(-1, "Service connection is disconnected.");
    public static final g c = of(3, "Billing service unavailable on device.");
    public static final g m = of(-3, "Timeout communicating with service.");
    public static final g j = of(6, "An internal error occurred.");
    public static final g d = of(5, "Client is already in the process of connecting to billing service.");
    public static final g g_3 = of(5, "SKU type can't be empty.");
    public static final g i = of(5, "Invalid purchase token.");
    public static final g h = of(-2, "Client does not support extra params.");
    public static final g n = of(-2, "Client does not support subscriptions.");
    public static final g o = of(-2, "Client does not support subscriptions update.");
    public static final g b_4 = of(-2, "Client does not support acknowledging purchases.");

    static g of(int code, String message) {
        g.a_2 builder = g.a();
        builder.a = code;
        builder.b = message;
        return builder.a();
    }
}
