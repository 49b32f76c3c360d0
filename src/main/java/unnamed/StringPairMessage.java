/*
 * Protobuf-lite message with three fields, two strings exposed by getName and getValue. A static
 * block creates the default instance and registers it with GeneratedMessageLite. dynamicMethod
 * answers runtime requests for a new instance, a builder, the message info, the default instance,
 * a lazily built parser, a byte 1 or null, choosing the case through nS.a.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.MessageLiteOrBuilder;

public final class StringPairMessage extends GeneratedMessageLite<StringPairMessage, StringPairMessage.Builder> implements MessageLiteOrBuilder {
  public static final StringPairMessage DEFAULT_INSTANCE;

  static {
    StringPairMessage defaultInstance = new StringPairMessage();
    DEFAULT_INSTANCE = defaultInstance;
    // Registration lets GeneratedMessageLite find the default instance by class.
    registerDefaultInstance(StringPairMessage.class, defaultInstance);
  }

  // Field names are resolved reflectively from the message info.
  public int zzc;

  public String zzd = "";

  public String zze = "";


  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke i, Object obj, Object obj2) {
    Parser parser;
    // Requests not covered by the listed cases throw UnsupportedOperationException.
    switch (nS.a[i.ordinal()]) {
      case 1:
        return new StringPairMessage();
      case 2:
        return new Builder(null);
      case 3:
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
      case 4:
        return DEFAULT_INSTANCE;
      case 5:
        // Double-checked locking on the class with a volatile field, so concurrent first calls
        // build a single parser and later calls skip the lock.
        parser = StringPairMessage.parser;
        if (parser == null) {
          synchronized (StringPairMessage.class) {
            parser = StringPairMessage.parser;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<StringPairMessage>(DEFAULT_INSTANCE);
              StringPairMessage.parser = parser;
            }
          }
        }
        return parser;
      case 6:
        return (byte) 1;
      case 7:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public final String getName() {
    return zzd;
  }

  public final String getValue() {
    return zze;
  }

  public static final class Builder extends GeneratedMessageLite.Builder<StringPairMessage, Builder> implements MessageLiteOrBuilder {
    /**
     * The argument is not used; every Builder starts from DEFAULT_INSTANCE.
     */
    public Builder(nS ignored) {
      super(StringPairMessage.DEFAULT_INSTANCE);
    }
  }

  public static volatile Parser<StringPairMessage> parser;
}
