/*
 * Map entry that is both a balanced-tree node (parent, left, right, height) and a member of a
 * circular doubly linked list (next, prev). The one-argument constructor makes a keyless header
 * whose next and prev point to itself. The other constructor splices the new node between prev and
 * next and starts it at height 1. equals follows Map.Entry key-and-value equality.
 */
package unnamed;

import java.util.Map;

public final class TreeNode implements Map.Entry {
    public final boolean allowNullValues;
    public final Object key;
    public TreeNode left;
    public TreeNode next;
    public TreeNode parent;
    public TreeNode prev;
    public TreeNode right;
    public Object value;
    public int height;

    public final boolean equals(Object other) {
        if (other instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) other;
            Object key = this.key;
            if (key == null ? entry.getKey() == null : key.equals(entry.getKey())) {
                Object value = getValue();
                Object otherValue = entry.getValue();
                if (value == null ? otherValue == null : value.equals(otherValue)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final Object getKey() {
        return this.key;
    }

    public final Object getValue() {
        return this.value;
    }

    public final int hashCode() {
        int keyHash;
        int valueHash = 0;
        if (this.key == null) {
            keyHash = 0;
        } else {
            keyHash = this.key.hashCode();
        }
        Object value = this.value;
        if (value != null) {
            valueHash = value.hashCode();
        }
        // Key hash XOR value hash, with null parts counting as 0; for example, key hash 6 and
        // value hash 3 give 5.
        return keyHash ^ valueHash;
    }

    public final Object setValue(Object newValue) {
        // A null value throws NullPointerException unless the node was built with allowNullValues;
        // otherwise the previous value is returned.
        if (newValue == null && !this.allowNullValues) {
            throw new NullPointerException("value == null");
        }
        Object oldValue = this.value;
        this.value = newValue;
        return oldValue;
    }

    public final String toString() {
        return this.key + "=" + this.value;
    }

    public TreeNode(boolean allowNullValues) {
        this.key = null;
        this.allowNullValues = allowNullValues;
        this.next = this;
        this.prev = this;
    }

    public TreeNode(boolean allowNullValues, TreeNode parent, Object key, TreeNode next, TreeNode prev) {
        this.parent = parent;
        this.key = key;
        this.allowNullValues = allowNullValues;
        this.height = 1;
        this.next = next;
        this.prev = prev;
        // Both neighbours are relinked here, so callers only choose the position. Passing a lone
        // header as both next and prev forms a two-node ring.
        prev.next = this;
        next.prev = this;
    }
}
