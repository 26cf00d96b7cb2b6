/*
 * Copies the difficulty HP table from the remote server variables into LevelData.diffHpPercent,
 * one row per key "diffHpPercent" + index. The remote field must be assigned before loadRemoteData
 * runs.
 */
package com.ralrelio.epicdefense0;

import com.brivavan.remote.servervars.RemoteClient;
import com.ralrelio.epicdefense0.def.LevelData;

public class ReadRemote {
	public static RemoteClient remote;

	public static void loadRemoteData() {
		// The rows allocated here are only placeholders; each is replaced by the remote array,
		// whose length may differ from the local row.
		int[][] remoteTable = new int[LevelData.diffHpPercent.length][LevelData.diffHpPercent[0].length];

		// keep the local table unless every row is available remotely
		for (int i = 0; i < LevelData.diffHpPercent.length; i++) {
			int[] row = remote.getIntArrayValue("diffHpPercent" + i);
			if (row == null)
				return;
			remoteTable[i] = row;
		}

		// This step runs only after every row has been fetched, so the table is never left half
		// remote, half local.
		for (int i = 0; i < LevelData.diffHpPercent.length; i++) {
			LevelData.diffHpPercent[i] = remoteTable[i];

		}

		// Prints the resulting table to standard output, one tab-separated row per line.
		for (int i = 0; i < LevelData.diffHpPercent.length; i++) {
			for (int j = 0; j < LevelData.diffHpPercent[i].length; j++) {
				System.out.print(LevelData.diffHpPercent[i][j] + "\t");
			}
			System.out.println();
		}
	}

}
