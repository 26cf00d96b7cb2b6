// Stand-in for the remote game-settings server that RemoteClient reads: a small HTTP server on this machine serving the files of one folder under /gamevars/ (GET /gamevars/<name>.htm). Start: GameVarsServer <port> <folder>; point the client at it with -Depic.vars.server=127.0.0.1:<port>.
package com.brivavan.remote.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class GameVarsServer {

	private HttpServer server;

	public GameVarsServer(int port, final File folder) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/gamevars/", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				String name = ex.getRequestURI().getPath().substring("/gamevars/".length());
				File f = new File(folder, name);
				byte[] body;
				int code = 200;
				if (name.length() > 0 && name.indexOf('/') < 0 && f.isFile()) {
					body = Files.readAllBytes(f.toPath());
				} else {
					code = 404;
					body = "not found".getBytes("UTF-8");
				}
				ex.sendResponseHeaders(code, body.length);
				OutputStream out = ex.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		GameVarsServer s = new GameVarsServer(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("serving " + args[1] + " at http://127.0.0.1:" + s.getPort() + "/gamevars/");
	}
}
