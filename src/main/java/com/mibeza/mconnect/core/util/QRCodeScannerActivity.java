package com.mibeza.mconnect.core.util;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The app's own capture activity for zxing scans (IntentIntegrator.setCaptureActivity).
 */
public class QRCodeScannerActivity extends CaptureActivity {
}
