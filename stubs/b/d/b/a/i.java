/*
 * Stand-in for the PDF library's COSName under its shrunk name, over Apache PDFBox's: the
 * names that the app looks up.
 */
package b.d.b.a;

import org.apache.pdfbox.cos.COSName;

public class i extends b_2 {
    public static final i w0 = new i(COSName.ROOT);
    public static final i o0 = new i(COSName.PAGES);
    public static final i A = new i(COSName.COUNT);

    public final COSName name;

    public i(COSName name) {
        super(name);
        this.name = name;
    }
}
