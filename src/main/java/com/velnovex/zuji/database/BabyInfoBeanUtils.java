/*
 * Static helpers over the baby-info table that fetch the DAO from AppDatabase.getInstance on every
 * call. They add a same-name check before inserts, and selection that leaves at most one row with
 * isSelect set.
 */
package com.velnovex.zuji.database;

import com.blankj.utilcode.util.ToastUtils;
import com.velnovex.zuji.utils.BaseUtils;

import java.util.List;

public class BabyInfoBeanUtils {
    /**
     * With isAdd true, any existing row with the same name blocks the insert: a short toast is
     * shown and false is returned. A null name finds no rows, so it passes the check. The update
     * path always returns true, whatever count the DAO reports.
     */
    public static boolean insertOrUpdateInfo(BabyInfoBean babyInfoBean,boolean isAdd){
        if(isAdd) {
            List<BabyInfoBean> sameNameBabies = AppDatabase.getInstance(BaseUtils.getContext()).babyInfoBeanDao().getBabiesByName(babyInfoBean.getBabyName());
            if(sameNameBabies!=null&&sameNameBabies.size()>=1){
                ToastUtils.showShort("已存在同名数据，请使用其他名称");
                return false;
            }
            AppDatabase.getInstance(BaseUtils.getContext()).babyInfoBeanDao().insertBaby(babyInfoBean);
        }else {
            AppDatabase.getInstance(BaseUtils.getContext()).babyInfoBeanDao().updateBaby(babyInfoBean);
        }
        return true;
    }


    public static List<BabyInfoBean> getBabyInfoList(){
        return AppDatabase.getInstance(BaseUtils.getContext()).babyInfoBeanDao().getBabyList();
    }

    /**
     * Clears isSelect on every row first, then reloads the stored row by uid and sets only that
     * one. If no row has that uid, no row is left selected.
     */
    public static void setSelect(BabyInfoBean babyInfoBean){
        AppDatabase.getInstance(BaseUtils.getContext()).babyInfoBeanDao().resetAllSel(false);
        BabyInfoBean storedBean = AppDatabase.getInstance(BaseUtils.getContext()).babyInfoBeanDao().getBabyById(babyInfoBean.getUid());
        if(storedBean!=null){
            storedBean.setSelect(true);
            AppDatabase.getInstance(BaseUtils.getContext()).babyInfoBeanDao().updateBaby(storedBean);
        }
    }

    public static void delBabyInfo(BabyInfoBean babyInfoBean){
        AppDatabase.getInstance(BaseUtils.getContext()).babyInfoBeanDao().deleteBaby(babyInfoBean);
    }
}
