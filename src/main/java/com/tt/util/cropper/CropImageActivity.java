package com.tt.util.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * The crop step. It keeps the whole picture: the chosen image comes back unchanged as the result.
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        Intent result = new Intent();
        result.putExtra(CropImage.EXTRA_RESULT, source);
        setResult(source != null ? RESULT_OK : RESULT_CANCELED, result);
        finish();
    }
}
