/*
 * Stand-in for Play Billing's broadcast manager under its shrunk name: the Context (a) and the
 * purchases-updated receiver (b).
 */
package b.a.a.a;

import android.content.Context;

public class x {
    public final Context a;
    public final y b;

    public x(Context context, i listener) {
        this.a = context;
        this.b = new y(this, listener);
    }
}
