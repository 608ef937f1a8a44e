/*
 * Command-line entry that sends the named file's contents to the EAI endpoint and prints the
 * reply. With no argument it does nothing.
 */
package com.garnonia.lpms.paeaichannel;

public class DetectEai {
	public static void main(String[] args){
		if(args.length >0){
		    DetectEai.test01NotifyEaiByFile(args[0]);
		}		
	}
			
	public static void test01NotifyEaiByFile(String filePath){	
		try{
			System.out.println(EaiChannel.notifyEaiByFile(filePath));
			
		}catch(Exception ex){
			ex.printStackTrace();
		}		
	}
}//end DetectEai
