/*
 * Runs the app once under Robolectric through Device and prints each screen, so the app can be
 * walked through from the command line. It launches without storage permission, grants it and
 * prints the options menu. Only when the pdf system property names a file does it go on to select,
 * unlock and convert that file, ending with a listing of the result folder.
 */
package com.melvalin.convertpdftojpg;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The start: launches the app under Robolectric as a device would and prints its screen. With
 * -Dpdf=FILE (and -Dpassword=... for a locked one) it also picks that file and converts it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        PdftoJpgActivity activity = Device.launch(false);
        System.out.println("== Launched\n" + Device.screen(activity));
        Device.grantStorage(activity);
        System.out.println("== Storage permission granted\n" + Device.screen(activity));
        System.out.println("== Options menu\n" + Device.menu(activity.menu));

        String pdf = System.getProperty("pdf");
        if (pdf == null || pdf.isEmpty()) {
            return;
        }
        // The latest dialog is kept so that only a dialog shown by this selection counts as the
        // password prompt.
        Dialog before = ShadowDialog.getLatestDialog();
        Device.selectPdf(activity, new File(pdf));
        if (ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof a.b.k.g) {
            a.b.k.g dialog = (a.b.k.g) ShadowDialog.getLatestDialog();
            System.out.println("== The PDF is locked: typing the password and pressing Open");
            // With no password property, an empty password is typed.
            Device.enterPassword(activity, dialog, System.getProperty("password", ""));
            if (ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing()) {
                System.out.println("== Wrong password: the dialog asks for it again");
                return;
            }
        }
        // Any toast here is taken as a failed load, and the screen is printed as it was left.
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("== Not loaded: " + ShadowToast.getTextOfLatestToast() + "\n" + Device.screen(activity));
            return;
        }
        System.out.println("== PDF selected\n" + Device.screen(activity));
        if (!activity.findViewById(R.id.buttonConvert).isEnabled()) {
            return;
        }
        Device.convert(activity);
        System.out.println("== Converted\n" + Device.screen(activity));
        System.out.println("Result folder: " + activity.outputFolder);
        // The names are sorted through a TreeSet, so the listing does not depend on the order that
        // list returns.
        for (String name : new java.util.TreeSet<>(java.util.Arrays.asList(activity.outputFolder.list()))) {
            System.out.println("  " + name + "  " + new File(activity.outputFolder, name).length() + " bytes");
        }
    }
}
