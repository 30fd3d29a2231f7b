package com.velnovex.zuji.host;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for WeChat Pay / Alipay and the app's order server, which cannot run here. It takes
 * the order and always answers unpaid (ERR_COMM), so the account's VIP level never changes.
 * Result codes are those of the WeChat Pay response (BaseResp.errCode).
 */
public final class BillingService {
    public static final int ERR_OK = 0;
    public static final int ERR_COMM = -1;

    public interface Callback {
        void onResult(int errCode);
    }

    private BillingService() {
    }

    /**
     * @param channel  "wechat" or "alipay"
     * @param priceFen order amount in fen
     */
    public static void pay(Activity activity, String channel, String product, int priceFen, Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(ERR_COMM));
    }
}
