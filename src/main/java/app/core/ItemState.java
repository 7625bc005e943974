/*
 * Holds the per-key state of a tracked item: two flag bit sets, the latest time per index, and a
 * list of values per index. merge folds one EntryUpdate into this state. Times and list values are
 * divided by 1000 on the way in. build turns the whole state into a StateProto that wraps a
 * ResultsProto. A fresh state starts enabled and empty. A restored state starts disabled and keeps
 * the config it was loaded with.
 */
package app.core;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import internal.FeatureGate;

public final class ItemState {
    /**
     * Maps an index to a mutable List of Long values. merge appends to these lists, and build
     * sorts them in place.
     */
    public collection.CompactMap listValues;
    public internal.ResultsProto config;
    public BitSet primaryFlags;
    public BitSet secondaryFlags;
    /**
     * Maps an index to the largest time merged so far, already divided by 1000.
     */
    public Map<Integer, Long> lastTimes;
    public String key;
    public boolean enabled;
    public final ItemStateStore owner;

    /**
     * Fresh state: config stays null, so build leaves the previous field unset.
     */
    public ItemState(ItemStateStore owner, String key) {
        this.owner = owner;
        this.key = key;
        this.enabled = true;
        this.secondaryFlags = new BitSet();
        this.primaryFlags = new BitSet();
        this.lastTimes = new collection.CompactMap();
        this.listValues = new collection.CompactMap();
    }

    /**
     * Restored state: the values map holds one Long per index, and each is wrapped in a
     * one-element list so later merges can append to it.
     */
    public ItemState(ItemStateStore owner, String key, internal.ResultsProto config, BitSet secondaryFlags, BitSet primaryFlags, collection.CompactMap times, collection.CompactMap values) {
        this.owner = owner;
        this.key = key;
        this.secondaryFlags = secondaryFlags;
        this.primaryFlags = primaryFlags;
        this.lastTimes = times;
        this.listValues = new collection.CompactMap();
        for (Integer num : (Iterable<Integer>) (Iterable) values.keySet()) {
            ArrayList arrayList = new ArrayList();
            arrayList.add((Long) values.getOrDefault(num, null));
            this.listValues.put(num, arrayList);
        }
        this.enabled = false;
        this.config = config;
    }

    /**
     * Each part of the entry is applied only when it is non-null, so an update can touch any
     * subset of the flags, the time and the list.
     */
    public final void merge(EntryUpdate entry) {
        int index = entry.getIndex();
        Boolean p1 = entry.primary;

        if (p1 != null) {
            // TRUE sets and FALSE clears the bit at the entry's index; a null Boolean leaves both
            // bit sets untouched.
            this.primaryFlags.set(index, p1);
        }
        Boolean p2 = entry.secondary;
        if (p2 != null) {
            this.secondaryFlags.set(index, p2 );
        }
        if (entry.lastTime != null) {
            Long value = this.lastTimes.get(index);
            // Integer division truncates, so 2500 becomes 2. The value is stored only if nothing
            // is there yet or it is strictly larger: with 5 stored, an incoming 4999 gives 4 and
            // is ignored.
            long v1 = entry.lastTime / 1000;
            if (value == null || v1 > value) {
                this.lastTimes.put(index, Long.valueOf(v1));
            }
        }
        if (entry.listValue != null) {
            collection.SimpleCompactMap map = this.listValues;

            // The list is created lazily and stored in the map before any clearing or adding, so
            // it exists even when the update only clears it.
            List list = (List) map.getOrDefault(index, null);
            if (list == null) {
                list = new ArrayList();
                this.listValues.put(index, list);
            }
            // A clearing update empties the list before its own value is added, so that value
            // replaces all earlier ones.
            if (entry.clearsList()) {
                list.clear();
            }
            FeatureGate.check();
            HostSettings settings = ((AppHost) this.owner.host).settings;
            String currentKey = this.key;
            Flag<Boolean> flag = Flags.distinctValues;
            // This second clearing condition applies only when the distinctValues setting is
            // enabled for this item's key.
            if (settings.isEnabled(currentKey, flag) && entry.clearsWithFlag()) {
                list.clear();
            }
            FeatureGate.check();
            // With distinctValues on, a value already in the list is skipped: with the list [3], a
            // listValue of 3500 gives 3 and adds nothing. With it off, duplicates are appended.
            if (((AppHost) this.owner.host).settings.isEnabled(this.key, flag)) {
                Long v1 = entry.listValue / 1000;
                if (!list.contains(v1)) {
                    list.add(v1);
                }
            } else {
                list.add(entry.listValue / 1000);
            }
        }
    }

    /**
     * Builds a StateProto for the given index. It holds the enabled flag, the config as previous
     * when one is set, and a current ResultsProto made from the flags, times and value lists.
     */
    public final internal.StateProto build(int index) {
        // Get a new proto builder object
        internal.MessageBuilder builder = internal.StateProto.newBuilder();
        // Copy the passed index to builder
        if (builder.built) {
            // The same check comes before every setter on every builder: a builder marked built is
            // copied and unmarked first, so the setter writes to a fresh message.
            builder.copyOnWrite();
            builder.built = false;
        }
        internal.StateProto.setIndex((internal.StateProto) builder.message, index);
        // Copy `enabled` status to builder
        boolean en = this.enabled;
        if (builder.built) {
            builder.copyOnWrite();
            builder.built = false;
        }
        internal.StateProto.setEnabled((internal.StateProto) builder.message, en);
        // If the config/filter is not null,
        // Copy the filter to builder
        if (this.config != null){
            if (builder.built) {
                builder.copyOnWrite();
                builder.built = false;
            }
            // Only restored states carry a config, so fresh states leave previous unset.
            internal.StateProto.setPrevious((internal.StateProto) builder.message, this.config);
        }
        // Get another proto builder object
        internal.MessageBuilder builder2 = internal.ResultsProto.newBuilder();
        // Convert secondaryFlags to a list and store it in builder2
        ArrayList bits = Conversions.bitsToList(this.secondaryFlags);
        if (builder2.built) {
            builder2.copyOnWrite();
            builder2.built = false;
        }
        internal.ResultsProto.setSecondary((internal.ResultsProto) builder2.message, bits);
        // Convert primaryFlags to a list and store it in builder2
        ArrayList bits2 = Conversions.bitsToList(this.primaryFlags);
        if (builder2.built) {
            builder2.copyOnWrite();
            builder2.built = false;
        }
        internal.ResultsProto.setPrimary((internal.ResultsProto) builder2.message, bits2);

        Map<Integer, Long> map2 = this.lastTimes;
        List proto1s;
        // A null map leaves the times field unset entirely. Entries whose value is null are
        // skipped, so the list can be shorter than the map.
        if (map2 == null) {
            proto1s = null;
        } else {
            proto1s = new ArrayList<>(this.lastTimes.size());
            for (int id : (Iterable<Integer>) this.lastTimes.keySet()) {
                Long val = this.lastTimes.get(id);
                if (val != null) {
                    internal.MessageBuilder builder3 = internal.TimeProto.newBuilder();
                    if (builder3.built) {
                        builder3.copyOnWrite();
                        builder3.built = false;
                    }
                    // Copies a Long from lastTimes to builder3 at specified [key]
                    internal.TimeProto.setIndex((internal.TimeProto) builder3.message, id);
                    if (builder3.built) {
                        builder3.copyOnWrite();
                        builder3.built = false;
                    }
                    internal.TimeProto.setTime((internal.TimeProto) builder3.message, val);
                    // Each index-time pair becomes its own TimeProto, built and added immediately.
                    proto1s.add((internal.TimeProto) builder3.build());
                }
            }
        }
        if (proto1s != null) {
            if (builder2.built) {
                builder2.copyOnWrite();
                builder2.built = false;
            }
            internal.ResultsProto.setTimes((internal.ResultsProto) builder2.message, proto1s);
        }

        collection.SimpleCompactMap listValues = this.listValues;

        List proto2s;
        // Unlike times, a null value map still sets valueLists, just to an empty list.
        if (listValues == null) {
            proto2s = Collections.emptyList();
        } else {
            proto2s = new ArrayList<>(listValues.count);
            // Loops through each Integer key in listValues
            for (int key : (Iterable<Integer>) this.listValues.keySet()) {
                // Create a proto builder object for the value list
                internal.MessageBuilder builder4 = internal.ValuesProto.newBuilder();
                if (builder4.built) {
                    builder4.copyOnWrite();
                    builder4.built = false;
                }
                // Copy key to builder4
                internal.ValuesProto.setIndex((internal.ValuesProto) builder4.message, key);
                List<Long> values = (List<Long>) this.listValues.getOrDefault(key, null);
                // A null list yields a ValuesProto with only its index. Otherwise the stored list
                // itself is sorted, so the state's list order changes after build.
                if (values != null) {
                    // Sort values in ascending order
                    Collections.sort(values);
                    if (builder4.built) {
                        builder4.copyOnWrite();
                        builder4.built = false;
                    }
                    // Copy values from values to builder4
                    internal.ValuesProto.setValues((internal.ValuesProto) builder4.message, values);
                }
                // Add built proto to proto2s list
                proto2s.add((internal.ValuesProto) builder4.build());
            }
        }
        if (builder2.built) {
            builder2.copyOnWrite();
            builder2.built = false;
        }
        // Copy proto2s to builder2
        internal.ResultsProto.setValueLists((internal.ResultsProto) builder2.message, proto2s);

        if (builder.built) {
            builder.copyOnWrite();
            builder.built = false;
        }
        // builder2 is built only here, after all of its fields are set, and the result is embedded
        // as current.
        internal.StateProto.setCurrent((internal.StateProto) builder.message, (internal.ResultsProto) builder2.build());

        // Build the resulting proto
        return (internal.StateProto) builder.build();
    }
}
