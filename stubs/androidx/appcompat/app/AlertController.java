/*
 * Stand-in for AppCompat's AlertController: only its parameters (AlertParams, shrunk to b_2),
 * which a dialog builder fills and then applies to a framework AlertDialog.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

public class AlertController {

    public static class b_2 {
        public final Context context;
        public CharSequence title;
        public CharSequence message;
        /** The custom view, or else the id of its layout (s) when not 0; u: spacing given. */
        public View t;
        public int s;
        public boolean u;
        /** Cancelable. */
        public boolean m = true;
        /** The positive button's text and listener (i, j) and the negative ones (k, l). */
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public CharSequence k;
        public DialogInterface.OnClickListener l;

        public b_2(Context context) {
            this.context = context;
        }

        public void a(android.app.AlertDialog dialog) {
            if (title != null) {
                dialog.setTitle(title);
            }
            if (message != null) {
                dialog.setMessage(message);
            }
            View view = t;
            if (view == null && s != 0) {
                view = LayoutInflater.from(context).inflate(s, null);
            }
            if (view != null) {
                dialog.setView(view);
            }
            if (i != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, i, j);
            }
            if (k != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, k, l);
            }
            dialog.setCancelable(m);
        }
    }
}
