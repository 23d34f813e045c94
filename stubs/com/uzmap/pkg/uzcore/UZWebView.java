package com.uzmap.pkg.uzcore;

/**
 * Stand-in for the script host's web view (the host's SDK is in no registry). A module is built
 * with one and only hands it on to UZModule.
 */
public class UZWebView {
}
