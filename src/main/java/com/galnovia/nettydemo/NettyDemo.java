/*
 * Runs the shared client from the command line, printing each status change and each received
 * message as UTF-8 text until standard input ends.
 */
package com.galnovia.nettydemo;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;

/**
 * 示例：连接服务器，打印每次状态变化和收到的每条消息；标准输入结束时断开。
 */
public class NettyDemo
{
	public static void main(String[] args) throws Exception
	{
		NettyClient client = NettyClient.getInstance();
		client.setListener(new NettyListener()
		{
			@Override
			public void onServiceStatusConnectChanged(int statusCode)
			{
				System.out.println(statusCode == NettyListener.STATUS_CONNECT_SUCCESS ? "connected" : "not connected");
			}

			@Override
			public void onMessageResponse(ByteBuf byteBuf)
			{
				System.out.print(byteBuf.toString(StandardCharsets.UTF_8));
			}
		});
		client.connect();
		// Blocks reading stdin; end of input, such as a closed pipe, leads to disconnect.
		while (System.in.read() != -1)
		{
		}
		client.disconnect();
	}
}
