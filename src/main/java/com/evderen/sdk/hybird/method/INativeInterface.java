package com.evderen.sdk.hybird.method;

/**
 * An object whose NativeMethod methods a page may call; the bridge it returns is what the WebView
 * exposes to the page.
 */
public interface INativeInterface {

    JsToAndroidBridge getJsToAndroidBridge();
}
