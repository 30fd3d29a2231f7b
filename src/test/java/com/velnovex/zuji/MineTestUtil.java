package com.velnovex.zuji;

import com.blankj.utilcode.util.SPUtils;
import com.velnovex.zuji.utils.VipUtils;

/** Shared steps of the Mine/VIP tests. */
public final class MineTestUtil {
    private MineTestUtil() {
    }

    /** SPUtils keeps its stores in a static map that outlives a test's application: empty them. */
    public static void clearStores() {
        SPUtils.getInstance("sp_name_login").clear(true);
        SPUtils.getInstance(VipUtils.SP_INSTANCE_IS_USE).clear(true);
        SPUtils.getInstance().clear(true);
    }
}
