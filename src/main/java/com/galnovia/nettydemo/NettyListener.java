/*
 * Callback contract through which the Netty client returns connection status and inbound data.
 */
package com.galnovia.nettydemo;

import io.netty.buffer.ByteBuf;

/**
 * 方便数据向activity传回
 */
public interface NettyListener
{

	/**
	 * The byte codes 0, 1 and 2 widen to int when passed to onServiceStatusConnectChanged.
	 */
	byte STATUS_CONNECT_SUCCESS = 1;

	byte STATUS_CONNECT_ERROR = 0;

	byte STATUS_CONNECT_CLOSED = 2;

	/**
	 * 回调传回连接状态
	 *
	 * @param statusCode
	 */
	void onServiceStatusConnectChanged(int statusCode);

	/**
	 * 回调身返回的数据
	 *
	 * @param byteBuf
	 */
	void onMessageResponse(ByteBuf byteBuf);
}
