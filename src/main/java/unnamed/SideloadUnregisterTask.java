/*
 * Four-argument function whose id chooses between a license check and a license unregistration. Id
 * 0 forwards to LicenseClient.checkLicense. Every other id sends an unregister request to the
 * license server and, on HTTP 200, removes the local license and redeem files and marks the app
 * locked. The unregister path reports true only when the server returned 200 and the response
 * closed without error.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class SideloadUnregisterTask implements Function4 {
    public final int id;

    public SideloadUnregisterTask(int i) {
        this.id = i;
    }

    @Override // unnamed.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.id;
        boolean z = false;
        // The arguments here are the context, email, code and device id, in that order.
        if (i != 0) {
            Context context = (Context) obj;
            String str = (String) obj2;
            String str2 = (String) obj3;
            String str3 = (String) obj4;
            str.getClass();
            str2.getClass();
            MediaType mediaType = LicenseClient.JSON_MEDIA_TYPE;
            File file = new File(context.getFilesDir(), "sideload_license.json");
            // The JSON body takes code from the third argument, email from the second and deviceId
            // from the fourth.
            NameValuePair[] nameValuePairArr = new NameValuePair[3];
            nameValuePairArr[0] = new NameValuePair("code", str2);
            nameValuePairArr[1] = new NameValuePair("email", str);
            nameValuePairArr[2] = new NameValuePair("deviceId", str3);
            RequestBody create = RequestBody.create(LicenseClient.gson.toJson(MapBuilder2.mapOf(nameValuePairArr)), LicenseClient.JSON_MEDIA_TYPE);
            RequestSpec cloudRecordBinding = new RequestSpec(9);
            cloudRecordBinding.setUrl(ServerSettings.licenseServer().concat("/v1/unreg"));
            cloudRecordBinding.setMethod("POST", create);
            HttpRequest request = new HttpRequest(cloudRecordBinding);
            HttpResponse execute;
            try {
                // Any exception while sending returns false with no local changes.
                execute = new HttpCall(LicenseClient.getHttpClient(), request).execute();
            } catch (Exception e2) {
                return z;
            }
            boolean z2;
            try {
                z2 = execute.code == 200;
                // Only a 200 response clears local state; any other code leaves the files in place
                // and returns false.
                if (z2) {
                    file.delete();
                    AppSettings.store.setUnlocked(false);
                }
                if (z2) {
                    File parentFile = file.getParentFile();
                    if (parentFile != null) {
                        // The redeem file sits in the same directory as the license file.
                        new File(parentFile, "sideload_redeem.json").delete();
                    }
                }
            } catch (Throwable th) {
                // A failure while handling the response still closes it; an Exception then makes
                // the result false, while an Error propagates.
                try {
                    kotlin.io.CloseableKt.closeFinally(execute, th);
                    throw th;
                } catch (Exception e) {
                    return z;
                }
            }
            try {
                execute.close();
                z = z2;
            } catch (Exception e) {
                // a failed close reports the request as failed
            }
            return z;
        } else {
            Context context2 = (Context) obj;
            String str4 = (String) obj2;
            String str5 = (String) obj3;
            String str6 = (String) obj4;
            str4.getClass();
            str5.getClass();
            // The third argument is passed before the second, with false as the last argument.
            return LicenseClient.checkLicense(context2, str5, str4, str6, false);
        }
    }
}
