/*
 * Builds EncoderConfig values from a tag the caller sets and the fixed DEFAULT encoding; the tag
 * is 0 if setTag is never called.
 */
package mlkit.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode.zzdj;

public final class ConfigBuilder {
    private final EncodingStrategy encoding = EncodingStrategy.DEFAULT;
    private int tag;

    public final ConfigBuilder setTag(int i) {
        this.tag = i;
        return this;
    }

    public final zzdj build() {
        return new EncoderConfig(this.tag, this.encoding);
    }
}
