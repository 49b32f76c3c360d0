package unnamed;

public final class StringPairMessage extends GeneratedMessageBase<StringPairMessage, StringPairMessage.Builder> implements MessageLiteOrBuilder {
  public static final StringPairMessage DEFAULT_INSTANCE;

  static {
    StringPairMessage defaultInstance = new StringPairMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageBase.defaultInstances.put(StringPairMessage.class, defaultInstance);
  }

  // Field names are resolved reflectively from the message info.
  public int zzc;

  public String zzd = "";

  public String zze = "";


  @Override
  public final Object dynamicMethod(int i, Object obj, Object obj2) {
    MessageMarker parser;
    switch (nS.a[i - 1]) {
      case 1:
        return new StringPairMessage();
      case 2:
        return new Builder(null);
      case 3:
        return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
      case 4:
        return DEFAULT_INSTANCE;
      case 5:
        parser = StringPairMessage.parser;
        if (parser == null) {
          synchronized (StringPairMessage.class) {
            parser = StringPairMessage.parser;
            if (parser == null) {
              parser = new GeneratedMessageBase.DefaultInstanceParser<StringPairMessage>(DEFAULT_INSTANCE);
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

  public static final class Builder extends GeneratedMessageBase.MessageBuilder<StringPairMessage, Builder> implements MessageLiteOrBuilder {
    public Builder(nS ignored) {
      super(StringPairMessage.DEFAULT_INSTANCE);
    }
  }

  public static volatile MessageMarker<StringPairMessage> parser;
}
