/*
 * Sums the byte length of a single file, or of every regular file under a directory tree, and
 * renders byte counts as short text with a B, KB, MB, GB or TB unit. computeSize resets the
 * running total and then walks the tree through sumFileLength. Each call to getTotalSize or
 * toString therefore measures the disk again instead of reusing an earlier sum. formatSize is
 * static and can be used on any count.
 */
package com.raldelin.peipei.util;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;

public class FileSizer {

    // 总长度
    private long totalSize;
    private File file;

    public FileSizer(File file) {
        this.file = file;
    }

    /**
     * 计算文件长度
     */
    private void computeSize() throws RuntimeException, IOException {
        // The reset is required because sumFileLength only adds; without it, repeated calls would
        // keep piling onto the previous total.
        totalSize = 0;
        sumFileLength(this.file);
    }

    private void sumFileLength(File file) {
        // A null or missing path counts as zero bytes.
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isFile()) {
            totalSize += file.length();
        } else {
            File[] list = file.listFiles();
            // listFiles returns null for an unreadable directory, and such a directory adds
            // nothing to the total.
            if (list == null || list.length == 0) {
                return;
            }
            for (File f : list) {
                sumFileLength(f);
            }
        }
    }

    @Override
    public String toString() throws RuntimeException {
        // 显示格式：1.20GB、255KB、64B...
        String result = "";
        try {
            try {
                computeSize();
            } catch (RuntimeException e) {
                // A runtime failure while measuring yields the empty string instead of a size.
                return result;
            }
            result = formatSize(this.totalSize);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage());
        }
        return result;
    }

    public static String formatSize(long totalSize) {
        String result;
        // 返回0B
        if (totalSize >= 0 && totalSize < 1) {
            result = totalSize + "B";
        }
        // 返回B
        else if (totalSize >= 1 && totalSize < 1024) {
            result = totalSize + "B";
        }
        // 返回KB
        else if (totalSize >= 1024 && totalSize < 1024 * 1024) {
            // Integer division truncates, so 1536 bytes gives "1KB", not "1.5KB".
            result = (long) (totalSize / 1024) + "KB";
        }
        // 返回MB
        else if (totalSize >= 1024 * 1024 && totalSize < 1024 * 1024 * 1024) {
            result = (long) (totalSize / (1024 * 1024)) + "MB";
        }
        // 返回GB
        else if (totalSize >= 1024 * 1024 * 1024 && totalSize < 1024 * 1024 * 1024 * 1024L) {
            // Values are divided with scale 2 and half-up rounding, so 1610612736 bytes divided by
            // 1073741824 gives "1.50GB".
            BigDecimal fileSize = new BigDecimal(Double.valueOf(totalSize + "").toString());
            BigDecimal countSize = new BigDecimal(Double.valueOf((1024 * 1024 * 1024) + "").toString());
            result = fileSize.divide(countSize, 2, BigDecimal.ROUND_HALF_UP).toString() + "GB";
        }
        // 返回TB
        else {
            BigDecimal fileSize = new BigDecimal(Double.valueOf(totalSize + "").toString());
            BigDecimal countSize = new BigDecimal(Double.valueOf(((long) 1024 * 1024 * 1024 * 1024) + "").toString());
            result = fileSize.divide(countSize, 2, BigDecimal.ROUND_HALF_UP).toString() + "TB";
        }
        return result;
    }

    /**
     * The size is recomputed on every call. An IOException is rethrown unchecked, and only its
     * message is kept.
     */
    public long getTotalSize() throws RuntimeException {
        try {
            computeSize();
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage());
        }
        return totalSize;
    }
}
