// Stand-in for uCrop (PictureSelector's fork, com.yalantis.ucrop): the crop screen. It shows no crop UI:
// on start it loads the source (through the UCropImageEngine when one is set, else by decoding it
// itself), writes the centred crop of the chosen aspect ratio to the destination as JPEG and returns
// RESULT_OK with the output Uri, size, offsets and ratio, or RESULT_ERROR with the Throwable.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;

import androidx.exifinterface.media.ExifInterface;

import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The result is always the centre of the loaded bitmap: for a 2048x1536 source and a 1:1 ratio,
 * onSourceLoaded cuts 1536x1536 at offset (256, 0), where uCrop would take the frame the user
 * placed.
 */
public class UCropActivity extends Activity {

    /** Longest side the source is loaded at. */
    private static final int MAX_BITMAP_SIZE = 2048;

    private Uri mInputUri;
    private Uri mOutputUri;
    private boolean mDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mInputUri = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        mOutputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        if (mInputUri == null || mOutputUri == null) {
            finishWithError(new NullPointerException("Both input and output Uri must be specified"));
            return;
        }
        UCropImageEngine engine = UCrop.sImageEngine;
        if (engine != null) {
            engine.loadImage(this, mInputUri, MAX_BITMAP_SIZE, MAX_BITMAP_SIZE, this::onSourceLoaded);
        } else {
            Bitmap bitmap;
            try {
                bitmap = decode(mInputUri);
            } catch (IOException e) {
                finishWithError(e);
                return;
            }
            onSourceLoaded(bitmap);
        }
    }

    private void onSourceLoaded(Bitmap source) {
        // the engine may call again (a null when its target is cleared): only the first answer counts
        if (mDone) return;
        if (source == null) {
            finishWithError(new IOException("Cannot load " + mInputUri));
            return;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        float ratio = targetAspectRatio();
        int cropWidth = width;
        int cropHeight = height;
        if (ratio > 0) {
            if ((float) width / height > ratio) {
                cropWidth = Math.max(1, Math.min(width, Math.round(height * ratio)));
            } else {
                cropHeight = Math.max(1, Math.min(height, Math.round(width / ratio)));
            }
        }
        int offsetX = (width - cropWidth) / 2;
        int offsetY = (height - cropHeight) / 2;
        Bitmap cropped = Bitmap.createBitmap(source, offsetX, offsetY, cropWidth, cropHeight);
        try (OutputStream out = openOutput(mOutputUri)) {
            // Always JPEG at quality 90, uCrop's defaults; this stub has no options to change
            // them.
            if (out == null || !cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("Cannot write " + mOutputUri);
            }
        } catch (IOException e) {
            finishWithError(e);
            return;
        }
        mDone = true;
        setResult(RESULT_OK, new Intent()
                .putExtra(UCrop.EXTRA_OUTPUT_URI, mOutputUri)
                .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, (float) cropWidth / cropHeight)
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, cropWidth)
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, cropHeight)
                .putExtra(UCrop.EXTRA_OUTPUT_OFFSET_X, offsetX)
                .putExtra(UCrop.EXTRA_OUTPUT_OFFSET_Y, offsetY));
        finish();
    }

    /** width / height of the chosen aspect ratio, 0 to keep the source's. */
    private float targetAspectRatio() {
        Intent intent = getIntent();
        ArrayList<AspectRatio> ratios = intent.getParcelableArrayListExtra(UCrop.Options.EXTRA_ASPECT_RATIO_OPTIONS);
        if (ratios == null || ratios.isEmpty()) return 0;
        int selected = intent.getIntExtra(UCrop.Options.EXTRA_ASPECT_RATIO_SELECTED_BY_DEFAULT, 0);
        AspectRatio ratio = ratios.get(Math.max(0, Math.min(selected, ratios.size() - 1)));
        if (ratio.getAspectRatioX() <= 0 || ratio.getAspectRatioY() <= 0) return 0;
        return ratio.getAspectRatioX() / ratio.getAspectRatioY();
    }

    private void finishWithError(Throwable error) {
        mDone = true;
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, error));
        finish();
    }

    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = openInput(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) throw new IOException("Not an image: " + uri);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_BITMAP_SIZE) sample *= 2;
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = openInput(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) throw new IOException("Cannot decode " + uri);
        int degrees;
        try (InputStream in = openInput(uri)) {
            degrees = new ExifInterface(in).getRotationDegrees();
        } catch (IOException | RuntimeException e) {
            degrees = 0;
        }
        if (degrees == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private InputStream openInput(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) return new FileInputStream(new File(uri.getPath()));
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("Cannot open " + uri);
        return in;
    }

    private OutputStream openOutput(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) dir.mkdirs();
            return new FileOutputStream(file);
        }
        return getContentResolver().openOutputStream(uri);
    }
}
