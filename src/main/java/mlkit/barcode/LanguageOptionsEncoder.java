/*
 * Supplies one shared ObjectEncoder for LanguageOptions through the static instance. A static
 * block, run once at class load, builds the languageOption, isUsingLegacyApi and sdkVersion
 * FieldDescriptors. Their tags are 3, 4 and 5, set through separate ProtoTagBuilder instances; no
 * descriptor here uses tag 1 or 2. encode casts its arguments to LanguageOptions and
 * ObjectEncoderContext.
 */
package mlkit.barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class LanguageOptionsEncoder implements ObjectEncoder {
    /**
     * This runs before the static block, so the descriptors are still null while the private
     * constructor executes.
     */
    static final LanguageOptionsEncoder instance = new LanguageOptionsEncoder();
    private static final FieldDescriptor languageOptionField;
    private static final FieldDescriptor isUsingLegacyApiField;
    private static final FieldDescriptor sdkVersionField;

    static {
        // languageOption(3)
        FieldDescriptor.Builder languageOptionBuilder = FieldDescriptor.builder("languageOption");
        ProtoTagBuilder languageOptionTag = new ProtoTagBuilder();
        languageOptionTag.setTag(3);
        // The tag goes on through withProperty, so changing 3, 4 or 5 changes the numbers these
        // fields carry when encoded.
        languageOptionField = languageOptionBuilder.withProperty(languageOptionTag.build()).build();
        // isUsingLegacyApi(4)
        FieldDescriptor.Builder isUsingLegacyApiBuilder = FieldDescriptor.builder("isUsingLegacyApi");
        ProtoTagBuilder isUsingLegacyApiTag = new ProtoTagBuilder();
        isUsingLegacyApiTag.setTag(4);
        isUsingLegacyApiField = isUsingLegacyApiBuilder.withProperty(isUsingLegacyApiTag.build()).build();
        // sdkVersion(5)
        FieldDescriptor.Builder sdkVersionBuilder = FieldDescriptor.builder("sdkVersion");
        ProtoTagBuilder sdkVersionTag = new ProtoTagBuilder();
        sdkVersionTag.setTag(5);
        sdkVersionField = sdkVersionBuilder.withProperty(sdkVersionTag.build()).build();
    }

    @Override
    public final void encode(Object instrumentationEvent, Object objectEncoderContext) throws IOException {
        // An argument of another type fails here with ClassCastException.
        LanguageOptions options = (LanguageOptions) instrumentationEvent;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        // Encoding is not implemented; always throws a NullPointerException.
        throw null;
    }

    private LanguageOptionsEncoder() {}
}
