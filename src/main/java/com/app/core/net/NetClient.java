/*
 * Speaks a line-based JSON protocol with the game server. connect opens the socket on a worker
 * thread, each connection gets a reader thread that parses every line, and write sends on the
 * caller's thread. Login and join replies are matched first in, first out to the listeners waiting
 * on that connection; any other message becomes a pooled Request handed to the queue on the render
 * thread. current is guarded by this object's monitor, and a connection's waiting lists by the
 * connection's own monitor. setQueue must be called before the first server message arrives.
 */
package com.app.core.net;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.LinkedList;
import java.util.Vector;

import com.app.core.GameConfig;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonValue.ValueType;
import com.badlogic.gdx.utils.JsonWriter.OutputType;
import com.badlogic.gdx.utils.Pools;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

/**
 * The game-server client over TCP, one JSON object per line. Listener callbacks run on the render
 * thread; the server's own messages are queued as pooled Requests for the current screen.
 */
public class NetClient implements ServerListener {
	private RequestQueue queue;
	private Connection current;
	/** Told when the server ends the connection; null when no screen listens. */
	private volatile ErrorCallback errorCallback;

	/** One socket and the requests on it that wait for a reply. */
	private static class Connection {
		final Socket socket;
		final Writer out;
		/**
		 * Listeners waiting for a login or join reply, oldest first; the next reply of that kind
		 * answers the one at the head.
		 */
		final LinkedList<Listener> logins = new LinkedList<Listener>();
		final LinkedList<Listener> joins = new LinkedList<Listener>();

		Connection(Socket socket) throws IOException {
			this.socket = socket;
			out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
		}
	}

	public void setQueue(RequestQueue queue) {
		this.queue = queue;
	}

	/** The host is reached on this machine (GameConfig.localHost). */
	public void connect(String host, final int port, final Listener listener) {
		// Closing the old socket ends its reader. Its closed() then finds that the connection is
		// no longer current, so its waiting listeners fail but the error callback is not told.
		disconnect();
		new Thread(new Runnable() {
			public void run() {
				Socket socket = new Socket();
				try {
					// The attempt gives up after 3000 ms, and the listener then hears failure.
					socket.connect(new InetSocketAddress(GameConfig.localHost, port), 3000);
					Connection connection = new Connection(socket);
					synchronized (NetClient.this) {
						current = connection;
					}
					// current is set before the reader starts and before success is posted, so a
					// write made from the listener's onSuccess finds this connection.
					startReader(connection);
					post(listener, true);
				} catch (IOException e) {
					post(listener, false);
				}
			}
		}, "connect").start();
	}

	public void login(String user, String password, ISFSObject params, String zone, Listener listener) {
		JsonValue message = message("login");
		message.addChild("user", text(user));
		message.addChild("pass", text(password));
		message.addChild("zone", text(zone));
		message.addChild("params", toJson(params));
		write(message, true, listener);
	}

	public void joinRoom(Object room, String password, Integer roomToLeave, boolean spectator, Listener listener) {
		JsonValue message = message("join");
		message.addChild("room", text(String.valueOf(room)));
		message.addChild("pass", text(password));
		write(message, false, listener);
	}

	public void send(String command, Object params, boolean zone) {
		JsonValue message = message("ext");
		message.addChild("name", text(command));
		// params must be an ISFSObject or null; null is sent as an empty object.
		message.addChild("params", toJson((ISFSObject) params));
		message.addChild("zone", new JsonValue(zone));
		write(message, false, null);
	}

	public void sendChat(String text, String room) {
		JsonValue message = message("chat");
		message.addChild("text", text(text));
		message.addChild("room", text(room));
		write(message, false, null);
	}

	public void disconnect() {
		Connection connection;
		synchronized (this) {
			// current is cleared before the socket closes, which is how closed() tells a local
			// disconnect apart from a dropped connection.
			connection = current;
			current = null;
		}
		if (connection != null) {
			try {
				connection.socket.close();
			} catch (IOException e) {
			}
		}
	}

	public int getProtocol() {
		return 0;
	}

	/** Returns a delivered message to the pool. */
	public void onMessage(Request request) {
		// The request must not be used after this call.
		Pools.free(request);
	}

	/** Sets the callback told when the server drops the connection (not when disconnect ends it). */
	public void onLogin(ErrorCallback callback) {
		errorCallback = callback;
	}

	public void onReconnect() {
	}

	public void onConnected() {
	}

	public void onLatency(float latency) {
	}

	public void onRoomJoin(Settings settings) {
	}

	/** A login is answered on the login queue, a join on the join queue; without a connection it fails. */
	private void write(JsonValue message, boolean login, Listener listener) {
		Connection connection;
		synchronized (this) {
			connection = current;
		}
		if (connection != null) {
			synchronized (connection) {
				// The listener is queued before the line is sent, so a reply that comes back at
				// once already finds it waiting.
				LinkedList<Listener> replies = login ? connection.logins : connection.joins;
				try {
					if (listener != null) {
						replies.add(listener);
					}
					// Each message is one compact JSON line ended by a newline, which is the
					// framing the reader splits on.
					connection.out.write(message.toJson(OutputType.json) + "\n");
					connection.out.flush();
					return;
				} catch (IOException e) {
					// When the write fails, the listener is taken back out and, falling through,
					// hears failure.
					replies.remove(listener);
				}
			}
		}
		// Reached when there is no connection or the write failed; with a null listener it does
		// nothing.
		post(listener, false);
	}

	private void startReader(final Connection connection) {
		new Thread(new Runnable() {
			public void run() {
				try {
					BufferedReader in = new BufferedReader(new InputStreamReader(connection.socket.getInputStream(), StandardCharsets.UTF_8));
					String line;
					// readLine returns null when the server closes the stream and throws once the
					// socket is closed locally; either way the loop ends and closed() runs.
					while ((line = in.readLine()) != null) {
						receive(connection, new JsonReader().parse(line));
					}
				} catch (IOException e) {
				}
				closed(connection);
			}
		}, "server").start();
	}

	private void receive(Connection connection, JsonValue message) {
		String command = message.getString("cmd");
		if (command.equals("login") || command.equals("join")) {
			Listener listener;
			synchronized (connection) {
				// poll returns null when no listener is waiting, and post ignores a null listener;
				// a reply without an ok field counts as failure.
				listener = (command.equals("login") ? connection.logins : connection.joins).poll();
			}
			post(listener, message.getBoolean("ok", false));
		} else {
			// The params are converted on the reader thread; only the pooled Request is made on
			// the render thread.
			final ISFSObject params = fromJson(message.get("params"));
			// Posted as the login's and join's callbacks are, so a message that follows a join
			// reaches the screen that the join's callback changes to. The request comes from the
			// pool on the render thread, which frees it (onMessage): the pool is not thread-safe.
			Gdx.app.postRunnable(new Runnable() {
				public void run() {
					Request request = Pools.obtain(Request.class);
					request.command = command;
					request.params = params;
					queue.enqueue(request);
				}
			});
		}
	}

	/** When the connection ends, the requests still waiting for a reply fail. */
	private void closed(Connection connection) {
		LinkedList<Listener> failed = new LinkedList<Listener>();
		boolean dropped = false;
		synchronized (this) {
			// Only a connection that is still current was dropped by the server; disconnect, or a
			// newer connect, has already cleared or replaced current.
			if (current == connection) {
				current = null;
				dropped = true;
			}
		}
		final ErrorCallback callback = errorCallback;
		if (dropped && callback != null) {
			Gdx.app.postRunnable(new Runnable() {
				public void run() {
					// The first argument is a fixed message text and the second is the reason
					// string.
					callback.onFailure("\u0110\u00e3 c\u00f3 l\u1ed7i x\u1ea3y ra, vui l\u00f2ng ki\u1ec3m tra\nk\u1ebft n\u1ed1i m\u1ea1ng v\u00e0 th\u1eed l\u1ea1i!", "connection lost");
				}
			});
		}
		// Waiting listeners are moved out under the lock and told outside it, each of them hearing
		// failure.
		synchronized (connection) {
			failed.addAll(connection.logins);
			failed.addAll(connection.joins);
			connection.logins.clear();
			connection.joins.clear();
		}
		for (Listener listener : failed) {
			post(listener, false);
		}
	}

	private void post(final Listener listener, final boolean success) {
		if (listener == null) {
			return;
		}
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				// Success calls onSuccess and failure calls onFinish, always on the render thread
				// through postRunnable.
				if (success) {
					listener.onSuccess();
				} else {
					listener.onFinish();
				}
			}
		});
	}

	private static JsonValue message(String command) {
		JsonValue message = new JsonValue(ValueType.object);
		message.addChild("cmd", new JsonValue(command));
		return message;
	}

	private static JsonValue text(String value) {
		// A null string becomes JSON null, not the text null.
		return value == null ? new JsonValue(ValueType.nullValue) : new JsonValue(value);
	}

	private static JsonValue toJson(ISFSObject params) {
		JsonValue object = new JsonValue(ValueType.object);
		if (params != null) {
			for (String key : params.getKeys()) {
				object.addChild(key, value(params.get(key)));
			}
		}
		return object;
	}

	private static JsonValue value(Object value) {
		if (value instanceof Number) {
			// Every number is sent as a long, so a fractional value such as 2.5 goes out as 2.
			return new JsonValue(((Number) value).longValue());
		} else if (value instanceof Boolean) {
			return new JsonValue((Boolean) value);
		} else if (value instanceof Collection) {
			JsonValue array = new JsonValue(ValueType.array);
			for (Object item : (Collection<?>) value) {
				array.addChild(value(item));
			}
			return array;
		}
		return text((String) value);
	}

	private static ISFSObject fromJson(JsonValue object) {
		ISFSObject params = new SFSObject();
		// A null object gives an empty ISFSObject.
		for (JsonValue v = object == null ? null : object.child; v != null; v = v.next) {
			if (v.isBoolean()) {
				params.putBool(v.name, v.asBoolean());
			} else if (v.isNumber()) {
				// Every JSON number is stored as a long, whatever its size.
				params.putLong(v.name, v.asLong());
			} else if (v.isArray() && v.child != null && v.child.isNumber()) {
				Vector<Integer> items = new Vector<Integer>();
				for (JsonValue item = v.child; item != null; item = item.next) {
					items.add(item.asInt());
				}
				params.putIntArray(v.name, items);
			} else if (v.isArray()) {
				Vector<String> items = new Vector<String>();
				for (JsonValue item = v.child; item != null; item = item.next) {
					items.add(item.asString());
				}
				params.putUtfStringArray(v.name, items);
			} else {
				params.putUtfString(v.name, v.asString());
			}
		}
		return params;
	}
}
