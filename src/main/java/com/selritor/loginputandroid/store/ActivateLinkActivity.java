package com.selritor.loginputandroid.store;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.selritor.loginputandroid.MainActivity;

import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;

import unnamed.ActivationTask;
import unnamed.BaseActivity;
import unnamed.FailureResult;
import unnamed.Intrinsics;
import unnamed.MapBuilder2;
import unnamed.NameValuePair;
import unnamed.StringUtils2;

public final class ActivateLinkActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        try {
            NameValuePair credentials;
            super.onCreate(bundle);
            Intent intent = getIntent();
            if (intent == null) {
                credentials = null;
            } else {
                String dataString;
                dataString = intent.getDataString();
                if (dataString == null) {
                    credentials = null;
                } else {
                    Object uri;
                    try {
                        uri = new URI(dataString);
                    } catch (Throwable e) {
                        // A malformed URI does not throw here: the failure is wrapped, then
                        // treated as no URI on the next line, so the link falls through to
                        // MainActivity.
                        uri = new FailureResult(e);
                    }
                    URI uri2 = (URI) (uri instanceof FailureResult ? null : uri);
                    // The custom-scheme form checks only scheme and host, while the https form
                    // must match scheme, host and path exactly. Anything else leaves credentials
                    // null.
                    if (uri2 == null || !((Intrinsics.areEqual(uri2.getScheme(), "loginputandroid") && Intrinsics.areEqual(uri2.getHost(), "activate")) || (Intrinsics.areEqual(uri2.getScheme(), "https") && Intrinsics.areEqual(uri2.getHost(), "") && Intrinsics.areEqual(uri2.getPath(), "/loginputandroid/activate")))) {
                        credentials = null;
                    } else {
                        String rawQuery = uri2.getRawQuery();
                        if (rawQuery == null) {
                            credentials = null;
                        } else {
                            char[] separators = new char[]{'&'};
                            Iterable list = StringUtils2.split(separators, rawQuery);
                            ArrayList arrayList = new ArrayList();
                            for (Object item : list) {
                                String string = (String) item;
                                int indexOf = StringUtils2.indexOf(string, '=', 0, 6);
                                // A part whose '=' position is 0 or less (an empty name) is
                                // dropped. Both halves are URL-decoded as UTF-8, so "+" becomes a
                                // space and "%40" becomes "@".
                                NameValuePair pair = indexOf <= 0 ? null : new NameValuePair(URLDecoder.decode(string.substring(0, indexOf), StandardCharsets.UTF_8.name()), URLDecoder.decode(string.substring(indexOf + 1), StandardCharsets.UTF_8.name()));
                                if (pair != null) {
                                    arrayList.add(pair);
                                }
                            }
                            Map them = MapBuilder2.toMap(arrayList);
                            String emailText;
                            String rawEmail = (String) them.get("email");
                            if (rawEmail == null) {
                                emailText = null;
                            } else {
                                // Trimming makes whitespace-only values count as empty; a missing
                                // key also ends up as "" on the next line.
                                emailText = StringUtils2.trim(rawEmail).toString();
                            }
                            String emailValue = emailText == null ? "" : emailText;

                            String codeText;
                            String rawCode = (String) them.get("code");
                            if (rawCode == null) {
                                codeText = null;
                            } else {
                                codeText = StringUtils2.trim(rawCode).toString();
                            }
                            String codeValue = codeText == null ? "" : codeText;

                            // Both fields are required: a link carrying only "email=a%40b.c"
                            // yields no credentials, and the user lands on MainActivity instead.
                            if (emailValue.length() == 0 || codeValue.length() == 0) {
                                credentials = null;
                            } else {
                                credentials = new NameValuePair(emailValue, codeValue);
                            }
                        }
                    }
                }
            }
            if (credentials == null) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                Context applicationContext = getApplicationContext();
                ContentResolver contentResolver = getContentResolver();
                // A null Android ID is passed to the task as an empty string.
                String androidId = Settings.Secure.getString(contentResolver, "android_id");
                // Activation work runs off the main thread. This activity is not finished here and
                // is handed to the task instead.
                new Thread(new ActivationTask(applicationContext, credentials, androidId == null ? "" : androidId, this, 0)).start();
            }
        } catch (Throwable throwable) {
            // Any failure in onCreate, including one from super.onCreate, reaches the caller as
            // the same Throwable object.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from URLDecoder) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
