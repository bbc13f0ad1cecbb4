/*
 * Stand-in for Mobile Ads' AdRequest under its shrunk name; a_2 is its builder, whose a is the
 * request being built (n: the request agent).
 */
package b.b.b.a.a;

public class e {
    public String n;

    public static class a_2 {
        public final e a = new e();

        public e a() {
            return a;
        }
    }
}
