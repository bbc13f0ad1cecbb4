package app.convert;

import android.content.DialogInterface;

import com.melvalin.convertpdftojpg.PdftoJpgActivity;

public class DismissClickListener
        implements DialogInterface.OnClickListener
{
    public final PdftoJpgActivity activity;

    /**
     * @param activity The parent activity
     */
    public DismissClickListener(PdftoJpgActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        // cancel rather than dismiss, so any cancel listener on the dialog also runs. The activity
        // field is not used.
        dialog.cancel();
    }
}
