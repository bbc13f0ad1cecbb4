/*
 * Acts for a person on a device with the store installed: it launches PdftoJpgActivity, grants
 * storage, answers the document picker and the password prompt, and presses buttons. It waits for
 * background work by idling the main looper in a polling loop. The usual order is launch,
 * selectPdf, enterPassword when a prompt appears, then convert. screen and menu turn what is
 * visible into text, and outcomes are read from Robolectric's shadows, such as the latest dialog
 * and toast.
 */
package com.melvalin.convertpdftojpg;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/** The device that the start and the tests run the app on, and what a person does there. */
public final class Device {

    private Device() {
    }

    /** Gives the device the store's billing service, as a device with the Play Store has. */
    public static void installStore() {
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        // Registering the service with a filter for its bind action lets the app's bind request
        // resolve in the shadow package manager.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(store);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForService(store, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
    }

    /** Launches the app on a device with the store and waits for the store's answers. */
    public static PdftoJpgActivity launch(boolean storageGranted) {
        installStore();
        if (storageGranted) {
            // Granted before the activity is built, so the activity's first permission check
            // passes.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        PdftoJpgActivity activity = Robolectric.buildActivity(PdftoJpgActivity.class).setup().get();
        // Returns only once skuDetailsList is set, or fails through await's timeout.
        await(() -> activity.skuDetailsList != null);
        return activity;
    }

    /** Grants the storage permission that the app asked for, as a person would. */
    public static void grantStorage(PdftoJpgActivity activity) {
        // Needs a permission request that the activity has already made; the names it asked for
        // are granted and reported back.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        activity.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_GRANTED});
    }

    /** Runs the main thread until the condition holds, while background work goes on. */
    public static void await(BooleanSupplier condition) {
        // At most 1000 rounds, each an idle pass and a 10 ms sleep, so roughly ten seconds of
        // sleeping in all; the sleep gives background threads time while the main thread is held.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Tested after the idle, so work just posted to the main thread counts; await(() ->
            // true) therefore makes exactly one idle pass.
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException ex) {
                throw new IllegalStateException(ex);
            }
        }
        throw new AssertionError("timed out");
    }

    /** Answers the open-document picker that the activity started with the file. */
    public static void pick(Activity activity, File pdf) {
        // Takes and removes the next for-result start, which must be the picker, and answers it
        // with the file's file URI.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
    }

    /** Presses Select PDF, answers the picker with the file and waits for the load. */
    public static void selectPdf(PdftoJpgActivity activity, File pdf) {
        // Recording the dialog shown before the press keeps an older password prompt from ending
        // the wait.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.buttonSelectPDF).performClick();
        pick(activity, pdf);
        awaitLoad(activity, before);
    }

    /** Waits until the load that started after the dialog given has shown its outcome. */
    public static void awaitLoad(PdftoJpgActivity activity, Dialog before) {
        // Ends at the first outcome: a new dialog of type a.b.k.g, input text that mentions pages,
        // or any toast at all, so a toast shown earlier in the same run ends the wait at once.
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof a.b.k.g
                || text(activity, R.id.tv_input_path).contains("pages") || ShadowToast.getLatestToast() != null);
    }

    /** Types the password into the password dialog, presses Open and waits for the load. */
    public static void enterPassword(PdftoJpgActivity activity, android.app.AlertDialog dialog, String password) {
        ((EditText) dialog.findViewById(R.id.userInputDialog)).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Passing the answered dialog as before means that a repeated prompt counts only as a new
        // dialog instance.
        awaitLoad(activity, dialog);
    }

    /** Presses Convert and waits for the result folder to show. */
    public static void convert(PdftoJpgActivity activity) {
        activity.findViewById(R.id.buttonConvert).performClick();
        // Open Result being enabled marks the end, so a caller that converts twice must disable it
        // first.
        await(() -> activity.findViewById(R.id.buttonOpenResult).isEnabled());
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Writes a PDF of Letter pages, each with its number, locked when a password is given. */
    public static File makePdf(File folder, String name, int pages, String userPassword) throws IOException {
        File file = new File(folder, name);
        try (PDDocument document = new PDDocument()) {
            for (int n = 0; n < pages; n++) {
                PDPage page = new PDPage(PDRectangle.LETTER);
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.setNonStrokingColor(0.1f, 0.3f, 0.8f);
                    // Each 612 by 792 point Letter page gets one filled 200 by 100 point block,
                    // 100 points higher on each page: page 0 at y 72, page 2 at y 272.
                    content.addRect(72, 72 + 100 * n, 200, 100);
                    content.fill();
                }
            }
            if (userPassword != null) {
                // Only the user password comes from the caller; the owner password is fixed and
                // the permissions are a default AccessPermission.
                document.protect(new StandardProtectionPolicy("owner", userPassword, new AccessPermission()));
            }
            document.save(file);
        }
        return file;
    }

    /** What the screen shows: each visible text and button, with its state. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder();
        describe(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        // An invisible view hides its whole subtree from the output.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The banner becomes one marker line, and its children are not walked.
        if (view instanceof com.google.android.gms.ads.AdView) {
            out.append("[ad banner]\n");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Line breaks become spaces, so each view stays on one output line.
            out.append(((TextView) view).getText().toString().replace('\n', ' '));
            if (view instanceof android.widget.Button) {
                out.append(view.isEnabled() ? " [enabled]" : " [disabled]");
            }
            if (view instanceof CompoundButton && ((CompoundButton) view).isChecked()) {
                out.append(" [checked]");
            }
            out.append('\n');
        } else if (view instanceof ViewGroup) {
            // Only groups are walked into; a TextView with empty text prints nothing.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The options menu: each item with its state. */
    public static String menu(Menu menu) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            out.append(menu.getItem(i).getTitle()).append(menu.getItem(i).isEnabled() ? " [enabled]\n" : " [disabled]\n");
        }
        return out.toString();
    }
}
