/*
 * Base Retrofit callback that screens each answer in order: first an HTTP error or empty body,
 * then BaseDTO.isSuccess, then the refused-session codes. Subclasses implement onSuccess and may
 * override onFailed to replace the default toast.
 */
package com.dalsazo.pmanagement.net.http;

import com.dalsazo.ActivityStack;
import com.dalsazo.AppSettings;
import com.dalsazo.AppContext;
import com.dalsazo.pmanagement.net.dto.BaseDTO;
import com.dalsazo.pmanagement.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns a server answer into onSuccess (code "0") or onFailed with the text to show the user.
 * A token-expired ("100025") or logged-out ("100029") answer ends the session: onFailed gets the
 * server's message, then the app returns to the login screen once.
 */
public abstract class SimpleCallback<T extends BaseDTO> implements Callback<T> {

    public abstract void onSuccess(T t);

    /**
     * Shows the message in a toast unless a caller handles it.
     */
    public void onFailed(String message) {
        ToastUtils.showToast(AppContext.getInstance(), message);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (!response.isSuccessful() || body == null) {
            // For example, HTTP 500 gives 服务器异常(500)，请稍后重试. No message from the server is read on
            // this path.
            onFailed("服务器异常(" + response.code() + ")，请稍后重试");
            return;
        }
        if (body.isSuccess()) {
            onSuccess(body);
            return;
        }
        // onFailed runs before logout2, so an override that shows nothing still lets the session
        // end.
        onFailed(body.getMessage());
        // Only the first refused answer ends the session; the calls sent beside it find it ended.
        if ((body.tokenExpired() || body.loginOut()) && AppSettings.getCurrentUser() != null) {
            ActivityStack.logout2(true);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // No connection, a timeout or an unreadable answer.
        onFailed("网络请求失败，请检查网络和服务器地址");
    }
}
