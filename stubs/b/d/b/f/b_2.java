/*
 * Stand-in for the PDF library's PDDocument under its shrunk name, handing on to Apache
 * PDFBox's: loads with a password, saves (without security when g is set) and closes.
 */
package b.d.b.f;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class b_2 implements Closeable {

    /** When true, saving drops all security. */
    public boolean g;
    /** The low-level document. */
    public final b.d.b.a.e d;
    /** The catalog, built by its first reader. */
    public c_2 e;

    private final PDDocument document;

    private b_2(PDDocument document) {
        this.document = document;
        this.d = new b.d.b.a.e(document.getDocument());
    }

    /** Loads a document; a wrong or missing password throws b.d.b.f.d.c_2. */
    public static b_2 a(InputStream input, String password) throws IOException {
        try {
            return new b_2(PDDocument.load(input, password));
        } catch (InvalidPasswordException ex) {
            throw new b.d.b.f.d.c_2(ex.getMessage());
        }
    }

    public void a(File file) throws IOException {
        document.setAllSecurityToBeRemoved(g);
        document.save(file);
    }

    @Override
    public void close() throws IOException {
        document.close();
    }
}
