/*
 * Message with four repeated fields: the long lists values and extraValues, and the message lists
 * items (Item2) and otherItems (LongValuesMessage). Reads return the field lists directly. Each
 * add or remove first checks isMutable on the current list and, when it is false, puts
 * mutableCopy's result into the field. The Builder wraps one instance and sends every change
 * through the static helpers. dynamicMethod dispatches on a method number to create instances,
 * builders, the parser, the message info and the default instance.
 */
package unnamed;

import java.util.List;

public final class RepeatedFieldMessage extends
        GeneratedMessageBase<RepeatedFieldMessage, RepeatedFieldMessage.Builder> implements KU {
    /**
     * Built once in the static block; both Builder constructors start from it, case 4 of
     * dynamicMethod returns it and case 5 wraps it in the parser.
     */
    public static final RepeatedFieldMessage DEFAULT_INSTANCE;
    /**
     * Each repeated field starts as an empty list from GeneratedMessageBase and is replaced
     * through mutableCopy when a change finds it not mutable.
     */
    public LongValueList values = emptyLongValueList();
    public LongValueList extraValues = emptyLongValueList();
    public IndexedList<Item2> items = GeneratedMessageBase.emptyIndexedList();
    public IndexedList<LongValuesMessage> otherItems = GeneratedMessageBase.emptyIndexedList();
    /**
     * Created lazily in case 5 of dynamicMethod; volatile so the double-checked lock there
     * publishes a fully constructed parser to other threads.
     */
    public static volatile MessageMarker<RepeatedFieldMessage> PARSER;

    static {
        // Registers the default instance in GeneratedMessageBase.defaultInstances, keyed by this
        // class.
        RepeatedFieldMessage instance = new RepeatedFieldMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.defaultInstances.put(RepeatedFieldMessage.class, instance);
    }

    /**
     * Swaps in a mutable list before MessageLists.addAll so the append goes to the list now held
     * in the field.
     */
    public static void addAllValues(RepeatedFieldMessage message, Iterable iterable) {
        LongValueList list = message.values;
        if (!((MutableListBase) list).isMutable) {
            message.values = mutableCopy(list);
        }

        MessageLists.addAll(iterable, message.values);
    }

    /**
     * Same steps as addAllValues, applied to extraValues.
     */
    public static void addAllExtraValues(RepeatedFieldMessage message, Iterable iterable) {
        LongValueList list = message.extraValues;
        if (!((MutableListBase) list).isMutable) {
            message.extraValues = mutableCopy(list);
        }

        MessageLists.addAll(iterable, message.extraValues);
    }

    /**
     * The message lists use ensureItemsMutable and ensureOtherItemsMutable for the same check
     * instead of inlining it.
     */
    public static void addAllItems(RepeatedFieldMessage message, Iterable iterable) {
        message.ensureItemsMutable();
        MessageLists.addAll(iterable, message.items);
    }

    public static void addAllOtherItems(RepeatedFieldMessage message, Iterable iterable) {
        message.ensureOtherItemsMutable();
        MessageLists.addAll(iterable, message.otherItems);
    }


    public static RepeatedFieldMessage.Builder newBuilder() {
        return (RepeatedFieldMessage.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Returns the field list itself, so a caller holding it will not see a list that a later swap
     * or clear puts in the field.
     */
    public final List<Long> getValuesList() {
        return this.values;
    }

    public final int getValuesCount() {
        return this.values.size();
    }


    public final List<Long> getExtraValuesList() {
        return this.extraValues;
    }

    public final int getExtraValuesCount() {
        return this.extraValues.size();
    }

    /**
     * Assigns the empty list rather than clearing in place, so a list obtained earlier from
     * getValuesList is not modified.
     */
    public final void clearValues() {
        this.values = GeneratedMessageBase.emptyLongValueList();
    }

    public final void clearExtraValues() {
        this.extraValues = GeneratedMessageBase.emptyLongValueList();
    }


    /**
     * Must run before any add or remove on items; every static mutator for items calls it first.
     */
    public final void ensureItemsMutable() {
        Object list = this.items;
        if (!((MutableListBase) list).isMutable) {
            this.items = GeneratedMessageBase.mutableCopy((IndexedList) list);
        }

    }

    public final void ensureOtherItemsMutable() {
        Object list = this.otherItems;
        if (!((MutableListBase) list).isMutable) {
            this.otherItems = GeneratedMessageBase.mutableCopy((IndexedList) list);
        }

    }


    public final List<Item2> getItemsList() {
        return this.items;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final List<LongValuesMessage> getOtherItemsList() {
        return this.otherItems;
    }

    public final int getOtherItemsCount() {
        return this.otherItems.size();
    }

    public static void clearValuesOf(RepeatedFieldMessage message) {
        message.clearValues();
    }

    public static void clearExtraValuesOf(RepeatedFieldMessage message) {
        message.clearExtraValues();
    }

    public final LongValuesMessage getOtherItems(int index) {
        return this.otherItems.get(index);
    }

    /**
     * The mutability swap runs first so the removal goes to the list held after the swap; index
     * must be within that list.
     */
    public static void removeItems(RepeatedFieldMessage message, int index) {
        message.ensureItemsMutable();
        message.items.remove(index);
    }

    public final Item2 getItems(int index) {
        return this.items.get(index);
    }

    public static void removeOtherItems(RepeatedFieldMessage message, int index) {
        message.ensureOtherItemsMutable();
        message.otherItems.remove(index);
    }

    /**
     * The method number is shifted by one into MessageSwitchMap.ordinals, so method 1 reads
     * ordinals[0] and method 0 would index -1. Ordinals outside 1 to 7 throw
     * UnsupportedOperationException.
     */
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MessageSwitchMap.ordinals[method - 1]) {
            case 1:
                return new RepeatedFieldMessage();

            case 2:
                // Uses the constructor that takes a MessageSwitchMap, passing null, which it
                // ignores.
                return new RepeatedFieldMessage.Builder(null);

            case 3:
                // The Item2 and LongValuesMessage classes sit among the string entries, and the
                // array goes with the info string to newMessageInfo for the default instance.
                Object[] objects = new Object[]{"", "", "", Item2.class, "", LongValuesMessage.class};
                String info = "";
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, info, objects);

            case 4:
                return DEFAULT_INSTANCE;

            case 5:
                // Reads the volatile field once and takes the class lock only when it is null,
                // then checks again, so racing threads create at most one parser.
                MessageMarker<RepeatedFieldMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (RepeatedFieldMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageBase.DefaultInstanceParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;

            case 6:
                // Returns the byte 1 boxed as an Object.
                return (byte) 1;

            case 7:
                return null;

            default:
                throw new UnsupportedOperationException();
        }
    }


    /**
     * Every mutator follows one pattern: if isBuilt is true, copyOnWrite runs and isBuilt is
     * cleared, then the change goes to instance through the outer static helpers, and the builder
     * returns itself for chaining.
     */
    public static final class Builder extends GeneratedMessageBase.MessageBuilder<RepeatedFieldMessage, RepeatedFieldMessage.Builder>
            implements KU {
        public Builder() {
            super(RepeatedFieldMessage.DEFAULT_INSTANCE);
        }


        /**
         * isBuilt is cleared only after copyOnWrite, so further changes on the same builder skip
         * the copy until isBuilt is set again.
         */
        public final RepeatedFieldMessage.Builder addAllValues(Iterable<? extends Long> iterable) {
            if (this.isBuilt) {
                this.copyOnWrite();
                this.isBuilt = false;
            }

            RepeatedFieldMessage.addAllValues(this.instance, iterable);
            return this;
        }


        public final RepeatedFieldMessage.Builder addAllExtraValues(Iterable<? extends Long> iterable) {
            if (this.isBuilt) {
                this.copyOnWrite();
                this.isBuilt = false;
            }

            RepeatedFieldMessage.addAllExtraValues(this.instance, iterable);
            return this;
        }

        public final RepeatedFieldMessage.Builder clearValues() {
            if (this.isBuilt) {
                this.copyOnWrite();
                this.isBuilt = false;
            }

            RepeatedFieldMessage.clearValuesOf(this.instance);
            return this;
        }


        public final RepeatedFieldMessage.Builder clearExtraValues() {
            if (this.isBuilt) {
                this.copyOnWrite();
                this.isBuilt = false;
            }

            RepeatedFieldMessage.clearExtraValuesOf(this.instance);
            return this;
        }

        /**
         * Called from case 2 of dynamicMethod with null; the argument is ignored.
         */
        public Builder(MessageSwitchMap unused) {
            super(RepeatedFieldMessage.DEFAULT_INSTANCE);
        }


        /**
         * Index must be valid for the instance's items list after the mutability swap.
         */
        public final RepeatedFieldMessage.Builder removeItems(int index) {
            if (this.isBuilt) {
                this.copyOnWrite();
                this.isBuilt = false;
            }

            RepeatedFieldMessage.removeItems(this.instance, index);
            return this;
        }


        public final RepeatedFieldMessage.Builder removeOtherItems(int index) {
            if (this.isBuilt) {
                this.copyOnWrite();
                this.isBuilt = false;
            }

            RepeatedFieldMessage.removeOtherItems(this.instance, index);
            return this;
        }
    }
}
