package com.brivavan.engine.storage;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

/**
 * A record kept between runs under a folder and a name; its bytes are written with DataOutput (big-endian).
 * Desktop: a file under the folder of property "epic.data.dir" (default ~/.epicdefense0/); Android: a local file.
 */
public class DataBase {

	private final String dir, name;
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	/**
	 * Everything put since construction stays buffered. Each storeRec writes all of it again, not
	 * only the new part.
	 */
	private final DataOutputStream out = new DataOutputStream(bytes);

	public DataBase(String dir, String name) {
		this.dir = dir;
		this.name = name;
	}

	private static boolean android() {
		// Gdx.app is null outside a running libGDX application, which counts as desktop.
		return Gdx.app != null && Gdx.app.getType() == ApplicationType.Android;
	}

	private FileHandle local() {
		return Gdx.files.local(dir + name);
	}

	private File file() {
		// The property, when set, replaces the home-folder default. dir is taken under the root,
		// and name under dir.
		String root = System.getProperty("epic.data.dir", System.getProperty("user.home") + "/.epicdefense0/");
		return new File(new File(root, dir), name);
	}

	public void putShort(int v) {
		try {
			out.writeShort(v);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void putInt(int v) {
		try {
			out.writeInt(v);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void putFloat(float v) {
		try {
			out.writeFloat(v);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void putBool(boolean v) {
		try {
			out.writeBoolean(v);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void putUTF(String v) {
		try {
			out.writeUTF(v);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** writes what was put so far as the whole record */
	public void storeRec() {
		if (android()) {
			// false: the file is replaced, not appended to.
			local().writeBytes(bytes.toByteArray(), false);
			return;
		}
		File f = file();
		// Creates missing folders, since FileOutputStream needs them to exist.
		f.getParentFile().mkdirs();
		try {
			// Replaces any earlier record.
			FileOutputStream fo = new FileOutputStream(f);
			try {
				bytes.writeTo(fo);
			} finally {
				// Closed even when the write fails.
				fo.close();
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public boolean exists() {
		return android() ? local().exists() : file().isFile();
	}

	public byte[] getRec() {
		// No record gives null, not an empty array.
		if (!exists()) {
			return null;
		}
		if (android()) {
			return local().readBytes();
		}
		try {
			RandomAccessFile raf = new RandomAccessFile(file(), "r");
			try {
				byte[] b = new byte[(int) raf.length()];
				raf.readFully(b);
				return b;
			} finally {
				raf.close();
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void delete() {
		if (android()) {
			local().delete();
		} else {
			// A missing record is no error.
			file().delete();
		}
	}
}
