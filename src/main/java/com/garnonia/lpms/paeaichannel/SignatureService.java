/*
 * Signs text with a private key from a keystore and checks signatures with the public key of an
 * X.509 certificate, both with SHA1withRSA over the GBK bytes. Both files are read again on every
 * call, so replacing them takes effect without a new instance.
 */
package com.garnonia.lpms.paeaichannel;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Collections;
import java.util.HexFormat;

/***
 * 签名及验证签名服务类，算法为SHA1withRSA
 */
public class SignatureService {
	private String keyStorePath;
	private String keyStorePassword;
	private String certFilePath;

	/**
	 * 只保存参数，签名或验证时才读取文件
	 * @param keyStorePath 含私钥的密钥库路径
	 * @param keyStorePassword 密钥库及私钥的密码
	 * @param certFilePath 对方X.509证书文件路径
	 */
	public SignatureService(String keyStorePath, String keyStorePassword, String certFilePath) {
		this.keyStorePath = keyStorePath;
		this.keyStorePassword = keyStorePassword;
		this.certFilePath = certFilePath;
	}

	/**
	 * 用密钥库中的私钥对数据签名
	 * @param data 原文，按GBK取字节
	 * @return 大写十六进制的签名
	 */
	public String sign(String data) throws Exception {
		char[] password = keyStorePassword.toCharArray();
		KeyStore keyStore = KeyStore.getInstance(new File(keyStorePath), password);
		PrivateKey privateKey = null;
		// Every key entry is read and the last one enumerated wins, so a store holding several
		// private keys signs with whichever alias comes last.
		for (String alias : Collections.list(keyStore.aliases())) {
			if (keyStore.isKeyEntry(alias)) {
				privateKey = (PrivateKey) keyStore.getKey(alias, password);
			}
		}
		Signature signature = Signature.getInstance("SHA1withRSA");
		signature.initSign(privateKey);
		signature.update(data.getBytes("GBK"));
		// Each signature byte becomes two upper-case hex digits, so byte 0x3b gives 3B and a
		// 1024-bit RSA key gives 256 characters.
		return HexFormat.of().withUpperCase().formatHex(signature.sign());
	}

	/**
	 * 用证书中的公钥验证签名
	 * @param src 原文，按GBK取字节
	 * @param signedHex 十六进制的签名
	 */
	public boolean verify(String src, String signedHex) throws Exception {
		Certificate certificate;
		try (InputStream in = new FileInputStream(certFilePath)) {
			certificate = CertificateFactory.getInstance("X.509").generateCertificate(in);
		}
		Signature signature = Signature.getInstance("SHA1withRSA");
		signature.initVerify(certificate);
		signature.update(src.getBytes("GBK"));
		// parseHex takes upper or lower case but throws on an odd length or a non-hex character
		// instead of returning false.
		return signature.verify(HexFormat.of().parseHex(signedHex));
	}
}//end SignatureService
