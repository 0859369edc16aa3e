// Stand-in for the QQ open SDK's error type. The stand-in never signs in, so it only cancels and
// never builds one; the type is here for the code's onError handler.
package com.tencent.tauth;

public final class UiError {
    private UiError() {
    }
}
