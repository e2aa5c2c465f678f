/*
 * Activates or refreshes a signed device license against a license server and keeps a local copy
 * for offline checks. requestLicense posts the code, email and device id as JSON through a lazily
 * built HTTP client pinned to the server host. handleResponse stores a signed 200 response whose
 * device id matches, together with a refresh timestamp, or deletes the cache on a 403 whose error
 * is "invalid". verifyLicense checks the signature with the key from loadPublicKey, then the
 * deviceId, deviceOk and endDate fields against the clock, and records the result in
 * LicenseStatus. When the request fails, the cached license file is verified instead.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public abstract class LicenseClient {
   /**
    * PEM text decoded by loadPublicKey into the RSA key that verifies license signatures.
    */
   private static final String PUBLIC_KEY_PEM = "-----BEGIN PUBLIC KEY-----\nMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAy0tGAWUQktFgsh6mN8wc\nF8nDNonaiZbkIMTworPUsCqR5/OdNX9wHLf4rcRe5AzpabLFPO73lbvALzvDAJir\nSUSQ2RMf+lgnn2CQ/Fy6PVptpSDQtKvvjE+nY9zaJtDa4/yujH/+/tT7N1CBzRg0\n1VIG/eepacs92Ae3xZoR9KtHJCkkY5jGerYjOP7wsX4nOWIhtixIALK8XkpFiD+9\nS1o05p1Y4OlGu7AIFRHBlqSyXQe7+FysQC8tPghKVIsSlgydbfMCscDHVtlrEZKm\neKCjBWDi5QpUjuzi5HB/N1HzD99MfOfoIhM8vv9+D+loUVvXiEqPJ217WGDis9kH\npQIDAQAB\n-----END PUBLIC KEY-----\n";

   public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");
   public static final Gson gson = new Gson();
   /**
    * Created on first use by getHttpClient and reused afterwards.
    */
   public static HttpClient httpClient;

   static {
      // Loading this class installs routers into AppRegistry, SideloadHolder and FeatureRegistry.
      AppRegistry.router = new SideloadTaskRouter(22);
      SideloadHolder.router = new SideloadTaskRouter(19)::invoke;
      FeatureRegistry.router = new SideloadTaskRouter(20);
   }

   /**
    * Its get() value, read as a long, is the "now" passed to verifyLicense and the value written
    * as the last refresh time.
    */
   public static final ValueSupplier clock = new ValueSupplier(2);
   public static final ExecutorService executor = Executors.newSingleThreadExecutor();

   /**
    * Verifies a signed license for this device and returns whether it has not expired yet.
    */
   public static boolean verifyLicense(String data, PublicKey publicKey, long now, String deviceId) {
      boolean bl = false;

      // Missing data, a failed signature check or a blank device id leaves the result false, and
      // that false is still recorded in LicenseStatus.
      if (data != null && LicenseSignature.verify(data, publicKey) && !StringUtils2.isBlank(deviceId)) {
         JsonObject jsonObject = JsonParser.parseString(data).getAsJsonObject();
         JsonElement deviceId2 = jsonObject.get("deviceId");
         // A non-primitive or missing deviceId becomes null before the comparison through bw0.c.
         String string = deviceId2 != null && (deviceId2 instanceof JsonPrimitive) != false
                         ? deviceId2.getAsString() : null;

         if (bw0.c(string, deviceId)) {
            Boolean deviceOk = null;
            deviceId2 = jsonObject.get("deviceOk");

            if (deviceId2 != null && (deviceId2 instanceof JsonPrimitive) != false) {
               deviceOk = deviceId2.getAsBoolean();
            }

            if (bw0.c(deviceOk, Boolean.TRUE)) {
               // endDate must be present; a value that cannot be parsed leaves the end time null,
               // and the license is then invalid.
               String string2 = jsonObject.get("endDate").getAsString();
               SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
               // The pattern's trailing 'Z' is a literal, so the UTC zone has to be set explicitly
               // to read the time as UTC.
               simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
               Object endTime;
               try {
                  Date data2 = simpleDateFormat.parse(string2);
                  endTime = data2 != null ? Long.valueOf(data2.getTime()) : null;
               } catch (Throwable throwable) {
                  endTime = new FailureResult(throwable);
               }

               Long data2 = (Long) (endTime instanceof FailureResult ? null : endTime);
               // The comparison is strict: with now 1000 and an end time of 1000 milliseconds, the
               // license counts as expired.
               bl = data2 != null && now < data2;
            }
         }
      }

      LicenseStatus.setValid(bl);
      return bl;
   }

   /**
    * Builds the shared client only once; later calls return the stored instance.
    */
   public static HttpClient getHttpClient() throws URISyntaxException {
      HttpClient existing = httpClient;

      if (existing == null) {
         ClientBuilder okHttpBuilder = new ClientBuilder();
         String hostname = new URI(ServerSettings.licenseServer()).getHost();
         ArrayList<CertificatePin> pins = new ArrayList<>();

         // Certificates for the license server's host must match this SHA-256 pin.
         String sha256 = "sha256/".concat("yQOvOogZ9K58UIl0qcBlJwGu3bB/qQkbqVf0+dYfx6g=");
         pins.add(new CertificatePin(hostname, sha256));

         CertificatePinner pinner = new CertificatePinner(ListCopier.copyOf(pins), null);
         pinner.equals(okHttpBuilder.certificatePinner);
         okHttpBuilder.certificatePinner = pinner;

         TimeUnit timeUnit = TimeUnit.SECONDS;
         // Connections time out after 15 seconds and reads after 30.
         okHttpBuilder.connectTimeoutMillis = TimeUtil.durationMillis(15L, timeUnit);
         okHttpBuilder.readTimeoutMillis = TimeUtil.durationMillis(30L, timeUnit);

         existing = new HttpClient(okHttpBuilder);
         httpClient = existing;
      }

      return existing;
   }

   /**
    * True only when the body is a JSON object whose error field is the primitive "invalid"; bodies
    * that do not parse give false.
    */
   public static boolean isInvalidResponse(String body) {
      Object data;

      try {
         data = JsonParser.parseString(body).getAsJsonObject();
      } catch (Throwable throwable) {
         data = new FailureResult(throwable);
      }

      JsonObject jsonObject = (JsonObject) (data instanceof FailureResult ? null : data);
      if (jsonObject != null) {
         JsonElement error = jsonObject.get("error");

         if (error != null) {
            return error instanceof JsonPrimitive && bw0.c(error.getAsString(), "invalid");
         }
      }

      return false;
   }

   /**
    * Reads the time of the last license refresh stored in the given directory.
    */
   public static long readLastRefresh(
           File cacheFile
   ) {
      // The timestamp file sits in the given directory; a missing file, an unparsable text or a
      // null trimmed value yields 0.
      File refreshFile = new File(cacheFile, "sideload_last_refresh");
      if (!refreshFile.exists()) refreshFile = null;
      if (refreshFile != null) {
         String text = StringUtils2.trim(FileText.readText(refreshFile)).toString();
         if (text != null) {
            Long lastRefresh = NumberParser.parseLong(text);
            if (lastRefresh != null) return lastRefresh;
         }
      }
      return 0L;
   }

   public static boolean handleResponse(int statusCode, String body, File cacheFile, String deviceId) {
      PublicKey publicKey = loadPublicKey();
      Boolean data;

      // A 403 with an "invalid" error deletes the cached license and reports invalid without
      // reading the cache.
      if (statusCode == 403 && isInvalidResponse(body)) {
         cacheFile.delete();
         data = false;
         LicenseStatus.setValid(data);
         return data;
      }

      ValueSupplier clock = LicenseClient.clock;

      // Only a 200 response with a valid signature and a matching deviceId is saved; any other
      // response falls through to the cached copy.
      if (statusCode == 200 && publicKey != null && LicenseSignature.verify(body, publicKey)) {
         Object responseDeviceId;

         try {
            responseDeviceId = JsonParser.parseString(body).getAsJsonObject().get("deviceId").getAsString();
         } catch (Throwable error) {
            responseDeviceId = new FailureResult(error);
         }

         Object parsedDeviceId = responseDeviceId;
         if (responseDeviceId instanceof FailureResult) {
            parsedDeviceId = null;
         }
         if (bw0.c((String)parsedDeviceId, deviceId)) {
            // The refresh timestamp goes next to the cache file, under the name that
            // readLastRefresh reads.
            FileText.writeText(cacheFile, body);

            File file3 = new File(cacheFile.getParentFile(), "sideload_last_refresh");
            String formattedClock = String.valueOf(((Number) clock.get()).longValue());

            FileText.writeText(file3, formattedClock);

            return verifyLicense(body, publicKey, ((Number) clock.get()).longValue(), deviceId);
         }
      }

      // Fallback path: without a key the result is false; otherwise the cached file, or null when
      // it is absent, is verified.
      if (publicKey == null) {
         data = false;
      }
      else {
         File cacheFile1;

         if (cacheFile.exists()) {
            cacheFile1 = cacheFile;
         } else {
            cacheFile1 = null;
         }
         String cacheBodyVal;

         if (cacheFile1 != null) {
            cacheBodyVal = FileText.readText(cacheFile1);
         } else {
            cacheBodyVal = null;
         }

         data = verifyLicense(cacheBodyVal, publicKey, ((Number) clock.get()).longValue(), deviceId);
      }
      return data;
   }

   /**
    * Decodes the bundled PEM public key used to check license signatures.
    */
   public static PublicKey loadPublicKey() {
      try {
         // Removes the PEM header, footer and all whitespace, then Base64-decodes the rest as an
         // X.509 key; a null decode returns null.
         if (!StringUtils2.isBlank(PUBLIC_KEY_PEM)) {
            String body = StringUtils2.replace(StringUtils2.replace(PUBLIC_KEY_PEM, "-----BEGIN PUBLIC KEY-----", ""), "-----END PUBLIC KEY-----", "");
            Pattern whitespace = Pattern.compile("\\s");
            String base64 = whitespace.matcher(body).replaceAll("");
            ByteString decoded = Base64Codec.decode(base64);
            if (decoded != null) {
               byte[] keyBytes = decoded.toByteArray();
               X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
               return KeyFactory.getInstance("RSA").generatePublic(spec);
            }
         }
         return null;
      } catch (Throwable thrown) {
         // Any failure, including a missing RSA KeyFactory or a malformed key, is rethrown
         // unchecked through sneakyThrow.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Sends the activation or refresh request and stores the outcome; on failure the cached
    * license is checked instead.
    */
   public static boolean requestLicense(File cacheFile, String code, String email, String deviceId, boolean refresh) {
      // The refresh flag only selects the endpoint; the body holds the same three fields either
      // way.
      String path = refresh ? "/v1/refresh" : "/v1/activate";
      NameValuePair[] pairs = new NameValuePair[3];

      pairs[0] = new NameValuePair("code", code);
      pairs[1] = new NameValuePair("email", email);
      pairs[2] = new NameValuePair("deviceId", deviceId);

      Map params = MapBuilder2.mapOf(pairs);
      String binaryData = gson.toJson(params);
      RequestBody requestBody = RequestBody.create(binaryData, JSON_MEDIA_TYPE);

      RequestSpec requestSpec = new RequestSpec(9);
      requestSpec.setUrl(ServerSettings.licenseServer().concat(path));
      requestSpec.setMethod("POST", requestBody);
      HttpRequest request = new HttpRequest(requestSpec);

      File parentFile = cacheFile.getParentFile();

      try {
         HttpClient client = getHttpClient();
         HttpResponse okHttpResponse = new HttpCall(client, request).execute();
         boolean isValid;
         try {
            int statusCode = okHttpResponse.code;
            String responseBody = okHttpResponse.body.readString();
            isValid = handleResponse(statusCode, responseBody, cacheFile, deviceId);

            // A successful activation saves email and code to sideload_redeem.json next to the
            // cache file; a 403 with an "invalid" error deletes that file.
            if (statusCode == 200 && isValid) {
               if (parentFile != null) {
                  File redeemFile = new File(parentFile, "sideload_redeem.json");
                  Gson gson2 = RedeemHolder.gson;
                  String jsonData = gson2.toJson(
                      new RedeemRequest(email, code)
                  );
                  FileText.writeText(redeemFile, jsonData);
               }
            } else if (statusCode == 403 && isInvalidResponse(responseBody) && parentFile != null) {
               new File(parentFile, "sideload_redeem.json").delete();
            }
         } catch (Throwable throwable) {
            // Close the response, keeping the original failure.
            kotlin.io.CloseableKt.closeFinally(okHttpResponse, throwable);
            throw throwable;
         }

         // The response is closed on both paths: here after success, and in the catch above when
         // an exception is raised.
         okHttpResponse.close();
         return isValid;
      } catch (Exception e) {
         // The request failed; fall back to the cached license below.
      }

      // Only Exceptions from the network call reach this point; Errors propagate to the caller.
      PublicKey key = loadPublicKey();
      if (key == null) {
         return false;
      }
      File fallbackFile = cacheFile.exists() ? cacheFile : null;

      String cachedJson = fallbackFile != null ?
              FileText.readText(fallbackFile) : null;

      return verifyLicense(
              cachedJson, key, ((Number) LicenseClient.clock.get()).longValue(), deviceId
      );
   }

   /**
    * Activates or refreshes the license kept in the app's files directory.
    */
   public static boolean checkLicense(Context context, String code, String email, String deviceId, boolean allowRefresh) {
      // The license cache lives in the app's files directory, and readLastRefresh and the redeem
      // file use the same directory.
      File cacheFile = new File(context.getFilesDir(), "sideload_license.json");

      return requestLicense(cacheFile, code, email, deviceId, allowRefresh);
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
