package app.convert;

import android.content.DialogInterface;

import java.io.File;

/**
 * On confirmation, deletes the file and removes its row from the adapter's list.
 */
public class DeleteFileListener
        implements DialogInterface.OnClickListener
{
    public final FileListAdapter adapter;
    public final File            file;
    public final int             position;

    /**
     * @param adapter  The parent adapter
     * @param file     The file to delete
     */
    public DeleteFileListener(FileListAdapter adapter,
                           File file,
                           int position)
    {
        this.adapter   = adapter;
        this.file      = file;
        this.position  = position;
    }

    public void onClick(DialogInterface dialog,
                        int which)
    {
        file.delete();
        // position is an int, so this removes by index; it must still point at this file's row.
        adapter.files.remove(position);
        adapter.notifyDataSetChanged();
    }
}
