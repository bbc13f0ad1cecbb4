/*
 * Stand-in for the PDF library's COSDocument under its shrunk name: the low-level document,
 * whose h_2 is the trailer, over Apache PDFBox's.
 */
package b.d.b.a;

import org.apache.pdfbox.cos.COSDocument;

public class e {
    public final d h_2;

    public e(COSDocument document) {
        this.h_2 = new d(document.getTrailer());
    }
}
