/*
 * Stand-in for AndroidX's AppCompatActivity under its shrunk name: a framework Activity with a
 * lifecycle that follows its callbacks and an activity result registry fed from
 * onActivityResult.
 */
package a.b.k;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicInteger;

public class j extends Activity {

    /** Numbers the registration keys of every activity. */
    public static final AtomicInteger j_2 = new AtomicInteger();

    /** The activity result registry. */
    public final a.a.e.e k = new a.a.e.e(this);

    private final a.n.i lifecycle = new a.n.i();

    /** The lifecycle, moved by this activity's callbacks. */
    public a.n.e a() {
        return lifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.a(a.n.e.b_2.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.a(a.n.e.b_2.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.a(a.n.e.b_2.RESUMED);
    }

    @Override
    protected void onPause() {
        lifecycle.a(a.n.e.b_2.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.a(a.n.e.b_2.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.a(a.n.e.b_2.DESTROYED);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!k.a(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
