/*
 * Wraps one BaseWorkWmTemplate for a list entry; the getter and setter read and replace that
 * single reference.
 */
package com.velnovex.zuji.model.watermark_temp;

/**
 * 模板列表中的一个模板
 */
public class WorkWmPreview {
    private BaseWorkWmTemplate workWm;

    public WorkWmPreview(BaseWorkWmTemplate workWm) {
        this.workWm = workWm;
    }

    public BaseWorkWmTemplate getWorkWm() {
        return workWm;
    }

    public void setWorkWm(BaseWorkWmTemplate workWm) {
        this.workWm = workWm;
    }
}
