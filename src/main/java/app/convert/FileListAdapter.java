package app.convert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melvalin.convertpdftojpg.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Backed by the same ArrayList passed to ArrayAdapter, so changes to files followed by
 * notifyDataSetChanged update the rows. Also handles clicks on each row's option button.
 */
public class FileListAdapter extends ArrayAdapter<FileItem> implements View.OnClickListener{

    // View lookup cache
    public static class ViewHolder {
        public TextView nameView;
        public TextView  modifiedView;
        public TextView  sizeView;
        public ImageView optionButton;
        public ImageView iconView;
    }

    public ArrayList<FileItem> files;
    public Context             context;

    public FileListAdapter(ArrayList<FileItem> files,
                           Context context)
    {
        super(context, R.layout.row_item_select_file, files);
        this.files   = files;
        this.context = context;
    }

    public View getView(int position,
                        View convertView,
                        ViewGroup parent)
    {
        FileItem fileItem = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag
        // Inflates and looks up child views only for a new row; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.row_item_select_file, parent, false);

            viewHolder.nameView = convertView.findViewById(R.id.tv_name);
            viewHolder.iconView = convertView.findViewById(R.id.iconView);
            viewHolder.modifiedView = convertView.findViewById(R.id.tv_modified);
            viewHolder.sizeView = convertView.findViewById(R.id.tv_size);
            viewHolder.optionButton = convertView.findViewById(R.id.item_file_option);

            convertView.setTag(viewHolder);
        } else {

            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.nameView.setText(fileItem.name);

        // Both branches set the option and size visibility because a recycled row still carries
        // the previous row's state.
        if (fileItem.file.isDirectory()) {
            viewHolder.iconView.setImageResource(R.drawable.ic_folder_black_24dp);
            viewHolder.optionButton.setVisibility(View.INVISIBLE);
            viewHolder.sizeView.setVisibility(View.INVISIBLE);
        } else {
            if (fileItem.extension.equals("pdf") || fileItem.extension.equals("jpg")) {
                viewHolder.iconView.setImageResource(R.drawable.ic_pdf);
            }
            viewHolder.optionButton.setVisibility(View.VISIBLE);
            viewHolder.sizeView.setVisibility(View.VISIBLE);
        }

        viewHolder.modifiedView.setText(fileItem.modified);
        viewHolder.sizeView.setText(fileItem.size);

        viewHolder.optionButton.setOnClickListener(this);
        // Set on every bind because the button may belong to a recycled row; onClick reads it
        // back.
        viewHolder.optionButton.setTag(position);
        // Return the completed view to render on screen
        return convertView;
    }

    @Override
    public void onClick(final View v) {
            // The tag is the Integer stored in getView; the menu callbacks below capture this
            // position and item.
            int position=(Integer) v.getTag();
            final FileItem fileItem = getItem(position);
            switch (v.getId())
            {
                case R.id.item_file_option:

                    //creating a popup menu
                    PopupMenu popup = new PopupMenu(context, v);
                    //inflating menu from xml resource
                    popup.getMenuInflater().inflate(R.menu.select_file_menu, popup.getMenu());
                    //adding click listener
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // Each handled item returns true to mark the click as consumed.
                            switch (item.getItemId()) {
                                case R.id.item_open_with:
                                    openWith(fileItem);
                                    return true;
                                case R.id.item_file_rename:
                                    rename(fileItem.file,position);
                                    return true;
                                case R.id.item_share:
                                    shareFile(fileItem.file);
                                    return true;
                                case R.id.item_file_delete:
                                    delete(fileItem.file,position);
                                    return true;
                                default:
                                    return onMenuItemClick(item);
                            }
                        }
                    });
                    //displaying the popup
                    popup.show();
                    break;

            }
    }

    void openWith(FileItem item) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = null;
        String mime = null;
        // Any other extension leaves the intent with no data or type.
        if (item.extension.equals("pdf")) {
            uri = Uri.fromFile(item.file);
            mime = "application/pdf";
            intent.setDataAndType(uri, mime);
        } else if (item.extension.equals("jpg")) {
            uri = Uri.fromFile(item.file);
            mime = "image/*";
            intent.setDataAndType(uri, mime);
        }

        // NO_HISTORY keeps the opened viewer out of the back stack; setFlags replaces any flags
        // already set.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        Intent intentChooser = Intent.createChooser(intent, "Open File");
        context.startActivity(intentChooser);
    }

    public void rename(final File file,final int position)
    {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("Rename File");
        // Casts context to Activity, so the adapter must be built with an Activity context.
        final View dialogView = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_layout, null);
        dialog.setView(dialogView);
        final EditText editText = dialogView.findViewById(R.id.editText);
        int i = file.getName().lastIndexOf(".");
        // Drops the suffix from the last dot, the one the extension below is taken from:
        // "scan.pdf" gives "scan".
        String name = i > 0 ? file.getName().substring(0,i) : file.getName();
        Log.v("trace","file name :"+name);
        editText.setText(name);
        editText.setSelection(editText.getText().length());
        String extension = "";

        // i > 0 skips names without a dot and names whose only dot comes first, so ".nomedia"
        // shows no extension.
        if (i > 0) {
            extension = file.getName().substring(i);
        }
        TextView ext = dialogView.findViewById(R.id.tv_ext);
        ext.setText(extension);
        // The listener gets the dialog view and position so it can read the new name and replace
        // this entry.
        dialog.setPositiveButton("OK", new RenameFileListener(this,dialogView, position, file));
        dialog.setNegativeButton("CANCEL", new CancelRenameListener(this));
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    public void delete(final File file,final int position)
    {
        AlertDialog.Builder deletedialog = new AlertDialog.Builder(context);
        deletedialog.setTitle("Delete File");
        deletedialog.setMessage("Are you sure want to delete \n"+
                file.getName() +" ?");
        // The position is captured now, so the list must not change before OK is pressed.
        deletedialog.setPositiveButton("OK", new DeleteFileListener(this,file, position));
        deletedialog.setNegativeButton("CANCEL", new CancelDeleteListener(this));
        AlertDialog alertDialog = deletedialog.create();
        alertDialog.show();
    }
    public void shareFile(final File file)
    {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("application/pdf");

        Uri uri = Uri.fromFile(file);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.putExtra(Intent.EXTRA_SUBJECT,"Sharing File...");
        share.putExtra(Intent.EXTRA_TEXT,      "Sharing File...");
        context.startActivity(Intent.createChooser(share, "Share File"));
    }
}
