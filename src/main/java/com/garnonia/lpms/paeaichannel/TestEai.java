/*
 * Manual test driver for EaiChannel. main always sends a fixed XML request string through
 * notifyEai. If a path argument is given, it then sends that file's contents through
 * notifyEaiByFile. Each test prints begin and end markers, the request and the reply. EaiChannel
 * prints and swallows its own errors, so a failed send shows as a stack trace followed by "null"
 * and never reaches the catch blocks here.
 */
package com.garnonia.lpms.paeaichannel;

public class TestEai {
	public static void main(String[] args){
	    TestEai.test01NotifyEai();		
		// The file test runs only when a path is given on the command line, and always after the
		// string test.
		if(args.length >0){
		    TestEai.test01NotifyEaiByFile(args[0]);
		}		
	}
	
	public static void test01NotifyEai(){	
		System.out.println("==== begin test string param ====");
		
		try{
			// The request is one line with no breaks, the same shape readFile produces from a
			// multi-line file, because readFile joins lines without separators. Its XML
			// declaration names GB2312, but no encoding is applied to the string here.
			String inStr = "<?xml version=\"1.0\" encoding=\"GB2312\"?><LPMS_EKA><version>1.0</version><payloadID>1</payloadID><timestamp>2008-4-28</timestamp><signatureVersion>1.0</signatureVersion><Header><From><Credential><domain>paicdom</domain><type>1</type><Identity><Id>11-26-0001</Id><name>EKA</name><lastChangedTimestamp>2008-4-28</lastChangedTimestamp></Identity><ShareSecret/><DigitalSignature><type>1</type><encoding>GB2312</encoding></DigitalSignature><CredentialMac><body>body</body><type>1</type><algorithm>1</algorithm><creationDate>2008-4-28</creationDate><expirationDate>2009-4-28</expirationDate></CredentialMac></Credential></From><To><Credential><domain>paicdom</domain><type>1</type><Identity><Id>11-11-1111</Id><name>EKA</name><lastChangedTimestamp>2008-4-28</lastChangedTimestamp></Identity><ShareSecret/><DigitalSignature><type>1</type><encoding>GB2312</encoding></DigitalSignature><CredentialMac><body>body</body><type>1</type><algorithm>1</algorithm><creationDate>2008-4-28</creationDate><expirationDate>2009-4-28</expirationDate></CredentialMac></Credential></To><Sender><Credential><domain>paicdom</domain><type>1</type><Identity><Id>11-26-0001</Id><name>EKA</name><lastChangedTimestamp>2008-4-28</lastChangedTimestamp>\t\t\t\t\t</Identity><ShareSecret/><DigitalSignature><type>1</type><encoding>GB2312</encoding></DigitalSignature><CredentialMac><body>body</body><type>1</type><algorithm>1</algorithm><creationDate>2008-4-28</creationDate><expirationDate>2009-4-28</expirationDate></CredentialMac></Credential><UserAgent>11-26-0001</UserAgent></Sender><Path><Node><type>1</type><itemDetailsRequired>Y</itemDetailsRequired></Node><Credential><domain>paicdom</domain><type>1</type><Identity><Id>11-26-0001</Id><name>EKA</name><lastChangedTimestamp>2008-4-28</lastChangedTimestamp>\t\t\t\t\t</Identity><ShareSecret/><DigitalSignature><type>1</type><encoding>GB2312</encoding></DigitalSignature><CredentialMac><body>body</body><type>1</type><algorithm>1</algorithm><creationDate>2008-4-28</creationDate><expirationDate>2009-4-28</expirationDate></CredentialMac></Credential></Path><OriginalDocument><payloadID>1</payloadID></OriginalDocument></Header><Message><ErrorCode></ErrorCode><ErrorMessage></ErrorMessage></Message><Request><TerminalID>Terminal001</TerminalID><FirmID>Firm001</FirmID><StoreID>Store001</StoreID><Operation>QueryPoints</Operation><TTNumber>001</TTNumber><TTTime>5/08/2008 10:03:59</TTTime><CardNumber>6029071036133390</CardNumber><TransactionType>REDEMPTION</TransactionType><Amount>0</Amount><Partner>EKA</Partner><CTNumber>001</CTNumber></Request><Response><PointsLeft></PointsLeft><STNumber></STNumber><PointsRedemed></PointsRedemed><TCTNumber></TCTNumber><TCAmount></TCAmount></Response></LPMS_EKA>";
			
			System.out.println("---- send request string: ----");
			System.out.println(inStr);
			
			System.out.println("---- get response: ----");
			// A null reply prints as "null", which is also what a failed send inside notifyEai
			// produces.
			System.out.println(EaiChannel.notifyEai(inStr));
		}catch(Exception ex){
			ex.printStackTrace();
		}
		System.out.println("==== end test string param ====");
	}
	
	
	public static void test01NotifyEaiByFile(String filePath){	
	    System.out.println("==== begin test file path param ====");
	    
		try{
			
			System.out.println("---- send request filePath: ----");
			System.out.println(filePath);
				
			System.out.println("---- get response: ----");
			// A file that cannot be read is not sent. The reply is then printed as "null" after the
			// read error's stack trace.
			System.out.println(EaiChannel.notifyEaiByFile(filePath));
		}catch(Exception ex){
			ex.printStackTrace();
		}
		System.out.println("==== end test file path param ====");
	}
	
}//end TestEai
