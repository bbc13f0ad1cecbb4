package app.convert;

import com.melvalin.convertpdftojpg.PdftoJpgActivity;

/**
 * Only holds the activity passed in; nothing in this class reads it.
 */
public class ActivityHolder
        implements b.b.b.a.a.w.c_2
{
    public final PdftoJpgActivity activity;

    /**
     * @param activity The parent activity
     */
    public ActivityHolder(PdftoJpgActivity activity)
    {
        this.activity = activity;
    }
}
