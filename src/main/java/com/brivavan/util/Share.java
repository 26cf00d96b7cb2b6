package com.brivavan.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Sends text or a picture file through the system share chooser.
 */
public class Share {
	public static void shareText(Activity activity, String title, String subject, String text, String email) {
		activity.startActivity(Intent.createChooser(makeIntent("text/plain", subject, text, email), title));
	}

	public static void sharePic(Activity activity, File file, String title, String subject, String text, String email) {
		Intent intent = makeIntent("image/*", subject, text, email);
		// The receiving app gets the picture as a file uri.
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		activity.startActivity(Intent.createChooser(intent, title));
	}

	private static Intent makeIntent(String type, String subject, String text, String email) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType(type);
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		// An empty email adds no recipient; email must not be null, since its length is read.
		if (email.length() > 0) {
			intent.putExtra(Intent.EXTRA_EMAIL, new String[] { email });
		}
		return intent;
	}
}
