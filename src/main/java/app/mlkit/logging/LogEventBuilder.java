/*
 * Wraps a LogEventRecord and turns it into bytes after attaching an EventInfo. Callers set a
 * source and an EventInfo through the fluent setters. toBytes then copies that EventInfo into the
 * record and encodes the built LogEventProto, either as UTF-8 JSON or through ProtoWriter, both
 * configured by LogEventEncoderConfig. LoggingSetup.prepare runs at construction and again before
 * each encode.
 */
package app.mlkit.logging;

import app.mlkit.common.ValueChecks;

import json.JsonEncoderBuilder;

import java.io.UnsupportedEncodingException;

public final class LogEventBuilder {
    private final LogEventRecord logEvent;

    private EventInfo eventInfo = new EventInfo();

    private LogEventBuilder(LogEventRecord logEvent, int flags) {
        this.logEvent = logEvent;
        LoggingSetup.prepare();
    }

    /**
     * Builds the record to reach its session and returns "NA" when there is no SessionInfo or
     * StringChecks.isNullOrEmpty holds for its id.
     */
    public final String getSessionId() {
        SessionInfo sessionInfo = this.logEvent.build().getSessionInfo();
        if (sessionInfo == null) return "NA";
        return StringChecks.isNullOrEmpty(sessionInfo.getId()) ? "NA" : ValueChecks.checkNotNull(sessionInfo.getId());
    }

    public final byte[] toBytes(int byteFlag, boolean plusEventInfo) {
        // This is true only for byteFlag 0: 0 ^ 1 = 1 gives true, while 1 ^ 1 = 0 and 2 ^ 1 = 3
        // give false.
        this.eventInfo.setJsonFormat(1 == (byteFlag ^ 1));
        this.eventInfo.setUploadFlag(Boolean.FALSE);
        // The EventInfo must be set before either build call below, so that the encoded event
        // carries the JSON and upload flags just set.
        this.logEvent.setEventInfo(this.eventInfo.build());
        try {
            LoggingSetup.prepare();
            // Mode 0 encodes as JSON, any other mode as protobuf
            if (byteFlag == 0) {
                LogEventProto event = this.logEvent.build();
                return new JsonEncoderBuilder().configureWith(LogEventEncoderConfig.INSTANCE).ignoreNullValues(true).build().encode(event).getBytes("utf-8");
            } else {
                LogEventProto event = this.logEvent.build();
                ProtoWriter writer = new ProtoWriter();
                LogEventEncoderConfig.INSTANCE.configure(writer);
                return writer.build().encode(event);
            }
        } catch (UnsupportedEncodingException e) {
            // Naming "utf-8" explicitly can only fail if the runtime lacks that charset, which is
            // reported as UnsupportedOperationException.
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        }
    }

    public final LogEventBuilder setSource(ErrorLayoutBinding errorLayoutBinding) {
        this.logEvent.setSource(errorLayoutBinding);
        return this;
    }

    public final LogEventBuilder setEventInfo(EventInfo eventInfo) {
        this.eventInfo = eventInfo;
        return this;
    }

    public static LogEventBuilder fromRecord(LogEventRecord logEventRecord) {
        return new LogEventBuilder(logEventRecord, 0x00);
    }
}
