/*
 * Stand-in for AppCompat's AlertDialog under its shrunk name, with its builder a_2.
 */
package a.b.k;

import android.content.Context;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

public class g extends AlertDialog {

    public g(Context context) {
        super(context);
    }

    public static class a_2 {
        /** The parameters that a() applies to the dialog. */
        public final AlertController.b_2 a_5;

        public a_2(Context context) {
            a_5 = new AlertController.b_2(context);
        }

        public g a() {
            g dialog = new g(a_5.context);
            a_5.a(dialog);
            return dialog;
        }
    }
}
