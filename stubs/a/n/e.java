/*
 * Stand-in for AndroidX Lifecycle under its shrunk name: a lifecycle whose observers hear
 * each state it moves to.
 */
package a.n;

public abstract class e {

    /** The lifecycle states, lowest first. */
    public enum b_2 {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        /** True when this state is at least the given one. */
        public boolean a(b_2 state) {
            return compareTo(state) >= 0;
        }
    }

    /** Adds an observer. */
    public abstract void a(f observer);
}
