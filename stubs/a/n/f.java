/*
 * Stand-in for AndroidX's lifecycle observer under a shrunk name: told each state that its
 * lifecycle moves to.
 */
package a.n;

public interface f {
    void a(e.b_2 state);
}
