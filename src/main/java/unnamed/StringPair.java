package unnamed;

public final class StringPair {
    public final String key;
    public final String value;

    static {
        CommonUtil.fieldKey(0);
        CommonUtil.fieldKey(1);
    }

    public StringPair(String key, String value) {
        // The key is normalized here, so equals and hashCode see only normalized keys.
        this.key = CommonUtil.normalize(key);
        this.value = value;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && getClass() == other.getClass()) {
            StringPair stringPair = (StringPair) other;
            if (CommonUtil.areEqual(this.key, stringPair.key) && CommonUtil.areEqual(this.value, stringPair.value)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        int keyHash;
        // Hash is 31 times the value hash plus the key hash, and a null key or value adds 0. For
        // example, value hash 2 and key hash 5 give 67.
        int valueHash = (this.value != null ? this.value.hashCode() : 0) * 31;
        String key = this.key;
        if (key != null) {
            keyHash = key.hashCode();
        } else {
            keyHash = 0;
        }
        return valueHash + keyHash;
    }
}
