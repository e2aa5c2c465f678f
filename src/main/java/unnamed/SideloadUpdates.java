/*
 * Checks a server manifest for a newer build and tells the user about it. fetchLatestInfo
 * downloads and parses the manifest with a shared HttpClient, then adds the download size from a
 * HEAD request in fetchContentLength. notifySideloadUpdate takes the resulting AvailableState and
 * either shows a dialog in a live activity or posts a system notification once per version.
 * getSignatureDigests hashes the package's signing certificates. Checked failures in these methods
 * are rethrown undeclared through sneakyThrow.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.os.Handler;

import com.selritor.loginputandroid.MainActivity;
import com.selritor.loginputandroid.R;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public abstract class SideloadUpdates {
	
	/**
	 * Built by getHttpClient on first use, then reused by both request methods here.
	 */
	public static HttpClient httpClient;
	
	public static final ValueSupplier mainHandlerFactory = new ValueSupplier(0);
	
	public static HttpCall call;
	
	public static final ExecutorService executor;
	
	public static final LazyValue mainHandler;
	
	static {
		// A single worker thread, so tasks submitted here run one at a time in submission order.
		ExecutorService service = Executors.newSingleThreadExecutor();
		executor = service;
		mainHandler = new LazyValue(new ValueSupplier(1)::get);
	}
	
	// Hex SHA-256 digests of the package's signing certificates.
	public static final Set getSignatureDigests(PackageInfo info) {
		try {
			Signature[] signatures;
			// From API 28 the certificates come from signingInfo, and before that from the
			// signatures array; a missing source yields an empty set.
			if (Build.VERSION.SDK_INT >= 28) {
				SigningInfo signingInfo = info.signingInfo;
				if (signingInfo == null) {
					return java.util.Collections.EMPTY_SET;
				}

				Signature[] signers;
				// With several signers the current signer set is hashed; with one, the whole
				// signing history is, so older certificates of a rotated key are included.
				if (signingInfo.hasMultipleSigners()) {
					signers = signingInfo.getApkContentsSigners();
				} else {
					signers = signingInfo.getSigningCertificateHistory();
				}

				signatures = signers;
			} else {
				signatures = info.signatures;
			}

			if (signatures != null) {
				MessageDigest digest = MessageDigest.getInstance("SHA-256");
				ArrayList digests = new ArrayList(signatures.length);
				int count = signatures.length;

				for (int i = 0; i < count; ++i) {
					Signature signature = signatures[i];
					// One MessageDigest is reused for every certificate, so it is reset before
					// each hash.
					digest.reset();
					byte[] hash = digest.digest(signature.toByteArray());
					String hex = ArrayUtils.joinToString(hash, "", new SideloadTaskRouter(18), 30);
					digests.add(hex);
				}

				// Collecting into a set drops duplicates, so two identical certificates give one
				// digest.
				return kotlin.collections.CollectionsKt.toSet(digests);
			} else {
				return java.util.Collections.EMPTY_SET;
			}
		} catch (Throwable thrown) {
			// Any failure, checked or not, is rethrown unchanged without a throws clause.
			throw sneakyThrow(thrown);
		}
	}
	
	public static final HttpClient getHttpClient() {
		HttpClient client;
		// Built on the first call with a 15 s connect timeout and a 5 min read timeout.
		if ((client = SideloadUpdates.httpClient) == null) {
			ClientBuilder builder = new ClientBuilder();
			builder.connectTimeoutMillis = TimeUtil.durationMillis(15L, TimeUnit.SECONDS);
			builder.readTimeoutMillis = TimeUtil.durationMillis(5L, TimeUnit.MINUTES);
			return httpClient = new HttpClient(builder);
		} else {
			return client;
		}
	}
	
	public static final UpdateState fetchLatestInfo() {
		try {
			RequestSpec builder = new RequestSpec(9);
			builder.url(ServerSettings.updateManifestUrl());
			builder.method("GET", null);
			HttpRequest request = new HttpRequest(builder);
			
			HttpResponse response;
			try {
				HttpClient client = getHttpClient();
				// A failure to execute the request yields null, meaning no answer, which callers
				// must tell apart from UpToDateState.
				response = (new HttpCall(client, request)).execute();
			} catch (Exception e) {
				return null;
			}
			
			UpdateState state;
			try {
				// A non-success status, or a body UpdateInfoParser turns into null, also yields
				// null.
				UpdateManifest info = response.successful ? UpdateInfoParser.parse(response.body.string()) : null;
				if (info == null) {
					state = null;
				} else {
					// Only builds above 4796 are offered as an update.
					state = info.versionCode > 4796 ? new AvailableState(info) : UpToDateState.INSTANCE;
				}
			} catch (Throwable ex) {
				// closeFinally closes the response with the parse failure attached. The failure is
				// then rethrown, caught as an Exception and turned into null, while an Error
				// passes on to the outer handler.
				try {
					kotlin.io.CloseableKt.closeFinally(response, ex);
					throw ex;
				} catch (Exception e) {
					return null;
				}
			}
			
			// The manifest response is closed before the HEAD request for the size, so at most one
			// response is open at a time.
			try {
				response.close();
				if (state instanceof AvailableState) {
					long size = fetchContentLength(((AvailableState) state).manifest.url);
					// A size of 0 means unknown, and the state is returned as parsed. Otherwise a
					// copy of the manifest is built with the measured size, e.g. 31457280 bytes.
					if (size > 0L) {
						UpdateManifest info = ((AvailableState) state).manifest;
						UpdateManifest sized = new UpdateManifest(info.versionCode, info.versionName, info.url, info.sha256, size);
						return new AvailableState(sized);
					}
				}
				return state;
			} catch (Exception e) {
				// A failure while closing or sizing yields null, even though the manifest itself
				// was read.
				return null;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	public static final Handler getMainHandler() {
		return (Handler) mainHandler.getValue();
	}
	
	// Download size from Content-Length, falling back to the body length; 0 if unknown.
	public static final long fetchContentLength(String url) {
		RequestSpec builder = new RequestSpec(9);
		builder.url(url);
		builder.method("HEAD", null);
		HttpRequest request = new HttpRequest(builder);
		
		HttpResponse response;
		try {
			HttpClient client = getHttpClient();
			response = (new HttpCall(client, request)).execute();
		} catch (Exception e) {
			return 0L;
		}

		long length;
		try {
			if (!response.successful) {
				length = 0L;
			} else {
				String header = response.headers.get("Content-Length");
				// The header must parse to a positive number. A missing, non-numeric or zero value
				// falls back to the body's own length.
				Long parsed = header != null ? NumberParser.parseLong(header) : null;
				if (parsed != null && parsed.longValue() > 0L) {
					length = parsed.longValue();
				} else {
					long bodyLength = response.body.contentLength();
					// A negative or zero body length becomes 0.
					length = bodyLength > 0L ? bodyLength : 0L;
				}
			}
		} catch (Throwable ex) {
			try {
				kotlin.io.CloseableKt.closeFinally(response, ex);
				throw ex;
			} catch (Exception e) {
				return 0L;
			}
		}

		try {
			// If closing fails, the measured length is dropped and 0 is returned.
			response.close();
			return length;
		} catch (Exception e) {
			return 0L;
		}
	}
	
	public static final boolean isActivityGone(BaseActivity activity) {
		return activity.isFinishing() || activity.isDestroyed();
	}
	
	public static final void notifySideloadUpdate(Context context, AvailableState state) {
		UpdateManifest info = state.manifest;
		BaseActivity activity;
		if (context instanceof BaseActivity) {
			activity = (BaseActivity) context;
		} else {
			activity = null;
		}
		
		// A live activity gets a dialog. An activity that is finishing or destroyed gets nothing,
		// and any other Context falls through to the notification path.
		if (activity != null && !isActivityGone(activity)) {
			showUpdateDialog(activity, info);
		} else {
			if (activity == null) {
				int versionCode = info.versionCode;
				com.google.gson.Gson format = UpdateInfoParser.format;
				File stampFile = new File(context.getFilesDir(), "sideload_update_last_notified");
				// The last notified version code is kept as plain text. A missing or unparsable
				// file counts as 0, so any positive version is then notified.
				File lastFile = stampFile.exists() ? stampFile : null;
				int lastNotified = 0;
				if (lastFile != null) {
					Integer parsed = NumberParser.parseInt(StringUtils2.trim(FileText.readText(lastFile)).toString());
					if (parsed != null) {
						lastNotified = parsed;
					}
				}

				// Example: a stored 4801 suppresses a manifest with 4801 but lets 4802 through,
				// after which 4802 is stored.
				if (versionCode > lastNotified) {
					int sdk = Build.VERSION.SDK_INT;
					// From API 33, posting needs the POST_NOTIFICATIONS grant. Without it nothing
					// is shown and the stamp is not written, so a later call tries again.
					if (sdk < 33 || context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0) {
						NotificationManager manager = (NotificationManager) context.getSystemService("notification");
						// Notification channels exist only from API 26.
						if (sdk >= 26) {
							String title = context.getString(R.string.sideload_update_notification_title);
							NotificationChannel channel = new NotificationChannel("sideload_updates", title, 3);
							manager.createNotificationChannel(channel);
						}

						// Tapping the notification opens MainActivity with the
						// sideload_review_update extra set to true.
						Intent intent = new Intent(context, MainActivity.class).addFlags(805306368)
								.putExtra("sideload_review_update", true);
						PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 67108864 | 134217728);
						NotificationBuilder builder = new NotificationBuilder(context, "sideload_updates");
						Notification notification = builder.notification;
						notification.icon = R.mipmap.ic_launcher;
						builder.contentTitle = NotificationBuilder.limitLength(context.getString(R.string.sideload_update_notification_title));
						builder.contentText = NotificationBuilder.limitLength(context.getString(R.string.sideload_update_notification_text, info.versionName));
						builder.contentIntent = pendingIntent;
						notification.flags |= 16;
						// The fixed id means a newer notification replaces one that is still
						// showing.
						manager.notify(4800, builder.build());
						// Remember the announced version so it is only notified once.
						FileText.writeText(new File(context.getFilesDir(), "sideload_update_last_notified"), String.valueOf(versionCode));
					}
				}
			}

		}
	}
	
	public static final void showUpdateDialog(BaseActivity activity, UpdateManifest info) {
		com.google.gson.Gson format = UpdateInfoParser.format;
		long size = info.sizeBytes;
		String sizeText;
		// A size of 0 or less, as left by an unknown length, is shown as a dash.
		if (size <= 0L) {
			sizeText = "\u2014";
		} else {
			// Bytes are divided by 1048576 and printed with one decimal in a US locale: 5242880
			// bytes gives "5.0 MB".
			sizeText = String.format(Locale.US, "%.1f MB", Arrays.copyOf(new Object[]{((double) size / 1048576.0)}, 1));
		}

		String message = activity.getString(R.string.sideload_update_available, info.versionName, info.versionCode, sizeText);
		AlertDialogBuilder builder = new AlertDialogBuilder(activity);
		((AlertParams) builder.params).message = message;
		// The download button hands the manifest to DialogActionListener; the later button has no
		// action of its own.
		builder.setPositiveButton(R.string.sideload_update_download, new DialogActionListener(activity, 11, info));
		builder.setNegativeButton(R.string.sideload_update_later, null);
		builder.show();
	}

	/**
	 * T is inferred at each call site, so checked exceptions escape undeclared. The method never
	 * returns, and its return type lets callers write throw sneakyThrow(...) so the compiler
	 * treats the path as ended.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
