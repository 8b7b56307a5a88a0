package com.dralator.live.mytools;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.dralator.live.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * The avatar's photo: picked or taken, cropped square by the system's crop screen, compressed
 * for upload. The files stay in the app's cache, shared with other apps through its FileProvider.
 */
public class ImageUtils {
	public static final int CROP_REQUEST = 3021;
	private static final String AUTHORITY = "com.dralator.live.fileprovider";
	private static final int CROP_SIZE = 300;
	private static final int MAX_UPLOAD_BYTES = 100 * 1024;

	/** A chooser over the gallery, with the camera offered beside it. */
	public static void takeOrChoosePhoto(Fragment fragment, int requestCode) {
		Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
		Intent chooser = Intent.createChooser(pick, null);
		chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
		fragment.startActivityForResult(chooser, requestCode);
	}

	/** The picked or taken photo as a file; null when nothing came back. */
	public static File getPhotoFromResult(Context context, Intent data) {
		if (data == null) {
			return null;
		}
		File photo = new File(context.getCacheDir(), "photo.jpg");
		try (OutputStream out = new FileOutputStream(photo)) {
			if (data.getData() != null) {
				try (InputStream in = context.getContentResolver().openInputStream(data.getData())) {
					byte[] buffer = new byte[8192];
					for (int n; (n = in.read(buffer)) > 0; ) {
						out.write(buffer, 0, n);
					}
				}
			} else if (data.getParcelableExtra("data") instanceof Bitmap) {
				// the camera's own picture, when it was given no file to write to
				((Bitmap) data.getParcelableExtra("data")).compress(Bitmap.CompressFormat.JPEG, 100, out);
			} else {
				return null;
			}
		} catch (IOException e) {
			return null;
		}
		return photo;
	}

	public static void doCropPhoto(Fragment fragment, File photo) {
		if (photo == null) {
			return;
		}
		Context context = fragment.getContext();
		File cropped = getCropFile();
		cropped.delete();
		Uri output = FileProvider.getUriForFile(context, AUTHORITY, cropped);
		Intent intent = new Intent("com.android.camera.action.CROP")
				.setDataAndType(FileProvider.getUriForFile(context, AUTHORITY, photo), "image/*")
				.putExtra("crop", "true")
				.putExtra("aspectX", 1).putExtra("aspectY", 1)
				.putExtra("outputX", CROP_SIZE).putExtra("outputY", CROP_SIZE)
				.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
				.putExtra(MediaStore.EXTRA_OUTPUT, output);
		intent.setClipData(ClipData.newRawUri(null, output));
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		fragment.startActivityForResult(intent, CROP_REQUEST);
	}

	/** What the crop screen wrote; null when it wrote nothing. */
	public static Bitmap getCroppedImage() {
		File cropped = getCropFile();
		return cropped.length() > 0 ? BitmapFactory.decodeFile(cropped.getPath()) : null;
	}

	/** The bitmap as a JPEG file of at most MAX_UPLOAD_BYTES, lowering the quality as needed. */
	public static File compressImage1(Bitmap bitmap) {
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		int quality = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, jpeg);
		while (jpeg.size() > MAX_UPLOAD_BYTES && quality > 10) {
			jpeg.reset();
			quality -= 10;
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, jpeg);
		}
		File file = new File(App.getApp().getCacheDir(), "head.jpg");
		try (OutputStream out = new FileOutputStream(file)) {
			jpeg.writeTo(out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return file;
	}

	private static File getCropFile() {
		return new File(App.getApp().getCacheDir(), "crop.jpg");
	}
}
