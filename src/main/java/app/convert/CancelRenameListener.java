package app.convert;

import android.content.DialogInterface;

public class CancelRenameListener
        implements DialogInterface.OnClickListener
{
    /**
     * The adapter argument is ignored; this listener only cancels the dialog.
     */
    public CancelRenameListener(FileListAdapter adapter) {}

    public void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
