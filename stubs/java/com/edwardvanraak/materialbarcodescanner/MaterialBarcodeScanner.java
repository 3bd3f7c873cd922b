// Stands in for MaterialBarcodeScanner (camera device): the QR code is read from the image file named by the system property camera.image.
package com.edwardvanraak.materialbarcodescanner;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * startScan looks at the camera image once. When it holds a code, the listener gets it on the
 * main thread after startScan returns, as the device hands results back after the scan screen.
 * When there is no image, or no code in it, the scan finds nothing and the listener is not called.
 */
public class MaterialBarcodeScanner {

    public interface OnResultListener {
        void onResult(Barcode barcode);
    }

    private final MaterialBarcodeScannerBuilder builder;

    MaterialBarcodeScanner(MaterialBarcodeScannerBuilder builder) {
        this.builder = builder;
    }

    public void startScan() {
        final String text = decode(System.getProperty("camera.image"));
        if (text == null || builder.resultListener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Barcode barcode = new Barcode();
                // Only rawValue is filled; a Barcode from the library's Vision detector also
                // carries displayValue and format.
                barcode.rawValue = text;
                builder.resultListener.onResult(barcode);
            }
        });
    }

    private String decode(String imagePath) {
        if (imagePath == null || imagePath.isEmpty()) {
            return null;
        }
        BufferedImage image;
        try {
            image = ImageIO.read(new File(imagePath));
        } catch (IOException e) {
            return null;
        }
        if (image == null) {
            return null;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        if (builder.onlyQRCodeScanning) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        }
        try {
            Result result = new MultiFormatReader().decode(bitmap, hints);
            return result.getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
