/*
 * Writes a template to a file with Java object serialization and reads it back. The reader returns
 * whatever object the file holds, so callers must check and cast it. Failures are logged and
 * reported as false or null, not thrown.
 */
package com.velnovex.zuji.utils.watermark;

import com.blankj.utilcode.util.LogUtils;
import com.velnovex.zuji.model.watermark_temp.BaseWorkWmTemplate;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 模板的文件序列化
 */
public class WorkWmTemplateSerializeUtils {

    public static boolean serializeTemplate(BaseWorkWmTemplate template, File file) {
        File parent = file.getParentFile();
        // Missing parent folders are created so that the first save into a new folder can open the
        // file; if mkdirs fails, the stream constructor throws and false is returned.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // try-with-resources closes the stream even when writeObject throws.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(template);
            return true;
        } catch (Exception e) {
            LogUtils.w("模板保存失败", e);
            return false;
        }
    }

    /**
     * 文件不存在或无法读出时返回 null
     */
    public static Object getDeserialize(File file) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            LogUtils.w("模板读取失败", e);
            return null;
        }
    }
}
