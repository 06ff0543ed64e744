/*
 * SAX-compatible exception for XML parse failures, optionally carrying the exception that caused
 * it.
 */
package com.velmetra.libs.p962a;

import org.xml.sax.SAXException;

/**
 * XML解析异常
 */
public class XmlParseException extends SAXException {
    
    public XmlParseException(String message) {
        super(message);
    }
    
    public XmlParseException(String message, Exception e) {
        super(message, e);
    }
}
