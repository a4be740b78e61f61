// Stand-in for mPaaS's ConfigService (remote configuration): the service the app's ServiceLocator
// registry creates by name. No configuration is fetched, and none of its members are used.
package com.alipay.mobile.base.config;

public class ConfigService {
}
