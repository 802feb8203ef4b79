/*
 * Sends asynchronous GET requests to one fixed HTTPS host through a single shared OkHttp client,
 * signing each one with headers. get() calls createBuilder, which writes the current time into
 * mSignArray, joins key, timestamp and secret into a suffix, and adds the SHA-1 hex of the
 * relative url plus that suffix as a header. The private constructor builds the client once, with
 * call and connect timeouts, a connection pool and TLS checks that defer to the platform defaults.
 */
package com.zalrorel.winkchat.model.http.okhttp;

import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ConnectionManager {

	private static final String HOST = "https://192.168.3.60:4360";

	/**
	 * Creates the instance lazily under sLock, so concurrent first calls get the same object.
	 */
	public static ConnectionManager getInstance() {
		synchronized (sLock) {
			if (sInstance == null) {
				sInstance = new ConnectionManager();
			}
			return sInstance;
		}
	}

	private static ConnectionManager sInstance;

	private static final Object sLock = new int[0];

	private final OkHttpClient mOkHttpClient;

	/** [0] app key, [1] app secret, [2] timestamp, [3] signing suffix. */
	private final String[] mSignArray;

	/**
	 * Returns the lowercase hex SHA-1 of the text's default-charset bytes, or null for null, empty
	 * input or a digest failure; each byte gives two digits, so 20 bytes make 40 characters.
	 */
	public static String sha1(String plainText) {
		String sha1 = null;
		if (plainText != null && plainText.length() >= 1) {
			try {
				MessageDigest digest = MessageDigest.getInstance("SHA1");
				digest.update(plainText.getBytes());
				byte[] bytes = digest.digest();
				StringBuilder sb = new StringBuilder(bytes.length * 2);
				for (byte b : bytes) {
					// Masking after the shift stops sign extension, so byte 0xF0 gives "f" rather
					// than "ffffffff".
					sb.append(Integer.toHexString((b >> 4) & 0x0F));
					sb.append(Integer.toHexString(b & 0x0F));
				}
				sha1 = sb.toString();
			}
			catch (Exception e) {
				// falls through and returns null
			}
		}
		return sha1;
	}

	private ConnectionManager() {
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		builder.callTimeout(16, TimeUnit.SECONDS);
		builder.connectTimeout(8, TimeUnit.SECONDS);
		// Keeps at most five idle connections, each dropped after five idle minutes.
		builder.connectionPool(new ConnectionPool(5, 5 * 60, TimeUnit.SECONDS));
		try {
			// checks the server certificate and host name as the platform does
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			factory.init((KeyStore) null);
			// Passing null to init builds the trust managers from the platform's default key
			// store.
			final X509TrustManager platformTrust = (X509TrustManager) factory.getTrustManagers()[0];
			X509TrustManager trustManager = new X509TrustManager() {
				@Override
				public void checkClientTrusted(X509Certificate[] chain, String authType)
					throws CertificateException {
					platformTrust.checkClientTrusted(chain, authType);
				}

				@Override
				public void checkServerTrusted(X509Certificate[] chain, String authType)
					throws CertificateException {
					platformTrust.checkServerTrusted(chain, authType);
				}

				@Override
				public X509Certificate[] getAcceptedIssuers() {
					return platformTrust.getAcceptedIssuers();
				}
			};
			HostnameVerifier hostnameVerifier = new HostnameVerifier() {
				@Override
				public boolean verify(String hostname, SSLSession session) {
					return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
				}
			};
			SSLContext sc = SSLContext.getInstance("TLS");
			sc.init(null, new TrustManager[]{trustManager}, new SecureRandom());
			builder.sslSocketFactory(sc.getSocketFactory(), trustManager);
			builder.hostnameVerifier(hostnameVerifier);
		}
		catch (Exception e) {
			// The error is printed and the client is still built.
			e.printStackTrace();
		}
		mOkHttpClient = builder.build();
		mSignArray = new String[5];
		mSignArray[0] = "YOUR_APP_KEY";
		mSignArray[1] = "YOUR_APP_SECRET";
	}

	/**
	 * Synchronized because each call rewrites the shared timestamp and suffix slots, which another
	 * thread could otherwise overwrite before this request is signed.
	 */
	private synchronized Request.Builder createBuilder(String url) {
		mSignArray[2] = String.valueOf(System.currentTimeMillis());
		mSignArray[3] = mSignArray[0] + mSignArray[2] + mSignArray[1];
		Request.Builder builder = new Request.Builder();
		builder.addHeader("appke", mSignArray[0]);
		builder.addHeader("timstamp", mSignArray[2]);
		// The hash covers the relative url, not HOST + url, followed by key, timestamp and secret,
		// e.g. "/list" + key + timestamp + secret.
		builder.addHeader("sign", sha1(url + mSignArray[3]));
		builder.url(HOST + url);
		return builder;
	}

	/**
	 * The result or failure arrives later on the callback, on OkHttp's dispatcher thread.
	 */
	public void get(String url, Callback callback) {
		Request request = createBuilder(url).get().build();
		mOkHttpClient.newCall(request).enqueue(callback);
	}
}
