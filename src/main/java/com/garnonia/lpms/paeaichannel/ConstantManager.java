/*
 * Holds connection settings read once from a properties file into one shared instance, which
 * getInstance creates on its first call. EaiChannel copies these values and SSLChannel builds its
 * signer from them in their static initializers, so a setter call only reaches them if it runs
 * before those classes are first loaded. A missing key leaves its field null. A failed load prints
 * the error and leaves every field null, and getInstance still returns the instance.
 */
package com.garnonia.lpms.paeaichannel;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

public class ConstantManager{

	String sslKeyStorePath;
	String sslKeyStorePassword;
	String sslTrustStore;
	String sslTrustStorePassword;
	String sslKeyStoreType;
	
	String eaiUrl;
	
	/**
	 * Read directly, not through the getters, by SSLChannel's static initializer to build its
	 * SignatureService, together with certFilePath.
	 */
	String sslTrustStore4SSLChannel;
	String sslTrustPassword4SSLChannel;
	
	String partnerUrl;	
	String certFilePath;
		
	/**
	 * Stays null until the first getInstance call creates the instance.
	 */
	private static ConstantManager constantManagerInstance = null;
	private ConstantManager(){
		// The name is relative, so the file is looked up in the JVM working directory, not on the
		// classpath. The stream is closed once the file is loaded.
		try(InputStream in = new BufferedInputStream(new FileInputStream(new File("paEaiChannel.properties")))){
		    Properties properties = new Properties();
		    properties.load(in);
		    
		    this.sslKeyStorePath = properties.getProperty("sslKeyStorePath");
		    this.sslKeyStorePassword = properties.getProperty("sslKeyStorePassword");
		    this.sslTrustStore = properties.getProperty("sslTrustStore");
		    this.sslTrustStorePassword = properties.getProperty("sslTrustStorePassword");
		    this.sslKeyStoreType = properties.getProperty("sslKeyStoreType");
		    
		    this.eaiUrl = properties.getProperty("eaiUrl");	
		    this.partnerUrl = properties.getProperty("partnerUrl");
		    
		    this.sslTrustStore4SSLChannel = properties.getProperty("sslTrustStore4SSLChannel");
		    this.sslTrustPassword4SSLChannel = properties.getProperty("sslTrustPassword4SSLChannel");
		    this.certFilePath = properties.getProperty("certFilePath");
		}catch(Exception ex){
		    // Any failure, such as a missing file or an unreadable stream, is printed and
		    // swallowed before any field is assigned, so the constructor still completes.
		    ex.printStackTrace();
		}		
	}
	
	/**
	 * synchronized keeps concurrent first calls from each running the constructor and loading the
	 * file. After the first call the same instance is returned every time, even if the load
	 * failed.
	 */
	public static synchronized ConstantManager getInstance(){
		if (constantManagerInstance == null ){
			constantManagerInstance = new ConstantManager();
		}
		return constantManagerInstance;
	}
	
	public String getEaiUrl() {
		return eaiUrl;
	}
	/**
	 * Setters change the shared instance for every later getInstance caller. They do not change
	 * values EaiChannel has already copied, or the SignatureService that SSLChannel has already
	 * built.
	 */
	public void setEaiUrl(String eaiUrl) {
		this.eaiUrl = eaiUrl;
	}
	public String getSslKeyStorePassword() {
		return sslKeyStorePassword;
	}
	public void setSslKeyStorePassword(String sslKeyStorePassword) {
		this.sslKeyStorePassword = sslKeyStorePassword;
	}
	public String getSslKeyStorePath() {
		return sslKeyStorePath;
	}
	public void setSslKeyStorePath(String sslKeyStorePath) {
		this.sslKeyStorePath = sslKeyStorePath;
	}
	public String getSslKeyStoreType() {
		return sslKeyStoreType;
	}
	public void setSslKeyStoreType(String sslKeyStoreType) {
		this.sslKeyStoreType = sslKeyStoreType;
	}
	public String getSslTrustStore() {
		return sslTrustStore;
	}
	public void setSslTrustStore(String sslTrustStore) {
		this.sslTrustStore = sslTrustStore;
	}
	public String getSslTrustStorePassword() {
		return sslTrustStorePassword;
	}
	public void setSslTrustStorePassword(String sslTrustStorePassword) {
		this.sslTrustStorePassword = sslTrustStorePassword;
	}
	public String getSslTrustPassword4SSLChannel() {
		return sslTrustPassword4SSLChannel;
	}
	public void setSslTrustPassword4SSLChannel(String sslTrustPassword4SSLChannel) {
		this.sslTrustPassword4SSLChannel = sslTrustPassword4SSLChannel;
	}
	public String getSslTrustStore4SSLChannel() {
		return sslTrustStore4SSLChannel;
	}
	public void setSslTrustStore4SSLChannel(String sslTrustStore4SSLChannel) {
		this.sslTrustStore4SSLChannel = sslTrustStore4SSLChannel;
	}
	
	public String getPartnerUrl() {
		return partnerUrl;
	}
	public void setPartnerUrl(String partnerUrl) {
		this.partnerUrl = partnerUrl;
	}
	public String getCertFilePath() {
		return certFilePath;
	}
	public void setCertFilePath(String certFilePath) {
		this.certFilePath = certFilePath;
	}
}//end ConstantManager
