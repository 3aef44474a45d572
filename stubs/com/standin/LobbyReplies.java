// Stand-in for the game server's lobby extension, part of com.standin.GameServer: it answers the lobby
// requests whose reply a lobby screen reads, from the "lobby" section of content.json. Friends, friends'
// messages and money are kept while the server runs: deleting a friend or a message removes it, a sent
// message reaches its recipient's messages, a claimed bonus adds to the player's money. No rules beyond
// that. Every reply is {"cmd": the request's name, "params": ...}, one shape per command (lists are
// parallel arrays):
//   lobby.user_info                 {user_name, money, support_link, bonus_types: [str], bonus_messages: [str],
//                                    bonus_ids: [str, str], alternate_bonus_ids: [str, str], free_slot: bool,
//                                    free_xeng: bool, sms_amounts: [int], sms_contents: [str], sms_numbers: [str],
//                                    iap_titles: [str], iap_amounts: [int], iap_counts: [int]}
//   lobby.get_list_friend,
//   lobby.delete_friend {friend}    {names: [str], descriptions: [str]}  (a name is 4 letters and the friend's id)
//   lobby.get_friend_message,
//   lobby.delete_friend_message {id} {ids: [int], senders: [str], contents: [str]}  (the player's messages)
//   lobby.get_admin_message,
//   lobby.get_user_message          {ids: [int], titles: [str], contents: [str]}
//   lobby.top_rich                  {names: [str], money: [int]}
//   lobby.top_reset                 {names: [str], counts: [int]}
//   lobby.get_transaction_log       {times: [str], descriptions: [str], amounts: [int]}
//   lobby.get_transfer_coin_info    {min, max, enable: bool}
//   lobby.get_user_statistic {user_name}  {user_name, win, lose}
//   lobby.get_bonus {type}          {type, money, message}
// lobby.send_message {recipient, content} is delivered (no reply); the other lobby requests and feed_back
// are only logged.
package com.standin;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonValue.ValueType;

public class LobbyReplies implements GameServer.Replies {
	private final Map<String, Long> money = new HashMap<String, Long>();
	private int nextMessageId = 1000;

	public boolean reply(GameServer server, GameServer.Client client, String name, JsonValue params) throws IOException {
		JsonValue lobby = server.getContent().get("lobby");
		String user = client.user == null || client.user.isEmpty() ? "guest" : client.user;
		JsonValue reply = new JsonValue(ValueType.object);
		synchronized (this) {
			if (name.equals("lobby.user_info")) {
				JsonValue info = lobby.get("user_info");
				reply.addChild("user_name", new JsonValue(user));
				reply.addChild("money", new JsonValue(moneyOf(user, lobby)));
				for (JsonValue field = info.child; field != null; field = field.next)
					reply.addChild(field.name, copy(field));
			} else if (name.equals("lobby.get_list_friend") || name.equals("lobby.delete_friend")) {
				if (name.equals("lobby.delete_friend"))
					remove(lobby.get("friends"), "name", params.getString("friend", ""));
				columns(reply, lobby.get("friends"), "name", "names", "description", "descriptions");
			} else if (name.equals("lobby.get_friend_message") || name.equals("lobby.delete_friend_message")) {
				JsonValue messages = lobby.get("friend_messages");
				if (name.equals("lobby.delete_friend_message"))
					remove(messages, "id", String.valueOf(params.getInt("id", -1)));
				JsonValue mine = new JsonValue(ValueType.array);
				for (JsonValue message = messages.child; message != null; message = message.next)
					if (!message.has("to") || message.getString("to").equals(user))
						mine.addChild(copy(message));
				columns(reply, mine, "id", "ids", "sender", "senders", "content", "contents");
			} else if (name.equals("lobby.send_message")) {
				JsonValue message = new JsonValue(ValueType.object);
				message.addChild("id", new JsonValue(nextMessageId++));
				message.addChild("sender", new JsonValue(user));
				message.addChild("to", new JsonValue(params.getString("recipient", "")));
				message.addChild("content", new JsonValue(params.getString("content", "")));
				lobby.get("friend_messages").addChild(message);
				return true;
			} else if (name.equals("lobby.get_admin_message") || name.equals("lobby.get_user_message")) {
				columns(reply, lobby.get(name.equals("lobby.get_admin_message") ? "admin_messages" : "user_messages"),
						"id", "ids", "title", "titles", "content", "contents");
			} else if (name.equals("lobby.top_rich")) {
				columns(reply, lobby.get("top_rich"), "name", "names", "money", "money");
			} else if (name.equals("lobby.top_reset")) {
				columns(reply, lobby.get("top_reset"), "name", "names", "count", "counts");
			} else if (name.equals("lobby.get_transaction_log")) {
				columns(reply, lobby.get("transactions"), "time", "times", "description", "descriptions", "amount", "amounts");
			} else if (name.equals("lobby.get_transfer_coin_info")) {
				reply = copy(lobby.get("transfer"));
			} else if (name.equals("lobby.get_user_statistic")) {
				reply = copy(lobby.get("statistics"));
				reply.addChild("user_name", new JsonValue(params.getString("user_name", user)));
			} else if (name.equals("lobby.get_bonus")) {
				int type = params.getInt("type", 0);
				long total = moneyOf(user, lobby) + lobby.get("bonus").getLong(type);
				money.put(user, total);
				reply.addChild("type", new JsonValue(type));
				reply.addChild("money", new JsonValue(total));
				reply.addChild("message", new JsonValue(lobby.get("bonus_messages").getString(type)));
			} else {
				return name.startsWith("lobby.") || name.equals("feed_back");
			}
		}
		client.send(name, reply);
		return true;
	}

	private long moneyOf(String user, JsonValue lobby) {
		Long held = money.get(user);
		return held != null ? held : lobby.getLong("money");
	}

	/** Removes the rows whose field has this value. */
	private static void remove(JsonValue rows, String field, String value) {
		for (int i = rows.size - 1; i >= 0; i--)
			if (rows.get(i).get(field).asString().equals(value))
				rows.remove(i);
	}

	/** The rows' fields as parallel arrays: field, its array's name, field, name, ... */
	private static void columns(JsonValue reply, JsonValue rows, String... fieldsAndNames) {
		for (int f = 0; f < fieldsAndNames.length; f += 2) {
			JsonValue column = new JsonValue(ValueType.array);
			for (JsonValue row = rows.child; row != null; row = row.next)
				column.addChild(copy(row.get(fieldsAndNames[f])));
			reply.addChild(fieldsAndNames[f + 1], column);
		}
	}

	/** A detached copy, so the content keeps its own. */
	private static JsonValue copy(JsonValue value) {
		if (value.isArray() || value.isObject()) {
			JsonValue copy = new JsonValue(value.type());
			for (JsonValue child = value.child; child != null; child = child.next)
				if (value.isObject())
					copy.addChild(child.name, copy(child));
				else
					copy.addChild(copy(child));
			return copy;
		}
		if (value.isString())
			return new JsonValue(value.asString());
		if (value.isBoolean())
			return new JsonValue(value.asBoolean());
		return value.isDouble() ? new JsonValue(value.asDouble()) : new JsonValue(value.asLong());
	}
}
