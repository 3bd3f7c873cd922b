/*
 * Reads the image URL from the launching intent once in onCreate and passes it, with the image
 * view, to Helper.downloadAndSetImage; nothing later changes the image.
 */
package com.mibeza.mconnect.solutionscape;

import android.os.Bundle;
import android.widget.ImageView;

import com.mibeza.mconnect.R;
import com.mibeza.mconnect.core.base.BaseActivity;
import com.mibeza.mconnect.core.util.Constants;
import com.mibeza.mconnect.core.util.Helper;

/**
 * Shows the image of the "imageUrl" extra over the whole screen.
 */
public class FullScreenImageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);

        // findViewById can only find this view after the setContentView call above.
        ImageView imageView = (ImageView) findViewById(R.id.sol_img_full_screen);
        String imageUrl = getIntent().getStringExtra(Constants.INTENT_EXTRA_IMAGE_URL);
        Helper.downloadAndSetImage(this, imageView, imageUrl);
    }
}
