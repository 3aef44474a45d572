// Stand-in for the game server, which is not rebuilt: on loopback it answers connect, login and join over
// TCP (one JSON object per line), serves the config, rules and regulation over HTTP, and logs every request.
// Extension requests go to its parts (Replies), which answer with server messages
// {"cmd": name, "params": {...}}, params holding numbers, strings, booleans and arrays of numbers or strings.
package com.standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonWriter.OutputType;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class GameServer {
	private final int tcpPort;
	private final int httpPort;
	private final List<JsonValue> requests = new ArrayList<JsonValue>();
	private final List<Client> clients = new ArrayList<Client>();
	/** The parts that answer extension requests, asked in order. */
	private final List<Replies> parts = new ArrayList<Replies>();
	private ServerSocket server;
	private HttpServer http;
	/** What the HTTP side serves (content.json beside this class): config, rules and regulation. */
	private JsonValue content;

	/** Args: TCP port, HTTP port (9933 and 8080 when left out). Runs until the process is stopped. */
	public static void main(String[] args) throws Exception {
		int tcpPort = args.length > 0 ? Integer.parseInt(args[0]) : 9933;
		int httpPort = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
		new GameServer(tcpPort, httpPort).start();
		Thread.currentThread().join();
	}

	/** A port of 0 takes a free one; the getters tell which after start. */
	public GameServer(int tcpPort, int httpPort) {
		this.tcpPort = tcpPort;
		this.httpPort = httpPort;
		parts.add(new TableListReplies());
		parts.add(new Tables());
		// Last: it takes every lobby request that no other part answers.
		parts.add(new LobbyReplies());
	}

	public void start() throws IOException {
		try (InputStream in = GameServer.class.getResourceAsStream("content.json")) {
			content = new JsonReader().parse(in);
		}
		InetAddress loopback = InetAddress.getByName("127.0.0.1");
		server = new ServerSocket(tcpPort, 50, loopback);
		// The client connects wherever the config says: here.
		JsonValue config = content.get("config");
		config.get("server_primary_port").set(String.valueOf(getTcpPort()));
		config.get("server_backup_port").set(String.valueOf(getTcpPort()));
		http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
		http.createContext("/", this::serve);
		http.start();
		Thread accept = new Thread(this::accept, "stand-in accept");
		accept.setDaemon(true);
		accept.start();
		System.out.println("game server stand-in: tcp " + getTcpPort() + ", http " + getHttpPort() + " on " + loopback.getHostAddress());
	}

	/** A part of the stand-in that answers the extension requests ("ext" lines) of one part of the program. */
	public interface Replies {
		/** Answers the request if it is one of this part's; false leaves it to the next part. */
		boolean reply(GameServer server, Client client, String name, JsonValue params) throws IOException;
	}

	/** One connection: where its messages go, the user it logged in as and the room it joined last. */
	public static class Client {
		private final Socket socket;
		private final Writer out;
		public String user;
		public String room;

		Client(Socket socket) throws IOException {
			this.socket = socket;
			out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
		}

		/** A server message, {"cmd": cmd, "params": params}, which the client queues for its screen. */
		public void send(String cmd, JsonValue params) throws IOException {
			JsonValue message = new JsonValue(JsonValue.ValueType.object);
			message.addChild("cmd", new JsonValue(cmd));
			message.addChild("params", params);
			write(message);
		}

		synchronized void write(JsonValue message) throws IOException {
			out.write(message.toJson(OutputType.json) + "\n");
			out.flush();
		}
	}

	/** What content.json holds. */
	public JsonValue getContent() {
		return content;
	}

	/** The clients that joined this room last; for null, those in no room. */
	public List<Client> clientsIn(String room) {
		List<Client> in = new ArrayList<Client>();
		synchronized (clients) {
			for (Client client : clients)
				if (room == null ? client.room == null : room.equals(client.room))
					in.add(client);
		}
		return in;
	}

	public int getTcpPort() {
		return server.getLocalPort();
	}

	public int getHttpPort() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
		try {
			server.close();
			synchronized (clients) {
				for (Client client : clients)
					client.socket.close();
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	/** Every request received so far, in order: the JSON object of each line. */
	public List<JsonValue> getRequests() {
		synchronized (requests) {
			return new ArrayList<JsonValue>(requests);
		}
	}

	/**
	 * Waits for the first request whose "cmd" (or, for an extension request, whose "name") is the given one,
	 * including those already received; null if none arrives within the timeout.
	 */
	public JsonValue awaitRequest(String cmdOrExtName, long timeoutMillis) {
		long end = System.currentTimeMillis() + timeoutMillis;
		synchronized (requests) {
			for (int seen = 0;; ) {
				for (; seen < requests.size(); seen++) {
					JsonValue request = requests.get(seen);
					String cmd = request.getString("cmd", "");
					if (cmdOrExtName.equals(cmd.equals("ext") ? request.getString("name", "") : cmd))
						return request;
				}
				long left = end - System.currentTimeMillis();
				if (left <= 0)
					return null;
				try {
					requests.wait(left);
				} catch (InterruptedException ex) {
					Thread.currentThread().interrupt();
					return null;
				}
			}
		}
	}

	private void accept() {
		while (!server.isClosed()) {
			try {
				Client client = new Client(server.accept());
				synchronized (clients) {
					clients.add(client);
				}
				Thread reader = new Thread(() -> talk(client), "stand-in client " + client.socket.getPort());
				reader.setDaemon(true);
				reader.start();
			} catch (IOException ex) {
				// closed by stop
			}
		}
	}

	/** Reads one request a line; answers login and join, and hands extension requests to the parts. */
	private void talk(Client client) {
		try (Socket socket = client.socket) {
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
			String line;
			while ((line = in.readLine()) != null) {
				if (line.trim().isEmpty())
					continue;
				JsonValue request = new JsonReader().parse(line);
				System.out.println("request " + request.toJson(OutputType.json));
				synchronized (requests) {
					requests.add(request);
					requests.notifyAll();
				}
				String cmd = request.getString("cmd", "");
				if (cmd.equals("login")) {
					client.user = request.getString("user", null);
					answer(client, cmd, true);
				} else if (cmd.equals("join")) {
					// Only a table of content.json is joined, with its password when it has one.
					boolean ok = TableListReplies.admits(content, request.getString("room", null), request.getString("pass", null));
					if (ok)
						client.room = request.getString("room", null);
					answer(client, cmd, ok);
					// The parts hear of the join as a request named "join", with the join's fields.
					for (Replies part : parts)
						if (ok && part.reply(this, client, cmd, request))
							break;
				} else if (cmd.equals("ext")) {
					String name = request.getString("name", "");
					for (Replies part : parts)
						if (part.reply(this, client, name, request.get("params")))
							break;
				}
			}
		} catch (Exception ex) {
			if (!server.isClosed())
				ex.printStackTrace();
		} finally {
			synchronized (clients) {
				clients.remove(client);
			}
		}
	}

	private static void answer(Client client, String cmd, boolean ok) throws IOException {
		JsonValue reply = new JsonValue(JsonValue.ValueType.object);
		reply.addChild("cmd", new JsonValue(cmd));
		reply.addChild("ok", new JsonValue(ok));
		client.write(reply);
	}

	/** The config (its ports filled in by start), the rules and the regulation, these two base64-encoded. */
	private void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		System.out.println("http " + path);
		String body;
		if (path.endsWith("config_android_2.html")) {
			body = content.get("config").toJson(OutputType.json);
		} else if (path.equals("/rules.json")) {
			JsonValue rules = new JsonValue(JsonValue.ValueType.array);
			for (JsonValue rule : content.get("rules"))
				rules.addChild(new JsonValue(encode(rule.asString())));
			body = rules.toJson(OutputType.json);
		} else if (path.equals("/regulation.json")) {
			body = encode(content.getString("regulation"));
		} else {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static String encode(String text) {
		return new String(Base64Coder.encode(text.getBytes(StandardCharsets.UTF_8)));
	}
}
