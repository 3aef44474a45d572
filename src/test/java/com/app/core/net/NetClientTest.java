package com.app.core.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import com.badlogic.gdx.utils.Pools;

public class NetClientTest {

	@Test
	public void queueHandsRepliesOnInOrderAndReturnsThemToThePool() {
		NetClient client = new NetClient();
		RequestQueue queue = new RequestQueue(client);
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
		assertSame(first, Pools.obtain(Request.class));
		queue.dispatchNext();
		assertFalse(queue.hasPending());
	}
}
