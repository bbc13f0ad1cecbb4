/*
 * Drives PdftoJpgActivity end to end under Robolectric through Device: the permission gate,
 * picking and loading a PDF, locked files, conversion to page JPEGs, the quality choice, clearing
 * and preview. PDFs are written into a temporary folder by Device.makePdf, and results land in
 * emulated external storage, where ImageIO reads them back. shown and enabled check what the
 * screen offers.
 */
package com.melvalin.convertpdftojpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.RadioButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PdftoJpgActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static boolean enabled(Activity activity, int... ids) {
        boolean all = true;
        for (int id : ids) {
            // &= runs through every id, so one disabled view makes the result false.
            all &= activity.findViewById(id).isEnabled();
        }
        return all;
    }

    @Test
    public void onlyThePermissionPanelShowsUntilStorageIsGranted() {
        PdftoJpgActivity activity = Device.launch(false);
        assertTrue(shown(activity, R.id.layoutPermission));
        assertFalse(shown(activity, R.id.layout_input) || shown(activity, R.id.layout_setting) || shown(activity, R.id.layout_result));

        // The ask button requests exactly WRITE_EXTERNAL_STORAGE; granting it swaps the permission
        // panel for the three working panels.
        activity.findViewById(R.id.btn_ask_permission).performClick();
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        Device.grantStorage(activity);

        assertFalse(shown(activity, R.id.layoutPermission));
        assertTrue(shown(activity, R.id.layout_input) && shown(activity, R.id.layout_setting) && shown(activity, R.id.layout_result));
    }

    @Test
    public void selectPdfAsksThePickerForAPdfAndLoadsTheChosenOne() throws Exception {
        PdftoJpgActivity activity = Device.launch(true);
        activity.findViewById(R.id.buttonSelectPDF).performClick();
        // peek leaves the request in place, so Device.pick can still answer it below.
        Intent picker = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        assertEquals(Arrays.asList("application/pdf"), Arrays.asList(picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)));

        Device.pick(activity, Device.makePdf(folder.getRoot(), "report.pdf", 3, null));
        // With null as the earlier dialog, any a.b.k.g dialog would end the wait; for this
        // unlocked file the page count ends it.
        Device.awaitLoad(activity, null);

        // The input line is the file name, the platform line separator, then the page count in
        // brackets.
        assertEquals("report.pdf" + System.lineSeparator() + "(3 pages)", Device.text(activity, R.id.tv_input_path));
        assertTrue(enabled(activity, R.id.buttonPreview, R.id.buttonConvert, R.id.buttonClear, R.id.rb_high, R.id.rb_medium, R.id.rb_low));
        // Open Result stays off until a conversion has run.
        assertFalse(enabled(activity, R.id.buttonOpenResult));
    }

    @Test
    public void aPickerClosedWithNoChoiceChangesNothing() {
        PdftoJpgActivity activity = Device.launch(true);
        activity.findViewById(R.id.buttonSelectPDF).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancelled picker returns no data intent; pdfUri stays null and the screen keeps its
        // empty state.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
        shadowOf(activity.getMainLooper()).idle();

        assertNull(activity.pdfUri);
        assertEquals("no file selected", Device.text(activity, R.id.tv_input_path));
        assertFalse(enabled(activity, R.id.buttonConvert));
    }

    @Test
    public void aFileThatIsNotAPdfIsReportedAndNothingLoads() throws Exception {
        PdftoJpgActivity activity = Device.launch(true);
        File notPdf = folder.newFile("notes.pdf");
        // The name ends in .pdf but the content is plain text, and the load still fails: a toast
        // reports the error and the screen stays empty.
        Files.write(notPdf.toPath(), "not a pdf".getBytes());
        Device.selectPdf(activity, notPdf);

        assertEquals("Error on Load File", ShadowToast.getTextOfLatestToast());
        assertEquals("no file selected", Device.text(activity, R.id.tv_input_path));
        assertFalse(enabled(activity, R.id.buttonConvert));
    }

    @Test
    public void aLockedPdfAsksItsPasswordUntilTheRightOneIsGiven() throws Exception {
        PdftoJpgActivity activity = Device.launch(true);
        Device.selectPdf(activity, Device.makePdf(folder.getRoot(), "locked.pdf", 2, "secret"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        // A wrong password brings up a new prompt in place of the old one, and nothing is loaded.
        Device.enterPassword(activity, dialog, "wrong");
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(dialog, again);
        assertEquals("no file selected", Device.text(activity, R.id.tv_input_path));

        // The right password, typed into that new prompt, loads the file and enables Convert.
        Device.enterPassword(activity, again, "secret");
        assertEquals("locked.pdf" + System.lineSeparator() + "(2 pages)", Device.text(activity, R.id.tv_input_path));
        assertTrue(enabled(activity, R.id.buttonConvert));
    }

    @Test
    public void cancelClosesThePasswordDialog() throws Exception {
        PdftoJpgActivity activity = Device.launch(true);
        Device.selectPdf(activity, Device.makePdf(folder.getRoot(), "locked.pdf", 1, "secret"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancel closes the prompt and leaves Convert off, since no file was loaded.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(enabled(activity, R.id.buttonConvert));
    }

    @Test
    public void convertWritesAJpegOfEachPageAndLocksTheQuality() throws Exception {
        PdftoJpgActivity activity = Device.launch(true);
        Device.selectPdf(activity, Device.makePdf(folder.getRoot(), "report.pdf", 3, null));
        Device.convert(activity);

        File result = activity.outputFolder;
        // The result goes to Documents/PDF2JPG/ followed by the name without .pdf and _IMG, here
        // report_IMG, and its path is shown on screen.
        assertTrue(result.getPath().endsWith("Documents/PDF2JPG/report_IMG"));
        assertEquals(result.getAbsolutePath(), Device.text(activity, R.id.tv_result_path));
        // Pages are numbered from 0, one file each; sorting the names fixes their order for the
        // check.
        assertEquals(Arrays.asList("page_0.jpg", "page_1.jpg", "page_2.jpg"), Arrays.asList(new java.util.TreeSet<>(Arrays.asList(result.list())).toArray()));
        int dpi = activity.getResources().getDisplayMetrics().densityDpi;
        BufferedImage page = ImageIO.read(new File(result, "page_2.jpg"));
        // With no quality chosen, pages render at the screen density: 612 points × dpi / 72 wide,
        // so a Letter page is 1360 by 1760 pixels at 160 dpi.
        assertEquals(612 * dpi / 72, page.getWidth());
        // The corner check below masks with 0xF0F0F0, keeping the top four bits of each channel,
        // so every channel must be at least 240 while slight JPEG error still passes; the point
        // sits 5 pixels in from the top right, away from the block drawn at the left.
        assertEquals(792 * dpi / 72, page.getHeight());
        // The page's unpainted corner comes out white.
        assertEquals(0xF0F0F0, page.getRGB(page.getWidth() - 5, 5) & 0xF0F0F0);
        assertTrue(enabled(activity, R.id.buttonOpenResult, R.id.buttonClear));
        assertFalse(enabled(activity, R.id.rb_high) || enabled(activity, R.id.rb_medium) || enabled(activity, R.id.rb_low));
    }

    @Test
    public void aResultFolderThatCannotBeMadeFailsTheConversion() throws Exception {
        PdftoJpgActivity activity = Device.launch(true);
        Device.selectPdf(activity, Device.makePdf(folder.getRoot(), "report.pdf", 2, null));
        File documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        documents.mkdirs();
        // A plain file stands where the PDF2JPG folder would go.
        assertTrue(new File(documents, "PDF2JPG").createNewFile());
        // Convert is pressed directly because Device.convert would wait for Open Result, which
        // never enables here.
        activity.findViewById(R.id.buttonConvert).performClick();
        Device.await(() -> Device.text(activity, R.id.tv_result_path).equals("operation failed"));

        assertFalse(enabled(activity, R.id.buttonOpenResult));
        // Clear stays available after the failure, so the user can start over.
        assertTrue(enabled(activity, R.id.buttonClear));
        assertFalse(new File("page_0.jpg").exists());
    }

    @Test
    public void eachQualityButtonScalesThePages() throws Exception {
        PdftoJpgActivity activity = Device.launch(true);
        File pdf = Device.makePdf(folder.getRoot(), "one.pdf", 1, null);
        // Page width in pixels at full quality; medium halves it and low quarters it, so at 160
        // dpi the widths are 1360, 680 and 340.
        int full = 612 * activity.getResources().getDisplayMetrics().densityDpi / 72;
        int[][] expected = {{R.id.rb_high, full}, {R.id.rb_medium, full / 2}, {R.id.rb_low, full / 4}};
        Device.selectPdf(activity, pdf);
        for (int[] quality : expected) {
            ((RadioButton) activity.findViewById(quality[0])).setChecked(true);
            // Open Result is still enabled from the previous run, so it is switched off first, or
            // Device.convert would return before this run ends.
            activity.findViewById(R.id.buttonOpenResult).setEnabled(false);
            Device.convert(activity);
            // Each run writes page_0.jpg again into the same folder, so its width shows the
            // quality just chosen.
            assertEquals(quality[1], ImageIO.read(new File(activity.outputFolder, "page_0.jpg")).getWidth());
        }
    }

    @Test
    public void getPageFileNamesEachPageInTheFolderOfThePdf() {
        PdftoJpgActivity activity = Device.launch(true);
        // Only the file name is set; from it getPageFile derives the folder scan_IMG under PDF2JPG
        // and names the page page_4.jpg inside it.
        activity.pdfFileName = "scan.pdf";
        File page = PdftoJpgActivity.getPageFile(activity, 4);
        assertEquals("page_4.jpg", page.getName());
        assertEquals("scan_IMG", page.getParentFile().getName());
        assertEquals("PDF2JPG", page.getParentFile().getParentFile().getName());
        // getPageFile also creates the output folder and stores it in outputFolder.
        assertTrue(activity.outputFolder.isDirectory());
    }

    @Test
    public void clearBringsTheScreenAndStateBackToTheStart() throws Exception {
        PdftoJpgActivity activity = Device.launch(true);
        Device.selectPdf(activity, Device.makePdf(folder.getRoot(), "report.pdf", 1, null));
        ((RadioButton) activity.findViewById(R.id.rb_low)).setChecked(true);
        // A password is set by hand so that Clear can be seen to empty it.
        activity.password = "secret";
        Device.convert(activity);

        activity.findViewById(R.id.buttonClear).performClick();

        assertEquals("no file selected", Device.text(activity, R.id.tv_input_path));
        assertEquals("no result file", Device.text(activity, R.id.tv_result_path));
        assertTrue(enabled(activity, R.id.buttonSelectPDF));
        for (int id : new int[] {R.id.buttonPreview, R.id.buttonConvert, R.id.buttonClear, R.id.buttonOpenResult, R.id.rb_high, R.id.rb_medium, R.id.rb_low}) {
            assertFalse(enabled(activity, id));
        }
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_high)).isChecked());
        // Besides resetting the quality to high, Clear drops the loaded document, its cache file
        // and the password.
        assertEquals("", activity.password);
        assertNull(activity.pdfDocument);
        assertNull(activity.pdfCacheFile);
    }

    @Test
    public void aDifferentPdfAfterClearOpensOnAFreshScreen() throws Exception {
        PdftoJpgActivity activity = Device.launch(true);
        Device.selectPdf(activity, Device.makePdf(folder.getRoot(), "first.pdf", 1, null));
        activity.findViewById(R.id.buttonClear).performClick();
        // Selecting after a Clear does not load in place: the pick restarts PdftoJpgActivity
        // through an intent, and the new instance loads the second file.
        activity.findViewById(R.id.buttonSelectPDF).performClick();
        Device.pick(activity, Device.makePdf(folder.getRoot(), "second.pdf", 2, null));

        Intent fresh = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdftoJpgActivity.class.getName(), fresh.getComponent().getClassName());
        PdftoJpgActivity next = Robolectric.buildActivity(PdftoJpgActivity.class, fresh).setup().get();
        Device.awaitLoad(next, null);
        assertEquals("second.pdf" + System.lineSeparator() + "(2 pages)", Device.text(next, R.id.tv_input_path));
    }

    @Test
    public void previewOffersTheLoadedPdfToAViewer() throws Exception {
        PdftoJpgActivity activity = Device.launch(true);
        File pdf = Device.makePdf(folder.getRoot(), "report.pdf", 1, null);
        Device.selectPdf(activity, pdf);
        activity.findViewById(R.id.buttonPreview).performClick();

        // Preview starts a chooser whose inner intent views the picked file's URI as
        // application/pdf.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(pdf), view.getData());
        assertEquals("application/pdf", view.getType());
    }
}
