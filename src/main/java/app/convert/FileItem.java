package app.convert;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public class FileItem {

    public String name;
    public String modified;
    public File file;
    public String size = "";
    public String extension = "";
    public FileItem(File file) {
        this.file = file;
        this.name = file.getName();
        long lastModified = file.lastModified();
        this.modified = new SimpleDateFormat("dd MMM yyyy").format(lastModified);
        long filesize = file.length();
        DecimalFormat df = new DecimalFormat("0.00");
        float sizeKb = 1024.0f;
        float sizeMb = sizeKb * sizeKb;
        float sizeGb = sizeMb * sizeKb;
        float sizeTb = sizeGb * sizeKb;
        // For example, 1536 bytes gives "1.50 KB" and 1,048,576 gives "1.00 MB". At 1024 GB or
        // more, size stays empty.
        if (filesize < sizeMb)
            size = df.format(filesize / sizeKb) + " KB";
        else if (filesize < sizeGb)
            size = df.format(filesize / sizeMb) + " MB";
        else if (filesize < sizeTb)
            size = df.format(filesize / sizeGb) + " GB";
        // This is the text after the last dot, lowercased, so "Scan.PDF" gives "pdf". With no dot,
        // the whole path is used.
        this.extension = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf(".")+1).toLowerCase();
    }
}
