// Stand-in for com.amap.api.services.core.AMapException (AMap search SDK 9.7.1): the error codes this app meets.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final String AMAP_CLIENT_INVALID_PARAMETER = "无效的参数 - IllegalArgumentException";
    public static final String AMAP_SERVICE_INVALID_PARAMS = "请求参数非法";
    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_SERVICE_INVALID_PARAMS = 1200;
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;

    private final int errorCode;

    public AMapException(String message) {
        super(message);
        // Only these two messages get a code of their own here; the SDK maps many more.
        errorCode = AMAP_CLIENT_INVALID_PARAMETER.equals(message) ? CODE_AMAP_CLIENT_INVALID_PARAMETER
                : AMAP_SERVICE_INVALID_PARAMS.equals(message) ? CODE_AMAP_SERVICE_INVALID_PARAMS : 1800;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
