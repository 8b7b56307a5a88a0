/*
 * Reads a UTF-8 XML response stream in a single forward pass and fills an XmlResponse. Attributes
 * of a response element set the top-level fields, and user_mobile and user_name are
 * DESPlus-decoded when non-empty. Each item element becomes an XmlResponseItem, collected in
 * document order and attached at the end. The time and free elements set the interval and the
 * free-time flag. Tag names match ignoring case, and a repeated response, time or free element
 * overwrites earlier values. Any failure, including a null stream or a non-numeric attribute,
 * surfaces as a RuntimeException wrapping the cause.
 */
package com.dralator.live.xmlparser;

import android.text.TextUtils;

import com.dralator.live.util.DESPlus;
import com.dralator.live.xmlparser.data.XmlResponse;
import com.dralator.live.xmlparser.data.XmlResponseItem;

import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class ResponseTypeXmlParser extends XmlParser {
	
	 public static final String CACHE_HTML_ENCODING = "UTF-8";
	
	/** 树根 */
	private final String TAG_RESPONSE = "response";
	private final String TAG_ITEM = "item";
	/** time */
	private final String TAG_TIME = "time";
	/** 是否处于免费时段 */
	private final String TAG_FREE = "free";
	
	/** 显示信息开关  */
	private final String ATTR_SHOW_INFO="show_info";//开关的KEY
	/**
	 * Attribute names, unlike tag names, are looked up exactly as written and without a namespace.
	 */
	private final String ATTR_PHONE_NUMBER = "phoneNum";	
	/** 返回值 */
	private final String ATTR_RESULT = "result";
	/** time */
	private final String ATTR_TIME = "time";
	/** 近期-名称 */
	private final String ATTR_NAME = "name";
	/** product id */
	private final String ATTR_PRODUCT_ID = "productId";
	/** product name */
	private final String ATTR_PRODUCT_NAME = "productName";
	/** msg id */
	private final String ATTR_MSG_ID = "msgId";
	/** 彩铃-下载-地址 */
	private final String ATTR_HREF = "href";
	/** time 值 */
	private final String ATTR_VALUE = "value";
	/** 用户 id */
	private final String ATTR_UID = "user_id";
	/** 大小 */
	private final String ATTR_FILE_SIZE = "filesize";
	/** 皮肤ID */
	private final String ATTR_SKIN_ID = "SkinId";
	/** 业务Id */
	private final String ATTR_BID = "bid";
	/** 彩铃-铃音类型*/
	private final String ATTR_PT = "pt";
	/** 彩铃-铃音重复次数*/
	private final String ATTR_REPEAT = "repeat";
	/** 彩铃-铃音消耗积分*/
	private final String ATTR_POINT = "point";
	/** 视频种类 */
	private final String ATTR_VTYPE = "vType";
	/**
	 *  用户手机号（使用 DES 加密） 
	 */
	private final String ATTR_USER_MOBILE = "user_mobile";
	/**
	 *  UC号
	 */
	private final String ATTR_UC_ID = "uc_id";
	/**
	 *  用户姓名（使用 DES 加密）
	 */
	private final String ATTR_USER_NAME = "user_name";

	/**
	 * 彩铃开通标志
	 */
	private final String ATTR_TONE_OPEN = "tone_open";
	/**
	 *  用户等级
	 */
	private final String ATTR_MEMBER_LEVEL = "member_level";
	/**
	 *  用户所属省份
	 */
	private final String ATTR_USER_PROVINCE = "user_province";
	/**
	 *  下载地址
	 */
	 private final String ATTR_DOWN_URL= "down_url";

	/** 短信-标题 */
	private final String ATTR_TITLE = "title";
	/** 业务更新类型 */
	private final String ATTR_UPDATE_TYPE = "updateType";
	/** 描述 */ 
	private final String ATTR_INFO = "info";
	
    /** 企业版-分类ID	 */
    private final String ATTR_CLASSIFICATIONID = "classificationId";
    /**企业版-分类名称*/
    private final String ATTR_CLASSIFICATIONNAME = "classificationName";
	
	/**
	 * 解析通用响应
	 */
	@Override
	public XmlResponse parse(InputStream is) {
		try {
			if (is == null) {
				// A null stream is rejected at once; the catch below rewraps this exception like
				// any other failure.
				throw new RuntimeException();
			}
			XmlPullParser xpp = XmlPullParserFactory.newInstance()
					.newPullParser();
			// The stream is decoded as UTF-8 whatever the XML declaration says.
			xpp.setInput(is, "UTF-8");
			XmlResponse xmlResponse = new XmlResponse();
			int eventType = xpp.getEventType();
			ArrayList<XmlResponseItem> xmlElements = new ArrayList<XmlResponseItem>();
			// nextToken also reports text, comments and other tokens. Only START_TAG events are
			// acted on, and everything else just advances the loop.
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					String nodeName = xpp.getName();
					if (nodeName.equalsIgnoreCase(TAG_RESPONSE)) {						
						xmlResponse.setShow_info(xpp.getAttributeValue(null, ATTR_SHOW_INFO));
						xmlResponse.setPhoneNumber(xpp.getAttributeValue(null, ATTR_PHONE_NUMBER));
						/** 获取结果代码 */
						String s_value = xpp.getAttributeValue(null, ATTR_RESULT);
						// A missing result leaves the response code at its default, while a
						// non-numeric one aborts the whole parse.
						if (s_value != null) {
							int value = Integer.parseInt(s_value);
							xmlResponse.setResponse_code(value);
						}
						
						String uid = xpp.getAttributeValue(null, ATTR_UID);
						if (uid != null){
							xmlResponse.setUid(uid);
						}
						//下载地址
						xmlResponse.setDownUrl(xpp.getAttributeValue(null, ATTR_DOWN_URL));
						//融合信息
						String userMobile = xpp.getAttributeValue(null, ATTR_USER_MOBILE);
						// Null or empty values are stored unchanged; only non-empty values go
						// through DES decoding.
						if(TextUtils.isEmpty(userMobile)){
							xmlResponse.setUserMobile(userMobile);
						}else{
							xmlResponse.setUserMobile(DESPlus.decode(userMobile));
						}						
						xmlResponse.setUcId(xpp.getAttributeValue(null, ATTR_UC_ID));
						String userName = xpp.getAttributeValue(null, ATTR_USER_NAME);
						if(TextUtils.isEmpty(userName)){
							xmlResponse.setUserName(userName);
						}else{
							xmlResponse.setUserName(DESPlus.decode(userName));
						}						
						xmlResponse.setToneOpen(xpp.getAttributeValue(null, ATTR_TONE_OPEN));
						xmlResponse.setMemberLevel(xpp.getAttributeValue(null, ATTR_MEMBER_LEVEL));
						xmlResponse.setUserProvince(xpp.getAttributeValue(null, ATTR_USER_PROVINCE));
						xmlResponse.setBid(xpp.getAttributeValue(null, ATTR_BID));
					} else if (nodeName.equalsIgnoreCase(TAG_ITEM)) {
						XmlResponseItem xmlElement = new XmlResponseItem();
						xmlElement.setMsgId(xpp.getAttributeValue(null,ATTR_MSG_ID));
						xmlElement.setPaperTitle(xpp.getAttributeValue(null,ATTR_NAME));
						// The href attribute fills both paperUrl here and downloadUrl further
						// down.
						xmlElement.setPaperUrl(xpp.getAttributeValue(null, ATTR_HREF));
						xmlElement.setProductId(xpp.getAttributeValue(null, ATTR_PRODUCT_ID));
						xmlElement.setProductName(xpp.getAttributeValue(null, ATTR_PRODUCT_NAME));
						xmlElement.setPubTime(xpp.getAttributeValue(null, ATTR_TIME));
						xmlElement.setInfo(xpp.getAttributeValue(null, ATTR_INFO));
						String s_filesize = xpp.getAttributeValue(null, ATTR_FILE_SIZE);
						// An absent or empty file size leaves the item's default; otherwise the
						// value must parse as a long.
						if (!TextUtils.isEmpty(s_filesize)) {
							long sf = Long.parseLong(s_filesize);
							xmlElement.setFileSize(sf);
						}
						xmlElement.setTitle(xpp.getAttributeValue(null, ATTR_TITLE));
						
						String s_updateType = xpp.getAttributeValue(null, ATTR_UPDATE_TYPE);
						// Only an absent attribute is skipped here. Any value that is present must
						// be an integer, or the whole parse fails.
						if (s_updateType != null) {
							int updateType = Integer.parseInt(s_updateType);
							xmlElement.setUpdateType(updateType);
						}
						
						xmlElement.setDownloadUrl(xpp.getAttributeValue(null, ATTR_HREF));
						
						String skinSt = xpp.getAttributeValue(null, ATTR_SKIN_ID);
						// A missing or empty SkinId falls back to 0, the default skin.
						if(TextUtils.isEmpty(skinSt)){
							xmlElement.setSkinId(0); // 设置默认的皮肤Id
						}else{
							int SkinI=Integer.parseInt(skinSt);
							xmlElement.setSkinId(SkinI);

						}
						String pt = xpp.getAttributeValue(null, ATTR_PT);
						// The optional pt, repeat and point attributes are each parsed as ints
						// only when non-empty.
						if(!TextUtils.isEmpty(pt)){
							int i_pt = Integer.parseInt(pt);
							xmlElement.setPt(i_pt); // 铃音类型
						}
						String repeat = xpp.getAttributeValue(null, ATTR_REPEAT);
						if(!TextUtils.isEmpty(repeat)){
							int i_repeat = Integer.parseInt(repeat);
							xmlElement.setRepeat(i_repeat); // 铃音重复次数
						}
						String point = xpp.getAttributeValue(null, ATTR_POINT);
						if(!TextUtils.isEmpty(point)){
							int i_point = Integer.parseInt(point);
							xmlElement.setPoint(i_point); // 消耗积分
						}
						xmlElement.setvType(xpp.getAttributeValue(null, ATTR_VTYPE));
						xmlElement.setClassificationId(xpp.getAttributeValue(null, ATTR_CLASSIFICATIONID));
                        xmlElement.setClassificationName(xpp.getAttributeValue(null, ATTR_CLASSIFICATIONNAME));
						xmlElements.add(xmlElement);
					} else if(nodeName.equalsIgnoreCase(TAG_TIME)){
						// The time element's value attribute becomes the interval as a long.
						// Absent or empty values leave the interval untouched.
						String s_time = xpp.getAttributeValue(null, ATTR_VALUE);
						if (!TextUtils.isEmpty(s_time)) {
							long interval = Long.parseLong(s_time);
							xmlResponse.setInterval(interval);
						}
					} else if(nodeName.equalsIgnoreCase(TAG_FREE)){
						String s_time = xpp.getAttributeValue(null, ATTR_VALUE);
						// Any non-empty value, even "0", marks free time; only an absent or empty
						// value clears it.
						if (!TextUtils.isEmpty(s_time)) {
							xmlResponse.setInFreeTime(true);
						}else{
							xmlResponse.setInFreeTime(false);
						}
					}
					break;
				}
				eventType = xpp.nextToken();
			}

			// The item list is attached even when no item elements were seen, so it is empty
			// rather than null.
			xmlResponse.setElements(xmlElements);
			return xmlResponse;
		} catch (Exception e){
			e.printStackTrace();
			// Checked and unchecked failures alike are wrapped, so callers see only
			// RuntimeException and never ParserException.
			throw new RuntimeException(e);
		}
		
	}

}
