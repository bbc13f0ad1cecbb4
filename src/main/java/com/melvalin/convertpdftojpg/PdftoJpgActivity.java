/*
 * Drives one screen that picks a PDF, copies it into the cache dir, renders each page to a JPEG
 * under external storage, and manages a purchase that hides the ad banner. The picker registered
 * in the constructor hands its Uri to loadPdfUri, which sets pdfFileName and pdfCacheFile and
 * starts LoadPdfTask. That task writes the cache copy or shows a password dialog, and on success
 * enables the convert button. ConvertTask then renders pdfCacheFile page by page into files named
 * by getPageFile, which also sets the outputFolder that the result view and openResultFolder read.
 * Billing setup ends onCreate, and purchase updates through a(g, List) re-run
 * checkRemoveAdsPurchase, which needs menu from onCreateOptionsMenu.
 */
package com.melvalin.convertpdftojpg;

import a.a.e.d;
import a.a.e.e;
import a.b.k.j;

import android.Manifest;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultRegistry$1;
import androidx.appcompat.app.AlertController;

import app.convert.ActivityHolder;
import app.convert.ConvertClickListener;
import app.convert.DismissClickListener;
import app.convert.PreviewClickListener;
import app.convert.PurchaseHistoryListener;
import app.convert.SetFileNameListener;

import b.a.a.a.d0;
import b.a.a.a.h;
import b.a.a.a.h0;
import b.a.a.a.i;
import b.a.a.a.m;
import b.a.a.a.n;
import b.a.a.a.o;
import b.a.a.a.p;
import b.a.a.a.v;
import b.a.a.a.x;
import b.a.a.a.y;
import b.b.b.a.e.a.yj2;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * State lives in public fields shared by the nested tasks, the static helpers and the listeners
 * built with this activity, so each field below has several writers and readers.
 */
public class PdftoJpgActivity extends j implements i {

    /**
     * Reset to false, then set true by checkRemoveAdsPurchase only when an owned purchase's
     * productId equals the sku_noads string.
     */
    public boolean adsRemoved = false;

    /**
     * Set in onCreateOptionsMenu; checkRemoveAdsPurchase calls findItem on it, so that method must
     * run after the options menu exists.
     */
    public Menu menu;

    /**
     * The first Uri loaded fixes this activity's document; loadPdfUri sends any different Uri to a
     * new activity instance instead of replacing this one.
     */
    public Uri pdfUri;
    /**
     * Set by LoadPdfTask and left set after a successful load; onPostExecute treats null, when no
     * password is needed, as a failed load, and the clear button resets it.
     */
    public b.d.b.f.b_2 pdfDocument;
    /**
     * Starts empty and is passed to every open attempt in LoadPdfTask; the clear button resets it
     * to empty.
     */
    public String password = "";
    /**
     * Set from the page tree's count entry in LoadPdfTask.onPostExecute and shown beside the file
     * name; ConvertTask uses the renderer's own count instead.
     */
    public int pageCount = 0;
    /**
     * Written by getPageFile for every page and set to null on any failure; onPostExecute and
     * openResultFolder both read null as having no result.
     */
    public File outputFolder;
    /**
     * Display name from the content resolver, or else the Uri's last path segment, cut to its
     * final path part; getPageFile strips its last four characters to name the output folder.
     */
    public String pdfFileName = "";
    /**
     * Cache-dir file named after pdfFileName; LoadPdfTask writes it and ConvertTask opens it
     * read-only, so it must be set before either task starts.
     */
    public File pdfCacheFile;
    /**
     * Only cleared, by the clear button, within this class.
     */
    public File tempFile;


    // helper task for converting at background
    public class ConvertTask extends AsyncTask<String, String, String> {
        /**
         * Created in onPreExecute and dismissed at the end of doInBackground after both the
         * success and the IOException paths.
         */
        public ProgressDialog progressDialog;
        /**
         * Renders every page of pdfCacheFile to a JPEG scaled by the chosen quality; params are
         * not read and the result is always null, so success is signalled only through
         * outputFolder.
         */
        @Override
        public String doInBackground(String... params) {

            // Divisor for each page dimension: high keeps full size (1), medium halves it (2), low
            // quarters it (4); if no button is checked the value stays 1.
            int imageScale = 1;
            int checkedRadioButtonId = ((RadioGroup) findViewById(R.id.rg_setting)).getCheckedRadioButtonId();
            switch (checkedRadioButtonId) {
                case R.id.rb_high:
                    imageScale = 1;
                    break;
                case R.id.rb_medium:
                    imageScale = 2;
                    break;
                case R.id.rb_low:
                    imageScale = 4;
                    break;
            }

            // get pdf renderer; both are closed however the loop ends
            try (ParcelFileDescriptor fileDescriptor = ParcelFileDescriptor.open(pdfCacheFile, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(fileDescriptor)) {

                // for each page get output name and render output file
                int pageCount = renderer.getPageCount();
                // Pages are zero-based here but the progress text counts from 1, so index 0 of a
                // 3-page file reads "Processing 1 from 3 pages".
                for (int i = 0; i < pageCount; i++) {

                    Log.e("trace", "Processing " + (i+1) + " from " + pageCount + " pages");
                    // Delivered to onProgressUpdate on the UI thread, which puts the text into the
                    // dialog.
                    publishProgress("Processing " + (i+1) + " from " + pageCount + " pages");
                    // getPageFile recomputes the folder for each page, creates it if absent, and
                    // sets outputFolder to null when mkdirs fails; the next line turns that into
                    // an IOException that ends the loop.
                    File pageFile = getPageFile(PdftoJpgActivity.this, i);
                    if (outputFolder == null) throw new IOException("output folder could not be created");
                    PdfRenderer.Page page = renderer.openPage(i);
                    // Page size is in points at 72 per inch; times the screen density over 72
                    // gives pixels, then the quality divisor applies. Example: a 612-point-wide
                    // page on a 420 dpi screen at medium gives 612*420/72/2 = 1785 pixels,
                    // multiplying first so nothing is truncated early.
                    int bitmapWidth = page.getWidth() * getResources().getDisplayMetrics().densityDpi / 72 / imageScale;
                    int bitmapHeight = page.getHeight() * getResources().getDisplayMetrics().densityDpi / 72 / imageScale;
                    // ARGB_8888 takes four bytes per pixel, so a 612 by 792 point page at high on
                    // a 420 dpi screen is 3570 by 4620 pixels, about 66 MB for one bitmap.
                    Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    // The white fill comes first because render draws only the page content, and
                    // JPEG stores no alpha channel for the untouched pixels.
                    canvas.drawColor(Color.WHITE);
                    canvas.drawBitmap(bitmap, 0, 0, null);
                    // A null clip and a null transform render the whole page scaled to fill the
                    // bitmap.
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    // The renderer allows only one open page at a time, so this must run before
                    // openPage is called for the next index.
                    page.close();
                    // A write failure is logged inside saveBitmap and does not stop the loop, so
                    // later pages are still written.
                    saveBitmap(pageFile, bitmap);
                }

            } catch (IOException e) {
                // No result folder: onPostExecute shows the failure.
                outputFolder = null;
                e.printStackTrace();
            }
            // Runs after both the success and the IOException paths, so the dialog closes in
            // either case.
            progressDialog.dismiss();
            return null;
        }

        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(PdftoJpgActivity.this);
            progressDialog.setMessage("Processing...");
            progressDialog.show();
            // Clear stays disabled while converting; onPostExecute enables it again.
            findViewById(R.id.buttonClear).setEnabled(false);
        }

        @Override
        public void onProgressUpdate(final String... text) {
            // Only the first string of each publishProgress call is shown.
            progressDialog.setMessage(text[0]);
        }
        /**
         * Shows the output folder path or "operation failed", enables opening the result only when
         * outputFolder is set, and locks the quality buttons until the next successful load
         * enables them again.
         */
        @Override
        public void onPostExecute(String result) {
            findViewById(R.id.buttonClear).setEnabled(true);
            ((TextView) findViewById(R.id.tv_result_path)).setText(outputFolder != null ? outputFolder.getAbsolutePath() : "operation failed");
            findViewById(R.id.buttonOpenResult).setEnabled(outputFolder != null);
            findViewById(R.id.rb_low).setEnabled(false);
            findViewById(R.id.rb_medium).setEnabled(false);
            findViewById(R.id.rb_high).setEnabled(false);
        }

        /**
         * Writes the bitmap as a JPEG at quality 90; any failure is logged and swallowed so the
         * caller goes on with the next page.
         */
        public final void saveBitmap(File pageFile, Bitmap bitmap) {

            // A page of the same name from an earlier run is deleted first; the result of delete
            // is not checked, and the output stream overwrites the file either way.
            if (pageFile.exists()) {
                pageFile.delete();
            }
            try (FileOutputStream out = new FileOutputStream(pageFile)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
            } catch (Exception e) {
                Log.v("trace", pageFile.getAbsolutePath()+" error");
                e.printStackTrace();
            }

        }
    }


    // helper task for loading pdf document in background
    public class LoadPdfTask extends AsyncTask<String, String, String> {

        /**
         * Set in doInBackground and read in onPostExecute, which the task runs after
         * doInBackground on the UI thread.
         */
        public boolean passwordNeeded;

        public ProgressDialog progressDialog;

        /**
         * loadPdfUri makes a new task for every load, so passwordNeeded starts false each time.
         */
        public LoadPdfTask() {
            this.passwordNeeded = false;
        }

        /**
         * Opens pdfUri with the current password and writes through pdfDocument.a to pdfCacheFile,
         * which ConvertTask later renders. pdfCacheFile must be set before execute.
         */
        @Override
        public String doInBackground(String... params) {
            InputStream is = null;
            try {
                is = getApplicationContext().getContentResolver().openInputStream(pdfUri);
                pdfDocument = b.d.b.f.b_2.a(is, password);
                pdfDocument.g = true;
                // The cache copy is what ConvertTask opens, so rendering reads this written file
                // rather than the picked Uri.
                pdfDocument.a(pdfCacheFile);
                // Closed right after writing; pdfDocument keeps the reference, which onPostExecute
                // uses both as the success flag and to read the page count.
                pdfDocument.close();
            } catch (b.d.b.f.d.c_2 ex) {
                // Only this exception type sets passwordNeeded. An IOException leaves it false and
                // pdfDocument null, so onPostExecute reports the failure.
                this.passwordNeeded = true;
            } catch (IOException e) {
                // Nothing is loaded, not even an earlier document: onPostExecute reports it.
                pdfDocument = null;
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            // Each task owns its dialog, which onPostExecute dismisses after whichever of its
            // branches runs.
            progressDialog = new ProgressDialog(PdftoJpgActivity.this);
            progressDialog.dismiss();
            progressDialog.setMessage("Loading ");
            progressDialog.show();
        }

        @Override
        public void onProgressUpdate(final String... text) {
        }
        @Override
        public void onPostExecute(String result) {
            // The password path builds a dialog from user_input_dialog_box whose Open button
            // carries a SetFileNameListener given the EditText and whose Cancel button carries a
            // DismissClickListener.
            if (this.passwordNeeded) {
                // set input box
                LayoutInflater factory = LayoutInflater.from(PdftoJpgActivity.this);
                final View textEntryView = factory.inflate(R.layout.user_input_dialog_box, null);
                a.b.k.g.a_2 alert = new a.b.k.g.a_2(PdftoJpgActivity.this);
                AlertController.b_2 params = alert.a_5;
                params.t = textEntryView;
                params.s = 0;
                params.u = false;
                final EditText editText = textEntryView.findViewById(R.id.userInputDialog);
                // not cancelable
                params.m = false;
                SetFileNameListener openListener = new SetFileNameListener(PdftoJpgActivity.this, editText);
                params.i = "Open";
                params.j = openListener;
                DismissClickListener cancelListener = new DismissClickListener(PdftoJpgActivity.this);
                params.k = "Cancel";
                params.l = cancelListener;
                a.b.k.g alertDialog = alert.a();
                alertDialog.show();
            } else if (pdfDocument == null) {
                // A failed load only shows this toast; the controls keep their earlier state.
                Toast.makeText(PdftoJpgActivity.this, "Error on Load File", Toast.LENGTH_SHORT).show();
            } else {
                // read the page count from the document catalog
                b.d.b.f.b_2 document = pdfDocument;
                // The e field is filled once and reused on later reads; if the entry found under
                // w0 is a d it is wrapped, otherwise the one-argument constructor is used.
                if (document.e == null) {
                    b.d.b.a.b_2 catalogBase = document.d.h_2.c(b.d.b.a.i.w0);
                    if (catalogBase instanceof b.d.b.a.d) {
                        document.e = new b.d.b.f.c_2(document, (b.d.b.a.d) catalogBase);
                    } else {
                        document.e = new b.d.b.f.c_2(document);
                    }
                }
                // Looks up the o0 entry; when it is absent an IllegalArgumentException ends
                // onPostExecute, and none of the controls below are enabled.
                b.d.b.a.d pageTree = (b.d.b.a.d) document.e.a.c(b.d.b.a.i.o0);
                if (pageTree == null) {
                    throw new IllegalArgumentException("root cannot be null");
                }
                // Reads the A entry with 0 as the default, so a tree without that entry shows "(0
                // pages)".
                pageCount = pageTree.a(b.d.b.a.i.A, 0);
                ((TextView) findViewById(R.id.tv_input_path)).setText(pdfFileName + System.getProperty("line.separator") + "(" + pageCount + " pages)");

                // Preview, clear, the quality buttons and convert are enabled only here, after a
                // successful load; open result stays disabled until a conversion finishes.
                findViewById(R.id.buttonPreview).setEnabled(true);
                findViewById(R.id.buttonPreview).setOnClickListener(new PreviewClickListener(PdftoJpgActivity.this));
                findViewById(R.id.buttonClear).setEnabled(true);

                findViewById(R.id.rb_low).setEnabled(true);
                findViewById(R.id.rb_medium).setEnabled(true);
                findViewById(R.id.rb_high).setEnabled(true);

                findViewById(R.id.buttonOpenResult).setEnabled(false);

                findViewById(R.id.buttonConvert).setEnabled(true);
                // Listeners are attached again on each successful load, replacing those from any
                // earlier load.
                findViewById(R.id.buttonConvert).setOnClickListener(new ConvertClickListener(PdftoJpgActivity.this));
            }
            progressDialog.dismiss();
        }
    }

    /**
     * Built in the constructor; it is launched with the PDF MIME type and its result callback is
     * loadPdfUri.
     */
    public final a.a.e.c_2<String[]> pickPdfLauncher;

    // registers the document picker and its result callback
    public PdftoJpgActivity() {
        // Registration must happen before the lifecycle reaches STARTED, which the check below
        // enforces by throwing, so it is done in the constructor.
        a.a.e.h.b_2 contract = new a.a.e.h.b_2();
        a.a.e.b_2<Uri> callback = this::loadPdfUri;
        e registry = this.k;
        // The shared counter gives each registration a distinct key such as activity_rq#0 then
        // activity_rq#1, so two activity instances never share a slot.
        String key = "activity_rq#" + j_2.getAndIncrement();
        a.n.e lifecycle = a();
        a.n.i lifecycleRegistry = (a.n.i) lifecycle;
        if (lifecycleRegistry.b_4.a(a.n.e.b_2.STARTED)) {
            throw new IllegalStateException("LifecycleOwner " + this
                    + " is attempting to register while current state is " + lifecycleRegistry.b_4
                    + ". LifecycleOwners must call register before they are STARTED.");
        }
        int requestCode = registry.a(key);
        // An existing container for the key is reused, otherwise a new one wraps this lifecycle;
        // the observer is added to both the lifecycle and the container's list before the
        // container is stored.
        e.c_2 lifecycleContainer = registry.d.get(key);
        if (lifecycleContainer == null) {
            lifecycleContainer = new e.c_2(lifecycle);
        }
        ActivityResultRegistry$1 observer = new ActivityResultRegistry$1(registry, key, callback, contract);
        lifecycleContainer.a.a(observer);
        lifecycleContainer.b.add(observer);
        registry.d.put(key, lifecycleContainer);
        // d keeps the registry, request code, contract and key, which the launch call needs.
        pickPdfLauncher = new d(registry, requestCode, contract, key);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_to_jpg);

        // A builder with nothing enabled replaces any earlier VM policy, so no VM-level checks,
        // such as on file Uris handed to other apps, remain active.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // An ad is requested at once, before billing reports whether ads were removed;
        // checkRemoveAdsPurchase later hides the view or requests again.
        AdView mAdView = findViewById(R.id.adView);
        b.b.b.a.a.e.a_2 adRequestBuilder = new b.b.b.a.a.e.a_2();
        adRequestBuilder.a.n = "android_studio:ad_template";
        b.b.b.a.a.e adRequest = adRequestBuilder.a();
        mAdView.a(adRequest);

        // ask permission if not granted
        findViewById(R.id.btn_ask_permission).setOnClickListener(new View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View v) {
                                                                                    // Uses request code 1, the same one
                                                                                    // refreshPermissionState uses;
                                                                                    // onRequestPermissionsResult does not check the
                                                                                    // code.
                                                                                    a.i.d.a_2.a(PdftoJpgActivity.this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
                                                                                }
                                                                            }
        );

        //  select pdf file
        findViewById(R.id.buttonSelectPDF).setOnClickListener(new View.OnClickListener() {
                                                                  @Override
                                                                  public void onClick(View v) {

                                                                      Log.v("trace", "who call this ?");

                                                                      Log.v("trace", "Pick File");
                                                                      // call an activity to select a file
                                                                      try {
                                                                          // Only PDFs are offered; when no app can handle the
                                                                          // pick, ActivityNotFoundException is caught and a
                                                                          // toast is shown.
                                                                          pickPdfLauncher.a(new String[]{"application/pdf"}, null);
                                                                      } catch (ActivityNotFoundException ex) {
                                                                          Toast.makeText(PdftoJpgActivity.this, "Error on Pick File", Toast.LENGTH_SHORT).show();
                                                                      }
                                                                  }
                                                              }
        );

        //  clearData pdf file
        findViewById(R.id.buttonClear).setOnClickListener(new View.OnClickListener() {
                                                              @Override
                                                              public void onClick(View v) {
                                                                  ((TextView) findViewById(R.id.tv_input_path)).setText("no file selected");
                                                                  ((TextView) findViewById(R.id.tv_result_path)).setText("no result file");

                                                                  // Returns the screen to its no-file state: only
                                                                  // Select stays enabled and quality goes back to
                                                                  // high.
                                                                  findViewById(R.id.buttonSelectPDF).setEnabled(true);
                                                                  findViewById(R.id.buttonPreview).setEnabled(false);
                                                                  findViewById(R.id.buttonConvert).setEnabled(false);
                                                                  findViewById(R.id.buttonClear).setEnabled(false);
                                                                  findViewById(R.id.buttonOpenResult).setEnabled(false);

                                                                  findViewById(R.id.rb_low).setEnabled(false);
                                                                  findViewById(R.id.rb_medium).setEnabled(false);
                                                                  findViewById(R.id.rb_high).setEnabled(false);
                                                                  ((RadioButton) findViewById(R.id.rb_high)).setChecked(true);

                                                                  // pdfUri is kept, so after clearing, loadPdfUri
                                                                  // still sends a different file to a new activity
                                                                  // instance.
                                                                  password = "";
                                                                  pdfDocument = null;
                                                                  tempFile = null;
                                                                  pdfCacheFile = null;
                                                              }
                                                          }
        );

        // open result folder
        findViewById(R.id.buttonOpenResult).setOnClickListener(new View.OnClickListener() {
                                                                   @Override
                                                                   public void onClick(View v) {
                                                                       openResultFolder(PdftoJpgActivity.this);
                                                                   }
                                                               }
        );

        // Until permission is confirmed only the permission panel shows; refreshPermissionState
        // swaps in the working panels.
        findViewById(R.id.layoutPermission).setVisibility(View.VISIBLE);
        findViewById(R.id.layout_input).setVisibility(View.GONE);
        findViewById(R.id.layout_setting).setVisibility(View.GONE);
        findViewById(R.id.layout_result).setVisibility(View.GONE);

        refreshPermissionState();
        // A PDF handed on by loadPdfUri arrives as the intent's data.
        loadPdfUri(getIntent().getData());
        Log.v("trace", "this is setup billing...");
        // Holds the single sku_noads id.
        skuList = new ArrayList<>();
        skuList.add(getString(R.string.sku_noads));
        billingClient = new b.a.a.a.d(true, this, this);

        PurchaseHistoryListener setupListener = new PurchaseHistoryListener(this);
        b.a.a.a.g result;
        b.a.a.a.d client = (b.a.a.a.d) billingClient;
        // When a() is true no new setup starts and a fixed v result is reported.
        if (client.a()) {
            b.b.b.a.e.e.b_2.a("BillingClient", "Service connection is valid. No need to re-initialize.");
            result = v.k;
        } else {
            // The int field a acts as a state: by the log texts, 1 is a connection in progress and
            // 3 a closed client; any other value starts a new connection and sets it to 1.
            int responseCode = client.a;
            if (responseCode == 1) {
                b.b.b.a.e.e.b_2.b("BillingClient", "Client is already in the process of connecting to billing service.");
                result = v.d;
            } else if (responseCode == 3) {
                b.b.b.a.e.e.b_2.b("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                result = v.l;
            } else {
                client.a = 1;
                x broadcastManager = client.d_3;
                y broadcastReceiver = broadcastManager.b;
                Context context = broadcastManager.a;
                if (!broadcastReceiver.b_4) {
                    // The purchases-updated receiver is registered only once, guarded by the flag
                    // set right after.
                    context.registerReceiver(broadcastReceiver.c.b, new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED"));
                    broadcastReceiver.b_4 = true;
                }
                b.b.b.a.e.e.b_2.a("BillingClient", "Starting in-app billing setup.");
                client.g = client.new a_2(setupListener, null);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                // Only the first resolved service is tried, and only when it comes from
                // com.android.vending and has a class name.
                List<ResolveInfo> queryIntentServices = client.e.getPackageManager().queryIntentServices(intent, 0);
                if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                    ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String className = serviceInfo.name;
                        if (!"com.android.vending".equals(packageName) || className == null) {
                            b.b.b.a.e.e.b_2.b("BillingClient", "The device doesn't have valid Play Store.");
                        } else {
                            ComponentName componentName = new ComponentName(packageName, className);
                            Intent intent2 = new Intent(intent);
                            intent2.setComponent(componentName);
                            intent2.putExtra("playBillingLibraryVersion", client.b_4);
                            // A successful bind returns from onCreate at once, so setupListener is
                            // not called here on that path.
                            if (client.e.bindService(intent2, client.g, Context.BIND_AUTO_CREATE)) {
                                b.b.b.a.e.e.b_2.a("BillingClient", "Service was bonded successfully.");
                                return;
                            }
                            b.b.b.a.e.e.b_2.b("BillingClient", "Connection to Billing service is blocked.");
                        }
                    }
                }
                // Every path reaching here failed to bind, so the state goes back to 0 and an
                // unavailable result is reported.
                client.a = 0;
                b.b.b.a.e.e.b_2.a("BillingClient", "Billing service unavailable on device.");
                result = v.c;
            }
        }
        // Reached for every outcome except a successful bind.
        setupListener.a(result);
    }

    /**
     * Shows the working panels only when storage permission is held or the device predates runtime
     * permissions; otherwise it asks again and leaves the permission panel visible.
     */
    public void refreshPermissionState() {

        boolean permissionGranted = true;

        // Below API 23 permissions are granted at install, so the runtime check is skipped and the
        // panels switch at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            a.i.d.a_2.a(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            permissionGranted = false;
        }

        if (permissionGranted) {
            findViewById(R.id.layoutPermission).setVisibility(View.GONE);
            findViewById(R.id.layout_input).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_setting).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_result).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the first grant result is read, for any request code; a denial leaves the permission
     * panel in place.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Re-checks through checkSelfPermission rather than trusting grantResults alone.
                refreshPermissionState();
            }
        }
    }

    /**
     * Called from onCreate with the intent data and as the picker callback; a null Uri does
     * nothing.
     */
    public final void loadPdfUri(final Uri uri) {
        Log.v("trace", "uri : " + uri);
        if (uri == null) return;

        // Example: with pdfUri unset any Uri is loaded here; once it is set, the same Uri reloads,
        // while a different one starts a new PdftoJpgActivity carrying it as data, whose onCreate
        // loads it.
        if (pdfUri == null || uri.equals(pdfUri)) {
            // load if first time or same import file
            Log.v("trace", "display from uri");

            pdfUri = uri;
            if (pdfUri != null) {

                String displayName = null;

                // Only content Uris are queried for DISPLAY_NAME; a failed query is logged and the
                // last path segment is used instead.
                if (pdfUri.getScheme() != null && pdfUri.getScheme().equals("content")) {

                    try (Cursor cursor = getContentResolver().query(pdfUri, null, null, null, null)) {
                        if (cursor != null && cursor.moveToFirst()) {
                            final int displayNameIndex = cursor.getColumnIndex(
                                    OpenableColumns.DISPLAY_NAME);
                            if (displayNameIndex != -1) {
                                displayName = cursor.getString(displayNameIndex);
                            }
                        }
                    } catch (final Exception ex) {
                        Log.w("trace", "Couldn't retrieve file name", ex);
                    }
                }
                String rawFileName = displayName != null ? displayName : pdfUri.getLastPathSegment();
                // Keeps only the last path part, so a segment like "docs/a.pdf" becomes "a.pdf".
                pdfFileName = rawFileName != null ? new File(rawFileName).getName() : null;
                Log.v("trace", "pdf file name : " + pdfFileName);
                // The label shows the file name for this task in the recent-apps list.
                setTaskDescription(new ActivityManager.TaskDescription(pdfFileName));

                // Must be set before the task starts, since its doInBackground writes to this
                // file.
                pdfCacheFile = new File(this.getCacheDir(), pdfFileName);

                new LoadPdfTask().execute();
            }
        } else {
            Log.v("trace", "startactivity");
            Intent intent = new Intent(this, PdftoJpgActivity.class);
            intent.setData(uri);
            startActivity(intent);
        }
    }


    // purchase process
    public static void checkRemoveAdsPurchase(PdftoJpgActivity activity) {

        // Queries owned in-app purchases within five seconds, sets adsRemoved on a sku_noads
        // match, then hides the ad view and disables the menu item, or enables the item and loads
        // ads.
        Log.v("trace","no ads is "+activity.adsRemoved);
        String SKU_Noads = activity.getString(R.string.sku_noads);
        b.a.a.a.d client = (b.a.a.a.d) activity.billingClient;
        h.a_2 result;
        // Failure results pair a fixed v value with a null list; the list is read only when the
        // code a equals 0.
        if (!client.a()) {
            result = new h.a_2(v.l, null);
        } else if (TextUtils.isEmpty("inapp")) {
            b.b.b.a.e.e.b_2.b("BillingClient", "Please provide a valid SKU type.");
            result = new h.a_2(v.g_3, null);
        } else {
            // o runs through the client with a 5000 ms limit, and this thread then waits up to
            // 5000 ms more on the Future.
            Future future = client.a(new o(client, "inapp"), 5000L, null);
            try {
                result = (h.a_2) future.get(5000L, TimeUnit.MILLISECONDS);
            } catch (TimeoutException | CancellationException e) {
                result =  new h.a_2(v.m, null);
            } catch (Exception unused) {
                result =  new h.a_2(v.j, null);
            }
        }

        // Reset before scanning so that a purchase no longer listed clears an earlier true.
        activity.adsRemoved = false;
        if (result.b.a == 0) {
            List<h> purchasesList = result.a;
            // Stops at the first match; for purchases [other, noads] the flag is set on the
            // second.
            if (!purchasesList.isEmpty()) {
                for (int i = 0; i < purchasesList.size(); i++) {
                    h purchase = purchasesList.get(i);
                    if (purchase.c.optString("productId").equals(SKU_Noads)) {
                        activity.adsRemoved = true;
                        break;
                    }
                }
            }
        }

        AdView mAdView = activity.findViewById(R.id.adView);
        b.b.b.a.a.e.a_2 adRequestBuilder = new b.b.b.a.a.e.a_2();
        b.b.b.a.a.e adRequest = adRequestBuilder.a();
        if (activity.adsRemoved) {
            // activity.menu must already be set by onCreateOptionsMenu when this runs.
            activity.menu.findItem(R.id.remove_ads).setEnabled(false);
            mAdView.setVisibility(View.GONE);
        } else {
            activity.menu.findItem(R.id.remove_ads).setEnabled(true);
            ActivityHolder initListener = new ActivityHolder(activity);
            yj2.b().a(activity, null, initListener);
            mAdView.a(adRequest);
        }
    }


    /**
     * Keeps the menu so checkRemoveAdsPurchase can enable or disable remove_ads.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main3, menu);
        this.menu = menu;

        return true;
    }

    /**
     * remove_ads launches a purchase for the sku_noads entry of skuDetailsList; rate_app and
     * share_app open the store page or a share chooser.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {

            case R.id.remove_ads :

                // purchaseAdsRemove
                String SKU_Noads = getString(R.string.sku_noads);
                Log.v("trace","start purchase...");
                // Only the first entry whose a() equals sku_noads is bought; if none matches,
                // nothing happens and true is still returned.
                for (int i = 0; i < skuDetailsList.size(); i++) {
                    if (skuDetailsList.get(i).a().equals(SKU_Noads)) {
                        b.a.a.a.j skuDetails = skuDetailsList.get(i);
                        ArrayList<b.a.a.a.j> selectedSkuDetails = new ArrayList<>();
                        selectedSkuDetails.add(skuDetails);

                        // The list holds just the matched entry, so the same-type and same-package
                        // checks only run for two or more entries.
                        if (selectedSkuDetails.isEmpty()) {
                            throw new IllegalArgumentException("SkuDetails must be provided.");
                        } else {
                            Iterator<b.a.a.a.j> it = selectedSkuDetails.iterator();
                            while (it.hasNext()) {
                                if (it.next() == null) {
                                    throw new IllegalArgumentException("SKU cannot be null.");
                                }
                            }
                            if (selectedSkuDetails.size() > 1) {
                                b.a.a.a.j firstSkuDetails = selectedSkuDetails.get(0);
                                String skuType = firstSkuDetails.b();
                                Iterator<b.a.a.a.j> it2 = selectedSkuDetails.iterator();
                                while (it2.hasNext()) {
                                    b.a.a.a.j otherSkuDetails = it2.next();
                                    if (!skuType.equals(otherSkuDetails.b())) {
                                        throw new IllegalArgumentException("SKUs should have the same type.");
                                    }
                                }
                                String packageName = firstSkuDetails.c();
                                if (TextUtils.isEmpty(packageName)) {
                                    Iterator<b.a.a.a.j> it3 = selectedSkuDetails.iterator();
                                    while (it3.hasNext()) {
                                        if (!TextUtils.isEmpty(it3.next().c())) {
                                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                                        }
                                    }
                                } else {
                                    Iterator<b.a.a.a.j> it4 = selectedSkuDetails.iterator();
                                    while (it4.hasNext()) {
                                        if (!packageName.equals(it4.next().c())) {
                                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                                        }
                                    }
                                }
                            }
                        }

                        // By the bundle keys below, b, e, c, d, f and h carry the account id,
                        // profile id, SKUs to replace, old purchase token, proration mode and the
                        // vr flag; all are left empty here, with only g set.
                        b.a.a.a.f billingFlowParams = new b.a.a.a.f(null);
                        billingFlowParams.a = null;
                        billingFlowParams.b = null;
                        billingFlowParams.e = null;
                        billingFlowParams.c = null;
                        billingFlowParams.d = null;
                        billingFlowParams.f = 0;
                        billingFlowParams.g = selectedSkuDetails;
                        billingFlowParams.h = false;
                        //
                        b.a.a.a.d client = (b.a.a.a.d) billingClient;
                        b.a.a.a.g result;
                        // A disconnected client skips straight to client.a(result) after this
                        // block.
                        if (!client.a()) {
                            result = v.l;
                        } else {
                            ArrayList<b.a.a.a.j> flowSkuDetails = new ArrayList<>();
                            flowSkuDetails.addAll(billingFlowParams.g);
                            b.a.a.a.j firstSkuDetails = flowSkuDetails.get(0);
                            String skuType = firstSkuDetails.b();
                            // replacesSku is true only when c is set, and c is null here.
                            boolean replacesSku = billingFlowParams.c != null;
                            // A "subs" type needs h and a replacement needs i; failing either
                            // yields a fixed v result.
                            if (skuType.equals("subs") && !client.h) {
                                b.b.b.a.e.e.b_2.b("BillingClient", "Current client doesn't support subscriptions.");
                                result =  v.n;
                            } else if (replacesSku && !client.i) {
                                b.b.b.a.e.e.b_2.b("BillingClient", "Current client doesn't support subscriptions update.");
                                result =  v.o;
                            } else {
                                ArrayList<b.a.a.a.j> paramsSkuDetails = billingFlowParams.g;
                                int size = paramsSkuDetails.size();
                                int i2 = 0;
                                boolean hasPackageNames = true;
                                // hasPackageNames becomes false at the first entry whose c() is
                                // empty.
                                while (true) {
                                    if (i2 >= size) {
                                        break;
                                    } else if (paramsSkuDetails.get(i2).c().isEmpty()) {
                                        hasPackageNames = false;
                                        break;
                                    } else {
                                        i2++;
                                    }
                                }
                                // The request counts as plain only when no extra field is set and
                                // no entry has a package name; any other request needs j, or else
                                // v.h is the result.
                                if (!(!billingFlowParams.h && billingFlowParams.b == null && billingFlowParams.a == null && billingFlowParams.e == null && billingFlowParams.f == 0 && !hasPackageNames) && !client.j) {
                                    b.b.b.a.e.e.b_2.b("BillingClient", "Current client doesn't support extra params for buy intent.");
                                    result =  v.h;
                                } else {
                                    // Joins the entries' string forms for logging, such as "A, B"
                                    // for two entries.
                                    String skuNames = "";
                                    for (int i3 = 0; i3 < flowSkuDetails.size(); i3++) {
                                        skuNames = skuNames + flowSkuDetails.get(i3);
                                        if (i3 < flowSkuDetails.size() - 1) {
                                            skuNames = skuNames.concat(", ");
                                        }
                                    }
                                    StringBuilder sb = new StringBuilder();
                                    sb.append("Constructing buy intent for ");
                                    sb.append(skuNames);
                                    sb.append(", item type: ");
                                    sb.append(skuType);
                                    b.b.b.a.e.e.b_2.a("BillingClient", sb.toString());
                                    Callable call;
                                    // With j, all optional values go in a Bundle passed to n;
                                    // without it, m is used for replacements and p otherwise.
                                    if (client.j) {
                                        boolean supportsPendingPurchases = client.l;
                                        boolean pendingPurchasesEnabled = client.p;
                                        String libraryVersion = client.b_4;
                                        Bundle bundle = new Bundle();
                                        bundle.putString("playBillingLibraryVersion", libraryVersion);
                                        int prorationMode = billingFlowParams.f;
                                        if (prorationMode != 0) {
                                            bundle.putInt("prorationMode", prorationMode);
                                        }
                                        if (!TextUtils.isEmpty(billingFlowParams.b)) {
                                            bundle.putString("accountId", billingFlowParams.b);
                                        }
                                        if (!TextUtils.isEmpty(billingFlowParams.e)) {
                                            bundle.putString("obfuscatedProfileId", billingFlowParams.e);
                                        }
                                        if (billingFlowParams.h) {
                                            bundle.putBoolean("vr", true);
                                        }
                                        if (!TextUtils.isEmpty(billingFlowParams.c)) {
                                            bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(billingFlowParams.c)));
                                        }
                                        if (!TextUtils.isEmpty(billingFlowParams.d)) {
                                            bundle.putString("oldSkuPurchaseToken", billingFlowParams.d);
                                        }
                                        // enablePendingPurchases is sent only when both l and p
                                        // are true.
                                        if (supportsPendingPurchases && pendingPurchasesEnabled) {
                                            bundle.putBoolean("enablePendingPurchases", true);
                                        }
                                        if (!firstSkuDetails.b.optString("skuDetailsToken").isEmpty()) {
                                            bundle.putString("skuDetailsToken", firstSkuDetails.b.optString("skuDetailsToken"));
                                        }
                                        if (!TextUtils.isEmpty(firstSkuDetails.c())) {
                                            bundle.putString("skuPackageName", firstSkuDetails.c());
                                        }
                                        if (!TextUtils.isEmpty(client.r)) {
                                            bundle.putString("accountName", client.r);
                                        }
                                        // Entries after the first go under additionalSkus by their
                                        // a() ids; the first is passed to n directly.
                                        if (flowSkuDetails.size() > 1) {
                                            ArrayList<String> additionalSkus = new ArrayList<>(flowSkuDetails.size() - 1);
                                            for (int i4 = 1; i4 < flowSkuDetails.size(); i4++) {
                                                additionalSkus.add(flowSkuDetails.get(i4).a());
                                            }
                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                        }
                                        // The request type is 9 when l is set, otherwise 7 when h
                                        // is set, otherwise 6.
                                        int requestType = client.l ? 9 : billingFlowParams.h ? 7 : 6;
                                        call = new n(client, requestType, firstSkuDetails, skuType, billingFlowParams, bundle);
                                    } else {
                                        call = replacesSku ? new m(client, billingFlowParams, firstSkuDetails) : new p(client, firstSkuDetails, skuType);
                                    }
                                    // Runs the call through the client and waits up to 5000 ms for
                                    // the response Bundle.
                                    Future future = client.a(call, 5000L, null);

                                    try {
                                        Bundle responseBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                        int responseCode = b.b.b.a.e.e.b_2.a(responseBundle, "BillingClient");
                                        String debugMessage = b.b.b.a.e.e.b_2.b(responseBundle, "BillingClient");
                                        // A nonzero code goes with its debug message to the
                                        // listener reached through d_3.b.a, and the method returns
                                        // true without starting any activity.
                                        if (responseCode != 0) {
                                            StringBuilder sb2 = new StringBuilder(52);
                                            sb2.append("Unable to buy item, Error response code: ");
                                            sb2.append(responseCode);
                                            b.b.b.a.e.e.b_2.b("BillingClient", sb2.toString());
                                            b.a.a.a.g.a_2 resultBuilder = b.a.a.a.g.a();
                                            resultBuilder.a = responseCode;
                                            resultBuilder.b = debugMessage;
                                            b.a.a.a.g errorResult = resultBuilder.a();
                                            client.d_3.b.a.a(errorResult, null);
                                            return true;
                                        }

                                        // On success ProxyBillingActivity starts with the
                                        // response's BUY_INTENT and the client's s as
                                        // result_receiver; the method returns before
                                        // client.a(result) runs.
                                        Intent intent = new Intent(PdftoJpgActivity.this, ProxyBillingActivity.class);
                                        intent.putExtra("result_receiver", client.s);
                                        intent.putExtra("BUY_INTENT", (PendingIntent) responseBundle.getParcelable("BUY_INTENT"));
                                        startActivity(intent);
                                        result = v.k;
                                        return true;
                                    }

                                    catch (TimeoutException | CancellationException e) {
                                        StringBuilder sb3 = new StringBuilder();
                                        sb3.append("Time out while launching billing flow: ; for sku: ");
                                        sb3.append(skuNames);
                                        sb3.append("; try to reconnect");
                                        b.b.b.a.e.e.b_2.b("BillingClient", sb3.toString());
                                        result =  v.m;
                                    } catch (Exception unused3) {
                                        StringBuilder sb4 = new StringBuilder();
                                        sb4.append("Exception while launching billing flow: ; for sku: ");
                                        sb4.append(skuNames);
                                        sb4.append("; try to reconnect");
                                        b.b.b.a.e.e.b_2.b("BillingClient", sb4.toString());
                                        result =  v.l;
                                    }
                                }
                            }
                        }
                        // Reached only by the disconnected, unsupported and failure paths; success
                        // and nonzero-code paths have already returned.
                        client.a(result);
                        break;
                    }
                }
                // Returned both after a purchase attempt and when no entry matched.
                return true;
            case R.id.rate_app : {
                // The market Uri goes to an installed store app; if none can handle it, the web
                // page address is opened instead.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store page out of the back stack, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it as a separate task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
            }
            case R.id.share_app:
                // Any exception while building or starting the chooser is swallowed.
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert PDF to JPG");
                    String shareMessage= "\nLet me recommend you this application\n\n";
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(shareIntent, "Share with"));
                } catch(Exception e) {
                }
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /**
     * Handles purchase updates: each unacknowledged purchase in state 1 is acknowledged, and each
     * such purchase leads to checkRemoveAdsPurchase, directly on the shown fallback paths or
     * through acknowledgeListener.
     */
    @Override
    public void a(b.a.a.a.g billingResult, List<h> list) {

        // A nonzero code or a null list is ignored.
        if (billingResult.a == 0 && list != null) {
            for (final h purchase : list) {
                // A missing purchaseState defaults to 1 and a missing acknowledged flag to true,
                // so a purchase lacking that flag is never acknowledged.
                int purchaseStateCode = purchase.c.optInt("purchaseState", 1);
                boolean acknowledged = purchase.c.optBoolean("acknowledged", true);
                // Code 4 maps to 2 and any other code to 1; only state 1 with acknowledged false
                // goes on.
                int purchaseState = purchaseStateCode != 4 ? 1 : 2;
                if (purchaseState == 1 && !acknowledged) {
                    // token is tried first, then purchaseToken; a missing purchaseToken comes back
                    // as an empty string and reaches the isEmpty branch below.
                    String purchaseToken = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    b.a.a.a.a_2 acknowledgeParams = new b.a.a.a.a_2(null);
                    acknowledgeParams.a = purchaseToken;

                    // re-checks the ads state once the purchase is acknowledged
                    b.a.a.a.b_2 acknowledgeListener = new b.a.a.a.b_2() {
                        @Override
                        public void a(b.a.a.a.g ackResult) {
                            checkRemoveAdsPurchase(PdftoJpgActivity.this);
                        }
                    };
                    b.a.a.a.d client = (b.a.a.a.d) billingClient;
                    // A disconnected client, an empty token or a false l each skip acknowledging
                    // and re-check ads at once.
                    if (!client.a()) {
                        checkRemoveAdsPurchase(PdftoJpgActivity.this);
                    } else if (TextUtils.isEmpty(acknowledgeParams.a)) {
                        b.b.b.a.e.e.b_2.b("BillingClient", "Please provide a valid purchase token.");
                        checkRemoveAdsPurchase(PdftoJpgActivity.this);
                    } else if (!client.l) {
                        checkRemoveAdsPurchase(PdftoJpgActivity.this);
                    } else if (client.a(new d0(client, acknowledgeParams, acknowledgeListener), 30000L, new h0(acknowledgeListener)) == null) {
                        client.b();
                        checkRemoveAdsPurchase(PdftoJpgActivity.this);
                    }
                }
            }
        }
    }

    /**
     * Resets and underlines the result text, locks Select and Convert, enables Clear, which
     * onPreExecute then disables until the task ends, and starts a new ConvertTask.
     */
    public static void startConversion(PdftoJpgActivity context) {

        ((TextView) context.findViewById(R.id.tv_result_path)).setText("no result file");
        ((TextView) context.findViewById(R.id.tv_result_path)).setPaintFlags(((TextView) context.findViewById(R.id.tv_result_path)).getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        context.findViewById(R.id.buttonSelectPDF).setEnabled(false);
        context.findViewById(R.id.buttonConvert).setEnabled(false);
        context.findViewById(R.id.buttonClear).setEnabled(true);
        context.findViewById(R.id.buttonOpenResult).setEnabled(false);

        try {
            // A new task is made on every call; rendering errors come back through outputFolder,
            // and only an exception from starting the task is caught here.
            context.new ConvertTask().execute();
        } catch (Exception e) {
            ((TextView) context.findViewById(R.id.tv_result_path)).setText("operation failed");
            e.printStackTrace();
        }
    }

    /**
     * Builds page_n.jpg in a folder named from pdfFileName; "report.pdf" page 0 gives
     * PDF2JPG/report_IMG/page_0.jpg under Documents on API 30 and up, or under the storage root
     * below that.
     */
    public static File getPageFile(PdftoJpgActivity context, int pageNum) {
        // set page
        String filename = context.pdfFileName.substring(0, context.pdfFileName.length() - 4);
        final File outputFolder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            outputFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/PDF2JPG/" + filename + "_"+"IMG");
        } else {
            outputFolder = new File(Environment.getExternalStorageDirectory() + "/PDF2JPG/" + filename + "_"+"IMG");
        }
        // Stored on the activity on each call, so outputFolder ends as the folder of the last page
        // processed.
        context.outputFolder = outputFolder;
        if (!context.outputFolder.exists()) {
            boolean result = context.outputFolder.mkdirs();
            // After a failed mkdirs the page File below is built with a null parent, and
            // ConvertTask's null check on outputFolder reports the failure.
            if (!result) context.outputFolder = null; // folder could not be created
        }
        return new File(context.outputFolder, "page_"+pageNum+".jpg");
    }

    public static void openResultFolder(PdftoJpgActivity context) {
        // OpenResultActivity gets the folder under the "folder" key.
        Intent intent = new Intent(context, OpenResultActivity.class);
        // The File is sent as a Serializable extra. It is whatever folder getPageFile set last, or
        // null before any conversion and after a failed one.
        intent.putExtra("folder", context.outputFolder);
        context.startActivity(intent);
    }

    /**
     * Created in onCreate and cast to d wherever this class uses it.
     */
    public b.a.a.a.c_2 billingClient;

    /**
     * Searched by the remove_ads action for the entry whose a() equals sku_noads.
     */
    public List<b.a.a.a.j> skuDetailsList;
    /**
     * Filled in onCreate with the sku_noads id only.
     */
    public List<String> skuList;
}
