// Stand-in for the one-click login SDK's TokenResultListener: receives a TokenRet as JSON text.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
