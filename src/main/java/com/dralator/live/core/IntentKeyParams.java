/*
 * String constants used as intent extra keys, so the code that puts a value and the code that
 * reads it share one name.
 */
package com.dralator.live.core;

public interface IntentKeyParams {
	final static String INTENT_KEY_ALBUM_IMAGE_URL = "key_album_image_url";
	final static String INTENT_KEY_NOTIFY_ENTER = "key_notify_enter";
	final static String INTENT_KEY_NOTIFY_ACT_NAME = "key_notify_act_name";
	final static String INTENT_KEY_READ_MAGAZINE = "key_read_mag";
	/**
	 * This key is separate from key_read_mag; keys must stay distinct, or extras put into the same
	 * intent overwrite each other.
	 */
	final static String INTENT_KEY_READ_MAGAZINE_BY_ID = "key_read_mag_ID";
	final static String INTENT_KEY_ONLINE_NEWS_CHANNEL_CHANGED = "key_online_news_channel_changed";
	final static String INTENT_KEY_BMPAPER = "key_bm_paper";
	final static String INTENT_KEY_PLAY_MUSICFILE = "key_play_musicfile";
	final static String INTENT_KEY_MUSIC_BAR_PAGE_INDEX = "key_music_bar_page_index";
	final static String INTENT_KEY_INTERACT_TOPIC_INFO = "key_interact_topic_info";
	final static String INTENT_KEY_NEW_PAPER_UPDATE = "key_new_paper_update";
	final static String INTENT_KEY_TAB_MAG = "key_tab_mag";
}
