package com.uzmap.pkg.uzcore.uzmodule;

import com.uzmap.pkg.uzcore.UZWebView;

/**
 * Stand-in for the script host's module base class. The module's settings are read from system
 * properties named "module.key", for example -DbgnTencentOCR.appId=...
 */
public class UZModule {
    public UZModule(UZWebView webView) {
    }

    public String getFeatureValue(String module, String key) {
        return System.getProperty(module + "." + key);
    }
}
