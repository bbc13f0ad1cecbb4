/*
 * Shows the entries of the folder passed in the intent as a list, folders before files, each
 * wrapped as a FileItem and given to FileListAdapter together with this activity.
 */
package com.melvalin.convertpdftojpg;

import a.b.k.j;

import android.os.Bundle;
import android.widget.ListView;

import app.convert.DirectoriesFirstComparator;
import app.convert.FileItem;
import app.convert.FileListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the entries of the "folder" extra, directories first, with the row menu of
 * FileListAdapter.
 */
public class OpenResultActivity extends j {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_result);

        File folder = (File) getIntent().getSerializableExtra("folder");
        File[] entries = folder != null ? folder.listFiles() : null;
        // A missing extra, or a folder that listFiles cannot read, gives an empty array, so the
        // screen shows an empty list instead of failing in the sort or the loop.
        if (entries == null) {
            entries = new File[0];
        }
        Arrays.sort(entries, new DirectoriesFirstComparator());
        ArrayList<FileItem> files = new ArrayList<>();
        for (File entry : entries) {
            files.add(new FileItem(entry));
        }
        ((ListView) findViewById(R.id.listView)).setAdapter(new FileListAdapter(files, this));
    }
}
