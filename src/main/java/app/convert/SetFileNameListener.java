package app.convert;

import android.content.DialogInterface;
import android.widget.EditText;

import com.melvalin.convertpdftojpg.PdftoJpgActivity;

public class SetFileNameListener
        implements DialogInterface.OnClickListener
{
    public final PdftoJpgActivity activity;
    public final EditText         passwordInput;

    /**
     * @param activity  The parent activity
     */
    public SetFileNameListener(PdftoJpgActivity activity,
                               EditText passwordInput)
    {
        this.activity  = activity;
        this.passwordInput = passwordInput;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        // The entered text is stored in the activity's password field before the task starts, so
        // the task can read it.
        activity.password = String.valueOf(passwordInput.getText());
        activity.new LoadPdfTask().execute();
    }
}
