/*
 * Generic envelope for a server reply, holding a status code, a message and a typed payload, with
 * static helpers that test for success and show the message as a toast. The toast helpers chain
 * down to the Context overload, which falls back to a string resource when no message is
 * available. The overloads without a context use the current top activity.
 */
package com.dorlelor.baseapp.data.bean;

import android.content.Context;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.ActivityUtils;
import com.dorlelor.baseapp.R;
import com.dorlelor.baseapp.util.AppLog;
import com.dorlelor.baseapp.util.ToastUtils;

import java.util.Optional;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {
    /**
     * Only this code counts as success in isSuccess.
     */
    public static final int SUCCESS_CODE = 1;
    public static final int DYNAMIC_DELETE_CODE = 2;
    public static final int BLACKLIST_CODE = 10010;
    public static final int TOKEN_INVALID = 10009;

    private int code;
    private String message;
    private T response;

    public BaseResponse() {
    }

    public BaseResponse(int code, T response) {
        this.code = code;
        this.response = response;
    }

    public BaseResponse(int code, String message, T response) {
        this.code = code;
        this.message = message;
        this.response = response;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResponse() {
        return response;
    }

    public void setResponse(T response) {
        this.response = response;
    }

    /**
     * Empty when no payload was set, so callers can chain on the payload without a null check.
     */
    public Optional<T> optResponse() {
        return Optional.ofNullable(response);
    }

    public static boolean isSuccess(BaseResponse<?> response) {
        // A null response counts as failure rather than throwing.
        return response != null && response.code == SUCCESS_CODE;
    }

    public static void toastMessage(Context context, BaseResponse<?> response, @StringRes int messageRes) {
        if (context != null) {
            // The server message wins; when the response or its message is null, the given string
            // resource is shown, e.g. a null response with R.string.unknown_error shows that text.
            // Nothing is shown without a context.
            ToastUtils.showToast(
                    context,
                    Optional.ofNullable(response)
                            .map(BaseResponse::getMessage)
                            .orElseGet(() -> context.getString(messageRes)));
        }
    }

    public static void toastMessage(BaseResponse<?> response, @StringRes int messageRes) {
        // Without a top activity the call does nothing.
        if (ActivityUtils.getTopActivity() != null) {
            toastMessage(ActivityUtils.getTopActivity(), response, messageRes);
        }
    }

    public static void toastMessage(BaseResponse<?> response) {
        if (ActivityUtils.getTopActivity() != null) {
            // Uses R.string.unknown_error as the fallback text.
            toastMessage(ActivityUtils.getTopActivity(), response, R.string.unknown_error);
        }
    }

    public static void toastNetError(Throwable th) {
        // Logs the throwable as a warning, then shows the fixed network error text on the top
        // activity.
        AppLog.w("XYKDDUP", "BaseResponse : toastNetError => ", th);
        ToastUtils.showToast(ActivityUtils.getTopActivity(), R.string.network_error_tip);
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", response=" + response +
                '}';
    }
}
