/*
 * Manual test driver for SSLChannel. main sends a signed sample to a partner URL, then verifies a
 * fixed query string that carries a paSignature value, and prints each result.
 */
package com.garnonia.lpms.paeaichannel;

public class TestSSL {
    public static void main(String[] args){		
	    TestSSL.test01NotifySSL();
	    TestSSL.test02verifyQueryStr();
	}
    
    /**
     * 测试通知servlet服务
     *
     */
    public static void test01NotifySSL(){
        System.out.println("==== begin test notify ssl param ====");		
        try{
            // attachSignature turns this into "a=bbd&c=dddd你好&paSignature=<signature>" before it
            // is sent.
            String sendData = "a=bbd"+"&"+"c=dddd你好";
            String partnerUrl = "http://partner-host.example:8080/a.jsp";	
            String outStr = SSLChannel.notifySSLServer(partnerUrl,sendData);
            System.out.println(new StringBuffer("获得对方返回的内容为:")
                		    .append(outStr).toString());
        }catch(Exception ex){
            ex.printStackTrace();
        }
        System.out.println("==== end test notify ssl param ====");
	}
    
    /**
     * 模拟合作商返回的字符串，校验其是否正确
     *
     */
    public static void test02verifyQueryStr(){
        System.out.println("==== begin test verify ssl param ====");		
        // verifyCert splits this at the last '&' and the last '=', then checks "a=b&c=d" against
        // the hex value. It prints true only if SignatureService accepts that pair, and prints
        // false otherwise or on error.
        String queryStr = "a=b&c=d&paSignature=8639BC723BB10A721D5E9BC67805B817EDD7102C3E970EE6991C984070729E6062427B54B2B79AA41CB42EDEA0D9FF1DF0BDE25B3709202B09FF8EC89E8033BA1F4DEE5B2B12306A8498043B3F14E34FD8ECA5641FCE32ACA673547A796D3509B33B9D02213B641BE3F77A4C750C71A6ADDBAEE34CC464C8EF3B8B889D0217CE";
        System.out.println(new StringBuffer("合作商获得的参数字符串:")
                		    .append(queryStr).toString());
        System.out.println(new StringBuffer("验证签名结果:")
        		.append(SSLChannel.verifyCert(queryStr)).toString());
        System.out.println("==== end test verify ssl param ====");
	}

}//end TestSSL
