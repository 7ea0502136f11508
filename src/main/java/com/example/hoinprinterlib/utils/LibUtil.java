package com.example.hoinprinterlib.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class LibUtil {

	/**
	 * Scales a bitmap of width x height to newWidth x newHeight.
	 */
	public static Bitmap setImgSize(Bitmap bm, int newWidth, int newHeight, int width, int height) {
		Matrix matrix = new Matrix();
		matrix.postScale(((float) newWidth) / width, ((float) newHeight) / height);
		return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
	}
}
