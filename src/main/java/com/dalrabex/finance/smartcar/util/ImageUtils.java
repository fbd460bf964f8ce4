/*
 * Bitmap helpers for photos: JPEG recompression at falling quality, power-of-two downsampling to
 * screen width, rotation and EXIF orientation lookup. They also save bitmaps to files, turn
 * gallery Uris into paths and build fixed-size thumbnails. comp chains compression, a sampled
 * decode and rotate, and its degree argument takes the values that getBitmapDegree returns.
 */
package com.dalrabex.finance.smartcar.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;

import com.dalrabex.finance.smartcar.AppContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩、旋转、保存
 */
public class ImageUtils {

	/**
	 * 压缩图片：质量从quality起每次降10直到不超过maxSize（KB），宽度不超过屏幕宽度，再旋转degree度
	 */
	public static Bitmap comp(Context context, Bitmap image, int maxSize, int quality, int degree) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		// Size is compared in whole kilobytes using integer division, and the loop stops once
		// quality is 10 or less. Starting at 85 it can fall to 5, but starting at 80 it only
		// reaches 10, so the result may still exceed maxSize.
		while (baos.toByteArray().length / 1024 > maxSize && quality > 10) {
			quality -= 10;
			baos.reset();
			image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		int screenWidth = ScreenUtils.getScreenWidth(context);
		options.inSampleSize = 1;
		// Doubles the sample size while half the width still reaches the screen width. A 4000 px
		// image on a 1080 px screen: 4000/2 = 2000 ≥ 1080 gives 2, then 4000/4 = 1000 stops, so
		// the decode is 2000 px wide.
		while (image.getWidth() / (options.inSampleSize * 2) >= screenWidth) {
			options.inSampleSize *= 2;
		}
		byte[] data = baos.toByteArray();
		// The compressed bytes are decoded, not the original bitmap, so the returned image carries
		// the JPEG quality loss.
		Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(data), null, options);
		return rotate(bitmap, degree);
	}

	public static void compSmall(Context context, Bitmap image, int maxSize, int quality, int degree) {
		comp(context, image, maxSize, quality, degree);
	}

	private static Bitmap rotate(Bitmap bitmap, int degree) {
		// Returns the same bitmap when no rotation is asked for. A failed decode passes through as
		// null.
		if (degree == 0 || bitmap == null) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/**
	 * 读取照片文件的旋转角度
	 */
	public static int getBitmapDegree(String path) {
		try {
			int orientation = new ExifInterface(path).getAttributeInt(
					ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			// Only the three pure rotations map to degrees. Flipped or transposed orientations,
			// like a missing tag, give 0.
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			default:
				return 0;
			}
		} catch (IOException e) {
			// A file that cannot be read counts as unrotated.
			return 0;
		}
	}

	/**
	 * 以JPEG保存；fileName不是绝对路径时保存在应用目录下
	 */
	public static File saveBitmap2file(Bitmap bitmap, String fileName, int quality) {
		// Paths starting with "/" are used as they are. Anything else is resolved under the app
		// directory, so "a/b.jpg" becomes appDir/a/b.jpg.
		File file = fileName.startsWith("/") ? new File(fileName) : new File(AppContext.getAppDir(), fileName);
		// Creates any missing parent folders so the output stream can open.
		file.getParentFile().mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The File is returned even when the write threw, so check that it exists if that matters.
		return file;
	}

	/**
	 * 相册返回的Uri转成文件路径
	 */
	public static String getImagePath(Uri uri, Context context) {
		// file: Uris already hold the path. Other Uris are queried through the content resolver
		// for the media DATA column. The result is null when no row matches or the query returns
		// no cursor.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String path = null;
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				path = cursor.getString(0);
			}
			cursor.close();
		}
		return path;
	}

	/**
	 * 按比例缩小读取后裁成width×height的缩略图
	 */
	public static Bitmap getImageThumbnail(String imagePath, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imagePath, options);
		// Takes the smaller ratio so both sides stay at least the target size before cropping. For
		// 3000x2000 into 300x300 this gives min(10, 6) = 6; the decoder may round that down to a
		// power of two.
		int scale = Math.min(options.outWidth / width, options.outHeight / height);
		// A target larger than the image gives a ratio of 0, which is raised to 1.
		options.inSampleSize = scale < 1 ? 1 : scale;
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
		// OPTIONS_RECYCLE_INPUT frees the scaled decode once the center-cropped thumbnail has been
		// made.
		return ThumbnailUtils.extractThumbnail(bitmap, width, height,
				ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
	}
}
