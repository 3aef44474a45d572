// Stand-in part for the table list (ChoiceRoomState): it serves the tables of content.json's "tables"
// section, which are the rooms that exist (name, game id, stake "money", type, password "" for none),
// and decides which joins they admit. Replies, one entry a table in parallel arrays:
//   lobby.get_full_list_table {game_id}
//     -> lobby.get_full_list_table {name: [..], id: [..], money: [..], type: [..], password: [..], players: [..]}
//   lobby.get_list_table_by_money {game_id, money}
//     -> lobby.get_list_table_by_money {the same, only the tables of that stake}
//   lobby.quick_play {game_id}
//     -> lobby.quick_play {name, id, money} of the game's first table with no password and a free seat
//        (fewer clients in it than the game's "seats" in "games"); no reply when there is none.
// id is the table's place in the section, from 1; password is 1 for a table that has one, else 0;
// players is how many clients are in the room now.
package com.standin;

import java.io.IOException;

import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonValue.ValueType;

public class TableListReplies implements GameServer.Replies {
	private static final String[] FIELDS = {"name", "id", "money", "type", "password", "players"};

	public boolean reply(GameServer server, GameServer.Client client, String name, JsonValue params) throws IOException {
		if (name.equals("lobby.quick_play")) {
			quickPlay(server, client, params.getInt("game_id", -1));
			return true;
		}
		boolean byMoney = name.equals("lobby.get_list_table_by_money");
		if (!byMoney && !name.equals("lobby.get_full_list_table"))
			return false;
		JsonValue reply = new JsonValue(ValueType.object);
		for (String field : FIELDS)
			reply.addChild(field, new JsonValue(ValueType.array));
		int id = 0;
		for (JsonValue table : server.getContent().get("tables")) {
			id++;
			if (table.getInt("game") != params.getInt("game_id", -1) || byMoney && table.getInt("money") != params.getInt("money", -1))
				continue;
			reply.get("name").addChild(new JsonValue(table.getString("name")));
			reply.get("id").addChild(new JsonValue(id));
			reply.get("money").addChild(new JsonValue(table.getLong("money")));
			reply.get("type").addChild(new JsonValue(table.getLong("type")));
			reply.get("password").addChild(new JsonValue(table.getString("password").isEmpty() ? 0 : 1));
			reply.get("players").addChild(new JsonValue(server.clientsIn(table.getString("name")).size()));
		}
		client.send(name, reply);
		return true;
	}

	private static void quickPlay(GameServer server, GameServer.Client client, int game) throws IOException {
		JsonValue settings = server.getContent().get("games").get(String.valueOf(game));
		int id = 0;
		for (JsonValue table : server.getContent().get("tables")) {
			id++;
			String room = table.getString("name");
			if (table.getInt("game") != game || !table.getString("password").isEmpty()
					|| settings != null && server.clientsIn(room).size() >= settings.getInt("seats"))
				continue;
			JsonValue reply = new JsonValue(ValueType.object);
			reply.addChild("name", new JsonValue(room));
			reply.addChild("id", new JsonValue(id));
			reply.addChild("money", new JsonValue(table.getLong("money")));
			client.send("lobby.quick_play", reply);
			return;
		}
	}

	/** A join is admitted to the lobby's room, and to a table of the section with its password when it has one. */
	static boolean admits(JsonValue content, String room, String pass) {
		if (content.get("lobby").getString("room").equals(room))
			return true;
		for (JsonValue table : content.get("tables"))
			if (table.getString("name").equals(room))
				return table.getString("password").isEmpty() || table.getString("password").equals(pass);
		return false;
	}
}
