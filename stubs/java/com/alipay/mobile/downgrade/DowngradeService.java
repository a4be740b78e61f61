// Stand-in for mPaaS's DowngradeService (device downgrade rules): the service the app's
// ServiceLocator registry creates by name. No rule applies, and none of its members are used.
package com.alipay.mobile.downgrade;

public class DowngradeService {
}
