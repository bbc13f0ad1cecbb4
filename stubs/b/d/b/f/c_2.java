/*
 * Stand-in for the PDF library's PDDocumentCatalog under its shrunk name: a is its root
 * dictionary.
 */
package b.d.b.f;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;

public class c_2 {
    public final b.d.b.a.d a;

    public c_2(b_2 document, b.d.b.a.d root) {
        this.a = root;
    }

    /** A new, empty catalog. */
    public c_2(b_2 document) {
        COSDictionary root = new COSDictionary();
        root.setItem(COSName.TYPE, COSName.CATALOG);
        // Unlike PDFBox, the trailer's Root is not set to this dictionary.
        this.a = new b.d.b.a.d(root);
    }
}
