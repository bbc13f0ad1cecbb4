/*
 * Stand-in for AndroidX's ActivityResultCallback under its shrunk name.
 */
package a.a.e;

public interface b_2<O> {
    void a(O result);
}
