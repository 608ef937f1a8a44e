/*
 * Posts a string to a URL and returns the whole reply as text; SSLIXOneWay reuses this same call,
 * so any change to encoding or transport affects both channels.
 */
package com.garnonia.lpms.paeaichannel;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/***
 * 与EAI服务器双向SSL通讯类
 */
public class SSLIX {

	/**
	 * 以POST方式提交数据至url，并返回响应
	 * @param url  EAI服务入口
	 * @param sendData  提交的数据
	 */
	static String notifyEai(String url, String sendData) throws Exception {
		// The requests declare GB2312, so the body is written and the reply read in GBK. Null data
		// throws here, before anything is sent.
		byte[] body = sendData.getBytes("GBK");
		// https uses the JVM's default SSL set-up, which takes the javax.net.ssl.* properties
		// that EaiChannel sets: our certificate is offered to a server that asks for it.
		URLConnection connection = new URL(url).openConnection();
		// Lets the connection send a body, which for http and https turns the request into a POST;
		// without it getOutputStream throws.
		connection.setDoOutput(true);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(body);
		}
		// A reply status of 400 or more throws here.
		try (InputStream in = connection.getInputStream()) {
			return new String(in.readAllBytes(), "GBK");
		}
	}
}//end SSLIX
