/*
 * Stand-in for Cloud Firestore's DocumentSnapshot (Firebase is not served here): one document read
 * from the in-memory store; data is null when the document does not exist.
 */
package com.google.firebase.firestore;

import java.util.Map;

public final class DocumentSnapshot {
    private final String id;
    private final Object data;

    DocumentSnapshot(String id, Object data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    /** The fields of a document written as a map; null when it doesn't exist or holds an object. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getData() {
        // A document set from an object gives null here. The library stores that object's fields,
        // so getData returns them as a map.
        return data instanceof Map ? (Map<String, Object>) data : null;
    }

    public Object get(String field) {
        Map<String, Object> fields = getData();
        return fields == null ? null : fields.get(field);
    }

    public String getString(String field) {
        Object value = get(field);
        return value instanceof String ? (String) value : null;
    }

    /**
     * The object written to this document, when it is of the class asked for; fields read from the
     * server are set on a new object of that class by name; else null.
     */
    public <T> T toObject(Class<T> valueType) {
        if (data instanceof Map) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            return gson.fromJson(gson.toJsonTree(data), valueType);
        }
        return valueType.isInstance(data) ? valueType.cast(data) : null;
    }
}
