/*
 * Recursively sums the sizes of a file tree or deletes it. Both walks treat any path whose
 * listFiles returns null as a leaf: a plain file, or a path that is missing or cannot be listed.
 */
package zyc.com.comodule.utils;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 文件或文件夹的总字节数
     */
    public static long getTotalSizeOfFile(String path) {
        return sizeOf(new File(path));
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        // Null means the path is not a listable directory, so its own length counts; a missing
        // path has length 0.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    /**
     * 删除文件夹及其内容
     */
    public static void delFolder(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Children are deleted before their parent because File.delete fails on a non-empty
        // directory; the boolean result is not checked.
        file.delete();
    }
}
