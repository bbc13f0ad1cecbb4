/*
 * Stand-in for the PDF library's COSDictionary under its shrunk name, over Apache PDFBox's.
 */
package b.d.b.a;

import org.apache.pdfbox.cos.COSDictionary;

public class d extends b_2 {

    public d(COSDictionary dictionary) {
        super(dictionary);
    }

    /** The entry's object, references followed; null when there is none. */
    public b_2 c(i key) {
        return of(((COSDictionary) base).getDictionaryObject(key.name));
    }

    /** The entry as an int, or the default when it is missing or no number. */
    public int a(i key, int defaultValue) {
        return ((COSDictionary) base).getInt(key.name, defaultValue);
    }
}
