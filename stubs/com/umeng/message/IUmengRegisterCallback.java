// Stand-in for Umeng push's IUmengRegisterCallback (not served by any registry): the outcome of
// PushAgent.register.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
