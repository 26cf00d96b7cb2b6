package com.brivavan.remote.servervars;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.brivavan.remote.server.GameVarsServer;

public class RemoteClientTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private Properties saved;
	private GameVarsServer server;

	@Before
	public void setUp() throws Exception {
		// The clone lets tearDown restore every property, including the two set here.
		saved = (Properties) System.getProperties().clone();
		// The cache lives in a fresh temp folder, so each test starts with none.
		System.setProperty("epic.data.dir", tmp.newFolder("data").getPath() + "/");
		// Port 0 takes any free port, and the actual one is read back for the client.
		server = new GameVarsServer(0, new File("stubs/gamevars"));
		System.setProperty("epic.vars.server", "127.0.0.1:" + server.getPort());
	}

	@After
	public void tearDown() {
		server.stop();
		System.setProperties(saved);
	}

	private String runMain() {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// stdout is captured and restored in finally, even if main throws.
		System.setOut(new PrintStream(out, true));
		try {
			RemoteClient.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		return out.toString().trim();
	}

	@Test(timeout = 30000)
	public void mainPrintsServedDiff() {
		assertEquals("2.0", runMain());
	}

	@Test(timeout = 30000)
	public void mainPrintsCachedDiffWhenServerIsStopped() {
		// The first run fills the cache; after the server stops, the same value must come from it.
		runMain();
		server.stop();
		assertEquals("2.0", runMain());
	}
}
