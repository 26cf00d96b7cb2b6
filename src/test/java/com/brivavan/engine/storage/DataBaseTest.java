package com.brivavan.engine.storage;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Scanner;

import org.junit.Test;

public class DataBaseTest {

	/** the restarted program: reads the record back and prints what it holds */
	public static void main(String[] args) throws Exception {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(new DataBase("test/", "rec").getRec()));
		System.out.print(in.readShort() + " " + in.readInt() + " " + in.readFloat() + " " + in.readBoolean() + " "
				+ in.readUTF());
	}

	@Test
	public void recordReadsBackAfterARestart() throws Exception {
		String old = System.getProperty("epic.data.dir");
		File dir = new File(System.getProperty("java.io.tmpdir"), "epicdb" + System.nanoTime());
		System.setProperty("epic.data.dir", dir.getPath());
		DataBase db = new DataBase("test/", "rec");
		db.putShort(-3);
		db.putInt(70000);
		db.putFloat(1.5f);
		db.putBool(true);
		db.putUTF("wave 3");
		db.storeRec();
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path"), "-Depic.data.dir=" + dir, DataBaseTest.class.getName()).start();
		InputStream out = p.getInputStream();
		String got = new Scanner(out, "UTF-8").useDelimiter("\\A").next();
		assertEquals(0, p.waitFor());
		assertEquals("-3 70000 1.5 true wave 3", got);
		db.delete();
		assertEquals(false, db.exists());
		if (old == null) {
			System.clearProperty("epic.data.dir");
		} else {
			System.setProperty("epic.data.dir", old);
		}
	}
}
