/*
 * Keeps game settings as string key/value pairs fetched over HTTP and cached on the device between
 * runs. The constructor loads the cache first, so earlier values are readable at once, then picks
 * a server address on a background thread. Its callback starts init, which on a second thread
 * downloads "key=value" lines, swaps in a new map and writes the cache. finished turns true once
 * that fetch ends, whether or not it worked, and main shows the waiting pattern.
 */
package com.brivavan.remote.servervars;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.StreamUtils;
import com.brivavan.engine.storage.DataBase;
import com.brivavan.engine.util.Callback;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

/**
 * 自动从服务器读取配置，并在本地做记录 这里是客户端，需要服务端配合
 * 
 */
public class RemoteClient extends StaticValues {

	public boolean finished = false;
	public String[] serverDomain = { "vars0.example", "vars1.example" };

	public String protocal = "http://";

	public String serverIP = "203.0.113.10";

	public String serverPath = "/gamevars/";

	public String gameName = "";

	public boolean serverReturned = false;
	public String connectedServer = null;

	public RemoteClient(String name) {
		// "game" becomes "game.htm"; the URL uses the name with the suffix, and the cache record
		// name uses it without.
		gameName = name.endsWith(".htm") ? name : name + ".htm";
		loadCache();
		callback = new Callback() {
			@Override
			public void callback(int code) {
				init();
			}
		};
		initServerIP(callback);
	}

	public static void main(String[] args) {
		RemoteClient vars = new RemoteClient("epic-origin.htm");
		while (!vars.finished) {
			vars.sleep(100);
		}
		System.out.println(vars.getFloatValue("diff", 1.5f));
	}

	public void saveCache() {
		if (gameName == null || gameName.equals(""))
			return;
		// The cache is a DataBase record under "brivavan/remotevars/"; an empty game name means
		// nothing is read or written.
		DataBase db = new DataBase("brivavan/remotevars/", gameName.replace(
				".htm", ""));
		save(db);
		db.storeRec();
	}

	public void loadCache() {
		if (gameName == null || gameName.equals(""))
			return;
		DataBase db = new DataBase("brivavan/remotevars/", gameName.replace(
				".htm", ""));
		if (db.exists())
			load(new DataInputStream(new ByteArrayInputStream(db.getRec())));
	}

	public Callback callback;

	public void init() {
		new Thread(new Runnable() {
			public void run() {
				HttpURLConnection connection = null;
				try {
					URL url = new URL(getServerUrl());
					connection = (HttpURLConnection) url
							.openConnection();
					connection.connect();
					DataInputStream din = new DataInputStream(
							connection.getInputStream());
					byte[] bytes = StreamUtils.copyStreamToByteArray(din);
					// the answer is read into a map of its own, which then takes the old one's place
					HashMap<String, String> fresh = new HashMap<String, String>();
					String content = new String(bytes);
					String[] lines = content.split("\r\n");
					for (int i = 0; i < lines.length; i++) {
						// A line must give exactly two parts, so "a=b=c" is dropped, and so is
						// "a=", since split drops the trailing empty part.
						String[] pair = lines[i].split("=");
						if (pair.length == 2) {
							fresh.put(pair[0], pair[1]);
						}
					}
					maps = fresh;
					saveCache();
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					if (connection != null)
						connection.disconnect();
				}
				// Also reached after either catch, so code waiting on finished isn't stuck when
				// the server can't be read.
				finished = true;
			}
		}).start();

	}

	public void sleep(int ms) {
		try {
			Thread.sleep(ms);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getServerUrl() {
		return protocal + serverIP + serverPath + gameName;
	}

	public void initServerIP(final Callback callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				serverIP = _initServerIP();
				callback.callback(0);
			}
		}).start();
	}

	/**
	 * Returns the "epic.vars.server" system property if set. Otherwise it resolves each domain and
	 * pings the first address on its own thread with a 5 s limit, and the first that answers wins.
	 * It waits up to 50 × 100 ms, about 5 s, then falls back to the current serverIP;
	 * serverReturned is set either way.
	 */
	public String _initServerIP() {
		if (System.getProperty("epic.vars.server") != null)
			return System.getProperty("epic.vars.server");
		try {
			for (int i = 0; i < serverDomain.length; i++) {
				final InetAddress[] address;
				try {
					address = InetAddress.getAllByName(serverDomain[i]);
				} catch (Exception e) {
					// a domain that doesn't resolve leaves the next one to try
					e.printStackTrace();
					continue;
				}
				final int index = i;
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							long startMM = System.currentTimeMillis();
							boolean statusOk = InetAddress.getByName(
									address[0].getHostAddress()).isReachable(
									5000);
							if (statusOk && connectedServer == null) {
								Gdx.app.debug(
										"cat-engine",
										"【静态变量服务器】use server "
												+ index
												+ " with ip "
												+ address[0].getHostAddress()
												+ " in "
												+ (System.currentTimeMillis() - startMM));
								connectedServer = address[0].getHostAddress();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}).start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		for (int i = 0; i < 50; i++) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if (connectedServer != null) {
				serverReturned = true;
				return connectedServer;
			}
		}
		serverReturned = true;
		return serverIP;
	}

}
