// Stand-in for the yzq zxing library's CaptureActivity (a camera QR scanner there): scanning is a
// device job, so this screen closes at once and the caller gets RESULT_CANCELED, with no
// "codedContent" extra.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
