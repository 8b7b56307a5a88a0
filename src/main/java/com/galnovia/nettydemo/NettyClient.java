/*
 * Keeps one shared TCP client, reached through getInstance, that connects to the netty.host and
 * netty.port system properties or to the Const defaults. Each connect builds a pipeline whose
 * handler gets the listener set at that moment. A failed attempt reports STATUS_CONNECT_ERROR and
 * retries a second later on the same event loop group. disconnect detaches that group and shuts it
 * down, which ends the connection and drops any pending retry; a later connect creates a new
 * group.
 */
package com.galnovia.nettydemo;

import java.util.concurrent.TimeUnit;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;

/**
 * 客户端：连接服务器（系统属性 netty.host / netty.port，默认 Const），把状态和收到的数据交给 listener，
 * 断开或连不上时稍后重连，直到 disconnect。
 */
public class NettyClient
{
	private static final long RECONNECT_DELAY_MS = 1000;

	private static NettyClient nettyClient = new NettyClient();

	private EventLoopGroup group;

	private NettyListener listener;

	private boolean isConnect = false;

	public static NettyClient getInstance()
	{
		return nettyClient;
	}

	public void setListener(NettyListener listener)
	{
		this.listener = listener;
	}

	public synchronized void setConnectStatus(boolean status)
	{
		this.isConnect = status;
	}

	public synchronized void connect()
	{
		// Skips the attempt while isConnect is true; that flag is written only by
		// setConnectStatus.
		if (isConnect)
		{
			return;
		}
		if (group == null)
		{
			group = new NioEventLoopGroup(1);
		}
		Bootstrap bootstrap = new Bootstrap().group(group).channel(NioSocketChannel.class)
				.handler(new ChannelInitializer<SocketChannel>()
				{
					@Override
					protected void initChannel(SocketChannel ch)
					{
						ch.pipeline().addLast(new NettyClientHandler(listener));
					}
				});
		String host = System.getProperty("netty.host", Const.HOST);
		int port = Integer.getInteger("netty.port", Const.TCP_PORT);
		bootstrap.connect(host, port).addListener((ChannelFutureListener) future -> {
			if (!future.isSuccess())
			{
				listener.onServiceStatusConnectChanged(NettyListener.STATUS_CONNECT_ERROR);
				reconnect();
			}
		});
	}

	public synchronized void reconnect()
	{
		final EventLoopGroup current = group;
		if (current != null)
		{
			current.schedule(() -> {
				synchronized (this)
				{
					// If a disconnect has replaced the group since this retry was scheduled, the
					// stale retry does nothing.
					if (group == current)
					{
						connect();
					}
				}
			}, RECONNECT_DELAY_MS, TimeUnit.MILLISECONDS);
		}
	}

	/**
	 * Closes the connection and stops reconnecting; connect() starts afresh.
	 */
	public void disconnect()
	{
		EventLoopGroup current;
		synchronized (this)
		{
			current = group;
			group = null;
		}
		if (current != null)
		{
			// The wait happens outside the lock: a pending retry task takes this monitor and would
			// otherwise hold up the shutdown it waits for.
			current.shutdownGracefully(0, 1, TimeUnit.SECONDS).syncUninterruptibly();
		}
	}
}
