// Stand-in for outside code no registry serves: the callback of a Umeng push registration.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
