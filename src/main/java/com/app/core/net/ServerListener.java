package com.app.core.net;

import com.smartfoxserver.v2.entities.data.ISFSObject;

/**
 * The game-server client: connect, login, room joins, requests and chat. RequestQueue delivers
 * the server's messages through onMessage. getProtocol reports the transport, 0 for tcp.
 */
public interface ServerListener {
    void onConnected();

    void joinRoom(Object room, String password, Integer roomToLeave, boolean spectator, Listener listener);

    void send(String command, Object params, boolean zone);

    void sendChat(String text, String room);

    void login(String user, String password, ISFSObject params, String zone, Listener listener);

    void connect(String host, int port, Listener listener);

    void onLatency(float latency);

    void onLogin(ErrorCallback callback);

    void onRoomJoin(Settings settings);

    void onMessage(Request request);

    void disconnect();

    void onReconnect();

    int getProtocol();
}
