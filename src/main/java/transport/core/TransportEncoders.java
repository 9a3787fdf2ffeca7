/*
 * Builds one shared ProtobufEncoder when the class loads, from the generated encoder config, so
 * every metrics message is encoded with the same setup.
 */
package transport.core;

import com.google.android.datatransport.runtime.AutoProtoEncoderDoNotUseEncoder;
import com.google.firebase.encoders.proto.ProtobufEncoder;

/** The protobuf encoder of the transport's metrics messages. */
public final class TransportEncoders {

    public static final ProtobufEncoder ENCODER =
            ProtobufEncoder.builder().configureWith(AutoProtoEncoderDoNotUseEncoder.CONFIG).build();

    private TransportEncoders() {
    }
}
