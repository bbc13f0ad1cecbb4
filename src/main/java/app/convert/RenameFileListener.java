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
        EditText edittext = dialogView.findViewById(R.id.editText);
        String name = edittext.getText().toString();
        File folder = new File(Environment.getExternalStorageDirectory().toString(),"PDF Document/");
        // The new file always goes to "PDF Document" under external storage with a .pdf suffix,
        // whatever the original folder. For example, " scan 2 " becomes "scan 2.pdf".
        File renamedFile = new File(folder, name.trim() + ".pdf");
        // Removed by index first, while position still refers to the old row; the renamed entry, or
        // the file itself when the name is taken or the move fails, is appended at the end.
        adapter.files.remove(position);

        folder.mkdirs();
        adapter.files.add(new FileItem(!renamedFile.exists() && file.renameTo(renamedFile) ? renamedFile : file));
        adapter.notifyDataSetChanged();
    }
}
