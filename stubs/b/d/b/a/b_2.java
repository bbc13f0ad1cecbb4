/*
 * Stand-in for the PDF library's COSBase under its shrunk name: any PDF object, over Apache
 * PDFBox's.
 */
package b.d.b.a;

import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;

public class b_2 {
    public final COSBase base;

    public b_2(COSBase base) {
        this.base = base;
    }

    /** Wraps a PDFBox object: a dictionary as a d, null as null. */
    static b_2 of(COSBase base) {
        if (base == null) {
            return null;
        }
        return base instanceof COSDictionary ? new d((COSDictionary) base) : new b_2(base);
    }
}
