/*
 * Tests EaiChannel against a local HTTPS echo server that requires a client certificate, so a
 * reply equal to the request shows that the two-way handshake and the GB2312 text both came
 * through.
 */
package com.garnonia.lpms.paeaichannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import stubs.StandInServers;

/**
 * EaiChannel against the EAI stand-in, which demands our certificate and echoes the request.
 */
public class EaiChannelTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandInServers.start();
	}

	@Test
	public void notifyEaiReturnsTheReplyOverTwoWaySsl() {
		String request = "<?xml version=\"1.0\" encoding=\"GB2312\"?><Request><Partner>平安</Partner></Request>";
		assertEquals(request, EaiChannel.notifyEai(request));
	}

	@Test
	public void notifyEaiByFileSendsTheLinesJoined() throws Exception {
		File file = folder.newFile("req.xml");
		// Files.write ends every line with the line separator, but the expected reply has none, so
		// notifyEaiByFile must drop the separators and join the lines directly.
		Files.write(file.toPath(), Arrays.asList("<Request>", "\t<TTNumber>001</TTNumber>", "</Request>"));
		assertEquals("<Request>\t<TTNumber>001</TTNumber></Request>", EaiChannel.notifyEaiByFile(file.getPath()));
	}

	@Test
	public void notifyEaiByFileOfAMissingFileReturnsNull() {
		// A missing file gives null, not an exception.
		assertNull(EaiChannel.notifyEaiByFile(new File(folder.getRoot(), "missing.xml").getPath()));
	}
}//end EaiChannelTest
