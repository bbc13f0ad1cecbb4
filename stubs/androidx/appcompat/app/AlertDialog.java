/*
 * Stand-in for AppCompat's AlertDialog: a framework AlertDialog, with the Builder calls that
 * the app makes. a.b.k.g is the same dialog under its shrunk name.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder extends a.b.k.g.a_2 {

        public Builder(Context context) {
            super(context);
        }

        public Builder setTitle(CharSequence title) {
            a_5.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            a_5.message = message;
            return this;
        }

        public Builder setView(View view) {
            a_5.t = view;
            a_5.s = 0;
            a_5.u = false;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            a_5.i = text;
            a_5.j = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            a_5.k = text;
            a_5.l = listener;
            return this;
        }

        public AlertDialog create() {
            return a();
        }
    }
}
