package com.ralrelio.epicdefense0;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.brivavan.engine.Sys;
import com.brivavan.remote.server.GameVarsServer;
import com.brivavan.remote.servervars.RemoteClient;
import com.ralrelio.epicdefense0.def.LevelData;

public class ReadRemoteTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test(timeout = 30000)
	public void servedFileMissingOneRowLeavesLocalTableWhole() throws Exception {
		int[][] local = LevelData.diffHpPercent.clone();
		File folder = tmp.newFolder("vars");
		String all = new String(Files.readAllBytes(Paths.get("stubs/gamevars/epic-origin.htm")), "UTF-8");
		Files.write(new File(folder, "epic-origin.htm").toPath(),
				all.replaceFirst("diffHpPercent7=[^\r]*\r\n", "").getBytes("UTF-8"));
		Properties saved = (Properties) System.getProperties().clone();
		// Port 0 lets the system pick a free port.
		GameVarsServer server = new GameVarsServer(0, folder);
		try {
			System.setProperty("epic.data.dir", tmp.newFolder("data").getPath() + "/");
			System.setProperty("epic.vars.server", "127.0.0.1:" + server.getPort());
			ReadRemote.remote = new RemoteClient("epic-origin.htm");
			// The client fills in on its own; the 30 s timeout bounds this wait.
			while (!ReadRemote.remote.finished) {
				Thread.sleep(10);
			}
			// The rows still in the file are served.
			assertNotNull(ReadRemote.remote.getIntArrayValue("diffHpPercent8"));
			ReadRemote.loadRemoteData();
			// With one row missing, the whole local table is kept.
			assertArrayEquals(local, LevelData.diffHpPercent);
		} finally {
			server.stop();
			System.setProperties(saved);
			ReadRemote.remote = null;
			System.arraycopy(local, 0, LevelData.diffHpPercent, 0, local.length);
		}
	}

	/** diff.txt gives speedUp[0], then the table row by row; a file that is gone changes neither. */
	@Test
	public void diffFileFillsTableAndMissingFileKeepsIt() throws Exception {
		int[][] local = new int[LevelData.diffHpPercent.length][];
		for (int i = 0; i < local.length; i++)
			local[i] = LevelData.diffHpPercent[i].clone();
		String root = Sys.defRoot;
		int speed = EpicDefenseMapManager.speedUp[0];
		try {
			File def = tmp.newFolder("def");
			Sys.defRoot = def.getPath() + "/";
			// The first line goes to speedUp[0], the next three to row 0.
			Files.write(new File(def, "diff.txt").toPath(), "3\n40\n71\n101".getBytes("UTF-8"));
			LevelData.loadDiff();
			assertEquals(3, EpicDefenseMapManager.speedUp[0]);
			assertArrayEquals(new int[] { 40, 71, 101 }, LevelData.diffHpPercent[0]);
			new File(def, "diff.txt").delete();
			LevelData.loadDiff();
			assertEquals(3, EpicDefenseMapManager.speedUp[0]);
			assertArrayEquals(new int[] { 40, 71, 101 }, LevelData.diffHpPercent[0]);
		} finally {
			Sys.defRoot = root;
			EpicDefenseMapManager.speedUp[0] = speed;
			LevelData.diffHpPercent = local;
		}
	}
}
