/*
 * Path constants for the app's cache images, DCIM picture folders and Documents folder. Interface
 * fields are set in declaration order when the interface is first used, so BaseUtils.getContext()
 * must already return a context by then, and the folder strings further down can read the File
 * fields above them.
 */
package com.velnovex.zuji.constant;

import android.os.Environment;

import com.velnovex.zuji.utils.BaseUtils;

import java.io.File;
import java.util.Locale;

public interface FileConstant {
    String QR_LOGO_TEMP = BaseUtils.getContext().getCacheDir() + "/tempPic/qr_logo.png";
    String QR_BG_TEMP = BaseUtils.getContext().getCacheDir() + "/tempPic/qr_bg.png";

    File TEMP_FILE_DIR = new File(Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM).getPath(), "FootprintMap");//临时文件保存路径

    File SAVE_FILE_DIR = new File(Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM).getPath(), "足迹地图");//图片保存路径

    File SAVE_DOC_FILE_DIR = new File(Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOCUMENTS).getPath(), "足迹地图");//文档保存路径

    /**
     * The DCIM folder path plus "/album/"; because of the trailing slash, a file name can be
     * appended with no separator.
     */
    String CAMERA_SAVE_FOLDER = String.format(Locale.getDefault(), "%s/album/",
            FileConstant.SAVE_FILE_DIR.getAbsolutePath());//拍照保存路径

    String CAMERA_PREVIEW_SAVE_FOLDER = String.format(Locale.getDefault(), "%s/album/",
            FileConstant.TEMP_FILE_DIR.getAbsolutePath());//拍照预览保存路径

    String CAMERA_EDIT_FOLDER = String.format(Locale.getDefault(), "%s/edit/",
            FileConstant.TEMP_FILE_DIR.getAbsolutePath());//编辑图的保存路径

    String DOC_SAVE_FOLDER = String.format(Locale.getDefault(), "%s/doc/",
            FileConstant.SAVE_DOC_FILE_DIR.getAbsolutePath());//文档保存路径
}
