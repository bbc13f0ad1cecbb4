/*
 * Stand-in for AndroidX's LifecycleRegistry under its shrunk name: the lifecycle that its
 * owner moves, telling its observers of each step.
 */
package a.n;

import java.util.ArrayList;
import java.util.List;

public class i extends e {

    /** The current state. */
    public e.b_2 b_4 = e.b_2.INITIALIZED;

    private final List<f> observers = new ArrayList<>();

    @Override
    public void a(f observer) {
        observers.add(observer);
    }

    /** Moves to the state and tells each observer. */
    public void a(e.b_2 state) {
        b_4 = state;
        for (f observer : new ArrayList<>(observers)) {
            observer.a(state);
        }
    }
}
