/*
 * Lets the user set a profile picture. onCreate launches the camera when the TYPE extra is 1 and
 * the gallery otherwise, and onActivityResult decodes the returned image. crop then cuts its
 * centred square and scales it to 200 by 200, and saveImage stores it as PNG bytes through
 * DBFinalAdapter. The activity finishes whether the pick succeeds, is cancelled or fails.
 */
package com.lanvilor.clubapparel;

import android.app.Activity;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.lanvilor.clubapparel.sqlitehelper.DBFinalAdapter;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Takes the user's picture from the camera (extra TYPE 1) or the gallery (TYPE 2), cuts the middle
 * square out of it and stores it as the user's image; UserFragment shows it when it starts again.
 */
public class CropActivity extends Activity {

	private static final int CAMERA = 1;
	private static final int GALLERY = 2;
	private static final int SIZE = 200;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no TYPE extra, or any value other than 1, the gallery is used.
		int type = getIntent().getIntExtra("TYPE", GALLERY);
		try {
			if (type == CAMERA) {
				startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
			} else {
				startActivityForResult(new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// If the request cannot be started, the screen closes at once instead of waiting for a
			// result.
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && data != null) {
			try {
				Bitmap picture = null;
				if (requestCode == CAMERA) {
					// With no output URI given, the camera returns only a small thumbnail bitmap
					// in the "data" extra, and that thumbnail is what gets cropped.
					picture = (Bitmap) data.getExtras().get("data");
				} else {
					Uri uri = data.getData();
					InputStream in = getContentResolver().openInputStream(uri);
					picture = BitmapFactory.decodeStream(in);
					in.close();
				}
				if (picture != null) {
					saveImage(crop(picture));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		finish();
	}

	private Bitmap crop(Bitmap picture) {
		// For example, a 400 by 300 picture gives side 300, an x offset of 50 and a y offset of 0.
		// That 300 square is then scaled to 200 by 200.
		int side = Math.min(picture.getWidth(), picture.getHeight());
		Bitmap square = Bitmap.createBitmap(picture, (picture.getWidth() - side) / 2,
				(picture.getHeight() - side) / 2, side, side);
		return Bitmap.createScaledBitmap(square, SIZE, SIZE, true);
	}

	private void saveImage(Bitmap image) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 has no effect.
		image.compress(Bitmap.CompressFormat.PNG, 100, out);
		try {
			DBFinalAdapter adapter = new DBFinalAdapter(this);
			adapter.open();
			boolean saved = adapter.saveUserImage(out.toByteArray());
			adapter.close();
			// A false result from saveUserImage shows a toast, while a SQLException is only
			// logged.
			if (!saved) {
				Toast.makeText(this, "Could not store the picture", Toast.LENGTH_LONG).show();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
