/*
 * Stand-in for Mobile Ads' initializer under its shrunk name. Google's ad service is not
 * rebuilt: initializing only records the application context.
 */
package b.b.b.a.e.a;

import android.content.Context;

public class yj2 {
    private static final yj2 instance = new yj2();

    public Context context;

    public static yj2 b() {
        return instance;
    }

    public void a(Context context, String applicationCode, b.b.b.a.a.w.c_2 listener) {
        // The listener is never called, unlike Mobile Ads' initializer.
        this.context = context.getApplicationContext();
    }
}
