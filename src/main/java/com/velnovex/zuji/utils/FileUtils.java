/*
 * Lists the files directly inside one directory, keeping those whose extension marks them as jpg,
 * or as jpg or mp4, newest first. The extension tests and the comparator also work alone, next to
 * a single-file delete and a helper that places a file name in the app's external cache directory.
 */
package com.velnovex.zuji.utils;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 文件操作工具类
 */
public class FileUtils {
    /**
     * 获取目录下所有文件(按时间排序)
     *
     * @param path      目录
     * @param isOnlyImg 是否只获取图片
     * @return 文件集合
     */
    @NonNull
    public static List<File> getFilesAllMedia(String path, boolean isOnlyImg) {
        File dir = new File(path);
        // listFiles gives null when the path is not a readable directory, and then an empty list
        // is returned; subdirectories are not searched.
        File[] files = dir.listFiles();
        List<File> fileList = new ArrayList<>();
        if (files != null) {//先判断目录是否为空，否则会报空指针
            for (File child : files) {
                if (isOnlyImg) {
                    if (checkIsImgFile(child.getPath()))
                        fileList.add(child);
                } else {
                    if (checkIsMediaFile(child.getPath()))
                        fileList.add(child);
                }
            }
            Collections.sort(fileList, new FileComparator());//按由近到远排序
        }
        return fileList;
    }

    public static class FileComparator implements Comparator<File> {
        @Override
        public int compare(File file1, File file2) {
            // The arguments are swapped so a later lastModified sorts first.
            return Long.compare(file2.lastModified(), file1.lastModified());
        }
    }

    /**
     * 检验是否为图片文件
     *
     * @param fName 名称
     * @return 后缀为jpg时返回true
     */
    @SuppressLint("DefaultLocale")
    public static boolean checkIsImgFile(@NonNull String fName) {
        // The extension is everything after the last dot, lowercased, so "A.JPG" matches; a name
        // with no dot is compared whole.
        String end = fName.substring(fName.lastIndexOf(".") + 1).toLowerCase();
        return "jpg".equals(end);
    }

    /**
     * 检验文件类型
     *
     * @param fName 名称
     * @return 后缀为jpg或mp4时返回true
     */
    @SuppressLint("DefaultLocale")
    public static boolean checkIsMediaFile(@NonNull String fName) {
        String end = fName.substring(fName.lastIndexOf(".") + 1).toLowerCase();
        return "jpg".equals(end) || "mp4".equals(end);
    }

    /**
     * 删除单个文件
     *
     * @param filePath 文件名
     * @return 删除成功返回true，否则返回false
     */
    public static boolean deleteSingleFile(String filePath) {
        File file = new File(filePath);
        LogUtils.w(">>>>" + file.exists());
        //如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.exists() && file.isFile()) {
            // Directories and missing paths return false with no delete attempt.
            return file.delete();
        }
        return false;
    }

    /**
     * 获取外部缓存目录下的目标文件
     *
     * @return 目标文件
     */
    public static File getTargetFile(String fileName) {
        // Relies on BaseUtils.init having been called.
        String dir = BaseUtils.getContext().getApplicationContext().getExternalCacheDir().getAbsolutePath();
        return new File(dir, fileName);
    }
}
