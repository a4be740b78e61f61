// Stand-in for the one-click login SDK's ResultCode: the codes this stand-in answers with.
package com.mobile.auth.gatewayauth;

public final class ResultCode {
    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_ERROR_NO_SIM_FAIL = "600007";
    public static final String CODE_ERROR_FUNCTION_DEMOTE = "600013";
    public static final String CODE_ERROR_ENV_CHECK_SUCCESS = "600024";

    private ResultCode() {
    }
}
