/*
 * Signs outgoing partner data and checks the signature on incoming query strings. Both use one
 * SignatureService, built at class load from the SSL-channel truststore, its password and the
 * certificate path held in ConstantManager. Both public methods print errors and return null or
 * false instead of throwing.
 */
package com.garnonia.lpms.paeaichannel;

/***
 * 用于与合作商SSL单向服务中，相关安全方面的数据交换
 */

public class SSLChannel {
    private static SignatureService signatureService;
    
	static{
	    ConstantManager constantManager = ConstantManager.getInstance(); 
		signatureService = new SignatureService(constantManager.sslTrustStore4SSLChannel
			    ,constantManager.sslTrustPassword4SSLChannel
			    ,constantManager.certFilePath
			    );
	}
	
	/**
	 * 通知SSL服务器，并返回服务器的响应
	 * @param partnerUrl 合作商的SSLServlet服务入口
	 * @param sendData 提交的数据
	 */
	public static String notifySSLServer(String partnerUrl, String sendData){
		String receivedData = null;
		
		try{
		    receivedData = SSLIXOneWay.notifySSLServer(partnerUrl, attachSignature(sendData));
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		return receivedData;
	}
	
	/**
	 * 在提交数据后附加paSignature签名参数
	 */
	private static String attachSignature(String sendData) throws Exception{
	    String paSignature = signatureService.sign(sendData);
	    // Example: "a=b" signed as S becomes "a=b&paSignature=S". The signature is appended as it
	    // is, with no URL encoding.
	    return new StringBuffer(String.valueOf(sendData))
	        .append("&paSignature=").append(paSignature).toString();
	}
	
	/**
	 * 检验带加密签字的字符串
	 * @param queryStr 包含paSignature的请求字符串
	 */
	public static boolean verifyCert(String queryStr){
	    boolean success = false;
	    
	    //找出最后一个&符号,其后为签名参数
	    int lastSeparator = queryStr.lastIndexOf("&");
	    
	    //最后一个&之前的部分作为原文
	    String srcStr = queryStr.substring(0,lastSeparator);
	    
	    //找出最后一个=号,其后为签名字符串
	    int lastEquals = queryStr.lastIndexOf("=");
	    // Worked case: "a=b&c=d&paSignature=XYZ" gives srcStr "a=b&c=d" and signedStr "XYZ". The
	    // split depends on the signature being the last parameter and containing no '='.
	    String signedStr = queryStr.substring(lastEquals+1);	
	    
	    //校验签名
	    try{
	        // Any exception from verify leaves success false.
	        success = signatureService.verify(srcStr,signedStr);
	    }catch(Exception ex){
	        ex.printStackTrace();
	    }
	    
	    return success;
	}	

}//end SSLChannel
