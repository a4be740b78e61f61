// Stand-in for the one-click login SDK's LoginAuthActivity (the carrier's sign-in page). One-click
// login is unavailable here (see PhoneNumberAuthHelper), so the page closes at once, cancelled.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.os.Bundle;

public class LoginAuthActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
