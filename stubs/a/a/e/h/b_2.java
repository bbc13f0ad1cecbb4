/*
 * Stand-in for AndroidX's ActivityResultContracts.OpenDocument under its shrunk name.
 */
package a.a.e.h;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class b_2 {

    /** Asks for one openable document of the given MIME types. */
    public Intent a(Context context, String[] mimeTypes) {
        return new Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                .setType("*/*");
    }

    /** The chosen document, or null when nothing was chosen. */
    public Uri a(int resultCode, Intent intent) {
        if (intent == null || resultCode != Activity.RESULT_OK) {
            return null;
        }
        return intent.getData();
    }
}
