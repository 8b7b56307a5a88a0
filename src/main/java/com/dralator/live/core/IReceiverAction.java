/*
 * Holds intent action strings that all share one prefix, and declares two methods that retrieve
 * task queues.
 */
package com.dralator.live.core;

public interface IReceiverAction {
	/**
	 * Every action below is built from this prefix, so changing it changes all of them; senders
	 * and receivers must agree.
	 */
	final static String BASE_PREFIX = "com.wefound.epaper.magazine";
	final static String INTENT_ACTION_CLIENT_UPGRADE = BASE_PREFIX + ".action.client.upgrade";
	final static String ACTION_LOGIN_SUCCEED = BASE_PREFIX + ".action.login.succeed";
	final static String ACTION_ORDER_SUCCEED = BASE_PREFIX + ".action.order.succeed";
	final static String ACTION_DOWNLOAD_TASK_START = BASE_PREFIX + ".action.download.start";
	final static String ACTION_DOWNLOAD_TASK_TRANSFER = BASE_PREFIX + ".action.download.transfer";
	final static String ACTION_START_SERVICE = BASE_PREFIX + ".action.start.Service";
	final static String ACTION_MUSIC_STOP = BASE_PREFIX + ".action.music.stop";
	final static String ACTION_MUSICTASK_STOP = BASE_PREFIX + ".action.musictask.stop";

	void retrieveTaskQueue();

	void retrieveMusicFileTaskQueue();
}
