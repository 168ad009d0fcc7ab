package com.melvarel.sdk;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.security.MessageDigest;
import java.util.Date;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds one AES decryption cipher reused across calls, and builds the HMAC-signed tokens sent to
 * the platform.
 */
public class CryptographyHelper {
	// Private data
	private final String charset = "US-ASCII"; // NON-NLS
	/**
	 * Null until aes256Init receives a non-empty password and IV.
	 */
	private Cipher cipher;

	// Constructor
	public CryptographyHelper() {
	}

	/**
	 * Decrypts a received AES-encrypted string using the initialized cipher.
	 *
	 * @param encryptedString
	 *            The encrypted String
	 * @return The decrypted String, or the given String if the cipher is not
	 *         initialized
	 * @throws Exception
	 *             The decryption failed
	 */
	public String aes256Decrypt(String encryptedString) throws Exception {
		// Without a cipher, the input comes back unchanged, still encrypted.
		if (this.cipher != null) {
			// Input is expected as Base64 without line breaks, and the decrypted bytes are read as
			// UTF-8.
			byte[] encryptedDataBytes = Base64.decode(encryptedString, Base64.NO_WRAP);
			byte[] decryptedDataBytes = this.cipher.doFinal(encryptedDataBytes);
			SMLog.i("SM_SDK", "AES decryption successful!");
			return new String(decryptedDataBytes, "UTF-8");
		} else {
			SMLog.d("SM_SDK", "Attempting AES decryption without initializing first. The encrypted string will be returned.");
			return encryptedString;
		}
	}

	/**
	 * Initializes the AES decryption cipher from the given password and IV, so
	 * that it can be reused for the following decryptions.
	 *
	 * @param password
	 *            AES password to use for future decryption
	 * @param ivString
	 *            The Initialisation Vector Base 64 String
	 * @throws Exception
	 */
	public void aes256Init(String password, String ivString) throws Exception {
		if ((password != null && !password.isEmpty()) && (ivString != null && !ivString.isEmpty())) {
			// The key is the SHA-256 of the password, always 32 bytes, so AES-256 is used whatever
			// the password length.
			SecretKeySpec secretKeySpec = new SecretKeySpec(getSha256Hash(password), "AES");
			// For AES/CBC the IV must decode to 16 bytes, or cipher init throws.
			IvParameterSpec ivParameterSpec = new IvParameterSpec(Base64.decode(ivString, Base64.NO_WRAP));

			this.cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			this.cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
			SMLog.i("SM_SDK", "AES decryption correctly initialized");
		} else {
			// Empty input discards any earlier cipher, so later decryptions return their input
			// unchanged.
			this.cipher = null;
			SMLog.d("SM_SDK", "Attempting to initialize AES decryption with null or empty key or IV");
		}
	}

	public long getCurrentTimeInMillis() {
		return System.currentTimeMillis();
	}

	public Date getDate() {
		return new Date();
	}

	/**
	 * Creates the Json Web Token required for the communication with the
	 * platform, signed with the API Key of the App.
	 *
	 * @param apiKey
	 *            The API Key of the App to communicate with.
	 * @param appName
	 *            The name of the App you are communicating with.
	 * @param url
	 *            The Location of the call you're trying to make
	 * @param httpMethod
	 *            The HttpMethod of the call you're trying to make
	 * @return The Json Web Token required for the communication, or an empty
	 *         String on error
	 */
	public String getJsonWebToken(String apiKey, String appName, String url, String httpMethod) {
		// Stays empty if any step fails, for example with a null apiKey.
		String jsonWebToken = "";
		// Seconds since the epoch. Example: now = 1,700,000,000 gives exp = 1,700,000,005.
		int now = (int) (getCurrentTimeInMillis() / 1000);
		int expirationTime = now + 5; // 5 seconds
		try {
			// The API key bytes are the HMAC secret.
			SecretKeySpec signingKey = new SecretKeySpec(apiKey.getBytes("UTF-8"), "HmacSHA256");
			GsonBuilder gsonBuilder = new GsonBuilder();
			gsonBuilder.enableComplexMapKeySerialization();
			Gson gson = gsonBuilder.create();
			HashMap<String, Object> jwsHeader = new HashMap<String, Object>();
			HashMap<String, Object> jwsData = new HashMap<String, Object>();

			// Building header
			jwsHeader.put("alg", "HS256"); // NON-NLS

			// Building claims
			jwsData.put("iss", getSdkVersion()); // NON-NLS
			jwsData.put("aud", appName); // NON-NLS
			jwsData.put("nbf", now); // NON-NLS
			jwsData.put("iat", now); // NON-NLS
			jwsData.put("exp", expirationTime); // NON-NLS
			jwsData.put("url", url); // NON-NLS
			jwsData.put("method", httpMethod); // NON-NLS

			// Base 64 encoding
			String encodedJwsHeader = Base64.encodeToString(gson.toJson(jwsHeader).getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
			String encodedJwsData = Base64.encodeToString(gson.toJson(jwsData).getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);

			// Use the signing key to HMAC SHA256 encoding the Header and Claims
			// Header.Claims
			Mac messageAuthenticationCodeHandler = Mac.getInstance("HmacSHA256"); // NON-NLS
			messageAuthenticationCodeHandler.init(signingKey);
			// The signature covers exactly the encoded "header.claims" string.
			String jwsDataWithEncodedHeaderAndClaims = encodedJwsHeader + "." + encodedJwsData;
			byte[] signature = messageAuthenticationCodeHandler.doFinal(jwsDataWithEncodedHeaderAndClaims.getBytes("UTF-8"));

			// Base 64 encoding the signature
			String encodedJwsSignature = Base64.encodeToString(signature, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);

			// Building the Json web token
			jsonWebToken = jwsDataWithEncodedHeaderAndClaims + "." + encodedJwsSignature;

		} catch (Exception e) {
			SMLog.e("SM_SDK", "Cannot create the Json Web Token required to communicate with the platform", e);
		}
		return jsonWebToken;
	}

	/**
	 *
	 * Method using SHA-256 hash on a String.
	 *
	 * @param fileReceived
	 *            The data having this type
	 * @return SHA-256 hash
	 * @throws Exception
	 *             NoSuchAlgorithmException, UnsupportedEncodingException
	 */
	public byte[] getSha256Hash(String fileReceived) throws Exception {
		// Characters outside US-ASCII are encoded as '?' before hashing.
		return MessageDigest.getInstance("SHA-256").digest(fileReceived.getBytes(charset)); // NON-NLS
	}

	public String getSdkVersion() {
		return "3.3.0";
	}
}
