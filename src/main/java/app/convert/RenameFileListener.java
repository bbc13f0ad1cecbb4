package app.convert;

import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.melvalin.convertpdftojpg.R;

import java.io.File;

public class RenameFileListener
        implements DialogInterface.OnClickListener
{
    public final FileListAdapter adapter;
    public final View dialogView;
    public final int             position;
    public final File            file;

    /**
     * @param adapter  The parent adapter
     * @param file     The file to rename
     */
    public RenameFileListener(FileListAdapter adapter,
                              View dialogView,
                              int position,
                              File file)
    {
        this.adapter   = adapter;
        this.dialogView = dialogView;
        this.position  = position;
        this.file      = file;
    }

    public void onClick(DialogInterface dialog,
                        int which)
    {
        EditText edittext = (EditText) dialogView.findViewById(R.id.editText);
        String name = edittext.getText().toString();
        File f1 = new File(Environment.getExternalStorageDirectory().toString(),"PDF Document/");
        // The new file always goes to "PDF Document" under external storage with a .pdf suffix,
        // whatever the original folder. For example, " scan 2 " becomes "scan 2.pdf".
        File f2 = new File(f1, name.trim() + ".pdf");
        // Removed by index first, while position still refers to the old row; the renamed entry, or
        // the file itself when the name is taken or the move fails, is appended at the end.
        adapter.files.remove(position);

        f1.mkdirs();
        adapter.files.add(new FileItem(!f2.exists() && file.renameTo(f2) ? f2 : file));
        adapter.notifyDataSetChanged();
    }
}
