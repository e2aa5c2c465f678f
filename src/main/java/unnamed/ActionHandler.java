package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.OpenableColumns;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.internal.CheckableImageButton;
import com.selritor.loginputandroid.R;
import com.selritor.loginputandroid.ui.tab1.SubscriptionFragment;
import com.selritor.loginputandroid.ui.tab2.ExtendedDictFragment;
import com.selritor.loginputandroid.ui.tab2.InputModeSettings;
import com.selritor.loginputandroid.ui.tab4.CloudBrowserFragment;

import org.json.JSONObject;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class ActionHandler
        implements ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener, ValueSupplier1, ContentCommitter,
        Transport, PurchaseAcknowledger, ValueSupplier3, IconDescriptionListener, android.os.CancellationSignal.OnCancelListener {

    public final int kind;
    public final Object target;

    public ActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 5: {
                // ExtendedDictFragment file picker import.
                //noinspection ConstantConditions
                ExtendedDictFragment fragment = (ExtendedDictFragment) target;
                Uri selectedUri = (Uri) result;

                if (selectedUri != null) {
                    Context fragmentContext = fragment.requireContext();
                    Context appContext = fragmentContext.getApplicationContext();

                    String fileName = "";
                    try {
                        Cursor cursor = fragmentContext.getContentResolver().query(
                                selectedUri, null, null, null, null);
                        if (cursor != null) {
                            try {
                                int nameIndex = cursor.getColumnIndex(
                                        OpenableColumns.DISPLAY_NAME);
                                if (nameIndex >= 0 && cursor.moveToFirst()) {
                                    String name = cursor.getString(nameIndex);
                                    if (name != null) {
                                        fileName = name;
                                    }
                                }
                            } finally {
                                try {
                                    cursor.close();
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    if (StringHelpers.isBlank(fileName)) {
                        String path = selectedUri.getLastPathSegment();
                        if (path != null) {
                            fileName = StringHelpers.substringAfterLast(path, '/');
                        } else {
                            fileName = "pack.txt";
                        }
                    }

                    String safeName = StringHelpers.removeSuffix(fileName, ".txt");
                    safeName = StringHelpers.removeSuffix(safeName, ".TXT");
                    safeName = StringHelpers.trim(
                            StringHelpers.isBlank(safeName) ? "pack" : safeName).toString();

                    // Path traversal protection.
                    if (safeName.length() == 0
                            || StringHelpers.containsChar(safeName, '\u0000')
                            || safeName.equals(".")
                            || safeName.equals("..")
                            || StringHelpers.containsChar(safeName, '/')
                            || StringHelpers.containsChar(safeName, '\\')
                            || StringHelpers.containsText(safeName, "..", false)) {
                        safeName = null;
                    }

                    if (safeName == null) {
                        Toast.makeText(fragmentContext,
                                R.string.extended_dict_import_failed, Toast.LENGTH_SHORT).show();
                    } else {
                        LifecycleCoroutineScope lifecycleScope =
                                LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner());
                        CoroutineDispatcher lMain = Dispatchers.getMain();
                        CoroutineLaunchers.launch(lifecycleScope, Dispatchers.getIO(),
                                new DictImportTask(appContext, safeName, selectedUri, fragment, null), 2);
                    }
                }
                break;
            }
            default: {
                // InputModeSettings import plan.
                //noinspection ConstantConditions
                InputModeSettings inputModeSettings = (InputModeSettings) target;
                ActivityResult activityResult = (ActivityResult) result;

                if (activityResult.getResultCode() == -1 && activityResult.getData() != null) {
                    Uri uri = activityResult.getData().getData();
                    if (uri != null) {
                        try {
                            Context context = inputModeSettings.requireContext();
                            InputStream inputStream =
                                    context.getContentResolver().openInputStream(uri);
                            String fileName = "";
                            Cursor cursor = context.getContentResolver().query(
                                    uri, null, null, null, null);
                            if (cursor != null) {
                                try {
                                    int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                                    cursor.moveToFirst();
                                    fileName = cursor.getString(nameIndex);
                                } catch (Throwable e) {
                                    CloseableUtils.closeFinally(cursor, e);
                                    throw e;
                                }
                                cursor.close();
                            }

                            if (StringSuffixes.endsWith(fileName, ".plist", false)) {
                                File internalDir = context.getFilesDir();
                                DictionaryResource shuangpinPlan = DictionaryResource.SHUANGPIN;
                                File dir = new File(internalDir, "ShuangpinPlan");
                                if (!dir.exists()) {
                                    dir.mkdirs();
                                }

                                String destFileName = StringHelpers.removeSuffix(fileName, ".plist");

                                if (StringSuffixes.endsWith(destFileName, "_rev", false)) {
                                    String invalidNameMessage =
                                            inputModeSettings.getString(R.string.plan_name_invalid_chars);
                                    Toast.makeText(context, invalidNameMessage,
                                            Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                if (InputSchemeStore.getBuiltInNames(shuangpinPlan).contains(destFileName)) {
                                    String conflictMessage =
                                            inputModeSettings.getString(R.string.plan_name_builtin_conflict);
                                    Toast.makeText(context, conflictMessage,
                                            Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                File destFile = new File(
                                        new File(context.getFilesDir(), "ShuangpinPlan"),
                                        destFileName + ".plist");

                                if (!isInsideDirectory(dir, destFile)) {
                                    String invalidNameMessage =
                                            inputModeSettings.getString(R.string.plan_name_invalid_chars);
                                    Toast.makeText(context, invalidNameMessage,
                                            Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                if (destFile.exists()) {
                                    String existsMessage =
                                            inputModeSettings.getString(R.string.file_already_exists);
                                    Toast.makeText(context, existsMessage,
                                            Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                if (inputStream != null) {
                                    try {
                                        FileOutputStream outputStream = new FileOutputStream(destFile);
                                        try {
                                            IoHelpers.copyStream(inputStream, outputStream);
                                        } catch (Throwable e) {
                                            CloseableUtils.closeFinally(outputStream, e);
                                            throw e;
                                        }
                                        outputStream.close();
                                    } catch (Throwable e) {
                                        CloseableUtils.closeFinally(inputStream, e);
                                        throw e;
                                    }
                                    inputStream.close();
                                }

                                String successMessage =
                                        inputModeSettings.getString(R.string.file_imported_successfully);
                                Toast.makeText(context, successMessage,
                                        Toast.LENGTH_SHORT).show();
                                inputModeSettings.refreshState();
                            } else if (StringSuffixes.endsWith(fileName, ".txt", false)) {
                                DictionaryResource key = inputModeSettings.codeTableMode
                                        ? DictionaryResource.CODE_TABLE : DictionaryResource.ASSIST;

                                String extension = key.extension;
                                String directoryName = key.fileName;

                                File internalDir = context.getFilesDir();
                                File dir = new File(internalDir, directoryName);
                                if (!dir.exists()) {
                                    dir.mkdirs();
                                }

                                String fileNameWithoutExtension = StringHelpers.removeSuffix(
                                        fileName, "." + extension);

                                File file = new File(
                                        new File(context.getFilesDir(), directoryName),
                                        fileNameWithoutExtension + "." + extension);

                                if (!isInsideDirectory(dir, file)) {
                                    String invalidNameMessage =
                                            inputModeSettings.getString(R.string.plan_name_invalid_chars);
                                    Toast.makeText(context, invalidNameMessage,
                                            Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                if (file.exists()) {
                                    String existsMessage =
                                            inputModeSettings.getString(R.string.file_already_exists);
                                    Toast.makeText(context, existsMessage,
                                            Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                if (inputStream != null) {
                                    try {
                                        FileOutputStream outputStream = new FileOutputStream(file);
                                        try {
                                            IoHelpers.copyStream(inputStream, outputStream);
                                        } catch (Throwable e) {
                                            CloseableUtils.closeFinally(outputStream, e);
                                            throw e;
                                        }
                                        outputStream.close();
                                    } catch (Throwable e) {
                                        CloseableUtils.closeFinally(inputStream, e);
                                        throw e;
                                    }
                                    inputStream.close();
                                }

                                String successMessage =
                                        inputModeSettings.getString(R.string.file_imported_successfully);
                                Toast.makeText(context, successMessage,
                                        Toast.LENGTH_SHORT).show();
                                inputModeSettings.refreshState();
                            } else {
                                Toast.makeText(context,
                                        "Only .plist and .txt files are supported",
                                        Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            String errorMessage = "Error importing plan: " + e.getMessage();
                            IoHelpers.logMessage(errorMessage);
                            Toast.makeText(inputModeSettings.requireContext(),
                                    errorMessage, Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onRefresh() {
        switch (kind) {
            case 2: {
                //noinspection ConstantConditions
                CloudBrowserFragment fragment = (CloudBrowserFragment) target;
                LinkedHashMap map = CloudBrowserFragment.recordCache;
                fragment.loadRecords(true);
                break;
            }
            default: {
                //noinspection ConstantConditions
                SubscriptionFragment fragment = (SubscriptionFragment) target;
                fragment.refreshLicense(true);
                break;
            }
        }
    }

    @Override
    public Object get() {
        switch (kind) {
            case 15: {
                //noinspection ConstantConditions
                EventStore self = (EventStore) ((StoreHolder) target).store;
                EventStore dropTable = self;

                SQLiteDatabase db = dropTable.getDatabase();
                db.beginTransaction();
                try {
                    db.compileStatement("DELETE FROM log_event_dropped").execute();
                    long now = dropTable.clock.getTime();
                    SQLiteStatement updateStmt = db.compileStatement(
                            "UPDATE global_log_event_state SET last_metrics_upload_ms="
                                    + now);
                    updateStmt.execute();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return null;
            }
            default: {
                //noinspection ConstantConditions
                StoreScheduler instruction = (StoreScheduler) target;
                Iterable studyList = (Iterable) ((EventStore) instruction.store)
                        .inTransaction(new PendingContextsQuery(0));

                Iterator iterator = studyList.iterator();
                while (iterator.hasNext()) {
                    EventContext study = (EventContext) iterator.next();
                    WorkScheduler slot = (WorkScheduler) instruction.scheduler;
                    slot.schedule(study, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public void applyDescription() {
        //noinspection ConstantConditions
        IconFieldLayout textField = (IconFieldLayout) target;
        CheckableImageButton endIconView = textField.endIconView;
        ArrayConverter.updateIconDescription(endIconView, textField.iconTint,
                endIconView.getContentDescription());
    }

    @Override
    public Object createInstance() {
        switch (kind) {
            case 3: {
                //noinspection ConstantConditions
                Constructor constructor = (Constructor) target;
                try {
                    Object instance = constructor.newInstance((Object[]) null);
                    return instance;
                } catch (InstantiationException e) {
                    String constructorName = ReflectionHelpers.describeConstructor(constructor);
                    throw new RuntimeException(
                            "Failed to invoke constructor '" + constructorName + "' with no args",
                            e);
                } catch (InvocationTargetException e) {
                    String constructorName = ReflectionHelpers.describeConstructor(constructor);
                    ExceptionHelpers.reportFailure(
                            "Failed to invoke constructor '"
                                    + constructorName
                                    + "' with no args",
                            e.getCause());
                    return null;
                } catch (IllegalAccessException e) {
                    ReflectionAccessor logger = ReflectionHelpers.accessor;
                    ExceptionHelpers.reportFailure(
                            "Unexpected IllegalAccessException occurred (Gson 2.14.0). "
                                    + "Certain ReflectionAccessFilter features require Java >= 9 "
                                    + "to work correctly. If you are not using "
                                    + "ReflectionAccessFilter, report this to the Gson maintainers.",
                            e);
                    return null;
                }
            }
            default: {
                //noinspection ConstantConditions
                Class<?> type = (Class<?>) target;
                try {
                    return ObjectAllocator.INSTANCE.allocateInstance(type);
                } catch (Exception e) {
                    throw new RuntimeException(
                            "Unable to create instance of "
                                    + type
                                    + ". Registering an InstanceCreator or a TypeAdapter for this"
                                    + " type, or adding a no-args constructor may fix this"
                                    + " problem.",
                            e);
                }
            }
        }
    }

    public SendResponse send(TransportRequest request) throws IOException {
        //noinspection ConstantConditions
        CctBackend cctTransport = (CctBackend) target;
        URL url = (URL) request.first;
        String logTagString = "CctTransportBackend";
        String logTag = AppUtils.buildLogTag(logTagString);
        if (Log.isLoggable(logTag, 4)) {
            Log.i(logTag, String.format("Making request to: %s", url));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();

        connection.setConnectTimeout(30000);
        connection.setReadTimeout(130000);
        connection.setDoOutput(true);
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");

        connection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");

        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");

        String apiKey = (String) request.third;
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }

        try {
            OutputStream outputStream = connection.getOutputStream();
            try {
                GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream);

                try {
                    ModuleMap moduleMap = cctTransport.encoderConfig;
                    LogBatch batchedLogRequest =
                            (LogBatch) request.second;
                    BufferedWriter writer = new BufferedWriter(
                            new OutputStreamWriter(gzipOutputStream));
                    EncoderConfig config = (EncoderConfig) moduleMap.payload;
                    JsonEncoderContext encoderContext = new JsonEncoderContext(writer,
                            config.objectEncoders, config.valueEncoders, config.defaultEncoder,
                            config.skipNulls);
                    encoderContext.encode(batchedLogRequest);
                    encoderContext.finish();
                    encoderContext.jsonWriter.flush();
                } catch (Throwable e) {
                    try {
                        gzipOutputStream.close();
                    } catch (Throwable inner) {
                        e.addSuppressed(inner);
                    }
                    throw e;
                }

                gzipOutputStream.close();
            } catch (Throwable e) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable inner) {
                        e.addSuppressed(inner);
                    }
                }
                throw e;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            String tag = "CctTransportBackend";
            String message = "Couldn't open connection, returning with 500";
            AppUtils.logError(tag, message, e);
            return new SendResponse(500, null, 0L);
        } catch (EncoderFailure | IOException e) {
            String tag = "CctTransportBackend";
            String message = "Couldn't encode request, returning with 400";
            AppUtils.logError(tag, message, e);
            return new SendResponse(400, null, 0L);
        }

        int statusCode = connection.getResponseCode();
        String statusTag = "CctTransportBackend";
        String statusTagFormatted = AppUtils.buildLogTag(statusTag);
        if (Log.isLoggable(statusTagFormatted, 4)) {
            Log.i(statusTagFormatted,
                    String.format("Status Code: %d", statusCode));
        }
        String contentType = connection.getHeaderField("Content-Type");
        String contentTypeLogTag = "CctTransportBackend";
        String contentTypeFormat = "Content-Type: %s";
        AppUtils.logDebug(contentType, contentTypeLogTag, contentTypeFormat);

        String contentEncodingLogTag = "CctTransportBackend";
        String contentEncodingFormat = "Content-Encoding: %s";
        String contentEncoding =
                connection.getHeaderField("Content-Encoding");
        AppUtils.logDebug(contentEncoding,
                contentEncodingLogTag, contentEncodingFormat);

        if (statusCode == 302 || statusCode == 301 || statusCode == 307) {
            URL redirectedUrl =
                    new URL(connection.getHeaderField("Location"));
            return new SendResponse(statusCode, redirectedUrl, 0L);
        } else if (statusCode != 200) {
            return new SendResponse(statusCode, null, 0L);
        } else {
            InputStream inputStream = connection.getInputStream();
            SendResponse response;
            try {
                InputStream responseStream;
                String headerField = connection.getHeaderField("Content-Encoding");
                String gzipEncoding = "gzip";
                if (gzipEncoding.equals(headerField)) {
                    responseStream = new GZIPInputStream(inputStream);
                } else {
                    responseStream = inputStream;
                }

                try {
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(responseStream));
                    long nextRequestWaitMillis =
                            ResponseParser.parse(reader).nextRequestWaitMillis;
                    response = new SendResponse(statusCode, null, nextRequestWaitMillis);
                } catch (Throwable e) {
                    if (responseStream != null) {
                        try {
                            responseStream.close();
                        } catch (Throwable inner) {
                            e.addSuppressed(inner);
                        }
                    }
                    throw e;
                }
                if (responseStream != null) {
                    responseStream.close();
                }
            } catch (Throwable e) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable inner) {
                        e.addSuppressed(inner);
                    }
                }
                throw e;
            }
            if (inputStream != null) {
                inputStream.close();
            }
            return response;
        }
    }

    public boolean commitContent(ModuleMap inputConnection, int flags, Bundle opts) {
        //noinspection ConstantConditions
        EditorView view = (EditorView) target;
        if (Build.VERSION.SDK_INT >= 25) {
            if ((flags & 1) != 0) {
                try {
                    ((ContentInfoSource) inputConnection.payload).requestPermission();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat",
                            "Can't insert content from IME; requestPermission() failed", e);
                    return false;
                }
                Parcelable contentInfo =
                        (Parcelable) ((ContentInfoSource) inputConnection.payload).unwrap();
                if (opts == null) {
                    opts = new Bundle();
                } else {
                    opts = new Bundle(opts);
                }
                opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO",
                        contentInfo);
            }
        }

        ContentInfoSource contentSource = (ContentInfoSource) inputConnection.payload;
        ClipData clipData = new ClipData(
                contentSource.getDescription(),
                new ClipData.Item(contentSource.getContentUri()));
        // The library's builder picks the platform or the compat form by SDK itself.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, 2);
        builder.setLinkUri(contentSource.getLinkUri());
        builder.setExtras(opts);
        return ViewCompat.performReceiveContent(view, builder.build()) == null;
    }

    public void acknowledgePurchases(BillingResponse billingResult, List purchasesList) {
        //noinspection ConstantConditions
        PurchaseHandler handler = (PurchaseHandler) target;
        if (billingResult.responseCode != 0) {
            return;
        }

        ArrayList copy = new ArrayList();
        for (Object o1 : purchasesList) {
            Purchase purchase = (Purchase) o1;
            if (purchase.getPurchaseState() != 1) {
                continue;
            }

            JSONObject extras = purchase.originalJson;
            boolean hasAcknowledged = extras.optBoolean("acknowledged", true);
            if (hasAcknowledged) {
                continue;
            }
            copy.add(o1);
        }

        Iterator iterator = copy.iterator();
        while (iterator.hasNext()) {
            Purchase purchase = (Purchase) iterator.next();
            handler.acknowledge(purchase);
        }
    }

    @Override
    public void onCancel() {
        //noinspection ConstantConditions
        ((Canceller) target).cancel();
    }

    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        String basePath = dir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        return filePath.startsWith(basePath + File.separator);
    }
}
