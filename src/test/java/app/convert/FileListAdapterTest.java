/*
 * Drives OpenResultActivity and its rows under Robolectric, starting each test from a temporary
 * folder that holds only page_0.jpg. The helpers chain in one order: row builds a view, choose
 * opens the row's popup menu and fires an item, dialog fetches the dialog that item showed, and
 * press answers it and runs the main looper. Each test then checks the started intents, the files
 * on disk and the adapter's rows.
 */
package app.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.melvalin.convertpdftojpg.Device;
import com.melvalin.convertpdftojpg.OpenResultActivity;
import com.melvalin.convertpdftojpg.PdftoJpgActivity;
import com.melvalin.convertpdftojpg.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;

/** The result list and its row menu, as OpenResultActivity shows them. */
@RunWith(RobolectricTestRunner.class)
public class FileListAdapterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private OpenResultActivity activity;
    private ListView list;
    private File page;

    @Before
    public void openResultFolder() throws Exception {
        // 1536 bytes is 1.5 KB, so the row shows a KB size; with only this file in the folder, row
        // 0 is always this page.
        page = folder.newFile("page_0.jpg");
        try (FileOutputStream out = new FileOutputStream(page)) {
            out.write(new byte[1536]);
        }
        Intent intent = new Intent().putExtra("folder", folder.getRoot());
        activity = Robolectric.buildActivity(OpenResultActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.listView);
    }

    private View row(int position) {
        // Passing no recycled view asks for a freshly built row, so a row read after a change
        // reflects the adapter's current items.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens the row's menu and picks the item. */
    private void choose(int position, int item) {
        View option = row(position).findViewById(R.id.item_file_option);
        // The menu button must be visible on the row before it is pressed; a hidden one fails here
        // instead of later in the menu lookup.
        assertEquals(View.VISIBLE, option.getVisibility());
        option.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The item's listener is called directly, as a tap on that popup item would.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    private AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void press(int button) {
        dialog().getButton(button).performClick();
        // Idling the main looper runs whatever the dialog button posted, so the checks that follow
        // see its result.
        shadowOf(activity.getMainLooper()).idle();
    }

    @Test
    public void openResultListsTheConvertedPagesAfterTheFolders() throws Exception {
        PdftoJpgActivity main = Device.launch(true);
        Device.selectPdf(main, Device.makePdf(folder.getRoot(), "report.pdf", 2, null));
        Device.convert(main);
        // The folder is made after converting, so the list holds two pages and one folder: three
        // rows, with zz sorted first and page_0.jpg at index 1.
        new File(main.outputFolder, "zz").mkdir();
        main.findViewById(R.id.buttonOpenResult).performClick();

        Intent open = shadowOf(main).getNextStartedActivity();
        // Open Result hands the conversion's output folder over as the folder extra that
        // OpenResultActivity reads.
        assertEquals(main.outputFolder, open.getSerializableExtra("folder"));
        OpenResultActivity result = Robolectric.buildActivity(OpenResultActivity.class, open).setup().get();
        ListView rows = result.findViewById(R.id.listView);
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals("zz", ((FileItem) rows.getAdapter().getItem(0)).name);
        View first = rows.getAdapter().getView(1, null, rows);
        assertEquals("page_0.jpg", text(first, R.id.tv_name));
        assertFalse(text(first, R.id.tv_modified).isEmpty());
        assertTrue(text(first, R.id.tv_size).endsWith(" KB"));
        assertEquals(R.drawable.ic_pdf, shadowOf(((android.widget.ImageView) first.findViewById(R.id.iconView)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void openWithOffersAViewerForTheImage() {
        choose(0, R.id.item_open_with);
        Intent view = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(page), view.getData());
        assertEquals("image/*", view.getType());
    }

    @Test
    public void renameMovesTheFileToPdfDocumentAndListsIt() {
        choose(0, R.id.item_file_rename);
        EditText name = dialog().findViewById(R.id.editText);
        // The rename dialog splits page_0.jpg into the base name in the edit box and .jpg shown
        // apart.
        assertEquals("page_0", name.getText().toString());
        assertEquals(".jpg", ((TextView) dialog().findViewById(R.id.tv_ext)).getText().toString());

        // The surrounding spaces are typed on purpose: the file found afterwards is named
        // cover.pdf, so they are dropped.
        name.setText(" cover ");
        press(DialogInterface.BUTTON_POSITIVE);

        File moved = new File(Environment.getExternalStorageDirectory(), "PDF Document/cover.pdf");
        assertTrue(moved.exists());
        assertFalse(page.exists());
        // The adapter still holds one row, now for the moved file.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("cover.pdf", text(row(0), R.id.tv_name));
    }

    @Test
    public void cancelledRenameChangesNothing() {
        choose(0, R.id.item_file_rename);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(page.exists());
        assertEquals("page_0.jpg", text(row(0), R.id.tv_name));
    }

    @Test
    public void shareOffersTheFile() {
        choose(0, R.id.item_share);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(page), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteAsksThenRemovesTheFileAndItsRow() {
        choose(0, R.id.item_file_delete);
        assertTrue(dialog().isShowing());
        // The first delete is cancelled to show that the question alone removes nothing; only the
        // second, confirmed, drops both the file and the row.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(page.exists());
        assertEquals(1, list.getAdapter().getCount());

        choose(0, R.id.item_file_delete);
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(page.exists());
        assertEquals(0, list.getAdapter().getCount());
    }
}
