/*
 * Stand-in for Play Billing's BillingResult under its shrunk name: a response code (a) and a
 * debug message (b), built with a_2.
 */
package b.a.a.a;

public class g {
    public int a;
    public String b;

    public static a_2 a() {
        return new a_2();
    }

    public static class a_2 {
        public int a;
        public String b = "";

        public g a() {
            g result = new g();
            result.a = a;
            result.b = b;
            return result;
        }
    }
}
