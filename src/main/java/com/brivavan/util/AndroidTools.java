/*
 * Collects static Android helpers for a libGDX game: screen capture to PNG, conversion between
 * Android bitmaps and libGDX pixmaps, image loading, file copy and download, vibration, random
 * numbers and reading the SIM subscriber ID. Every method is static and stands alone. They share
 * only the RGB_565 decode options and the Random instance, both set up in the static initializer
 * before any method can run. Several helpers catch their own exceptions and return null or false
 * instead of throwing.
 */
package com.brivavan.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Vibrator;
import android.telephony.TelephonyManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Random;

public class AndroidTools {
	/**
	 * Codes returned by getSP for three groups of subscriber-ID prefixes.
	 */
	public static final int CM = 0;
	public static final int CU = 1;
	public static final int CT = 2;

	/**
	 * Shared decode options: RGB_565 drops alpha and uses two bytes per pixel, so every bitmap
	 * loaded through createImage or createImageFromAssets is opaque.
	 */
	private static BitmapFactory.Options sBitmapOptions;
	private static final String ASSETS_PREFIX = "/assets";

	static {
		sBitmapOptions = new BitmapFactory.Options();
		sBitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
		random = new Random();
	}

	public static File makeCapture(String name) throws IOException {// 制作截屏 同时返回截屏文件
		return makeCapture(name, 1);
	}

	/**
	 * Reads the current frame buffer, optionally rescales it, and writes it as a PNG, replacing
	 * any existing file at that path. A scale of 0.5 on an 800x480 screen gives a 400x240 image.
	 */
	public static File makeCapture(String name, float scale) throws IOException {// 制作截屏
																					// 同时返回截屏文件
		String file_name = name;
		if (!file_name.endsWith(".png")) { // 添加文件名末尾后缀
			file_name += ".png";
		}

		int w = Gdx.graphics.getWidth(); // 获得宽度
		int h = Gdx.graphics.getHeight();// 获得高度

		int rgb[] = new int[w * h];
		// Passing true flips the rows, so the top screen row comes first as the Bitmap expects;
		// the buffer holds four bytes per pixel, R, G, B, A.
		byte b[] = ScreenUtils.getFrameBufferPixels(true); // 获得像素数据
		for (int i = 0; i < rgb.length; i++) {
			// RGBA 字节转为 ARGB 整数
			rgb[i] = byteToInt(b[(i << 2) + 3], b[(i << 2)], b[(i << 2) + 1], b[(i << 2) + 2]);
		}

		System.gc();
		Bitmap bitmap = Bitmap.createBitmap(rgb, w, h, Bitmap.Config.ARGB_8888); // 创建bitmap
		System.gc();
		// The scaled size is truncated by the int cast, so 801 at scale 0.5 gives 400.
		if (scale != 1) {
			Bitmap newMap = Bitmap.createBitmap((int) (w * scale), (int) (h * scale), Bitmap.Config.ARGB_8888);
			Canvas can = new Canvas(newMap);
			Paint paint = new Paint();
			can.drawBitmap(bitmap, new Rect(0, 0, w, h), new Rect(0, 0, (int) (w * scale), (int) (h * scale)), paint);
			// The full-size bitmap is recycled as soon as the scaled copy is drawn, to free its
			// pixel memory before compression.
			bitmap.recycle();
			bitmap = newMap;
		}
		File png = new File(file_name);// 保存文件
		if (png.exists()) {
			png.delete();
		}
		png.createNewFile();

		DataOutputStream dos = new DataOutputStream(new FileOutputStream(png));

		bitmap.compress(Bitmap.CompressFormat.PNG, 100, dos);// 压缩并存储图片
		dos.close();
		bitmap.recycle();
		System.gc();
		return png;
	}

	/**
	 * Packs the bytes from high to low as top, b0, b1, b2. For example FF, 01, 02, 03 gives
	 * 0xFF010203.
	 */
	public static int byteToInt(byte top, byte b0, byte b1, byte b2) {
		return ((((top & 0xff) << 8 | (b0 & 0xff)) << 8 | (b1 & 0xff)) << 8 | (b2 & 0xff));
	}

	/**
	 * Copies pixels one at a time into an RGBA8888 pixmap whose sides are rounded up to powers of
	 * two, so a 100x60 bitmap lands in the top-left corner of a 128x64 pixmap and the rest is not
	 * drawn.
	 */
	public static Pixmap convertBitmapToPixmap(Bitmap bmp) {
		int width = bmp.getWidth(), height = bmp.getHeight();
		Pixmap pmp = new Pixmap(MathUtils.nextPowerOfTwo(width), MathUtils.nextPowerOfTwo(height), Pixmap.Format.RGBA8888);
		int pixels[] = new int[width * height];
		bmp.getPixels(pixels, 0, width, 0, 0, width, height);
		int x, y;
		int a, r, g, b;
		int col;
		for (x = 0; x < width; x++) {
			for (y = 0; y < height; y++) {
				// Pixels are stored row by row, so pixel (x, y) is at index width * y + x.
				col = pixels[width * y + x];
				a = (col >> 24) & (0xFF);
				r = (col >> 16) & (0xFF);
				g = (col >> 8) & (0xFF);
				b = (col) & (0xFF);
				pmp.setColor(r / 255.0f, g / 255.0f, b / 255.0f, a / 255.0f);
				pmp.drawPixel(x, y);
			}
		}
		return pmp;
	}

	/**
	 * Goes through a PNG encode and decode in memory instead of copying pixels, so it costs a full
	 * compression pass.
	 */
	public static Gdx2DPixmap convertBitmapToGdx2DPixmap(Bitmap bmp) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return Gdx2DPixmap.newPixmap(new ByteArrayInputStream(baos.toByteArray()), Gdx2DPixmap.GDX2D_FORMAT_RGBA8888);
	}

	/**
	 * Resolves the path against the class loader's /assets root: "img/a.png" and "/img/a.png"
	 * become "/assetsimg/a.png" and "/assets/img/a.png", so callers need a leading slash. Returns
	 * null on any exception.
	 */
	public static Bitmap createImageFromAssets(String path) {
		Bitmap bitmap = null;
		String fullPath = null;
		try {
			fullPath = path;
			if (!path.startsWith(ASSETS_PREFIX)) {
				fullPath = ASSETS_PREFIX + path;
			}
			InputStream in = AndroidTools.class.getResourceAsStream(fullPath);
			bitmap = BitmapFactory.decodeStream(in, null, sBitmapOptions);
			StreamUtils.closeQuietly(in);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * Returns null if the file cannot be opened or decoded.
	 */
	public static Bitmap createImage(File file) {
		Bitmap bitmap = null;
		try {
			FileInputStream in = new FileInputStream(file);
			bitmap = BitmapFactory.decodeStream(in, null, sBitmapOptions);
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	public static Bitmap createImage(int width, int height) {
		return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	}

	/**
	 * The pattern waits 10 ms, then vibrates for the given time; -1 plays it once without
	 * repeating. Always returns true.
	 */
	public static boolean vibrate(Activity activity, int milliSeconds) {
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		long pattern[] = { 10, milliSeconds };
		vibrator.vibrate(pattern, -1);
		return true;
	}

	public static DataInputStream getDataInputStream(Activity activity, String filename) {
		// The asset manager takes paths relative to the assets root, so a leading slash is
		// removed.
		if (filename.startsWith("/")) {
			filename = filename.substring(1);
		}
		DataInputStream din = null;
		try {
			din = new DataInputStream(activity.getAssets().open(filename));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return din;
	}

	/**
	 * Copies in 4 KB chunks and closes the given input stream after a successful copy. Returns
	 * false on any exception.
	 */
	public static boolean copyFile(DataInputStream fis, File toFile) {
		FileOutputStream fos = null;
		try {
			// createNewFile does nothing if the file exists; the output stream then truncates it.
			toFile.createNewFile();
			fos = new FileOutputStream(toFile);
			byte[] buf = new byte[4096];
			int bytesRead;
			while ((bytesRead = fis.read(buf)) != -1)
				fos.write(buf, 0, bytesRead);
			fos.flush();
			fos.close();
			fis.close();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			StreamUtils.closeQuietly(fos);
		}
		return true;
	}

	public static boolean copyFile(String from, String to) {
		FileInputStream fis = null;
		FileOutputStream fos = null;
		try {
			File fromFile = new File(from);
			File toFile = new File(to);
			// Refusing identical paths keeps the output stream from truncating the source before
			// it is read.
			if (fromFile.equals(toFile)) {
				return false;
			}
			toFile.createNewFile();

			fis = new FileInputStream(fromFile);

			fos = new FileOutputStream(toFile);
			byte[] buf = new byte[4096];
			int bytesRead;
			while ((bytesRead = fis.read(buf)) != -1)
				fos.write(buf, 0, bytesRead);
			fos.flush();
			fos.close();
			fis.close();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			StreamUtils.closeQuietly(fis);
			StreamUtils.closeQuietly(fos);
		}
		return true;
	}

	/**
	 * Streams the URL into a file named to + "_temp" and renames it only after the whole body is
	 * written. Any IOException reaches the caller.
	 */
	public static void downloadFile(String from, String to) throws IOException {
		URL myURL = new URL(from);
		URLConnection conn = myURL.openConnection();
		conn.connect();
		InputStream is = conn.getInputStream();
		// 先写入临时文件，完成后再改名
		OutputStream os = new FileOutputStream(to + "_temp");
		int numread;
		byte buf[] = new byte[1024];
		while (true) {
			numread = is.read(buf);
			if (numread != -1) {
				os.write(buf, 0, numread);
			} else {
				break;
			}
		}
		is.close();
		os.close();
		File file = new File(to + "_temp");
		file.renameTo(new File(to));
	}

	public static Random random;

	/**
	 * The unsigned shift clears the sign bit, so the result lies in 0..amount-1 for positive
	 * amount; zero throws ArithmeticException.
	 */
	public static int getRandom(final int amount) {
		return (random.nextInt() >>> 1) % amount;
	}

	/**
	 * Returns a value from min to max inclusive: min 3, max 5 takes the value modulo 3 and adds 3,
	 * giving 3, 4 or 5.
	 */
	public static int getRandomIn(int min, int max) {
		return getRandom() % (max - min + 1) + min;
	}

	public static int getRandom() {
		return random.nextInt() >>> 1;
	}

	/**
	 * Matches the start of the subscriber ID against fixed prefixes. The default 0 equals CM, so a
	 * null ID or an unmatched prefix gives the same result as the first group.
	 */
	public static int getSP(Activity activity) {
		int sp = 0;
		TelephonyManager telManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = telManager.getSubscriberId();

		if (imsi != null) {
			if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007")) {
				// 中国移动
				sp = CM; // 中国移动 0
			} else if (imsi.startsWith("46001")) {
				// 中国联通
				sp = CU;// 中国联通 1
			} else if (imsi.startsWith("46003") || imsi.startsWith("46005")) {
				// 中国电信
				sp = CT;// 电信 2
			}
		}

		return sp;
	}

	/**
	 * True only when a subscriber ID exists and starts with "46"; the ID is also printed to
	 * standard output.
	 */
	public static boolean getSPInChina(Activity activity) {
		TelephonyManager telManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = telManager.getSubscriberId();
		System.out.println("imsi=" + imsi);
		if (imsi != null) {
			if (imsi.startsWith("46")) {
				// 中国
				return true;
			}
		}

		return false;
	}
}
