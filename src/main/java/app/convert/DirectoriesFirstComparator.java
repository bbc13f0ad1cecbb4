package app.convert;

import java.io.File;
import java.util.Comparator;

/**
 * Sorts directories before files; entries of the same kind are ordered by name, ignoring case.
 */
public class DirectoriesFirstComparator implements Comparator<File> {
    @Override
    public int compare(File o1, File o2) {
        // Same kind: case-insensitive name order. Otherwise the directory sorts first.
        if (o1.isDirectory() == o2.isDirectory())
            return o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase());
        if (o1.isDirectory())
            return -1;
        else
            return 1;
    }
}
