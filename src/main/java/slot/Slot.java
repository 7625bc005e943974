/*
 * A value object keyed only by name. equals and hashCode both go through Objects, so a null name
 * is allowed and two null-named slots are equal.
 */
package slot;

/** A named slot; two slots with the same name are equal, and it prints as its name. */
public final class Slot {
    public final String name;

    public Slot(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Slot && java.util.Objects.equals(name, ((Slot) obj).name);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: equal names give equal hashes, and a null name hashes to 0.
        return java.util.Objects.hashCode(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
