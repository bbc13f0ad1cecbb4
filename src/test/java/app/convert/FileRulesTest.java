/*
 * Checks FileItem's size text and extension, and DirectoriesFirstComparator's order, on real files
 * in a temporary folder; sized gives each file its length without the test writing any data.
 */
package app.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** FileItem's size text and extension, and the order of the result list. */
public class FileRulesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File sized(String name, long length) throws Exception {
        File file = folder.newFile(name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength makes a file of the wanted size at once, even 1 GB.
            out.setLength(length);
        }
        return file;
    }

    @Test
    public void sizeIsShownInKbMbOrGb() throws Exception {
        // 1536 / 1024 = 1.5, formatted with two decimals in the default locale, so 1.50 KB or its
        // local form.
        assertEquals(new java.text.DecimalFormat("0.00").format(1.5) + " KB", new FileItem(sized("a.jpg", 1536)).size);
        assertTrue(new FileItem(sized("b.jpg", 1024L * 1024)).size.endsWith(" MB"));
        assertTrue(new FileItem(sized("c.jpg", 1024L * 1024 * 1024)).size.endsWith(" GB"));
    }

    @Test
    public void extensionIsTheLowercasedTextAfterTheLastDot() throws Exception {
        // The text after the last dot of Scan.v2.PDF is PDF, lowercased to pdf.
        assertEquals("pdf", new FileItem(sized("Scan.v2.PDF", 0)).extension);
    }

    @Test
    public void directoriesComeFirstThenNamesIgnoringCase() throws Exception {
        File b = sized("b.jpg", 0);
        File a = sized("A.jpg", 0);
        File z = folder.newFolder("z");
        List<File> files = new ArrayList<>(Arrays.asList(b, a, z));
        files.sort(new DirectoriesFirstComparator());
        // The folder z leads although its name sorts last; the files follow as A.jpg, then b.jpg.
        assertEquals(Arrays.asList(z, a, b), files);
    }
}
