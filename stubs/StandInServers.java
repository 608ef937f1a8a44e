/*
 * start() builds one SSLContext from stubs/localhost.p12, used as both key store and trust store,
 * so the client must present a certificate it trusts; the synchronized started flag keeps a second
 * call from binding the ports again.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-ins, not the real servers, that reply with the body they received:
 * - for the EAI server: HTTPS on localhost:8443, demanding a client certificate trusted by
 *   stubs/localhost.p12;
 * - for the partner's servlet: plain HTTP on localhost:8080.
 * Start them from the project root with: java stubs/StandInServers.java
 * It builds its own SSLContext and leaves the JVM's default one alone, so the tests run it in
 * their own JVM.
 */
public class StandInServers {
	private static boolean started;

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("EAI stand-in on https://localhost:8443/, partner stand-in on http://localhost:8080/");
	}

	/**
	 * Starts the stand-ins once; later calls do nothing.
	 */
	public static synchronized void start() throws Exception {
		if (started) {
			return;
		}
		char[] password = "changeit".toCharArray();
		KeyStore keyStore = KeyStore.getInstance(new File("stubs/localhost.p12"), password);
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keyStore, password);
		TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trustManagers.init(keyStore);
		SSLContext sslContext = SSLContext.getInstance("TLS");
		sslContext.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);

		HttpsServer eai = HttpsServer.create(new InetSocketAddress("localhost", 8443), 0);
		eai.setHttpsConfigurator(new HttpsConfigurator(sslContext) {
			public void configure(HttpsParameters params) {
				SSLParameters sslParameters = sslContext.getDefaultSSLParameters();
				sslParameters.setNeedClientAuth(true);
				params.setSSLParameters(sslParameters);
			}
		});
		HttpServer partner = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
		for (HttpServer server : new HttpServer[] {eai, partner}) {
			server.createContext("/", StandInServers::echo);
			server.start();
		}
		started = true;
	}

	private static void echo(HttpExchange exchange) throws IOException {
		byte[] body = exchange.getRequestBody().readAllBytes();
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}
}//end StandInServers
