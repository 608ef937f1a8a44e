/*
 * Sends request text to the EAI endpoint, given either as a string or as a file's contents, with
 * the SSL key and trust store settings in place, and returns the reply. Settings are copied once
 * from ConstantManager when the class loads. Each notifyEai call then writes them into the
 * JVM-wide javax.net.ssl system properties before handing the data to SSLIX. Errors are printed
 * and turned into a null result rather than thrown.
 */
package com.garnonia.lpms.paeaichannel;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

/***
 * 通知EAI消息类
 */
public class EaiChannel {
	/**
	 * A snapshot taken at class load, so later ConstantManager setter calls do not change these
	 * values.
	 */
	private static String sslKeyStorePath;
	private static String sslKeyStorePassword;
	private static String sslTrustStore;
	private static String sslTrustStorePassword;
	private static String sslKeyStoreType;
	private static String eaiUrl;

	static {
		ConstantManager constantManager = ConstantManager.getInstance();
		sslKeyStorePath = constantManager.getSslKeyStorePath();
		sslKeyStorePassword = constantManager.getSslKeyStorePassword();
		sslTrustStore = constantManager.getSslTrustStore();
		sslTrustStorePassword = constantManager.getSslTrustStorePassword();
		sslKeyStoreType = constantManager.getSslKeyStoreType();
		eaiUrl = constantManager.getEaiUrl();
	}

	/**
	 * 提交数据至Eai并返回响应
	 * @param sendData  提交的数据
	 */
	public static String notifyEai(String sendData) {
		String receivedData = null;

		try {
			// System properties are shared by the whole JVM, so these values replace any set
			// elsewhere. System.setProperty throws NullPointerException for a null value, so a
			// missing properties key ends in the catch, and the method returns null.
			System.setProperty("javax.net.ssl.keyStore",
					sslKeyStorePath);
			System.setProperty("javax.net.ssl.keyStorePassword",
					sslKeyStorePassword);
			System.setProperty("javax.net.ssl.trustStore",
					sslTrustStore);
			System.setProperty(
					"javax.net.ssl.trustStorePassword",
					sslTrustStorePassword);
			System.setProperty("javax.net.ssl.keyStoreType",
					sslKeyStoreType);

			receivedData = SSLIX.notifyEai(eaiUrl, sendData);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return receivedData;
	}

	/**
	 * 从指定的文件路径读取提交数据至Eai,并返回响应
	 */
	public static String notifyEaiByFile(String filePath) {
		// An unreadable file is not sent: its read error is printed and null returned.
		String sendData = readFile(filePath);
		return sendData == null ? null : notifyEai(sendData);
	}

	/**
	 * 读取指定文件内容，用于提交发送
	 */
	private static String readFile(String filePath) {
		String textData = null;
		BufferedReader br = null;

		try {
			br = new BufferedReader(new FileReader(filePath));
			String textLine = null;
			StringBuffer textDataSbf = new StringBuffer();
			// readLine drops line terminators and nothing is put back, so a file with the lines
			// "<a>" and "</a>" yields "<a></a>".
			while ((textLine = br.readLine()) != null) {
				textDataSbf.append(textLine);
			}

			textData = textDataSbf.toString();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closing in finally releases the reader even after a read error.
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// null when the file cannot be opened or read.
		// FileReader decodes with the platform default charset.
		return textData;
	}
}//end EaiChannel
