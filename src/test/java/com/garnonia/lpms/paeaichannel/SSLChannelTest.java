/*
 * Tests SSLChannel's signing and verification through a plain HTTP echo server, whose reply is the
 * signed string exactly as it was sent.
 */
package com.garnonia.lpms.paeaichannel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import stubs.StandInServers;

/**
 * SSLChannel against the partner stand-in, which echoes the signed data. certFilePath holds our own
 * certificate, so the echoed reply verifies.
 */
public class SSLChannelTest {

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandInServers.start();
	}

	@Test
	public void notifySSLServerSendsSignedDataWhoseEchoVerifies() {
		String reply = SSLChannel.notifySSLServer(ConstantManager.getInstance().getPartnerUrl(), "a=bbd&c=dddd你好");
		// The sent data gains &paSignature= followed by upper-case hex, the form that verifyCert
		// parses back.
		assertTrue(reply, reply.matches("a=bbd&c=dddd你好&paSignature=[0-9A-F]+"));
		assertTrue(SSLChannel.verifyCert(reply));
		// Changing one character of the signed part, dddd to dddx, makes verification fail.
		assertFalse(SSLChannel.verifyCert(reply.replace("c=dddd", "c=dddx")));
	}

	@Test
	public void verifyCertRejectsASignatureOfAnotherKey() {
		// TestSSL's sample.
		assertFalse(SSLChannel.verifyCert("a=b&c=d&paSignature=8639BC723BB10A721D5E9BC67805B817EDD7102C3E970EE6991C984070729E6062427B54B2B79AA41CB42EDEA0D9FF1DF0BDE25B3709202B09FF8EC89E8033BA1F4DEE5B2B12306A8498043B3F14E34FD8ECA5641FCE32ACA673547A796D3509B33B9D02213B641BE3F77A4C750C71A6ADDBAEE34CC464C8EF3B8B889D0217CE"));
	}
}//end SSLChannelTest
