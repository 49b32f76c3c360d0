/*
 * Protobuf-lite style message. zzc holds presence bits, and the other fields hold an id, a name, a
 * ProfileLocation list, a config and several flags. dynamicMethod answers the runtime's requests:
 * a new message, a builder, message info, the default instance, a lazily created shared parser, a
 * constant byte, or null. Setters reject null values, and the list is copied before its first
 * write when it is immutable.
 */
package unnamed;

import java.util.List;

public final class Track2 extends GeneratedMessageBase<Track2, Track2.Builder> implements MessageLiteOrBuilder {
  /**
   * Volatile so the double-checked locking in dynamicMethod publishes a fully built parser.
   */
  public static volatile MessageMarker<Track2> PARSER;
  public static final Track2 DEFAULT_INSTANCE = new Track2();

  // Field names are resolved by name from the message info.
  public int zzc;
  public int zzd;
  public boolean zzg;
  public Coordinates zzh;
  public boolean zzi;
  public boolean zzj;
  public boolean zzk;
  public String zze = "";
  public IndexedList<ProfileLocation> zzf = GeneratedMessageBase.emptyProtobufList();

  static {
    // Registers the default instance so the runtime can find it by class.
    GeneratedMessageBase.defaultInstances.put(Track2.class, DEFAULT_INSTANCE);
  }

  public final void setName(String zze) {
    // Calling getClass on null throws NullPointerException, which rejects null names.
    zze.getClass();
    // Bit 2 records that the name is set; hasId tests bit 1, hasConfig bit 8 and hasPinned bit
    // 0x40.
    zzc |= 2;
    this.zze = zze;
  }

  public final ProfileLocation getItem(int index) {
    return zzf.get(index);
  }

  public final boolean hasId() {
    return (zzc & 1) != 0;
  }

  public final int getId() {
    return zzd;
  }

  public final String getName() {
    return zze;
  }

  public final List<ProfileLocation> getItemsList() {
    return zzf;
  }

  public final int getItemsCount() {
    return zzf.size();
  }

  public final boolean hasConfig() {
    return (zzc & 8) != 0;
  }

  public final Coordinates getConfig() {
    Coordinates zzh = this.zzh;
    // Never returns null; a missing config yields the shared default.
    return zzh == null ? Coordinates.DEFAULT_INSTANCE : zzh;
  }

  public final boolean isActive() {
    return zzi;
  }

  public final boolean isLocked() {
    return zzj;
  }

  public final boolean hasPinned() {
    return (zzc & 0x40) != 0;
  }

  public final boolean isPinned() {
    return zzk;
  }

  public final void setItem(int index, ProfileLocation value) {
    value.getClass();
    IndexedList<ProfileLocation> items = this.zzf;
    // A list not marked mutable, such as the initial empty list, is copied first, so shared lists
    // are never modified.
    if (!((ProtobufListBase) items).mutable) {
      this.zzf = GeneratedMessageBase.mutableCopy(items);
    }
    this.zzf.set(index, value);
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    // The 1-based method number is mapped through MethodSwitchMap.ORDINALS to a case below;
    // unknown cases throw UnsupportedOperationException.
    switch (MethodSwitchMap.ORDINALS[method - 1]) {
      case 1:
        return new Track2();
      case 2:
        return new Track2.Builder(null);
      case 3: {
        Object[] objects = {"", "", "", "", ProfileLocation.class, "", "", "", "", ""};
        return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 4:
        return DEFAULT_INSTANCE;
      case 5: {
        MessageMarker parser = PARSER;
        if (parser == null) {
          // The second read inside the lock keeps two threads from each creating a parser.
          synchronized (Track2.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageBase.DefaultInstanceParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case 6:
        return (byte) 1;
      case 7:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static void setName(Track2 track2, String value) {
    track2.setName(value);
  }

  public static void setItem(Track2 track2, int index, ProfileLocation value) {
    track2.setItem(index, value);
  }

  public static final class Builder extends GeneratedMessageBase.MessageBuilder<Track2, Track2.Builder>
      implements MessageLiteOrBuilder {
    public Builder() {
      super(Track2.DEFAULT_INSTANCE);
    }

    public Builder(MethodSwitchMap switchMap) {
      super(Track2.DEFAULT_INSTANCE);
    }
  }
}
