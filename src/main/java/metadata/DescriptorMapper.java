/*
 * Maps a Descriptor to a HistoryItem in one call.
 */
package metadata;

import descriptor.Descriptor;

public interface DescriptorMapper {
    HistoryItem map(Descriptor descriptor);
}
