/*
 * Turns an XML response stream into a tree of data objects rooted in an XmlPage, in one
 * pull-parser pass inside parse. Each recognised element becomes one data object filled from its
 * attributes. Numeric attributes go through three helpers that turn a missing, empty or unparsable
 * value into a default instead of failing. parse keeps two local stacks that must stay in step:
 * one holds the open data objects, and the other records for each open element whether its start
 * tag added one. Any failure during the pass comes out of parse as a ParserException.
 */
package com.dralator.live.xmlparser;

import android.text.TextUtils;

import com.dralator.live.xmlparser.data.XmlBlock;
import com.dralator.live.xmlparser.data.XmlButton;
import com.dralator.live.xmlparser.data.XmlCList;
import com.dralator.live.xmlparser.data.XmlCanal;
import com.dralator.live.xmlparser.data.XmlClass;
import com.dralator.live.xmlparser.data.XmlContent;
import com.dralator.live.xmlparser.data.XmlContentList;
import com.dralator.live.xmlparser.data.XmlEntity;
import com.dralator.live.xmlparser.data.XmlFImg;
import com.dralator.live.xmlparser.data.XmlImage;
import com.dralator.live.xmlparser.data.XmlItem;
import com.dralator.live.xmlparser.data.XmlObject;
import com.dralator.live.xmlparser.data.XmlOrder;
import com.dralator.live.xmlparser.data.XmlPage;
import com.dralator.live.xmlparser.data.XmlPopularize_Word;
import com.dralator.live.xmlparser.data.XmlRecommend;
import com.dralator.live.xmlparser.data.XmlSong;
import com.dralator.live.xmlparser.data.XmlText;

import java.io.InputStream;
import java.util.Stack;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Builds an object tree from the XML with a stack. Each recognised start tag pushes a new node,
 * and its end tag pops it and attaches it to the node below. The page normally sits at the bottom
 * of the stack.
 */
public class PageTypeXmlParser extends XmlParser{
	/**
	 * Tag names are matched with equalsIgnoreCase, so "Item" or "ITEM" in the stream selects the
	 * same branch as "item".
	 */
	private final String TAG_PAGE = "page"; 
	private final String TAG_BLOCK = "block"; 
	private final String TAG_ITEM = "item"; 
	private final String TAG_TEXT = "text"; 
	private final String TAG_IMG = "img"; 
	private final String TAG_BUTTON = "button"; 
	private final String TAG_CONTENT_LIST = "content_list"; 
	private final String TAG_CONTENT = "content"; 
	private final String TAG_ORDER = "order"; 
	private final String TAG_CANAL = "canal"; 
	private final String TAG_CLASS = "class"; 
	private final String TAG_RECOMMEND = "recommend"; 
	private final String TAG_CLIST = "clist"; 
	private final String TAG_ENTITY = "entity";
	private final String TAG_SONG = "song";
	private final String TAG_FIMG="fimg";	
	private final String TAG_POPULARIZE_WORD = "popularize_word";	
	
	/**
	 * Attribute names are looked up with getAttributeValue and a null namespace, so the names here
	 * must match the attribute names as they appear in the stream.
	 */
	private final String ATTR_TYPE = "type";
	private final String ATTR_INFO = "info";
	private final String ATTR_ATTR = "attr";
	private final String ATTR_TOPICURL = "topicUrl";//专题URL
	private final String ATTR_COMMENTURL = "commentUrl";//专题评论URL
	private final String ATTR_CNUM = "cnum";//专题评论数
	private final String ATTR_CURTIME = "curtime";
	private final String ATTR_PRODUCT_TYPE = "product_type";
	private final String ATTR_BLOCK_TYPE = "blocktype";
	private final String ATTR_RESULT = "result";
	private final String ATTR_SHOW_INFO = "show_info";
	private final String ATTR_LASTMODIFY = "lastmodify";
	private final String ATTR_TOPIC_BRIEF = "topicbrief";
	private final String ATTR_HREF = "href";
	private final String ATTR_DL = "dl";
	private final String ATTR_VTYPE = "vType";
	private final String ATTR_LINK = "link";
	private final String ATTR_IMG = "img";
	private final String ATTR_PUBTIME = "pubtime";
	private final String ATTR_TOPIMG = "topimg";
	private final String ATTR_PN = "pn";
	private final String ATTR_ISTOP = "istop";
	private final String ATTR_TITLE = "title";
	private final String ATTR_SUB_TITLE = "subtitle";
	private final String ATTR_SUB_TITLE_ = "sub_title";
	private final String ATTR_SELECTED = "selected";
	private final String ATTR_NUM = "num";
	private final String ATTR_TOTALNUM = "totalnum";
	private final String ATTR_TOTAL_COMMENT_NUM = "totalCommentNum";//评论数
	private final String ATTR_ID = "id";
	private final String ATTR_CID = "cid";
	private final String ATTR_PID = "pid";
	private final String ATTR_VALUE = "value";
	private final String ATTR_SRC = "src";
	private final String ATTR_SHOW = "show";
	private final String ATTR_NAME = "name";
	private final String ATTR_CLASSNUM = "classNum";
	private final String ATTR_BUY_FACTOR = "buy_factor";
	private final String ATTR_FEE_TYPE = "fee_type";
	private final String ATTR_FEE_FACTOR = "fee_factor";
	private final String ATTR_BASE_PRICE = "base_price";
	
	/**
	 * This is the same attribute name as ATTR_TYPE, so on an item the one "type" attribute is read
	 * twice: once as an int for the content type and once as a raw string for the notification
	 * type.
	 */
	private final String ATTR_PUSH_NOFI_TYPE= "type";
	
	private final String ATTR_TYPE_SHOW = "type_show";
	private final String ATTR_SERVICEID = "serviceid";
	private final String ATTR_CANALSERVICEID = "canalServiceid";
	private final String ATTR_ORDER_CMD = "order_cmd";
	private final String ATTR_UNSUB_CMD = "unsub_cmd";
	private final String ATTR_FEE_PRICE = "fee_price";
	private final String ATTR_ATTACH_INFO = "attach_info";
	private final String ATTR_CONTENT_LIST_URL = "content_list_url";
	private final String ATTR_URL= "url";
	private final String ATTR_CREATETIME = "createTime";
	private final String ATTR_POPULARIZE_WORD = "popularize_word";
	private final String ATTR_SUBSCRIBE = "isSubscribe";
	private final String ATTR_SONG_ID = "songid";
	private final String ATTR_SONG_NAME = "song_name";
	private final String ATTR_SINGER = "singer";
	private final String ATTR_SONG_PREVIEW_URL = "song_preview_url";
	private final String ATTR_MEMLEVEL = "memlevel";
	private final String ATTR_MEMLEVEL_ = "member_level";
	private final String ATTR_COPYRIGHT = "copyright";
	private final String ATTR_CONTENTID = "contentid";
	private final String ATTR_PRICE = "price";
	private final String ATTR_SIZE = "size";
	private final String ATTR_VALID_DATE="valid_date";
	private final String ATTR_ORDERURL="order_url";
	private final String ATTR_USERSERVICEINFO="userserviceinfo";
	private final String ATTR_COVER_IMAGE="cover_img";
	private final String ATTR_IDS = "ids";
	private final String ATTR_TOTALPAGENUM = "totalPageNum";//总页数
	private final String ATTR_CLASSIFICATIONID = "classificationId";//分类id
	private final String ATTR_CLASSIFICATIONNAME = "classificationName";//分类名称
	private final String ATTR_READ = "read";//是否阅读
	private final String ATTR_WAP_HREF = "wap_href";//wap链接
	private final String ATTR_ONLINE = "online";//是否发布
	private final String ATTR_DESC = "desc";//简介
	private final String ATTR_AUTHOR = "author";//作者
	private final String ATTR_ISBN = "isbn";//编号
	private final String ATTR_PUBLISHER = "publisher";//出版社
	private final String ATTR_FREQUENCY = "frequency";//阅读频率
	private final String ATTR_CLIENT_PACKAGE = "client_package";
	private final String ATTR_ACTIVITY_NAME = "activity_name";
	private final String ATTR_LINK_TYPE = "link_type";
	private final String ATTR_BIGIMG = "bigimg";
	private final String ATTR_PUSHTIME = "pushtime";
	private final String ATTR_PUSHTYPE = "push_type";
	private final String ATTR_SELECT = "select";
	private final String ATTR_LEVEL = "level";
	private final String ATTR_VPID = "vpid";
	private final String ATTR_VPNAME = "vpname";
	private final String ATTR_VPIMG = "vpimg";
	private final String ATTR_SUBJECTHREF="subjectHref";
	private final String ATTR_COMMENDNEWSURL="commendNewsUrl";//边看边听点赞评论的xmlurl
	private final String ATTR_COMMENDCMMENTURL="commendCmmentUrl";//边看边听点赞评论的xmlurl
	private final String ATTR_CATEGORY = "category";//视频清晰度
	private final String ATTR_DESCRIPTION = "description";//视频清晰度描述
	
	@Override
	public XmlPage parse(InputStream is) throws ParserException {
		
		// A null stream is rejected before the try block, so the caller gets a plain
		// RuntimeException here rather than a ParserException.
		if(is == null){
			throw new RuntimeException();
		}
		// Stays null only until the first event. Right after setInput the parser reports
		// START_DOCUMENT, which creates an empty page, so a stream with no page element returns
		// that empty page.
		XmlPage xmlPage = null;
		try { 
			   XmlPullParserFactory factory = XmlPullParserFactory.newInstance(); 
			   XmlPullParser xpp = factory.newPullParser(); 
			   // A null encoding lets the pull parser work out the encoding from the stream
			   // itself.
			   xpp.setInput(is, null); 
			   int eventType = xpp.getEventType(); 
			   Stack<XmlObject> stack = new Stack<XmlObject>();
			   // One entry per open element: whether its start tag pushed a node.
			   Stack<Boolean> opened = new Stack<Boolean>();
			   String currentTag ;
			   XmlObject tmpTopObj;
			   XmlObject tmpNextTopObj;
			   // The loop advances with next, which joins the text, character-data sections and
			   // entity references of an element into one TEXT event and skips comments and
			   // processing instructions.
			   while (eventType != XmlPullParser.END_DOCUMENT) { 
			     switch (eventType) { 
			       case XmlPullParser.START_DOCUMENT: // 文档开始事件 
			    	   xmlPage = new XmlPage();
			         break; 
			       case XmlPullParser.START_TAG: // 解析元素开始标签事件 
			    	   currentTag = xpp.getName();
			    	   // Stack size before this start tag. The push into opened at the end of this
			    	   // case compares against it to learn whether a node was added.
			    	   int depth = stack.size();
			    	   // The branches are exclusive and each pushes one node. A tag that matches
			    	   // none of them pushes nothing, and any text inside it lands on the nearest
			    	   // recognised ancestor.
			    	   if(currentTag.equalsIgnoreCase(TAG_PAGE)){
			    		   xmlPage = new XmlPage();
			    		   // A missing or unparsable result also parses to 0, so the page counts
			    		   // as a success unless result holds a non-zero integer. For example,
			    		   // result="1" gives failure and result="abc" gives success.
			    		   int response = parseIntAttributeValue(xpp,ATTR_RESULT);
			    		   if(response == 0)
			    			   xmlPage.setResponse(XmlPage.RESPONSE_SUCCESS);
			    		   else
			    			   xmlPage.setResponse(XmlPage.RESPONSE_FAILURE);
			    		   xmlPage.setUrl(xpp
									.getAttributeValue(null, ATTR_URL));
			    		   xmlPage.setShow_info(xpp.getAttributeValue(null, ATTR_SHOW_INFO));
			    		   xmlPage.setLastModify(xpp.getAttributeValue(null, ATTR_LASTMODIFY));
			    		   // From here on this new page is both the return value and the bottom of
			    		   // the stack, so elements closed inside it attach to this object.
			    		   stack.push(xmlPage);
			    	   }
			    	   else if(currentTag.equalsIgnoreCase(TAG_BLOCK)){
			    		   XmlBlock block = new XmlBlock();
			    		   // On a block the kind comes from the "type" attribute. An item reads
			    		   // its block type from "blocktype" instead.
			    		   int blockType = parseIntAttributeValue(xpp,ATTR_TYPE);
			    		   block.setBlockType(blockType);
			    		   int prodcutType = parseIntAttributeValue(xpp,ATTR_PRODUCT_TYPE);
			    		   block.setProductType(prodcutType);
			    		   int num = parseIntAttributeValue(xpp,ATTR_NUM); 
			    		   block.setNum(num);
			    		   int totalNum = parseIntAttributeValue(xpp,ATTR_TOTALNUM);
			    		   block.setTotalnum(totalNum);
			    		   // The totalNum variable is reused here to carry the comment count, read
			    		   // from totalCommentNum.
			    		   totalNum = parseIntAttributeValue(xpp,ATTR_TOTAL_COMMENT_NUM);//评论数
			    		   block.setTotalCommentNum(totalNum);
			    		   String topicBrief = xpp.getAttributeValue(null, ATTR_TOPIC_BRIEF); 
			    		   block.setTopicBrief(topicBrief);
			    		   // Unlike the int and float readers, a missing curtime does not become
			    		   // 0. It becomes the device's current time in milliseconds.
			    		   long currTime = parseLongAttributeValue(xpp,ATTR_CURTIME);
			    		   block.setCurrentTime(currTime);
			    		   block.setTitle(xpp.getAttributeValue(null, ATTR_TITLE));
			    		   block.setHref(xpp.getAttributeValue(null, ATTR_HREF));
			    		   block.setId(xpp.getAttributeValue(null, ATTR_ID));
			    		   String memlevel = xpp.getAttributeValue(null, ATTR_MEMLEVEL);
			    		   // memlevel goes to one of two setters. An all-digit value such as "3"
			    		   // becomes the integer 3. Anything else, such as "vip", is kept as text.
			    		   // A digit string too long for an int makes Integer.valueOf throw, and
			    		   // the outer catch turns that into a ParserException for the whole
			    		   // parse.
			    		   if(TextUtils.isEmpty(memlevel)==false){
			    			   if(TextUtils.isDigitsOnly(memlevel))
			    				   block.setMemlevel(Integer.valueOf(memlevel));
			    			   else
			    				   block.setMemberlevel(memlevel);
			    		   }
			    		   block.setPrice(parseIntAttributeValue(xpp,ATTR_PRICE));
			    		   block.setOrderUrl(xpp.getAttributeValue(null, ATTR_ORDERURL));
			    		   block.setPrice(parseIntAttributeValue(xpp,ATTR_PRICE));
			    		   stack.push(block);
			    	   }
			    	   else if(currentTag.equalsIgnoreCase(TAG_ITEM)){
			    		   XmlItem item = new XmlItem();
			    		   item.setTitle(xpp.getAttributeValue(null, ATTR_TITLE));
			    		   String subTitle = xpp.getAttributeValue(null, ATTR_SUB_TITLE);
			    		   // Accepts either spelling of the attribute. subtitle wins, and
			    		   // sub_title is read only when subtitle is absent or empty.
			    		   if(TextUtils.isEmpty(subTitle))
			    			   subTitle  =xpp.getAttributeValue(null, ATTR_SUB_TITLE_);
			    		   item.setSubTitle(subTitle);
			    		   item.setLink(xpp.getAttributeValue(null, ATTR_LINK));
			    		   String strHref = xpp.getAttributeValue(null, ATTR_HREF);
			    		   item.setHref(strHref);
			    		   String url = xpp.getAttributeValue(null, ATTR_URL);
			    		   item.setUrl(url);
			    		   item.setDl(xpp.getAttributeValue(null, ATTR_DL));
			    		   item.setCid(xpp.getAttributeValue(null, ATTR_CID));
			    		   String pid = xpp.getAttributeValue(null, ATTR_PID);
			    		   String id = xpp.getAttributeValue(null, ATTR_ID);
			    		   // pid is stored only when non-empty. The unconditional call that
			    		   // follows stores id whether or not pid was set.
			    		   if(!TextUtils.isEmpty(pid))
			    			   item.setPid(pid);
			    		   else
			    			   item.setId(id);
			    		   item.setId(id);
			    		   int num = parseIntAttributeValue(xpp,ATTR_NUM); 
			    		   item.setNum(num);
			    		   int select = parseIntAttributeValue(xpp,ATTR_SELECTED);
			    		   // Any positive value counts as selected. "1" gives true, while "0",
			    		   // "-1", missing or non-numeric give false.
			    		   item.setSelected(select>0?true:false);
			    		   
			    		  String img = xpp.getAttributeValue(null, ATTR_IMG);
			    		  item.setCover_img(xpp.getAttributeValue(null, ATTR_COVER_IMAGE));
			    		  // cover_img is always kept as the cover image, and it also fills the
			    		  // main image when img is absent or empty.
			    		  if(TextUtils.isEmpty(img)==true)
			    			  item.setImg(xpp.getAttributeValue(null, ATTR_COVER_IMAGE));
			    		  else
			    			  item.setImg(img);
			    		  item.setAttr(parseIntAttributeValue(xpp,ATTR_ATTR));
			    		  item.setvType(xpp.getAttributeValue(null, ATTR_VTYPE));
			    		  item.setPubTime(xpp.getAttributeValue(null, ATTR_PUBTIME));
			    		  item.setProductName(xpp.getAttributeValue(null, ATTR_PN));
			    		  item.setTopImg(xpp.getAttributeValue(null, ATTR_TOPIMG));
			    		  int blocktype = parseIntAttributeValue(xpp,ATTR_BLOCK_TYPE);
			    		  item.setBlocktype(blocktype);
			    		  int top = parseIntAttributeValue(xpp,ATTR_ISTOP);
			    		  // Same rule as selected: true only for a positive integer.
			    		  item.setTop(top>0?true:false);
			    		  int subsribe = parseIntAttributeValue(xpp,ATTR_SUBSCRIBE);
			    		  item.setSubscribed(subsribe);
			    		  item.setCreateTime(xpp.getAttributeValue(null, ATTR_CREATETIME));
			    		  item.setPopularize_word(xpp.getAttributeValue(null, ATTR_POPULARIZE_WORD));
			    		  item.setName(xpp.getAttributeValue(null,ATTR_NAME));
			    		  
			    		  item.setOrder_url(xpp.getAttributeValue(null, ATTR_ORDERURL));
			    		  item.setPrice(xpp.getAttributeValue(null, ATTR_PRICE));
			    		  // The integer form of "type". A non-numeric type such as "push" gives 0
			    		  // here, while the string form is still stored by the notification-type
			    		  // call further down.
			    		  int type_ = parseIntAttributeValue(xpp,ATTR_TYPE);
			    		  item.setcType(type_);
			    		  
			    		  String memlevel = xpp.getAttributeValue(null, ATTR_MEMLEVEL);
			    		  // Falls back to member_level when memlevel is missing or empty. Unlike a
			    		  // block, an item keeps the level as a string and does not split digits
			    		  // from text.
			    		  if(TextUtils.isEmpty(memlevel)==true)
			    			  memlevel = xpp.getAttributeValue(null, ATTR_MEMLEVEL_);
			    		  
			    		  item.setMemLevel(memlevel);
			    		  item.setTopicUrl(xpp.getAttributeValue(null, ATTR_TOPICURL));//专题URL
			    		  item.setCommentUrl(xpp.getAttributeValue(null, ATTR_COMMENTURL));//专题评论URL
			    		  item.setCnum(xpp.getAttributeValue(null, ATTR_CNUM));//专题评论数
			    		  item.setClassificationId(xpp.getAttributeValue(null, ATTR_CLASSIFICATIONID));//分类id
			    		  item.setClassificationName(xpp.getAttributeValue(null, ATTR_CLASSIFICATIONNAME));//分类名称
			    		  item.setDesc(xpp.getAttributeValue(null, ATTR_DESC));
			    		  item.setAuthor(xpp.getAttributeValue(null, ATTR_AUTHOR));
			    		  item.setIsbn(xpp.getAttributeValue(null, ATTR_ISBN));
			    		  item.setPublisher(xpp.getAttributeValue(null, ATTR_PUBLISHER));
			    		  item.setFrequency(xpp.getAttributeValue(null, ATTR_FREQUENCY));
			    		  
			    		  item.setClientPackage(xpp.getAttributeValue(null, ATTR_CLIENT_PACKAGE));
			    		  item.setActivityName(xpp.getAttributeValue(null, ATTR_ACTIVITY_NAME));
			    		  // link_type, push_type, select, level and read are each parsed as int,
			    		  // so an absent or malformed value becomes 0.
			    		  item.setLinkType(parseIntAttributeValue(xpp,ATTR_LINK_TYPE));
			    		  item.setBigImg(xpp.getAttributeValue(null, ATTR_BIGIMG));
			    		  item.setPushtime(xpp.getAttributeValue(null, ATTR_PUSHTIME));
			    		  item.setPushtype(parseIntAttributeValue(xpp,ATTR_PUSHTYPE));
			    		  item.setSelect(parseIntAttributeValue(xpp,ATTR_SELECT));
			    		  item.setLevel(parseIntAttributeValue(xpp,ATTR_LEVEL));
			    		  item.setVpid(xpp.getAttributeValue(null, ATTR_VPID));
			    		  item.setVpname(xpp.getAttributeValue(null, ATTR_VPNAME));
			    		  item.setVpimg(xpp.getAttributeValue(null, ATTR_VPIMG));
			    		  item.setRead(parseIntAttributeValue(xpp,ATTR_READ));//是否阅读
			    		  item.setWap_href(xpp.getAttributeValue(null, ATTR_WAP_HREF));//wap链接
			    		  item.setOnline(xpp.getAttributeValue(null, ATTR_ONLINE));//是否发布
			    		  item.setSubjectHref(xpp.getAttributeValue(null, ATTR_SUBJECTHREF));
			    		  item.setCommendNewsUrl(xpp.getAttributeValue(null, ATTR_COMMENDNEWSURL));//边看边听点赞评论的xmlurl
			    		  item.setCommendCmmentUrl(xpp.getAttributeValue(null, ATTR_COMMENDCMMENTURL));
			    		  item.setCategory(xpp.getAttributeValue(null, ATTR_CATEGORY));//视频清晰度
			    		  // description replaces desc only when it is present.
			    		  String description = xpp.getAttributeValue(null, ATTR_DESCRIPTION);
			    		  if(!TextUtils.isEmpty(description))
			    			  item.setDesc(description);//视频清晰度描述
			    		  item.setNotifType(xpp.getAttributeValue(null, ATTR_PUSH_NOFI_TYPE));//推送类型
			    		  stack.push(item);
			    	   }
			    	   else if(currentTag.equalsIgnoreCase(TAG_BUTTON)){
			    		   XmlButton button = new XmlButton();
			    		   int show = parseIntAttributeValue(xpp,ATTR_SHOW);
			    		   // Only the exact value 1 shows the button. show="2" or a missing
			    		   // attribute both give false.
			    		   if(show==1)
			    			   button.setShow(true);
			    		   else
			    			   button.setShow(false);
			    		   int type = parseIntAttributeValue(xpp,ATTR_TYPE);
			    		   button.setButtonType(type);
			    		   button.setHref(xpp.getAttributeValue(null, ATTR_HREF));
			    		   button.setName(xpp.getAttributeValue(null,ATTR_NAME));
			    		   button.setPrice(xpp.getAttributeValue(null, ATTR_PRICE));
			    		   button.setDl(xpp.getAttributeValue(null, ATTR_DL));
			    		   stack.push(button);
			    	   }
			    	   else if(currentTag.equalsIgnoreCase(TAG_IMG)){
			    		   XmlImage tmpImg = new XmlImage();
			    		   tmpImg.setSrc(xpp.getAttributeValue(null, ATTR_SRC));
			    		   tmpImg.setHref(xpp.getAttributeValue(null, ATTR_HREF));
			    		   stack.push(tmpImg);
			    	   }
			    	   else if(currentTag.equalsIgnoreCase(TAG_TEXT)){
			    		   XmlText tmpText = new XmlText();
			    		   tmpText.setName(xpp.getAttributeValue(null, ATTR_NAME));
			    		   tmpText.setText(xpp.getAttributeValue(null, ATTR_VALUE));
			    		   tmpText.setHref(xpp.getAttributeValue(null, ATTR_HREF));
			    		   tmpText.setInfo(xpp.getAttributeValue(null, ATTR_INFO));
			    		   stack.push(tmpText);
			    	   }
			    	   else if(currentTag.equalsIgnoreCase(TAG_RECOMMEND)){
			    		   // A recommend node reads no attributes. Its content comes only from
			    		   // children attached when they close.
			    		   XmlRecommend tmpObj = new XmlRecommend();
			    		   stack.push(tmpObj);
			    	   }
			    	   else if(currentTag.equalsIgnoreCase(TAG_CLIST)){
			    		   XmlCList tmcObj = new XmlCList();
			    		   tmcObj.setTotalNum(parseIntAttributeValue(xpp,ATTR_TOTALNUM));
			    		   // Both counts default to 0 when the attribute is missing or not an
			    		   // integer.
			    		   tmcObj.setTotalPageNum(parseIntAttributeValue(xpp,ATTR_TOTALPAGENUM));//总页数
			    		   stack.push(tmcObj);
			    	   }
			    	   else if(currentTag.equalsIgnoreCase(TAG_ORDER)){
			    		   XmlOrder tmpObj = new XmlOrder();
			    		   // The class count is taken from classNum. Missing or invalid values
			    		   // give 0.
			    		   int num = parseIntAttributeValue(xpp,ATTR_CLASSNUM);
			    		   tmpObj.setClassNum(num);
			    		   stack.push(tmpObj);
			    	   }
			    	   else if(currentTag.equalsIgnoreCase(TAG_CLASS)){
			    		   XmlClass tmpObj = new XmlClass();
			    		   int buy_factor = parseIntAttributeValue(xpp,ATTR_BUY_FACTOR);//是否重复购买
			    		   int fee_factor = parseIntAttributeValue(xpp,ATTR_FEE_FACTOR);//次数
			    		   int fee_type = parseIntAttributeValue(xpp,ATTR_FEE_TYPE);
			    		   // base_price is parsed as float, so "1.5" keeps its fraction. A missing
			    		   // price gives 0.0.
			    		   float base_price = parseFloatAttributeValue(xpp,ATTR_BASE_PRICE);
			    		   String type_show = xpp.getAttributeValue(null, ATTR_TYPE_SHOW);
			    		   tmpObj.setBase_price(base_price);
			    		   tmpObj.setBuy_factor(buy_factor);
			    		   tmpObj.setFee_factor(fee_factor);
			    		   tmpObj.setFee_type(fee_type);
			    		   tmpObj.setTypeShow(type_show);
			    		   tmpObj.setContent_list_url(xpp.getAttributeValue(null, ATTR_CONTENT_LIST_URL));//图集
			    		   stack.push(tmpObj);
			    	   }
			    	   else if(currentTag.equalsIgnoreCase(TAG_CANAL)){
			    		   XmlCanal tmpObj = new XmlCanal();
			    		   // The canal's id and serviceid are parsed as ints, but canalServiceid
			    		   // is kept as the raw string.
			    		   int id = parseIntAttributeValue(xpp,ATTR_ID);
			    		   int serviceId = parseIntAttributeValue(xpp,ATTR_SERVICEID);
			    		   int fee_factor = parseIntAttributeValue(xpp,ATTR_FEE_FACTOR);
			    		   float fee_price = parseFloatAttributeValue(xpp,ATTR_FEE_PRICE);
			    		   String canalServiceId = xpp.getAttributeValue(null, ATTR_CANALSERVICEID);
			    		   tmpObj.setId(id);
			    		   tmpObj.setServiceId(serviceId);
			    		   tmpObj.setCanal_serviceId(canalServiceId);
			    		   tmpObj.setFee_factor(fee_factor);
			    		   tmpObj.setFee_price(fee_price);
			    		   tmpObj.setOrder_cmd(xpp.getAttributeValue(null, ATTR_ORDER_CMD));
			    		   tmpObj.setUnsub_cmd(xpp.getAttributeValue(null, ATTR_UNSUB_CMD));
			    		   tmpObj.setAttach_info(xpp.getAttributeValue(null, ATTR_ATTACH_INFO));
			    		   tmpObj.setName(xpp.getAttributeValue(null,ATTR_NAME));
			    		   tmpObj.setMemLevel(xpp.getAttributeValue(null, ATTR_MEMLEVEL));
			    		   stack.push(tmpObj);
			    	   }
			    	   else if(currentTag.equalsIgnoreCase(TAG_ENTITY)){
			    		   XmlEntity tmpObj = new XmlEntity();
			    		   // ids is stored as the raw attribute string, without splitting.
			    		   tmpObj.setIds(xpp.getAttributeValue(null, ATTR_IDS));
			    		   stack.push(tmpObj);
			    	   }
			    	   else if(currentTag.equalsIgnoreCase(TAG_CONTENT_LIST)){
			    		   XmlContentList tmpObj = new XmlContentList();
			    		   tmpObj.setUrl(xpp.getAttributeValue(null, ATTR_URL));
			    		   stack.push(tmpObj);
			    	   }
			    	   else if(currentTag.equalsIgnoreCase(TAG_SONG)){
			    		   XmlSong tmpObj = new XmlSong();
			    		   tmpObj.setSongid(xpp.getAttributeValue(null, ATTR_SONG_ID));
			    		   tmpObj.setSong_name(xpp.getAttributeValue(null, ATTR_SONG_NAME));
			    		   tmpObj.setSinger(xpp.getAttributeValue(null, ATTR_SINGER));
			    		   tmpObj.setSong_preview_url(xpp.getAttributeValue(null, ATTR_SONG_PREVIEW_URL));
			    		   tmpObj.setMemlevel(xpp.getAttributeValue(null, ATTR_MEMLEVEL));
			    		   tmpObj.setSongImageUrl(xpp.getAttributeValue(null, ATTR_IMG));
			    		   stack.push(tmpObj);
			    	   }
			    	   else if(currentTag.equalsIgnoreCase(TAG_CONTENT)){
			    		   XmlContent tmpObj = new XmlContent();
			    		    // The content's type id is parsed as int from "type", defaulting to 0.
			    		    int typeid = parseIntAttributeValue(xpp,ATTR_TYPE);
			    		  tmpObj.setTypeid(typeid);
			    		  tmpObj.setCopyright(xpp.getAttributeValue(null, ATTR_COPYRIGHT));
			    		  tmpObj.setContentid(xpp.getAttributeValue(null, ATTR_CONTENTID));
			    		  tmpObj.setPrice(xpp.getAttributeValue(null, ATTR_PRICE));
			    		  tmpObj.setSize(xpp.getAttributeValue(null, ATTR_SIZE));
			    		  tmpObj.setValid_date(xpp.getAttributeValue(null, ATTR_VALID_DATE));
			    		  tmpObj .setOrder_url(xpp.getAttributeValue(null, ATTR_ORDERURL));
			    		  tmpObj.setUserserviceinfo(xpp.getAttributeValue(null, ATTR_USERSERVICEINFO));
			    		   stack.push(tmpObj);
			    	   }
			    	   else if(currentTag.equalsIgnoreCase(TAG_FIMG)){
			    		   XmlFImg tmpFImg = new XmlFImg();
			    		   tmpFImg.setSrc(xpp.getAttributeValue(null,ATTR_SRC));
			    		   stack.push(tmpFImg);
			    	   }
			    	   else if (currentTag.equalsIgnoreCase(TAG_POPULARIZE_WORD)) {
			    		   // A popularize_word node takes no attributes. Its text can only come
			    		   // from a TEXT event while it is on top of the stack.
			    		   XmlPopularize_Word xmlpopular = new XmlPopularize_Word();
						stack.push(xmlpopular);
			    	   }
			    	   // True exactly when one of the branches above pushed. For example, an
			    	   // unknown "<foo>" leaves the size equal to depth and records false, so its
			    	   // end tag will skip the pop.
			    	   opened.push(stack.size() > depth);
			         break; 
			       case XmlPullParser.END_TAG: // 结束元素事件 
			    	   // opened is popped before the tag name is checked, so every end tag
			    	   // consumes the flag pushed by its matching start tag and the two stacks
			    	   // stay aligned.
			    	   currentTag = xpp.getName();
			    	   // An unrecognised element pushed nothing, so its end tag pops nothing. The
			    	   // page's end tag pops nothing either: the page stays at the bottom, and
			    	   // children closing later still attach to it.
			    	   if(!opened.pop()){
			    	   }
			    	   else if(currentTag.equalsIgnoreCase(TAG_PAGE)){
			    		   // 根元素保留在栈中
			    	   }
			    	   else if(stack.size()>=2){
			    		   // 将刚结束的元素挂到其父元素下，类型值: 6 页面, 1 区块, 4 条目, 14 推荐, 18 列表, 12 分类, 13 订购, 20 歌曲, 21 内容
			    		   tmpTopObj =  stack.pop();
			    		   // The node just closed has been taken off the top. This pop takes its
			    		   // parent, and the size check above guarantees there is one. A
			    		   // recognised element closing with nothing beneath it stays on the stack
			    		   // and attaches nowhere.
			    		   tmpNextTopObj = stack.pop();
			    		   // The parent's getType value picks the cast and addElement call. If the
			    		   // parent has any other type value, the closed child is discarded,
			    		   // because it has been popped and is never added anywhere.
			    		   if(tmpNextTopObj.getType()==6){
			    			   ((XmlPage)tmpNextTopObj).addElement(tmpTopObj);
			    		   }
			    		   else if(tmpNextTopObj.getType()==1){
			    			   ((XmlBlock)tmpNextTopObj).addElement(tmpTopObj);
			    		   }
			    		   else if(tmpNextTopObj.getType()==4){
			    			   ((XmlItem)tmpNextTopObj).addElement(tmpTopObj);
			    		   }
			    		   else if(tmpNextTopObj.getType()==14){
			    			   ((XmlRecommend)tmpNextTopObj).addElement(tmpTopObj);
			    		   }
			    		   else if(tmpNextTopObj.getType()==18){
			    			   ((XmlCList)tmpNextTopObj).addElement(tmpTopObj);
			    		   }
			    		   else if(tmpNextTopObj.getType()==12){
			    			   ((XmlClass)tmpNextTopObj).addElement(tmpTopObj);
			    		   }
			    		   else if(tmpNextTopObj.getType()==13){
			    			   ((XmlOrder)tmpNextTopObj).addElement(tmpTopObj);
			    		   }
			    		   else if(tmpNextTopObj.getType()==20){
			    			   ((XmlSong)tmpNextTopObj).addElement(tmpTopObj);
			    		   }
			    		   else if(tmpNextTopObj.getType()==21){
			    			   ((XmlContent)tmpNextTopObj).addElement(tmpTopObj);
			    		   }
			    		   // The parent goes back on top so later siblings and its own end tag
			    		   // find it. The child is not pushed back, because it is now held by its
			    		   // parent.
			    		   stack.push(tmpNextTopObj);
			    	   }
			         break; 
			       case XmlPullParser.TEXT://文本
			    	   // Text is given to whatever node is on top, which is the innermost
			    	   // recognised open element. Text arriving while the stack is empty makes pop
			    	   // throw, and the catch below reports that as a ParserException.
			    	   tmpTopObj =  stack.pop();
			    	   tmpTopObj.setElementText(xpp.getText());
			    	   stack.push(tmpTopObj);
			    	   break;
			     } 
			     // With next, the loop advances one element-level event at a time until
			     // END_DOCUMENT ends it.
			     eventType = xpp.next(); 
			   } 
		} 
		 
			 catch (Exception ex) { 
			   // Parser errors on malformed XML, empty-stack pops and failed casts all end here.
			   // The original exception is printed and then replaced by a ParserException, so a
			   // half-built tree is never returned.
			   ex.printStackTrace(); 
			   throw new ParserException();
			 } 

		// Returns the most recently created page. Children attached to it are already inside
		// because each closed element was added to its parent before this point.
		return xmlPage;
	}
	/**
	 * Reads an attribute as an int with 0 as the default. A missing or empty attribute returns 0
	 * without parsing. A value like "12a" or "3000000000" makes parseInt throw, which is printed
	 * and also yields 0, so callers cannot tell "absent" from "0".
	 */
	private int parseIntAttributeValue(XmlPullParser parser,String tag){
		int value = 0;
		try{
			String tmp = parser.getAttributeValue(null, tag);
		    // The null and empty check skips parsing for absent attributes, so only values that
		    // are present but malformed reach the catch.
		    if(tmp!=null && !tmp.equals(""))
		    	value = Integer.parseInt(tmp);
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return value;
	}
	/**
	 * Same contract as the int reader but for floats. "2.5" returns 2.5, while missing, empty or
	 * malformed values return 0.
	 */
	private float  parseFloatAttributeValue(XmlPullParser parser,String tag){
		float value = 0;
		try{
			String tmp = parser.getAttributeValue(null, tag);
			if(tmp!=null && !tmp.equals(""))
		    	value = Float.parseFloat(tmp);
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return value;
	}
	
	/**
	 * Reads an attribute as a long, but the fallback is the current time in milliseconds, not 0. A
	 * missing or malformed curtime therefore becomes "now" at the moment of parsing.
	 */
	private long  parseLongAttributeValue(XmlPullParser parser,String tag){
		// The default is captured before the lookup, so a successful parse replaces it and any
		// failure leaves the timestamp in place.
		long value = System.currentTimeMillis();
		try{
			String tmp = parser.getAttributeValue(null, tag);
			if(tmp!=null && !tmp.equals(""))
		    	value = Long.parseLong(tmp);
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return value;
	}

}
