/*
 * Base class for a remote model described by a name, an optional base model type and metadata. Two
 * instances are equal when all three fields match, and hashCode and toString are built from the
 * same three fields so they stay consistent with equals.
 */
package app.model;

import app.mlkit.tasks.ModelMetadata;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import objectutil.ObjectHelper;

import java.util.EnumMap;
import java.util.Map;

import modeltype.ModelType;

import tostring.ToStringHelper;
import tostring.ToStringHelpers;

public abstract class RemoteModel {

    /**
     * Static EnumMaps keyed by ModelType and shared by every subclass; the registry map is public
     * so tests can reach it.
     */
    private static final Map modelTypeCache = new EnumMap<>(ModelType.class);
    @NonNull
    @VisibleForTesting
    public static final Map modelTypeRegistry = new EnumMap<>(ModelType.class);
    @Nullable
    private String modelName;
    @Nullable
    private ModelType baseModel;
    private ModelMetadata modelType;

    protected RemoteModel(@Nullable String modelName, @Nullable ModelType baseModel, @NonNull ModelMetadata modelType) {
        this.modelName = modelName;
        this.baseModel = baseModel;
        this.modelType = modelType;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (o == this) {
            return true;
        }
        // Uses instanceof rather than a class check, so instances of two different subclasses
        // compare equal when their three fields match.
        if (!(o instanceof RemoteModel)) {
            return false;
        }
        RemoteModel remoteModel = (RemoteModel) o;
        return ObjectHelper.equal(this.modelName, remoteModel.modelName) && ObjectHelper.equal(this.baseModel, remoteModel.baseModel) && ObjectHelper.equal(this.modelType, remoteModel.modelType);
    }

    @Override
    public int hashCode() {
        return ObjectHelper.hashOf(this.modelName, this.baseModel, this.modelType);
    }

    @Override
    @NonNull
    public String toString() {
        ToStringHelper helper = ToStringHelpers.of("RemoteModel");
        helper.add("modelName", this.modelName);
        helper.add("baseModel", this.baseModel);
        helper.add("modelType", this.modelType);
        return helper.toString();
    }
}
