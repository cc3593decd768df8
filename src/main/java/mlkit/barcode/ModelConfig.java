/*
 * Holds eleven optional model settings, copied once from a ModelConfigBuilder through its static
 * accessors and exposed by nullable getters. Each getter is annotated with a zzdj number: 1, 2, 4,
 * 5, or 8 to 14. Several getters return a field whose name differs from the getter's, so use the
 * constructor as the mapping when tracing a value.
 */
package mlkit.barcode;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.mlkit_vision_barcode.zzdj;

public final class ModelConfig {
    private final String options;
    private final String enableLogging;
    private final String modelHash;
    private final String modelPath;
    private final ImmutableList optionsValue;
    private final String sourceName;
    private final Boolean modelName;
    private final Boolean modelType;
    private final Boolean enableFirelog;
    private final Integer sampleRate;
    private final Integer maxRetries;

    /**
     * All fields are final and assigned only here, so none of them changes after construction.
     */
    ModelConfig(ModelConfigBuilder builder, ModelConfigSource source) {
        this.options = ModelConfigBuilder.getOptions(builder);
        this.enableLogging =ModelConfigBuilder. getEnableLogging(builder);
        this.modelHash =ModelConfigBuilder. getModelHash(builder);
        this.modelPath = ModelConfigBuilder.getModelPath(builder);
        this.optionsValue =ModelConfigBuilder. getOptionsValue(builder);
        this.sourceName = ModelConfigBuilder.getSourceName(builder);
        this.modelName =ModelConfigBuilder. getModelName(builder);
        this.modelType = ModelConfigBuilder.getModelType(builder);
        this.enableFirelog =ModelConfigBuilder. getEnableFirelog(builder);
        this.sampleRate =ModelConfigBuilder. getSampleRate(builder);
        this.maxRetries = ModelConfigBuilder.getMaxRetries(builder);
    }

    @Nullable
    @zzdj(zza = 8)
    public final ImmutableList getOptions() {
        // Returns optionsValue, read from ModelConfigBuilder.getOptionsValue.
        return this.optionsValue;
    }

    @Nullable
    @zzdj(zza = 10)
    public final Boolean getEnableLogging() {
        // Returns modelName, which the constructor read from ModelConfigBuilder.getModelName.
        return this.modelName;
    }

    @Nullable
    @zzdj(zza = 12)
    public final Boolean getEnableFirelog() {
        return this.enableFirelog;
    }

    @Nullable
    @zzdj(zza = 11)
    public final Boolean getEnableImages() {
        // Returns modelType, read from ModelConfigBuilder.getModelType.
        return this.modelType;
    }

    @Nullable
    @zzdj(zza = 13)
    public final Integer getSampleRate() {
        return this.sampleRate;
    }

    @Nullable
    @zzdj(zza = 14)
    public final Integer getMaxRetries() {
        return this.maxRetries;
    }

    @Nullable
    @zzdj(zza = 1)
    public final String getModelName() {
        // Returns options, read from ModelConfigBuilder.getOptions, not the list that getOptions
        // here returns.
        return this.options;
    }

    @Nullable
    @zzdj(zza = 2)
    public final String getModelType() {
        // Returns enableLogging, read from ModelConfigBuilder.getEnableLogging.
        return this.enableLogging;
    }

    @Nullable
    @zzdj(zza = 9)
    public final String getSourceName() {
        return this.sourceName;
    }

    @Nullable
    @zzdj(zza = 4)
    public final String getModelHash() {
        return this.modelHash;
    }

    @Nullable
    @zzdj(zza = 5)
    public final String getModelPath() {
        return this.modelPath;
    }
}
