package com.dralator.live.xmlparser;

import com.dralator.live.xmlparser.data.XmlObject;

import java.io.InputStream;

public interface IXmlParser {
	/**
	 * @description: 解析接口
	 * @param is
	 * @return
	 * @throws ParserException
	 */
	XmlObject parse(InputStream is) throws ParserException;
}
