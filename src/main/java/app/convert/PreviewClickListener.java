/*
 * Opens the PDF that the parent activity has loaded when the view this listener is set on is
 * pressed, by starting a chooser over a view intent for that document's URI.
 */
package app.convert;

import android.content.Intent;
import android.view.View;

import com.melvalin.convertpdftojpg.PdftoJpgActivity;

public class PreviewClickListener
        implements View.OnClickListener
{
    public final PdftoJpgActivity activity;

    /**
     * @param activity The parent activity
     */
    public PreviewClickListener(PdftoJpgActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        // Offers the loaded PDF to a viewer that the user picks, as FileListAdapter.openWith does.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(activity.pdfUri, "application/pdf");
        // Read permission lets the picked viewer open the URI; no-history keeps the viewer off the
        // back stack once the user leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Open File"));
    }
}
