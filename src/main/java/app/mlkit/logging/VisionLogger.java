/*
 * Builds image-event log records and sends them. The constructor captures the package name and app
 * id and submits two background lookups that produce language strings. logImageEvent rate-limits
 * per ErrorLayoutBinding, turns FrameMetadata into an ImageInfo inside a fresh LogEventRecord and
 * picks a language string. It then queues a LogEventTask on the background executor. logEvent
 * fills an EventInfo with package, app id, device languages, session id and dynamite version, then
 * passes the builder to zzjsLogger. Device language tags are computed once and shared by all
 * instances.
 */
package app.mlkit.logging;

import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import app.mlkit.common.ModuleInfoLookup;
import app.mlkit.tasks.LanguageProvider;
import app.mlkit.tasks.MlkitUtils;
import app.mlkit.tasks.TaskExecutors;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.mlkit_vision_common.zzjs;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class VisionLogger {
    // Cached device language tags
    @Nullable
    private static ImmutableList cachedLanguages;
    public static final int defaultFlags;
    private final String packageName;
    private final String appId;
    private final LanguageProvider languageProvider;
    private final zzjs zzjsLogger;
    /**
     * Holds the last logging time per ErrorLayoutBinding, in elapsedRealtime milliseconds, in a
     * plain HashMap with no locking.
     */
    private final Map lastLogTimes = new HashMap();
    private final String apiKey;
    private final Task remoteTask;
    private final Task localTask;
    private final int dynamiteVersion;
    private final Map loggedKeys = new HashMap();
    private final static ImmutableMap moduleNames;

    public VisionLogger(Context context, LanguageProvider languageProvider, zzjs zzjsLogger, String apiKey) {
        this.packageName = context.getPackageName();
        this.appId = MlkitUtils.getAppId(context);
        this.languageProvider = languageProvider;
        this.zzjsLogger = zzjsLogger;
        this.apiKey = apiKey;
        // Both tasks are submitted at construction. Later reads use getResult only when t() is
        // true, and otherwise fall back to ModuleInfoLookup or languageProvider.getLanguage().
        this.remoteTask = TaskExecutors.instance().submit(new RemoteLanguageCallable(apiKey));
        this.localTask = TaskExecutors.instance().submit(languageProvider::getLanguage);
        // Only an apiKey listed in moduleNames gets a DynamiteModule.c result under its mapped
        // module name; any other key gives -1.
        this.dynamiteVersion = moduleNames.containsKey(apiKey) ? DynamiteModule.c(context, (String) moduleNames.get(apiKey)) : -1;

    }

    /**
     * The source is set before the session id is read, and a new EventInfo replaces whatever the
     * builder held. The schema version is fixed at 10, and str becomes the module version.
     */
    final void logEvent(LogEventBuilder logEventBuilder, ErrorLayoutBinding errorLayoutBinding, String str) {
        logEventBuilder.setSource(errorLayoutBinding);
        String sessionId = logEventBuilder.getSessionId();
        EventInfo eventInfo = new EventInfo();
        eventInfo.setPackageName(this.packageName);
        eventInfo.setAppId(this.appId);
        eventInfo.setLanguages(getLanguages());
        eventInfo.setLoggingEnabled(Boolean.valueOf(true));
        eventInfo.setSessionId(sessionId);
        eventInfo.setModuleVersion(str);
        // The local task's result is used only when t() is true; otherwise
        // languageProvider.getLanguage() is called on this thread.
        eventInfo.setLanguage(this.localTask.t() ? (String) this.localTask.getResult() : this.languageProvider.getLanguage());
        eventInfo.setSchemaVersion(10);
        eventInfo.setDynamiteVersion(this.dynamiteVersion);
        logEventBuilder.setEventInfo(eventInfo);
        this.zzjsLogger.a(logEventBuilder);
    }

    @NonNull
    private static synchronized ImmutableList getLanguages() {
        ImmutableList immutableList = cachedLanguages;
        if (immutableList != null) {
            return immutableList;
        } else {
            LocaleListCompat locales = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
            LanguageListBuilder languageList = new LanguageListBuilder();
            for (int i = 0; i < locales.size(); i++) {
                languageList.add(MlkitUtils.toLanguageTag(locales.get(i)));
            }
            ImmutableList d = languageList.build();
            cachedLanguages = d;
            return d;
        }
    }

    @WorkerThread
    public final void logImageEvent(FrameMetadata imageFrameMetaData, ErrorLayoutBinding errorLayoutBinding) {
        final String language;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Each event type is logged at most once every 30 seconds
        if (this.lastLogTimes.get(errorLayoutBinding) == null || elapsedRealtime - ((Long) this.lastLogTimes.get(errorLayoutBinding)).longValue() > TimeUnit.SECONDS.toMillis(30)) {
            // The time is recorded before any building, so a call that fails later still blocks
            // this binding for the next 30 seconds.
            this.lastLogTimes.put(errorLayoutBinding, Long.valueOf(elapsedRealtime));
            int format = imageFrameMetaData.format;
            int imageSource = imageFrameMetaData.imageSource;
            int rotation = imageFrameMetaData.rotation;
            int width = imageFrameMetaData.width;
            int height = imageFrameMetaData.height;
            long timestamp = imageFrameMetaData.timestamp;
            int i6 = imageFrameMetaData.index;
            ImageInfoBuilder z = new ImageInfoBuilder();
            // Format values not matched below stay UNKNOWN_FORMAT, and -1 maps to BITMAP.
            ImageFormat imageFormat2 = ImageFormat.UNKNOWN_FORMAT;
            switch (format) {
                case -1:
                    imageFormat2 = ImageFormat.BITMAP;
                    break;
                case 16:
                    imageFormat2 = ImageFormat.NV16;
                    break;
                case 17:
                    imageFormat2 = ImageFormat.NV21;
                    break;
                case 35:
                    imageFormat2 = ImageFormat.YUV_420_888;
                    break;
                case 842094169:
                    imageFormat2 = ImageFormat.YV12;
                    break;
            }
            z.setImageFormat(imageFormat2);
            // Any source value other than 1 to 4, including 0, stays ANDROID_MEDIA_IMAGE.
            ImageSource imageSource2 = ImageSource.ANDROID_MEDIA_IMAGE;
            switch (imageSource) {
                case 1:
                    imageSource2 = ImageSource.BITMAP;
                    break;
                case 2:
                    imageSource2 = ImageSource.BYTEARRAY;
                    break;
                case 3:
                    imageSource2 = ImageSource.BYTEBUFFER;
                    break;
                case 4:
                    imageSource2 = ImageSource.FILEPATH;
                    break;
            }
            z.setImageSource(imageSource2);
            z.setRotation(rotation);
            z.setWidth(width);
            z.setHeight(height);
            z.setTimestamp(timestamp);
            z.setIndex(i6);
            ImageInfo imageInfo = z.build();
            LogEventRecord mlKitLogRecord = new LogEventRecord();
            mlKitLogRecord.setImageInfo(imageInfo);
            LogEventBuilder logEvent = LogEventBuilder.fromRecord(mlKitLogRecord);
            // The remote task's result is used only when t() is true; otherwise ModuleInfoLookup
            // supplies a value for the same apiKey.
            if (remoteTask.t()) {
                language = (String) this.remoteTask.getResult();
            } else {
                language = ModuleInfoLookup.getInstance().lookup(this.apiKey);
            }

            // The remaining work runs in LogEventTask on the background executor, so this method
            // returns as soon as the task is queued.
            TaskExecutors.backgroundExecutor().execute(new LogEventTask(this, logEvent, errorLayoutBinding, language, null));

        }
    }

    static {

        defaultFlags = 0;

        // Maps an apiKey to the module name given to DynamiteModule.c, and only one key is listed.
        moduleNames = ImmutableMap.of("optional-module-barcode", "com.google.android.gms.vision.barcode");
    }
}
