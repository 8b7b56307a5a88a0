/*
 * Netty inbound handler that forwards channel events to a NettyListener and keeps the NettyClient
 * singleton's connection flag current. When the channel becomes active it marks the client
 * connected, then reports success. When it goes inactive it clears the flag, reports closed, then
 * asks the client to reconnect. Each inbound ByteBuf is passed on to the listener.
 */
package com.galnovia.nettydemo;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

/**
 * 客户端处理handler
 */
public class NettyClientHandler extends SimpleChannelInboundHandler<ByteBuf>
{
	/**
	 * Used without a null check in every callback, so the constructor must receive a non-null
	 * listener.
	 */
	private NettyListener listener;

	public NettyClientHandler(NettyListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void channelActive(ChannelHandlerContext ctx)
	{
		NettyClient.getInstance().setConnectStatus(true);
		listener.onServiceStatusConnectChanged(NettyListener.STATUS_CONNECT_SUCCESS);
	}

	/**
	 * The flag is cleared and the listener hears CLOSED before reconnect is called, so it sees the
	 * closed state first.
	 */
	@Override
	public void channelInactive(ChannelHandlerContext ctx)
	{
		NettyClient.getInstance().setConnectStatus(false);
		listener.onServiceStatusConnectChanged(NettyListener.STATUS_CONNECT_CLOSED);

		//断开重连
		NettyClient.getInstance().reconnect();
	}

	/**
	 * SimpleChannelInboundHandler releases the buffer after this method returns, so a listener
	 * that keeps the data must copy or retain it.
	 */
	@Override
	protected void channelRead0(ChannelHandlerContext channelHandlerContext, ByteBuf byteBuf)
	{
		listener.onMessageResponse(byteBuf);
	}

}
