package com.velnovex.zuji.host;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Stand-in for WeChat sign-in (OpenSDK SendAuth through the WeChat app) and the app's account
 * server, neither of which can run here. The "server" keeps this device's account in its own
 * preferences: the first sign-in opens an account, later ones return the same account. Answers
 * come back on the main thread, as the network callbacks would.
 */
public final class SignInService {
    private static final String STORE = "host_account_server";

    public static final class User {
        public final String uuid;
        public final String nickName;
        public final String headImg;
        public final int vipLevel;
        public final String vipTimeLeft;

        User(String uuid, String nickName, String headImg, int vipLevel, String vipTimeLeft) {
            this.uuid = uuid;
            this.nickName = nickName;
            this.headImg = headImg;
            this.vipLevel = vipLevel;
            this.vipTimeLeft = vipTimeLeft;
        }
    }

    public interface Callback {
        /** user is null on failure, with the reason in error */
        void onResult(User user, String error);
    }

    private SignInService() {
    }

    public static void signIn(Context context, Callback callback) {
        SharedPreferences sp = store(context);
        String uuid = sp.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("uuid", uuid)
                    .putString("nick_name", "微信用户" + uuid.substring(0, 4))
                    .putInt("vip_level", 0)
                    .putString("vip_time_left", "")
                    .apply();
        }
        answer(context, uuid, callback);
    }

    /** The account's current profile and VIP state as the server holds it. */
    public static void getUserInfo(Context context, String uuid, Callback callback) {
        answer(context, uuid, callback);
    }

    private static void answer(Context context, String uuid, Callback callback) {
        SharedPreferences sp = store(context);
        User user = uuid != null && uuid.equals(sp.getString("uuid", null))
                ? new User(uuid, sp.getString("nick_name", ""),
                "android.resource://" + context.getPackageName() + "/mipmap/ic_user_male",
                sp.getInt("vip_level", 0), sp.getString("vip_time_left", ""))
                : null;
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(user, user == null ? "账号不存在" : null));
    }

    private static SharedPreferences store(Context context) {
        return context.getApplicationContext().getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }
}
