/*
 * Stand-in for the host's page renderer: Robolectric has no working android.graphics.pdf
 * PdfRenderer, so this shadow (registered in robolectric.properties) reads the document with
 * Apache PDFBox and hands the drawing of each page on to PDFBox's renderer.
 */
package shadow;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileInputStream;
import java.io.IOException;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {

    @RealObject
    private PdfRenderer realRenderer;

    PDDocument document;

    /**
     * Android's PdfRenderer takes ownership of the descriptor and closes it on close; this one
     * does not.
     */
    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // The descriptor stays the caller's to close.
        document = PDDocument.load(new FileInputStream(input.getFileDescriptor()));
    }

    @Implementation
    protected int getPageCount() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // There is no check for an open page or a closed renderer here; Android's PdfRenderer
        // throws IllegalStateException for both.
        if (index < 0 || index >= getPageCount()) {
            throw new IllegalArgumentException("Invalid page index");
        }
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer),
                ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() throws IOException {
        document.close();
    }

    static ShadowPdfRenderer of(PdfRenderer renderer) {
        return Shadow.extract(renderer);
    }
}
