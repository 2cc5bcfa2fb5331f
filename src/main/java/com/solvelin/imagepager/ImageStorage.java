/*
 * Writes a bitmap as a JPEG at quality 90 into a directory, creating the directory first. It
 * refuses when under 5 MiB is free or the file already exists. The free space figure comes from
 * getFreeSpace, which picks its method by platform level.
 */
package com.solvelin.imagepager;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.StatFs;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageStorage {
    /**
     * @return 0 失败, 1 成功, 2 文件已存在
     */
    public static int saveBitmap(Bitmap bmp, String filename, String dir) {
        // Stays 0 when the free space check fails or the file cannot be opened or written.
        int result = 0;
        File fileDir = new File(dir);
        if(!fileDir.exists()) {
            fileDir.mkdirs();
        }

        long space = getFreeSpace(fileDir);
        // 5 * 1024 * 1024 is 5,242,880 bytes; below that nothing is written and 0 is returned.
        if (space >= 5 * 1024 * 1024) {
            File file = new File(dir, filename);
            // An existing file is never overwritten; it yields 2 without touching the file.
            if(file.exists()) {
                result = 2;
            }
            else {
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                if (fos != null) {
                    boolean written = bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        written = false;
                    }
                    // A failed write leaves no part file behind to be reported as existing later.
                    if (written) {
                        result = 1;
                    } else {
                        file.delete();
                    }
                }
            }
        }

        return result;
    }

    public static long getFreeSpace(File path) {
        // Older platforms lack getUsableSpace, so free bytes are block count times block size,
        // e.g. 2,000 blocks of 4,096 bytes give 8,192,000.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            return path.getUsableSpace();
        }
        StatFs stats = new StatFs(path.getPath());
        long blockSize = stats.getBlockSize();
        long availableBlocks = stats.getAvailableBlocks();
        return availableBlocks * blockSize;
    }
}
