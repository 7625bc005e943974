/*
 * Gets, freezes and merges repeated-field lists stored inside message objects at raw field
 * offsets, and swaps in a writable copy whenever a frozen list has to change.
 */
package app.auth;

import java.util.List;

public final class ProtoListOps extends ConfirmHelpAction {
    public ProtoListOps() {
    }

    @Override
    public final List getMutableList(long offset, Object message) {
        ProtoList list = (ProtoList) UnsafeHolder.getObject(offset, message);
        if (!list.isModifiable()) {
            int size = list.size();
            // Growth starts at 10 for an empty list and otherwise doubles, so 4 elements give
            // capacity 8. The copy is written back, so later calls get this same list.
            list = list.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
            UnsafeHolder.putObject(offset, message, list);
        }
        return list;
    }

    @Override
    public final void makeImmutable(long offset, Object message) {
        ((ProtoList) UnsafeHolder.getObject(offset, message)).makeImmutable();
    }

    @Override
    public final void mergeLists(long offset, Object message, Object other) {
        ProtoList list = (ProtoList) UnsafeHolder.getObject(offset, message);
        ProtoList otherList = (ProtoList) UnsafeHolder.getObject(offset, other);
        int size = list.size();
        int size2 = otherList.size();
        // If both lists have items, other's are appended, copying first when frozen: 3 + 2 gives
        // capacity 5. If this list is empty, the message takes other's list object itself; if
        // other is empty, this list stays.
        if (size > 0 && size2 > 0) {
            if (!list.isModifiable()) {
                list = list.mutableCopyWithCapacity(size2 + size);
            }
            list.addAll(otherList);
        }
        if (size > 0) {
            otherList = list;
        }
        UnsafeHolder.putObject(offset, message, otherList);
    }
}
