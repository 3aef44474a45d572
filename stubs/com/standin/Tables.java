// Stand-in for the game server's table part, which is not rebuilt: it keeps each room's seats,
// deals shuffled cards and passes the turn, with no rules (no validation, scoring or winner).
// Each room's game is the "game" of its entry in content.json's "tables" (by "name"); a room of no
// entry, or of a game with no settings, is no table here. The "games" section holds each game's
// settings by game id: seats, hand
// (cards dealt to each seated player), board (cards shown to the table), start (seated players
// that start the table), money (a new seat's chips), exchange (chips offered on an exchange), ready
// (true: the table starts once at least "start" seated players are all ready, not on seating).
//
// Replies (server messages; each player in the room gets its own copy where "my_seat" or
// "cards" differ):
//   join, game.choose_seat, game.stand_up, game.leave_room -> that name (join: game.choose_seat)
//       {"seats": [server seat numbers], "users": [names], "money": [chips],
//        "my_seat": the receiver's seat or -1, "self": the receiver sent the request}
//       to everyone in the room (the leaver included, whose room then ends).
//   the table starts (seated players reach "start") -> game.deal {"seats": [seated seats],
//       "cards": [the receiver's "hand" cards, none for a watcher], "board": ["board" cards]}
//       to the room, then game.turn {"seat": the first seated seat}; cards are 0..51.
//   game.player_bet {bet_money, bet_choice} -> game.player_bet {"seat", "bet_choice",
//       "bet_money"} to the room, then game.turn {"seat": the next seated seat}.
//   game.ready -> game.ready {"seat"} to the room; the table starts when the game says so (ready).
//   game.fight {cards} -> game.fight {"seat", "cards"} to the room, then game.turn (the next seat).
//   game.skip -> game.skip {"seat"} to the room, then game.turn (the next seat).
//   Sam: game.sam {notify} -> game.sam {"seat", "notify"} to the room.
//   Ba Cay: game.bet_master {seat, bet_money} -> game.bet_master {"seat", "bet_money"} to the room;
//       game.show_cards {seat} -> game.show_cards {"seat", "cards": the seat's hand of the last deal}
//       to the room.
//   Phom (game 0, whose first seated player is dealt "first" cards): game.draw -> game.draw {"seat",
//       "card": the deck's next card, -1 in the others' copies} to the room (nothing once the deck is out);
//       game.eat -> game.eat {"seat", "card": the last card played, -1 if none} to the room;
//       game.show_phom {phom} -> game.show_phom {"seat", "phom"} to the room. The turn stays with the player.
//   game.request_exchange_money {seat} -> game.request_exchange_money {"seat", "money"} to the sender.
//   game.set_room_pass {pass} -> game.set_room_pass {"pass"} to the room.
//   game.get_list_invite -> game.get_list_invite {"names": [logged-in players in no room or in the lobby's]}.
//   Xi To's game.show_one_card and game.next_card: see its block in reply.
//   Mau Binh: game.sort_again {seat} -> game.sort_again {"seat"} to the room; game.decision {seat,
//       decision (1 done, 0 given up), cards (the rows)} -> game.decision {"seat", "decision"} to the room.
// game.exchange_money, game.game_invite and game.make_friend are only logged.
// A game adds its commands as another case in reply, and reuses seats(), deal() and turn().
package com.standin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.badlogic.gdx.utils.JsonValue;

public class Tables implements GameServer.Replies {
	/** Each room's table, made when it is first asked for. */
	private final Map<String, Table> tables = new HashMap<String, Table>();

	/** One room's table: who sits where and the game's settings. */
	static class Table {
		final String room;
		final JsonValue game;
		final GameServer.Client[] holders;
		final long[] money;
		final boolean[] ready;
		boolean dealt;
		/** The cards the last deal left (Xi To's next cards, Phom's draws). */
		List<Integer> deck = new ArrayList<Integer>();
		/** The last deal's hands, by seat. */
		Map<Integer, List<Integer>> hands = new HashMap<Integer, List<Integer>>();
		/** Phom: the last card played (-1: none to eat). */
		int discard = -1;

		Table(String room, JsonValue game) {
			this.room = room;
			this.game = game;
			holders = new GameServer.Client[game.getInt("seats")];
			money = new long[holders.length];
			ready = new boolean[holders.length];
		}

		int seatOf(GameServer.Client client) {
			for (int i = 0; i < holders.length; i++)
				if (holders[i] == client)
					return i;
			return -1;
		}

		/** The seated seats, in order; a holder that left the room (or the server) frees the seat. */
		List<Integer> seated(GameServer server) {
			List<GameServer.Client> in = server.clientsIn(room);
			List<Integer> seats = new ArrayList<Integer>();
			for (int i = 0; i < holders.length; i++) {
				if (holders[i] != null && !in.contains(holders[i]))
					holders[i] = null;
				if (holders[i] != null)
					seats.add(i);
			}
			return seats;
		}
	}

	@Override
	public synchronized boolean reply(GameServer server, GameServer.Client client, String name, JsonValue params) throws IOException {
		if (name.equals("game.get_list_invite")) {
			JsonValue names = new JsonValue(JsonValue.ValueType.array);
			List<GameServer.Client> free = server.clientsIn(null);
			free.addAll(server.clientsIn(server.getContent().get("lobby").getString("room")));
			for (GameServer.Client other : free)
				if (other.user != null && !other.user.isEmpty())
					names.addChild(new JsonValue(other.user));
			JsonValue reply = object();
			reply.addChild("names", names);
			client.send(name, reply);
			return true;
		}
		if (!name.equals("join") && !name.startsWith("game.") || client.room == null)
			return false;
		Table table = table(server, client.room);
		if (table == null)
			return false;
		int seat = table.seatOf(client);
		// Xi To: a shown card goes to the room (game.show_one_card {card_id, seat} -> game.show_one_card
		// {"seat", "card_id"}); once the last seated seat has bet, each seated player gets one more card,
		// face up, before the bet goes on as below (game.next_card {"seats", "cards": one a seat} to the
		// room), until a hand holds the game's "cards".
		if (name.equals("game.show_one_card")) {
			JsonValue reply = seatReply(seat);
			reply.addChild("card_id", new JsonValue(params.getInt("card_id")));
			toRoom(server, table, name, reply);
			return true;
		}
		if (name.equals("game.player_bet") && table.game.has("cards") && table.dealt) {
			List<Integer> seated = table.seated(server);
			int held = (52 - table.game.getInt("board") - table.deck.size()) / Math.max(1, seated.size());
			if (!seated.isEmpty() && seated.get(seated.size() - 1) == seat && held < table.game.getInt("cards")) {
				List<Integer> cards = new ArrayList<Integer>();
				for (int i = 0; i < seated.size(); i++)
					cards.add(table.deck.remove(0));
				JsonValue reply = object();
				reply.addChild("seats", numbers(seated));
				reply.addChild("cards", numbers(cards));
				toRoom(server, table, "game.next_card", reply);
			}
		}
		if (name.equals("join")) {
			seats(server, table, "game.choose_seat", null);
		} else if (name.equals("game.choose_seat")) {
			int wanted = params.getInt("seat");
			// Players who dropped off free their seats; too few left ends the game dealt.
			if (table.seated(server).size() < table.game.getInt("start"))
				table.dealt = false;
			if (wanted >= 0 && wanted < table.holders.length && table.holders[wanted] == null) {
				if (seat >= 0)
					table.holders[seat] = null;
				table.holders[wanted] = client;
				table.money[wanted] = table.game.getLong("money");
				table.ready[wanted] = false;
			}
			seats(server, table, name, client);
			if (!table.dealt && !table.game.getBoolean("ready", false) && table.seated(server).size() >= table.game.getInt("start"))
				deal(server, table);
		} else if (name.equals("game.ready")) {
			if (seat >= 0)
				table.ready[seat] = true;
			JsonValue reply = seatReply(seat);
			toRoom(server, table, name, reply);
			List<Integer> seated = table.seated(server);
			boolean all = seated.size() >= table.game.getInt("start");
			for (int other : seated)
				all &= table.ready[other];
			if (all)
				deal(server, table);
		} else if (name.equals("game.fight") || name.equals("game.skip")) {
			JsonValue reply = seatReply(seat);
			if (name.equals("game.fight")) {
				List<Integer> cards = new ArrayList<Integer>();
				for (JsonValue card : params.get("cards"))
					cards.add(card.asInt());
				reply.addChild("cards", numbers(cards));
				table.discard = cards.isEmpty() ? -1 : cards.get(cards.size() - 1);
			}
			toRoom(server, table, name, reply);
			turn(server, table, seat);
		} else if (name.equals("game.stand_up") || name.equals("game.leave_room")) {
			if (seat >= 0)
				table.holders[seat] = null;
			seats(server, table, name, client);
			if (name.equals("game.leave_room"))
				client.room = null;
			if (table.seated(server).size() < table.game.getInt("start"))
				table.dealt = false;
		} else if (name.equals("game.player_bet")) {
			JsonValue bet = seatReply(seat);
			bet.addChild("bet_choice", new JsonValue(params.getInt("bet_choice", 0)));
			bet.addChild("bet_money", new JsonValue(params.getLong("bet_money", 0)));
			toRoom(server, table, name, bet);
			turn(server, table, seat);
		} else if (name.equals("game.request_exchange_money")) {
			JsonValue reply = seatReply(seat);
			reply.addChild("money", new JsonValue(table.game.getLong("exchange")));
			client.send(name, reply);
		} else if (name.equals("game.set_room_pass")) {
			JsonValue reply = object();
			reply.addChild("pass", new JsonValue(params.getString("pass", "")));
			toRoom(server, table, name, reply);
		} else if (name.equals("game.sam")) {
			// Sam: the notify answer goes to the room.
			JsonValue reply = seatReply(seat);
			reply.addChild("notify", new JsonValue(params.getInt("notify", 0)));
			toRoom(server, table, name, reply);
		} else if (name.equals("game.bet_master") || name.equals("game.show_cards")) {
			// Ba Cay: a bet against the master and a reveal (with the revealed hand) go to the room.
			JsonValue reply = seatReply(seat);
			if (name.equals("game.bet_master"))
				reply.addChild("bet_money", new JsonValue(params.getLong("bet_money", 0)));
			else
				reply.addChild("cards", numbers(table.hands.getOrDefault(seat, Collections.<Integer>emptyList())));
			toRoom(server, table, name, reply);
		} else if (name.equals("game.sort_again") || name.equals("game.decision")) {
			// Mau Binh's: a seat arranges again, or is done with its rows ({seat, decision, cards}).
			JsonValue reply = seatReply(seat);
			if (name.equals("game.decision"))
				reply.addChild("decision", new JsonValue(params.getInt("decision", 0)));
			toRoom(server, table, name, reply);
		} else if (name.equals("game.draw") || name.equals("game.eat") || name.equals("game.show_phom")) {
			// Phom: a draw takes the deck's next card (shown to the drawer only, -1 to the others; none when the
			// deck is out), an eat the last card played; a laid-down phom is shown to the room. The turn stays.
			if (name.equals("game.draw") && table.deck.isEmpty())
				return true;
			int card = name.equals("game.draw") ? table.deck.remove(0) : table.discard;
			List<Integer> phom = new ArrayList<Integer>();
			if (name.equals("game.show_phom"))
				for (JsonValue laid : params.get("phom"))
					phom.add(laid.asInt());
			else if (name.equals("game.eat"))
				table.discard = -1;
			for (GameServer.Client other : server.clientsIn(table.room)) {
				JsonValue reply = seatReply(seat);
				if (name.equals("game.show_phom"))
					reply.addChild("phom", numbers(phom));
				else
					reply.addChild("card", new JsonValue(other == client || name.equals("game.eat") ? card : -1));
				other.send(name, reply);
			}
		} else if (!name.equals("game.exchange_money") && !name.equals("game.game_invite") && !name.equals("game.make_friend")) {
			return false;
		}
		return true;
	}

	private Table table(GameServer server, String room) {
		Table table = tables.get(room);
		if (table == null) {
			JsonValue game = null;
			for (JsonValue entry : server.getContent().get("tables"))
				if (room.equals(entry.getString("name")))
					game = server.getContent().get("games").get(entry.getString("game"));
			if (game == null)
				return null;
			table = new Table(room, game);
			tables.put(room, table);
		}
		return table;
	}

	/** Sends the seats to everyone in the room; self marks the copy of the client that asked. */
	void seats(GameServer server, Table table, String name, GameServer.Client asker) throws IOException {
		List<Integer> seated = table.seated(server);
		List<GameServer.Client> in = server.clientsIn(table.room);
		if (asker != null && !in.contains(asker))
			in.add(asker);
		for (GameServer.Client other : in) {
			JsonValue seats = new JsonValue(JsonValue.ValueType.array);
			JsonValue users = new JsonValue(JsonValue.ValueType.array);
			JsonValue money = new JsonValue(JsonValue.ValueType.array);
			for (int seat : seated) {
				seats.addChild(new JsonValue(seat));
				users.addChild(new JsonValue(String.valueOf(table.holders[seat].user)));
				money.addChild(new JsonValue(table.money[seat]));
			}
			JsonValue reply = object();
			reply.addChild("seats", seats);
			reply.addChild("users", users);
			reply.addChild("money", money);
			reply.addChild("my_seat", new JsonValue(table.seatOf(other)));
			reply.addChild("self", new JsonValue(other == asker));
			other.send(name, reply);
		}
	}

	/** Shuffles a deck, gives each seated player its hand and the table its board, then the first turn. */
	void deal(GameServer server, Table table) throws IOException {
		List<Integer> deck = new ArrayList<Integer>();
		for (int card = 0; card < 52; card++)
			deck.add(card);
		Collections.shuffle(deck);
		List<Integer> seated = table.seated(server);
		int hand = table.game.getInt("hand");
		Map<Integer, List<Integer>> hands = new HashMap<Integer, List<Integer>>();
		for (int seat : seated)
			hands.put(seat, new ArrayList<Integer>(deck.subList(hands.size() * hand, (hands.size() + 1) * hand)));
		List<Integer> board = deck.subList(seated.size() * hand, seated.size() * hand + table.game.getInt("board"));
		// The first seated player (the first turn) gets "first" cards (Phom's tenth); the rest is the deck to draw from.
		int used = seated.size() * hand + board.size(), extra = table.game.getInt("first", hand) - hand;
		hands.get(seated.get(0)).addAll(deck.subList(used, used + extra));
		table.deck = new ArrayList<Integer>(deck.subList(used + extra, deck.size()));
		table.discard = -1;
		for (GameServer.Client other : server.clientsIn(table.room)) {
			List<Integer> own = hands.get(table.seatOf(other));
			JsonValue reply = object();
			reply.addChild("seats", numbers(seated));
			reply.addChild("cards", numbers(own == null ? Collections.<Integer>emptyList() : own));
			reply.addChild("board", numbers(board));
			other.send("game.deal", reply);
		}
		table.dealt = true;
		table.hands = hands;
		Arrays.fill(table.ready, false);
		turn(server, table, -1);
	}

	/** Passes the turn to the next seated seat after the given one (-1: the first) and tells the room. */
	void turn(GameServer server, Table table, int after) throws IOException {
		List<Integer> seated = table.seated(server);
		if (seated.isEmpty())
			return;
		int turn = seated.get(0);
		for (int seat : seated)
			if (seat > after) {
				turn = seat;
				break;
			}
		toRoom(server, table, "game.turn", seatReply(turn));
	}

	/** Sends the reply to everyone in the table's room. */
	private static void toRoom(GameServer server, Table table, String name, JsonValue reply) throws IOException {
		for (GameServer.Client other : server.clientsIn(table.room))
			other.send(name, reply);
	}

	/** A reply that names a seat, to which a command adds its own values. */
	private static JsonValue seatReply(int seat) {
		JsonValue reply = object();
		reply.addChild("seat", new JsonValue(seat));
		return reply;
	}

	private static JsonValue object() {
		return new JsonValue(JsonValue.ValueType.object);
	}

	private static JsonValue numbers(List<Integer> values) {
		JsonValue array = new JsonValue(JsonValue.ValueType.array);
		for (int value : values)
			array.addChild(new JsonValue(value));
		return array;
	}
}
