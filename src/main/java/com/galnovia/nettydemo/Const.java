/*
 * Address and TCP port constants for the Netty demo client.
 */
package com.galnovia.nettydemo;

public class Const
{
	public static final String HOST = "192.168.1.185"; // 局域网测试
	public static final int TCP_PORT = 9000; // 端口
}
