package app.convert;

import android.view.View;

import com.melvalin.convertpdftojpg.PdftoJpgActivity;

public class ConvertClickListener
        implements View.OnClickListener
{
    public final PdftoJpgActivity activity;

    /**
     * @param activity The parent activity
     */
    public ConvertClickListener(PdftoJpgActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        PdftoJpgActivity.startConversion(activity);
    }
}
