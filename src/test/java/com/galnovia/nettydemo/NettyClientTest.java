/*
 * Tests the NettyClient singleton against a real ServerSocket on the loopback address. setUp binds
 * a free port and sets the netty.host and netty.port system properties to it before any connect.
 * It also installs a listener that turns each status change and each received message into a
 * string on a shared queue. Each test then calls connect, accepts on the server side and checks
 * the queued events in order. The three cases are a connect that receives data, a dropped
 * connection followed by a reconnect, and a refused connect retried until the server comes back.
 */
package com.galnovia.nettydemo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.netty.buffer.ByteBuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class NettyClientTest
{
	private final BlockingQueue<String> events = new LinkedBlockingQueue<>();
	private ServerSocket server;

	@Before
	public void setUp() throws Exception
	{
		// Port 0 lets the system pick a free port, so parallel runs do not clash; the socket
		// listens only on loopback.
		server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
		// The 10-second accept timeout makes a test fail instead of hanging when the client never
		// connects.
		server.setSoTimeout(10000);
		System.setProperty("netty.host", "127.0.0.1");
		System.setProperty("netty.port", String.valueOf(server.getLocalPort()));
		NettyClient.getInstance().setListener(new NettyListener()
		{
			@Override
			public void onServiceStatusConnectChanged(int statusCode)
			{
				events.add("status " + statusCode);
			}

			@Override
			public void onMessageResponse(ByteBuf byteBuf)
			{
				events.add("message " + byteBuf.toString(StandardCharsets.UTF_8));
			}
		});
	}

	@After
	public void tearDown() throws Exception
	{
		// The client is one shared instance across tests, so it is disconnected after each test
		// before the server closes.
		NettyClient.getInstance().disconnect();
		server.close();
	}

	private String next() throws InterruptedException
	{
		// Waits up to 10 seconds for the next event, so a callback that never comes fails the
		// assertion instead of blocking the test.
		String event = events.poll(10, TimeUnit.SECONDS);
		assertNotNull("no event", event);
		return event;
	}

	@Test
	public void connectsReportsAndHandsOnWhatTheServerSends() throws Exception
	{
		NettyClient.getInstance().connect();
		try (Socket client = server.accept())
		{
			assertEquals("status " + NettyListener.STATUS_CONNECT_SUCCESS, next());
			OutputStream out = client.getOutputStream();
			out.write("hello\n".getBytes(StandardCharsets.UTF_8));
			out.flush();
			assertEquals("message hello\n", next());
		}
	}

	@Test
	public void aClosedConnectionIsReportedAndMadeAgain() throws Exception
	{
		NettyClient.getInstance().connect();
		// Accepting and then closing the socket at once makes the client see its connection drop
		// right after it is made.
		server.accept().close();
		assertEquals("status " + NettyListener.STATUS_CONNECT_SUCCESS, next());
		assertEquals("status " + NettyListener.STATUS_CONNECT_CLOSED, next());
		try (Socket again = server.accept())
		{
			assertEquals("status " + NettyListener.STATUS_CONNECT_SUCCESS, next());
		}
	}

	@Test
	public void aRefusedConnectIsReportedAndTriedAgainUntilTheServerIsUp() throws Exception
	{
		int port = server.getLocalPort();
		// Closing the server first makes the connect refused; the saved port lets the server be
		// reopened at the same address the client was given.
		server.close();
		NettyClient.getInstance().connect();
		assertEquals("status " + NettyListener.STATUS_CONNECT_ERROR, next());
		server = new ServerSocket(port, 5, InetAddress.getLoopbackAddress());
		server.setSoTimeout(10000);
		try (Socket client = server.accept())
		{
			String event = next();
			// The client may report several failed retries before the reopened server accepts, so
			// error events are skipped until a different one arrives.
			while (event.equals("status " + NettyListener.STATUS_CONNECT_ERROR))
			{
				event = next();
			}
			assertEquals("status " + NettyListener.STATUS_CONNECT_SUCCESS, event);
		}
	}
}
