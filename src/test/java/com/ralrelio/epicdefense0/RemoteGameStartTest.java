package com.ralrelio.epicdefense0;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.brivavan.engine.GdxTestApp;
import com.brivavan.remote.server.GameVarsServer;
import com.ralrelio.epicdefense0.def.LevelData;

/** Starts the game itself, so it runs in a JVM of its own (the game starts once a JVM). */
public class RemoteGameStartTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test(timeout = 120000)
	public void gameStartedWithServerUsesServedHpTable() throws Exception {
		int[][] served = new int[LevelData.diffHpPercent.length][];
		for (String line : Files.readAllLines(Paths.get("stubs/gamevars/epic-origin.htm"))) {
			if (line.startsWith("diffHpPercent")) {
				String[] kv = line.split("=");
				String[] v = kv[1].split(",");
				// The text after the 13 characters of "diffHpPercent" is the row index, so
				// diffHpPercent7 fills row 7; each row holds three values.
				served[Integer.parseInt(kv[0].substring(13))] = new int[] {
					Integer.parseInt(v[0]), Integer.parseInt(v[1]), Integer.parseInt(v[2])
				};
			}
		}
		// Not restored afterwards; the class runs in a JVM of its own.
		System.setProperty("epic.data.dir", tmp.newFolder("data").getPath() + "/");
		GameVarsServer server = new GameVarsServer(0, new File("stubs/gamevars"));
		System.setProperty("epic.vars.server", "127.0.0.1:" + server.getPort());
		try {
			GdxTestApp.startGame();
			int last = served.length - 1;
			// Polls until the last row shows its served value; the 120 s timeout bounds the wait.
			while (LevelData.diffHpPercent[last][0] != served[last][0]) {
				Thread.sleep(20);
			}
			assertArrayEquals(served, LevelData.diffHpPercent);
		} finally {
			server.stop();
		}
	}
}
