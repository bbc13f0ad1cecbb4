/*
 * Stand-in for AndroidX's ActivityResultLauncher under its shrunk name.
 */
package a.a.e;

import android.os.Bundle;

public abstract class c_2<I> {
    /** Launches for the input, with the given activity options (or null). */
    public abstract void a(I input, Bundle options);
}
