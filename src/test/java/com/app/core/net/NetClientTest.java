/*
 * Checks the client's request queue in two ways: directly, by enqueuing pooled requests and
 * dispatching them, and end to end, by connecting to an in-process GameServer on a headless
 * application and looking at the queue after a join. In the second test the callbacks are posted
 * to the application and run only when executeRunnables is called, so the polling loop takes the
 * place of render frames.
 */
package com.app.core.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.app.core.GameConfig;
import com.app.testing.Headless;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.utils.Pools;
import com.standin.GameServer;

public class NetClientTest {

	@Test
	public void queueHandsRepliesOnInOrderAndReturnsThemToThePool() {
		NetClient client = new NetClient();
		RequestQueue queue = new RequestQueue(client);
		// The queue is built with the client, and the client is then given the queue; both links
		// exist before anything is enqueued.
		client.setQueue(queue);
		Request first = Pools.obtain(Request.class);
		first.command = "lobby.top_rich";
		Request second = Pools.obtain(Request.class);
		second.command = "lobby.top_reset";
		queue.enqueue(first);
		queue.enqueue(second);

		assertSame(first, queue.peek());
		queue.dispatchNext();
		assertSame(second, queue.peek());
		assertEquals("a delivered request is reset for reuse", null, first.command);
		// Pools.obtain hands back the most recently freed instance, so getting first again shows
		// that dispatchNext freed it to the Request pool.
		assertSame(first, Pools.obtain(Request.class));
		queue.dispatchNext();
		assertFalse(queue.hasPending());
	}

	/** A table sends its seats right after the join's reply; the join's callback changes the screen first. */
	@Test
	public void aMessageThatFollowsAJoinIsQueuedAfterTheJoinsCallback() throws Exception {
		Headless.start();
		GameServer server = new GameServer(0, 0);
		server.start();
		final NetClient client = new NetClient();
		final RequestQueue queue = new RequestQueue(client);
		client.setQueue(queue);
		// Whether the join's callback ran, and whether the seats were queued before it.
		final boolean[] joined = {false, true};
		client.connect(GameConfig.localHost, server.getTcpPort(), new Listener() {
			public void onSuccess() {
				client.login("alice", "secret1", null, "CardGame", null);
				client.joinRoom("lieng1", "", null, false, new Listener() {
					public void onSuccess() {
						joined[0] = true;
						joined[1] = queue.hasPending();
					}

					public void onFinish() {
					}
				});
			}

			public void onFinish() {
			}
		});
		// Up to 400 rounds of 20 ms, about 8 seconds; the loop stops as soon as the queue holds a
		// request, which here is the seat message.
		for (int i = 0; i < 400 && !queue.hasPending(); i++) {
			// The reply and the seats come while the callbacks wait for the next frame.
			Thread.sleep(20);
			((HeadlessApplication) Gdx.app).executeRunnables();
		}
		client.disconnect();
		server.stop();

		// The callback ran and found the queue empty, and only afterwards did game.choose_seat
		// reach the head.
		assertTrue(joined[0]);
		assertFalse(joined[1]);
		assertEquals("game.choose_seat", queue.peek().command);
	}
}
