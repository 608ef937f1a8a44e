package com.garnonia.lpms.paeaichannel;

/***
 * 与合作商SSL单向服务通讯类
 */
public class SSLIXOneWay {

	/**
	 * 以POST方式提交数据至合作商的服务入口，并返回响应
	 * @param partnerUrl 合作商的SSLServlet服务入口
	 * @param sendData 提交的数据
	 */
	static String notifySSLServer(String partnerUrl, String sendData) throws Exception {
		// The same POST as to the EAI server. Over https only the server is authenticated, through
		// the JVM's trust store.
		return SSLIX.notifyEai(partnerUrl, sendData);
	}
}//end SSLIXOneWay
