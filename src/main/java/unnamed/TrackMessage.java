/*
 * Defines a protobuf-lite message for a track with title, url, timestamp and rating fields, plus a
 * repeated list of nested TrackMessage items. Presence of the singular fields is kept as bits in
 * bitField0: 1 for title, 2 for url, 4 for timestamp and 16 for rating. The builder changes its
 * instance through the static setters and copies it on the first write after a build.
 * dynamicMethod answers the protobuf runtime's requests for new instances, builders, schema info,
 * the default instance and the parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.List;

public final class TrackMessage extends GeneratedMessageLite<TrackMessage, TrackMessage.TrackMessageBuilder> implements MessageLiteOrBuilder {

  public String title = "";
  public String url = "";
  public long timestamp;
  public float floatValue;
  public int bitField0;
  public double rating;
  /**
   * Starts as the shared immutable empty list; ensureItemsMutable swaps in a copy before anything
   * is added.
   */
  public Internal.ProtobufList<TrackMessage> items = emptyProtobufList();

  public static final TrackMessage DEFAULT_INSTANCE;
  public static volatile Parser<TrackMessage> parser;

  public TrackMessage() {
  }

  public final boolean hasTitle() {
    return (this.bitField0 & 1) != 0;
  }

  public final String getTitle() {
    return this.title;
  }

  public final void setTitle(String title) {
    // getClass throws NullPointerException on null, so a null title is rejected before the
    // presence bit is set.
    title.getClass();
    this.bitField0 |= 1;
    this.title = title;
  }

  public final boolean hasUrl() {
    return (this.bitField0 & 2) != 0;
  }

  public final String getUrl() {
    return this.url;
  }

  public final void setUrl(String url) {
    url.getClass();
    this.bitField0 |= 2;
    this.url = url;
  }

  public static void clearUrl(TrackMessage message) {
    // -3 is ~2, so only the url bit is cleared, and the field goes back to the default instance's
    // value.
    message.bitField0 &= -3;
    message.url = DEFAULT_INSTANCE.url;
  }

  public static void setUrl(TrackMessage message, String url) {
    message.setUrl(url);
  }

  public final boolean hasTimestamp() {
    return (this.bitField0 & 4) != 0;
  }

  public final long getTimestamp() {
    return this.timestamp;
  }

  public static void clearTimestamp(TrackMessage message) {
    // -5 is ~4, which clears only the timestamp bit.
    message.bitField0 &= -5;
    message.timestamp = 0L;
  }

  public static void setTimestamp(TrackMessage message, long timestamp) {
    message.bitField0 |= 4;
    message.timestamp = timestamp;
  }

  public final boolean hasRating() {
    return (this.bitField0 & 16) != 0;
  }

  public final double getRating() {
    return this.rating;
  }

  public static void setRating(TrackMessage message, double rating) {
    message.bitField0 |= 16;
    message.rating = rating;
  }

  public static void clearRating(TrackMessage message) {
    // -17 is ~16, which clears only the rating bit.
    message.bitField0 &= -17;
    message.rating = 0.0D;
  }

  public final List<TrackMessage> getItemsList() {
    return this.items;
  }

  public final int getItemsCount() {
    return this.items.size();
  }

  public final void ensureItemsMutable() {
    Internal.ProtobufList<TrackMessage> items = this.items;
    // Unmodifiable lists, such as the shared empty list, are replaced by a mutable copy before any
    // change.
    if (!items.isModifiable()) {
      this.items = mutableCopy(items);
    }

  }

  public final void addItem(TrackMessage value) {
    value.getClass();
    this.ensureItemsMutable();
    this.items.add(value);
  }

  public final void clearItems() {
    // Assigns a new empty list instead of clearing in place, so a list obtained earlier from
    // getItemsList keeps its elements.
    this.items = emptyProtobufList();
  }

  public static void addItem(TrackMessage message, TrackMessage value) {
    message.addItem(value);
  }

  public static void clearItemsOf(TrackMessage message) {
    message.clearItems();
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    // cases maps the runtime's method enum to the numbered branches below.
    switch (MethodSwitchMap.cases[method.ordinal()]) {
      case 1: {
        // new mutable instance
        return new TrackMessage();
      }
      case 2: {
        // new builder
        return new TrackMessageBuilder(null);
      }
      case 3: {
        // message info
        Object[] objects = new Object[]{"", "", "", "", "", "", "", TrackMessage.class};
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 4: {
        // default instance
        return DEFAULT_INSTANCE;
      }
      case 5: {
        // lazily created parser
        Parser result = parser;
        // Double-checked locking builds the parser once. The volatile field makes a published
        // parser fully visible to other threads.
        if (result == null) {
          synchronized (TrackMessage.class) {
            result = parser;
            if (result == null) {
              result = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              parser = result;
            }
          }
        }

        return result;
      }
      case 6: {
        // memoized is-initialized
        return (byte) 1;
      }
      case 7: {
        // set memoized is-initialized
        return null;
      }
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }

  static {
    // The default instance is created and registered when the class loads, before newBuilder or
    // any builder can reference it.
    TrackMessage instance = new TrackMessage();
    DEFAULT_INSTANCE = instance;
    registerDefaultInstance(TrackMessage.class, instance);
  }

  public static final class TrackMessageBuilder extends GeneratedMessageLite.Builder<TrackMessage, TrackMessageBuilder> implements MessageLiteOrBuilder {

    public TrackMessageBuilder() {
      super(TrackMessage.DEFAULT_INSTANCE);
    }

    /**
     * Called from dynamicMethod with null; the argument is ignored.
     */
    public TrackMessageBuilder(MethodSwitchMap unused) {
      super(TrackMessage.DEFAULT_INSTANCE);
    }

    public final TrackMessageBuilder setTimestamp(long timestamp) {
      // After build the instance is shared with the built message, so the first setter afterwards
      // copies it to leave that message unchanged.
      if (this.isBuilt) {
        this.copyOnWrite();
        this.isBuilt = false;
      }

      TrackMessage.setTimestamp(instance, timestamp);
      return this;
    }

    public final TrackMessageBuilder setRating(double rating) {
      if (this.isBuilt) {
        this.copyOnWrite();
        this.isBuilt = false;
      }

      TrackMessage.setRating(instance, rating);
      return this;
    }

    public final TrackMessageBuilder setTitle(String title) {
      if (this.isBuilt) {
        this.copyOnWrite();
        this.isBuilt = false;
      }

      TrackMessage.setTitle(instance, title);
      return this;
    }

    public final TrackMessageBuilder setUrl(String url) {
      if (this.isBuilt) {
        this.copyOnWrite();
        this.isBuilt = false;
      }

      TrackMessage.setUrl(instance, url);
      return this;
    }
  }

  public static TrackMessageBuilder newBuilder() {
    return (TrackMessageBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static void setTitle(TrackMessage message, String title) {
    message.setTitle(title);
  }

  public static void addAllItems(TrackMessage message, Iterable items) {
    // The list is made mutable first, because addAll appends to message.items in place.
    message.ensureItemsMutable();
    AbstractMessageLite.addAll(items, message.items);
  }
}
